// Stand-in for an unidentified library class that the older launcher (com.beldevo.AcLaunch) calls
// as b.f.a.a.a_2.e(activity) just before it sets up the server host. No registry serves the name
// and nothing in the tree tells what it did; no job of the app reads anything back from it.
package b.f.a.a;

import android.app.Activity;

public class a_2 {
    public static void e(Activity activity) {
    }
}
