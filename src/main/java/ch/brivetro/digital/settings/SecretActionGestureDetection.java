/*
 * Turns horizontal drags into a hidden toggle. onScroll classifies each move past a pixel
 * threshold as right (0) or left (1), and handleSwipe accepts only the direction opposite to the
 * last accepted one. checkSequence then advances through sequence and arms a 7-second reset on the
 * first step. Completing right, left, right, left flips the debug-settings preference, shows a
 * toast and tells the listener. Callers must pass raw touch events through onTouchEvent, and
 * detection is skipped while no listener is set.
 */
package ch.brivetro.digital.settings;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

import ch.brivetro.digital.managers.TDAPreferenceManager;
import ch.brivetro.digital.utils.LogUtils;
import ch.brivetro.digital.utils.Utils;

public class SecretActionGestureDetection extends GestureDetector.SimpleOnGestureListener {

    /**
     * Expected directions in order, where 0 is a rightward drag and 1 a leftward one.
     */
    private int[] sequence = new int[]{0, 1, 0, 1};
    private int sequenceIndex = 0;
    /**
     * Direction of the last accepted swipe; starting at 1 makes a rightward drag the only valid
     * opening move.
     */
    private int currentEvent = 1;

    /**
     * X that the current swipe is measured from; -1 means unset, so the next scroll takes the
     * gesture's down position.
     */
    private float downX = -1;
    private int swipeThreshold;

    private final GestureDetector gestureDetector;
    private final Context context;
    private Listener listener;
    private Handler handler = new Handler(Looper.getMainLooper());
    private float lastX = -1;
    private float activateDownX = -2;

    public SecretActionGestureDetection(Context context) {
        this.context = context;
        swipeThreshold = Utils.convertDpToPixels(40);
        gestureDetector = new GestureDetector(context, this);
    }

    /**
     * If the drag goes the expected way it is scored; otherwise the origin moves to the finger, so
     * a reversal is measured from the turning point. Example with an 80 px threshold: down at 100,
     * dragging to 190 scores step one; dragging on to 220 rebases to 220, and going back to 130
     * scores step two.
     */
    private void handleSwipe(MotionEvent e2, int currentEvent, int checkEvent) {
        if (this.currentEvent == currentEvent) {
            checkSequence(checkEvent);
        } else {
            downX = e2.getX();
        }
    }

    /**
     * Progress is reset after every call except one that matched while the sequence is still
     * incomplete. A completed sequence toggles the stored flag, so repeating it switches debug
     * settings back off.
     */
    private void checkSequence(int event) {
        LogUtils.log("SimpleGestureListener", "check event " + event);
        if (sequenceIndex == 0) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetSequence();
                }
            }, 7000);
        }
        if (sequence[sequenceIndex] == event) {
            sequenceIndex++;
            currentEvent = event;
            LogUtils.log("SimpleGestureListener", "currentNumber " + sequenceIndex);
            if (sequence.length == sequenceIndex) {
                LogUtils.log("SimpleGestureListener", "activated " + sequenceIndex + " currentEvent " + lastX);
                activateDownX = lastX;
                if (listener != null) {
                    TDAPreferenceManager manager = TDAPreferenceManager.getInstance();
                    boolean enabled = !manager.isDebugSettingsActivated();
                    manager.setIsDebugSettingsActivated(enabled);
                    notifySecretActivationStateChanged(enabled);
                    listener.onSecretActivationStateChanged(enabled);
                }
            } else {
                return;
            }
        }
        resetSequence();
    }

    private void resetSequence() {
        sequenceIndex = 0;
        currentEvent = 1;
        downX = -1;
        handler.removeCallbacksAndMessages(null);
    }

    protected void notifySecretActivationStateChanged(boolean isDebugSettingsShowing) {
        Toast.makeText(context, isDebugSettingsShowing ? "Activated" : "Deactivated", Toast.LENGTH_SHORT).show();
    }

    /**
     * e1 is the gesture's down event, so touching down at a different x clears any progress.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // if item move on screen reset again
        if (lastX != e1.getX()) {
            LogUtils.log("SimpleGestureListener", "event " + e1.getX());
            resetSequence();
            lastX = e1.getX();
        }
        if (listener == null) {
            return true;
        }
        if (downX == -1) {
            downX = e1.getX();
        }

        if (e2.getX() - downX > swipeThreshold) {
            handleSwipe(e2, 1, 0);
            return true;
        } else if (e2.getX() - downX < -swipeThreshold) {
            handleSwipe(e2, 0, 1);
            return true;
        }
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        LogUtils.log("SimpleGestureListener", "donwXPosition " + lastX + " activateDownXPosition " + activateDownX);
        if (listener != null) {
            listener.onItemClick();
        }
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true; // notify the gd that we want to get the motion events
    }


    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onItemClick();

        void onSecretActivationStateChanged(boolean activated);
    }
}
