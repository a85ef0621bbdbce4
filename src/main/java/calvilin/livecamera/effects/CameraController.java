/*
 * Opens a camera by index, turns on continuous-picture focus when the camera supports it, and
 * hands the camera to the activity's GPUImage view with a rotation and mirror flag. The rotation
 * and flag come from the display rotation and from the camera's facing and sensor orientation. The
 * camera field is set by setUpCamera and cleared by releaseCamera. If the camera cannot be opened,
 * a dialog appears whose button finishes the activity.
 */
package calvilin.livecamera.effects;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.Camera;
import android.view.Surface;
import android.widget.Button;

import jp.co.cyberagent.android.gpuimage.GPUImage;

final class CameraController
{
  /**
   * Null until setUpCamera opens a camera, and null again after releaseCamera.
   */
  Camera camera;
  final CameraPreviewActivity activity;
  /**
   * Starts at 0; setUpCamera uses it to look up facing and orientation, while the camera it opens
   * is the one numbered by its argument.
   */
  int cameraId;
  
  private CameraController(CameraPreviewActivity paramCameraPreviewActivity)
  {
    this.activity = paramCameraPreviewActivity;
    this.cameraId = 0;
  }
  
  /**
   * The byte argument is unused; it only gives package callers a way into the private constructor.
   */
  CameraController(CameraPreviewActivity paramCameraPreviewActivity, byte paramByte)
  {
    this(paramCameraPreviewActivity);
  }
  
  /**
   * Returns null instead of throwing when the open fails, so the getParameters call in setUpCamera
   * then raises the NullPointerException that method handles.
   */
  private Camera openCamera(int paramInt)
  {
    Camera localCamera = null;
    try
    {
      localCamera = this.activity.cameraManager.delegate.openCamera(paramInt);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localCamera;
  }
  
  /**
   * If no camera is open, the NullPointerException from the first call is swallowed and nothing
   * changes; the preview callback is cleared before release.
   */
  final void releaseCamera()
  {
    try
    {
      this.camera.setPreviewCallback(null);
      this.camera.release();
      this.camera = null;
    }
    catch (NullPointerException localNullPointerException) {}
  }
  
  final void setUpCamera(int paramInt)
  {
    try
    {
      boolean bool = true;
      this.camera = openCamera(paramInt);
      Camera.Parameters localParameters = this.camera.getParameters();
      if (localParameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
        localParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        this.camera.setParameters(localParameters);
      }
      CompatWrapper localCompatWrapper1 = this.activity.cameraManager;
      Activity localActivity = this.activity;
      int k = this.cameraId;
      // display rotation in degrees
      int j;
      switch (localActivity.getWindowManager().getDefaultDisplay().getRotation())
      {
      case Surface.ROTATION_0: 
        j = 0;
        break;
      case Surface.ROTATION_90: 
        j = 90;
        break;
      case Surface.ROTATION_180: 
        j = 180;
        break;
      case Surface.ROTATION_270: 
        j = 270;
        break;
      default: 
        j = 0;
        break;
      }
      Callback localCallback1 = new Callback();
      // dispatch fills the callback for cameraId, and its facing and orientation fields are read
      // on the next line.
      localCompatWrapper1.dispatch(k, localCallback1);
      // A front camera adds the display rotation and a back camera subtracts it, both mod 360: a
      // back camera at 90 on a display at 90 gives (90-90+360)%360 = 0, and a front camera at 270
      // gives (90+270)%360 = 0.
      int i = localCallback1.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (j + localCallback1.orientation) % 360 : (localCallback1.orientation - j + 360) % 360;
      Callback localCallback2 = new Callback();
      this.activity.cameraManager.dispatch(this.cameraId, localCallback2);
      // flip horizontally only for the front camera
      if (localCallback2.facing != Camera.CameraInfo.CAMERA_FACING_FRONT) {
        bool = false;
      }
      this.activity.isFrontCamera = bool;
      GPUImage localGpuImage = this.activity.gpuImageView;
      Camera localCamera = this.camera;
      // GPUImage gets rotation i, a horizontal mirror only for a front camera, and no vertical
      // flip.
      localGpuImage.setUpCamera(localCamera, i, bool, false);
    }
    catch (NullPointerException localNullPointerException)
    {
      // Reached when openCamera returned null or any step above hit a null; the OK button finishes
      // the activity through CloseDialogListener.
      Dialog localDialog = new Dialog(this.activity.context);
      localDialog.setContentView(R.layout.dialog);
      localDialog.setTitle("Title...");
      localDialog.findViewById(R.id.dialog_tv_effects);
      ((Button)localDialog.findViewById(R.id.ok_but_effects)).setOnClickListener(new CloseDialogListener(this));
      localDialog.show();
    }
  }
}
