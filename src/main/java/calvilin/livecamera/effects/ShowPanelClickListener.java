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
        // 0 is View.VISIBLE and 8 is View.GONE. This shows the effect list and hides the overlay
        // list.
        this.activity.imageScroll.setVisibility(0);
        this.activity.overlayScroll.setVisibility(8);
    }
}
