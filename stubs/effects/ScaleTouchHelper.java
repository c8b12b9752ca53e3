// Stand-in for the touch-scale effect helper of an outside UI effects library that no registry here serves.
// While the attached view is pressed it is scaled to scaleX/scaleY; on release or cancel it returns to its size.
package effects;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public final class ScaleTouchHelper implements View.OnTouchListener {
    public float scaleX = 1f;
    public float scaleY = 1f;
    public long duration = 100;

    @SuppressLint("ClickableViewAccessibility")
    public static ScaleTouchHelper attach(View view) {
        ScaleTouchHelper helper = new ScaleTouchHelper();
        view.setOnTouchListener(helper);
        return helper;
    }

    /** Returns false so that the view's own click handling still runs. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setDuration(duration).start();
                break;
            default:
                break;
        }
        return false;
    }
}
