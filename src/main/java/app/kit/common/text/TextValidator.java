/*
 * Accepts text only when it is non-empty and matches Android's email address pattern; null is not
 * an email.
 */
package app.kit.common.text;

import android.text.TextUtils;
import android.util.Patterns;

public class TextValidator {

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
