/*
 * Reuses SeekBar's horizontal layout and drawing by swapping width and height while measuring and
 * sizing, and by rotating the canvas while drawing; progress is then worked out here from the
 * touch's y. Its listener is separate from SeekBar's own: setOnSeekBarChangeListener here is an
 * overload that takes an OnProgressChangeListener.
 */
package calvilin.livecamera.effects.verticalslidevar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar drawn and dragged vertically: the top is the maximum, the bottom 0.
 */
public class VerticalSeekBar extends SeekBar
{
    /**
     * Null until it is set, and changes are reported only through it.
     */
    private OnProgressChangeListener listener;

    public VerticalSeekBar(final Context context) {
        super(context);
    }

    public VerticalSeekBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSeekBarChangeListener(final OnProgressChangeListener listener) {
        this.listener = listener;
    }

    // The bar is laid out as a horizontal one with width and height swapped, then turned.
    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Measures with the two specs swapped, then swaps the result back so that the view takes
        // its tall shape.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(final Canvas canvas) {
        // Rotating by -90 degrees turns the track upright, and translating by minus the height
        // moves it back inside the view's bounds.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // A disabled bar returns false, so the touch can go to other views.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                final int old = getProgress();
                // With max 100 and height 400, a touch at y 100 gives 100 - (int) (100 * 100 /
                // 400) = 75; y 0 gives 100 and y 400 gives 0. SeekBar clamps any touch above or
                // below the bar to the range 0 to max.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                // The turned thumb is placed by size, so the size is set again to move it.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                // Comparing with the old value means a move that stays within the same step does
                // not fire the listener.
                if (listener != null && getProgress() != old) {
                    listener.onProgressChanged(getProgress());
                }
                break;
            default:
                break;
        }
        // Returns true for every action, so the bar keeps receiving the rest of the gesture.
        return true;
    }
}
