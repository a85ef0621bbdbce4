package calvilin.livecamera.effects;

import android.view.View;

final class HidePanelClickListener implements View.OnClickListener
{
    final CameraPreviewActivity activity;
    
    HidePanelClickListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        // 8 is View.GONE and 0 is View.VISIBLE. This hides the effect list and shows the overlay
        // list again.
        this.activity.imageScroll.setVisibility(8);
        this.activity.overlayScroll.setVisibility(0);
    }
}
