/*
 * Click handler that brings the effect list into view on the preview activity, reversing
 * HidePanelClickListener; the clicked view is not used.
 */
package calvilin.livecamera.effects;

import android.view.View;

final class ShowPanelClickListener implements View.OnClickListener
{
    final CameraPreviewActivity activity;
    
    ShowPanelClickListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        // This shows the effect list and hides the overlay
        // list.
        this.activity.imageScroll.setVisibility(View.VISIBLE);
        this.activity.overlayScroll.setVisibility(View.GONE);
    }
}
