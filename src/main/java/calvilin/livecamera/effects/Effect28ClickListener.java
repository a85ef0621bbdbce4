/*
 * Thumbnail click handler for an overlay effect: it records a drawable id in the static
 * CameraPreviewActivity.filterIndex, then asks applyFilter for filter 28. Being static, the value
 * outlives this activity instance and keeps the last overlay chosen.
 */
package calvilin.livecamera.effects;

import android.view.View;

final class Effect28ClickListener implements View.OnClickListener
{
    final CameraPreviewActivity activity;
    
    Effect28ClickListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        // Overlay 5 pairs with filter number 28. The drawable is stored before applyFilter runs.
        CameraPreviewActivity.filterIndex = R.drawable.overlay5;
        this.activity.applyFilter(28);
    }
}
