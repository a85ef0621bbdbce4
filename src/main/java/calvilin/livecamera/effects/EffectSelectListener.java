package calvilin.livecamera.effects;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

final class EffectSelectListener implements EffectSelectCallback
{
    final CameraPreviewActivity activity;
    
    EffectSelectListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onFilterSelected(final GPUImageFilter filter) {
        // Passes the chosen filter object straight to the static switchFilter for this
        // activity.
        CameraPreviewActivity.switchFilter(this.activity, filter);
    }
}
