/*
 * Wraps an Android GestureDetector that calls back into this same object. Callers pass raw touch
 * events to handleTouch. Every callback here either returns false or does nothing, so as written
 * no gesture is reported as handled.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class TouchGestureListener implements GestureDetector.OnGestureListener {

    private GestureDetector gestureDetector;

    public TouchGestureListener(Context context) {
        this.gestureDetector = new GestureDetector(context, this);
    }

    /**
     * Returns the detector's verdict for this event.
     */
    public boolean handleTouch(MotionEvent motionEvent) {
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Returning false here tells the detector that the down event was not consumed.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }
}
