/*
 * Thumbnail click handler that hands filter number 9 to CameraPreviewActivity.applyFilter, which
 * builds the effect for the preview.
 */
package calvilin.livecamera.effects;

import android.view.View;

final class Effect9ClickListener implements View.OnClickListener
{
    /**
     * The screen whose applyFilter does the work.
     */
    final CameraPreviewActivity activity;
    
    Effect9ClickListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        // Applies filter number 9 and leaves filterIndex as it was.
        this.activity.applyFilter(9);
    }
}
