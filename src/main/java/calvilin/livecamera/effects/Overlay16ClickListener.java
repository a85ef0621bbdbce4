/*
 * Click handler for overlay 16. It stores the overlay16 drawable id in the static filterIndex,
 * then has the activity apply filter number 39.
 */
package calvilin.livecamera.effects;

import android.view.View;

final class Overlay16ClickListener implements View.OnClickListener
{
    final CameraPreviewActivity activity;
    
    Overlay16ClickListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        CameraPreviewActivity.filterIndex = R.drawable.overlay16;
        this.activity.applyFilter(39);
    }
}
