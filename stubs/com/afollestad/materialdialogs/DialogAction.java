// Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs.DialogAction): the served
// library needs the old support appcompat-v7, whose resources clash with androidx appcompat under
// aapt. The button that was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    /**
     * No NEUTRAL here, unlike the library.
     */
    POSITIVE, NEGATIVE
}
