/*
 * Thumbnail click handler for an overlay effect: it records a drawable id in the static
 * CameraPreviewActivity.filterIndex, then asks applyFilter for filter 35. Being static, the value
 * outlives this activity instance and keeps the last overlay chosen, whichever screen set it.
 */
package calvilin.livecamera.effects;

import android.view.View;

final class Effect35ClickListener implements View.OnClickListener
{
    final CameraPreviewActivity activity;
    
    Effect35ClickListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        // Overlay 12 pairs with filter number 35. The drawable is stored before applyFilter runs.
        CameraPreviewActivity.filterIndex = R.drawable.overlay12;
        this.activity.applyFilter(35);
    }
}
