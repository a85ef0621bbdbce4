/*
 * Click handler for overlay 14. It stores the overlay14 drawable id in the static filterIndex,
 * then has the activity apply filter number 37.
 */
package calvilin.livecamera.effects;

import android.view.View;

final class Overlay14ClickListener implements View.OnClickListener
{
    final CameraPreviewActivity activity;
    
    Overlay14ClickListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        CameraPreviewActivity.filterIndex = R.drawable.overlay14;
        this.activity.applyFilter(37);
    }
}
