/*
 * Click handler for overlay 15. It stores the overlay15 drawable id in the static filterIndex,
 * then has the activity apply filter number 38.
 */
package calvilin.livecamera.effects;

import android.view.View;

final class Overlay15ClickListener implements View.OnClickListener
{
    final CameraPreviewActivity activity;
    
    Overlay15ClickListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        CameraPreviewActivity.filterIndex = R.drawable.overlay15;
        this.activity.applyFilter(38);
    }
}
