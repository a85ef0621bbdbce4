/*
 * Abstraction over camera access: counting cameras, filling a Callback with one camera's details,
 * checking availability, and opening a camera by index.
 */
package calvilin.livecamera.effects;

import android.hardware.Camera;

public abstract interface CameraSource
{
  public abstract int getCameraCount();
  
  public abstract void fillCameraInfo(int paramInt, Callback paramCallback);
  
  public abstract boolean isCameraAvailable(int paramInt);
  
  public abstract Camera openCamera(int paramInt);
}
