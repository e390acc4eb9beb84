/*
 * Reads the language of the current resource configuration once, when constructed, and answers
 * whether it is Chinese or German by comparing the ISO language code.
 */
package com.beldevo.entity;

import android.content.Context;

import java.util.Locale;

/**
 * The language the app is shown in.
 */
public class LanguageInfo {
    private final String language;

    public LanguageInfo(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        language = locale.getLanguage();
    }

    public boolean isZh() {
        return "zh".equals(language);
    }

    public boolean isDe() {
        return "de".equals(language);
    }
}
