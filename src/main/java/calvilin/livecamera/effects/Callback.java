/*
 * A plain holder that a CameraSource writes a camera's facing and orientation into.
 */
package calvilin.livecamera.effects;

/**
 * Camera info that a CameraSource fills in: facing (1 is front) and sensor orientation in degrees.
 */
final class Callback
{
    int facing;
    int orientation;
}
