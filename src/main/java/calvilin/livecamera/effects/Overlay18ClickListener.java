/*
 * Click handler for overlay 18. It stores the overlay18 drawable id in the static filterIndex,
 * then has the activity apply filter number 41.
 */
package calvilin.livecamera.effects;

import android.view.View;

final class Overlay18ClickListener implements View.OnClickListener
{
    final CameraPreviewActivity activity;
    
    Overlay18ClickListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        CameraPreviewActivity.filterIndex = R.drawable.overlay18;
        this.activity.applyFilter(41);
    }
}
