/*
 * Thumbnail click handler for an overlay effect: it records a drawable id in the static
 * CameraPreviewActivity.filterIndex, then asks applyFilter for filter 24. Being static, the value
 * outlives this activity instance and keeps the last overlay chosen.
 */
package calvilin.livecamera.effects;

import android.view.View;

final class Effect24ClickListener implements View.OnClickListener
{
    final CameraPreviewActivity activity;
    
    Effect24ClickListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        // Overlay 1 pairs with filter number 24. The drawable is stored before applyFilter runs.
        CameraPreviewActivity.filterIndex = R.drawable.overlay1;
        this.activity.applyFilter(24);
    }
}
