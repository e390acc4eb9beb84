/*
 * Declares an activity that adds no behavior of its own to Activity.
 */
package com.beldevo;

import android.app.Activity;

public class AcLive extends Activity
{
}
