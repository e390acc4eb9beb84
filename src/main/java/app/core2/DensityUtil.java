/*
 * Converts dp to whole pixels; at density 2.0, 1.5 dp gives 3 px.
 */
package app.core2;

import android.content.Context;

public class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
