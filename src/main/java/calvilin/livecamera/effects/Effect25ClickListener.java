/*
 * Thumbnail click handler for an overlay effect: it records a drawable id in the static
 * CameraPreviewActivity.filterIndex, then asks applyFilter for filter 25. Being static, the value
 * outlives this activity instance and keeps the last overlay chosen.
 */
package calvilin.livecamera.effects;

import android.view.View;

final class Effect25ClickListener implements View.OnClickListener
{
    final CameraPreviewActivity activity;
    
    Effect25ClickListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        // Overlay 2 pairs with filter number 25. The drawable is stored before applyFilter runs.
        CameraPreviewActivity.filterIndex = R.drawable.overlay2;
        this.activity.applyFilter(25);
    }
}
