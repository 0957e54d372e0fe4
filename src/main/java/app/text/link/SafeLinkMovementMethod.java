/*
 * A LinkMovementMethod that absorbs move touch events while the static allowMove flag is false, so
 * link handling only receives the other actions. getInstance returns one shared instance.
 */
package app.text.link;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class SafeLinkMovementMethod extends LinkMovementMethod {

    private static SafeLinkMovementMethod instance;

    private static Object noCopySpan = new NoCopySpan.Concrete();

    /**
     * A single static flag, shared by every widget that uses this movement method.
     */
    public static boolean allowMove = false;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new SafeLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Returning true marks the move as handled, so the parent class never sees it.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!allowMove) {
                //不允许移动时直接消费移动事件
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
