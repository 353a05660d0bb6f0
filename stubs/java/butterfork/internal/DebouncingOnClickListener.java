package butterfork.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Stand-in for butterfork's internal DebouncingOnClickListener: a click listener that passes on
 * one click and ignores every further click, on any view bound this way, until the main looper
 * has moved on to its next message (the next frame). A double tap therefore runs the handler once.
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {

    private static final int ENABLE_AGAIN = 1;

    /**
     * Clicks are ignored while an ENABLE_AGAIN message waits in the main looper's queue; handling
     * it needs no work, taking it out of the queue is what lets clicks through again. Kept in the
     * queue rather than in a flag, so a queue that is cleared never leaves clicks disabled.
     */
    private static Handler main;

    private static synchronized Handler main() {
        if (main == null || main.getLooper() != Looper.getMainLooper()) {
            main = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    return msg.what == ENABLE_AGAIN;
                }
            });
        }
        return main;
    }

    @Override
    public final void onClick(View v) {
        Handler handler = main();
        if (!handler.hasMessages(ENABLE_AGAIN)) {
            handler.sendEmptyMessage(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
