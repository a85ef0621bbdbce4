/*
 * Click handler for the camera-error dialog's OK button that finishes the activity owning the
 * CameraController.
 */
package calvilin.livecamera.effects;

import android.view.View;

final class CloseDialogListener
  implements View.OnClickListener
{
  final CameraController controller;
  
  CloseDialogListener(CameraController paramCameraController)
  {
    this.controller = paramCameraController;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.controller.activity.finish();
  }
}
