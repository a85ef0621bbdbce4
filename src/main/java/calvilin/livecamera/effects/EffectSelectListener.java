package calvilin.livecamera.effects;

import jp.co.cyberagent.android.gpuimage.ab;

final class EffectSelectListener implements EffectSelectCallback
{
    final CameraPreviewActivity activity;
    
    EffectSelectListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onFilterSelected(final ab filter) {
        // Passes the chosen filter object straight to the static applyChosenFilter for this
        // activity.
        CameraPreviewActivity.applyChosenFilter(this.activity, filter);
    }
}
