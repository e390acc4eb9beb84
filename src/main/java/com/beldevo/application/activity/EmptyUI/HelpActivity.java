/*
 * Declares an Activity subclass with no members, so Activity's defaults apply unchanged.
 */
package com.beldevo.application.activity.EmptyUI;

import android.app.Activity;

public   class  HelpActivity extends Activity {
}
