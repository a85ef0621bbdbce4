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
        // This hides the effect list and shows the overlay
        // list again.
        this.activity.imageScroll.setVisibility(View.GONE);
        this.activity.overlayScroll.setVisibility(View.VISIBLE);
    }
}
