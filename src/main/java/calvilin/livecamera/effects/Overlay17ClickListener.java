/*
 * Click handler for overlay 17. It stores the overlay17 drawable id in the static filterIndex,
 * then has the activity apply filter number 40.
 */
package calvilin.livecamera.effects;

import android.view.View;

final class Overlay17ClickListener implements View.OnClickListener
{
    final CameraPreviewActivity activity;
    
    Overlay17ClickListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        CameraPreviewActivity.filterIndex = R.drawable.overlay17;
        this.activity.applyFilter(40);
    }
}
