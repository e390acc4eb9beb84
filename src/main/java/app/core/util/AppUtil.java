package app.core.util;

import android.content.Context;

import com.beldevo.R;

public class AppUtil {

    /**
     * The text of the consent dialog shown at first start.
     */
    public static String getPrivacyMessage(Context context) {
        // The text is read from resources, so it follows the phone's language.
        return context.getString(R.string.privacypolicy_content);
    }
}
