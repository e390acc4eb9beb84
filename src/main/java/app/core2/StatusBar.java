package app.core2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBar {

    /**
     * Content is laid out under a transparent status bar.
     */
    public static void makeStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag has to be cleared, or the system tints the bar over the colour set
        // below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window must draw the bar background for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Keeps the existing flags. LAYOUT_STABLE keeps the insets steady when bars hide.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Like makeStatusBarTransparent, with a translucent bar where the system draws one.
     */
    public static void makeStatusBarOverlay(Activity activity) {
        makeStatusBarTransparent(activity);
        // Black at alpha 0x33, about 20% opaque.
        activity.getWindow().setStatusBarColor(0x33000000);
    }

    /**
     * Dark icons on a light status bar, or light icons when dark is false.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        // Dark status bar icons exist from API 23; earlier versions are left as they are.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
