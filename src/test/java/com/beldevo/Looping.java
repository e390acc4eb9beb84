package com.beldevo;

import android.view.View;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;

/** What the job tests do between a user's steps: let the main looper and the app's threads run. */
final class Looping {
    private Looping() {
    }

    /** Runs the main looper for up to 5 s until the condition holds. */
    static boolean waitFor(BooleanSupplier condition) {
        return waitFor(0, 250, condition);
    }

    /** Runs the main looper, its clock moving on this many ms a round, for up to rounds x 20 ms until the condition holds. */
    static boolean waitFor(long clockMillis, int rounds, BooleanSupplier condition) {
        for (int i = 0; i < rounds && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(clockMillis, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
