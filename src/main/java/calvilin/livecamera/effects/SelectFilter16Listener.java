/*
 * Click handler that asks the preview activity to apply filter number 16; the activity's
 * applyFilter decides what that number selects.
 */
package calvilin.livecamera.effects;

import android.view.View;

final class SelectFilter16Listener
  implements View.OnClickListener
{
  final CameraPreviewActivity activity;
  
  SelectFilter16Listener(CameraPreviewActivity paramCameraPreviewActivity)
  {
    this.activity = paramCameraPreviewActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.activity.applyFilter(16);
  }
}
