/*
 * Click handler for overlay 13. It stores the overlay13 drawable id in the static filterIndex,
 * then has the activity apply filter number 36.
 */
package calvilin.livecamera.effects;

import android.view.View;

final class Overlay13ClickListener implements View.OnClickListener
{
    final CameraPreviewActivity activity;
    
    Overlay13ClickListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        CameraPreviewActivity.filterIndex = R.drawable.overlay13;
        this.activity.applyFilter(36);
    }
}
