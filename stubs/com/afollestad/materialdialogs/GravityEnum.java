// Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs.GravityEnum): the served
// library needs the old support appcompat-v7, whose resources clash with androidx appcompat under
// aapt. Where a dialog's title sits.
package com.afollestad.materialdialogs;

import android.view.Gravity;

public enum GravityEnum {
    START(Gravity.START), CENTER(Gravity.CENTER_HORIZONTAL), END(Gravity.END);

    final int gravity;

    GravityEnum(int gravity) {
        this.gravity = gravity;
    }
}
