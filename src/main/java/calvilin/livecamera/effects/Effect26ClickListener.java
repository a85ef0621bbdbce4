/*
 * Thumbnail click handler for an overlay effect: it records a drawable id in the static
 * CameraPreviewActivity.filterIndex, then asks applyFilter for filter 26. Being static, the value
 * outlives this activity instance and keeps the last overlay chosen.
 */
package calvilin.livecamera.effects;

import android.view.View;

final class Effect26ClickListener implements View.OnClickListener
{
    final CameraPreviewActivity activity;
    
    Effect26ClickListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        // Overlay 3 pairs with filter number 26. The drawable is stored before applyFilter runs.
        CameraPreviewActivity.filterIndex = R.drawable.overlay3;
        this.activity.applyFilter(26);
    }
}
