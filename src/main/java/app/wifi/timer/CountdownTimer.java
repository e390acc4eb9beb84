/*
 * Counts down on a java.util.Timer thread and hands each step to a Handler, so onTick and onFinish
 * run on the Handler's thread. After delayMillis, and then every countdownInterval, the task
 * subtracts the interval from the remaining time and posts the result. The handler calls onTick
 * for values of zero or more and onFinish for exactly minus one interval. For example, 3000 ms
 * with a 1000 ms interval gives ticks 2000, 1000 and 0, then -1000, which finishes. cancel stops
 * silently, while stop posts the end marker at once.
 */
package app.wifi.timer;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public abstract class CountdownTimer {
    private long millisInFuture;
    private long countdownInterval;
    private Timer timer;
    /**
     * Once set, cancelled is never reset, so after cancel neither start nor the handler does
     * anything for this instance.
     */
    private boolean cancelled;
    private long delayMillis;

    public CountdownTimer(long delayMillis, long countDownInterval, long millisInFuture) {
        this.delayMillis = delayMillis;
        this.countdownInterval = countDownInterval;
        this.millisInFuture = millisInFuture;
    }

    public void cancel() {
        if (cancelled) {
            return;
        }

        cancelled = true;

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public abstract void onFinish();

    public abstract void onTick(long millisUntilFinished);

    /**
     * Handler(Callback) binds to the looper of the constructing thread, so the timer must be
     * created on a thread that has one, usually the main thread.
     */
    private Handler handler =  new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (cancelled) return true;

            // -countdownInterval marks the end of the countdown, which also ends the timer, so a
            // later stop() finishes nothing again.
            if ((long)msg.obj == -countdownInterval) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                onFinish();
            } else if ((long)msg.obj >= 0) {
                onTick((long)msg.obj);
            }

            return true;
        }
    });

    public void start() {
        if (timer == null && !cancelled) {
            // A one-element array lets the anonymous task change the remaining time between runs.
            final long[] remaining = {millisInFuture};

            timer = new Timer();

            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    remaining[0] -= countdownInterval;
                    message.obj = remaining[0];
                    handler.sendMessage(message);
                }
            }, delayMillis,countdownInterval);
        }
    }

    public void stop() {
        // Finishes at once a countdown that has not reached its end yet.
        if (timer != null && !cancelled) {
            Message message = Message.obtain();
            message.obj = -countdownInterval;
            // The handler turns this marker into onFinish and also clears the timer, unless a
            // cancel arrives first.
            handler.sendMessage(message);

            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }
}
