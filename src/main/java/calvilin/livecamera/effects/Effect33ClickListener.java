/*
 * Thumbnail click handler for an overlay effect: it records a drawable id in the static
 * CameraPreviewActivity.filterIndex, then asks applyFilter for filter 33. Being static, the value
 * outlives this activity instance and keeps the last overlay chosen, whichever screen set it.
 */
package calvilin.livecamera.effects;

import android.view.View;

final class Effect33ClickListener implements View.OnClickListener
{
    final CameraPreviewActivity activity;
    
    Effect33ClickListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        // Overlay 10 pairs with filter number 33. The drawable is stored before applyFilter runs.
        CameraPreviewActivity.filterIndex = R.drawable.overlay10;
        this.activity.applyFilter(33);
    }
}
