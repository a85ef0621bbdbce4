/*
 * Thumbnail click handler that hands filter number 22 to CameraPreviewActivity.applyFilter, which
 * builds the effect for the preview.
 */
package calvilin.livecamera.effects;

import android.view.View;

final class Effect22ClickListener implements View.OnClickListener
{
    /**
     * The screen whose applyFilter does the work.
     */
    final CameraPreviewActivity activity;
    
    Effect22ClickListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        // Applies filter number 22 and leaves filterIndex as it was.
        this.activity.applyFilter(22);
    }
}
