/*
 * Click handler that asks the preview activity to apply filter number 5; the activity's
 * applyFilter decides what that number selects.
 */
package calvilin.livecamera.effects;

import android.view.View;

final class SelectFilter5Listener
  implements View.OnClickListener
{
  final CameraPreviewActivity activity;
  
  SelectFilter5Listener(CameraPreviewActivity paramCameraPreviewActivity)
  {
    this.activity = paramCameraPreviewActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.activity.applyFilter(5);
  }
}
