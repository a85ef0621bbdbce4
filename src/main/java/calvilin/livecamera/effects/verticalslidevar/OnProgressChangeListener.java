/*
 * The callback through which VerticalSeekBar reports progress changes made by touch.
 */
package calvilin.livecamera.effects.verticalslidevar;

/**
 * Told the new progress whenever a drag moves a VerticalSeekBar.
 */
public interface OnProgressChangeListener
{
    void onProgressChanged(int progress);
}
