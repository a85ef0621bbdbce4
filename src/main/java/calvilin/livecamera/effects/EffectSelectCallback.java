/*
 * A single-method hook through which the filter chosen from a thumbnail reaches whoever consumes
 * it.
 */
package calvilin.livecamera.effects;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Receives the filter that applyFilter built for the tapped thumbnail.
 */
interface EffectSelectCallback
{
    void onFilterSelected(GPUImageFilter filter);
}
