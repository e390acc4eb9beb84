package app.core.util;

import android.content.Context;

/**
 * Holds the application context for a screen.
 */
public class ContextHelper {
    public final Context context;

    /**
     * Final, so a helper keeps one context for its whole life.
     */
    public ContextHelper(Context context) {
        this.context = context;
    }
}
