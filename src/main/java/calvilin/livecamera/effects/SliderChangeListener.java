/*
 * Passes each slider position to the adjuster of the activity's current filter.
 */
package calvilin.livecamera.effects;

import calvilin.livecamera.effects.verticalslidevar.OnProgressChangeListener;

final class SliderChangeListener
  implements OnProgressChangeListener
{
  final CameraPreviewActivity activity;
  
  SliderChangeListener(CameraPreviewActivity paramCameraPreviewActivity)
  {
    this.activity = paramCameraPreviewActivity;
  }
  
  @Override
  public final void onProgressChanged(int paramInt)
  {
    // Both checks are needed: there may be no current filter, or the filter may have no adjuster,
    // and in either case the slider move is ignored.
    if (this.activity.currentFilter != null)
    {
      FilterHolder localFilterHolder = this.activity.currentFilter;
      if (localFilterHolder.adjuster != null) {
        localFilterHolder.adjuster.adjust(paramInt);
      }
    }
  }
}
