// Stand-in for RxPermissions' Permission under the short names the code calls (b.g.b.a_2): no
// registry serves RxPermissions. One answer: a = permission name, b = granted, c = denied but the
// app may still explain and ask again.
package b.g.b;

/**
 * No equals or hashCode here, unlike RxPermissions' Permission.
 */
public class a_2 {
    public final String a;
    public final boolean b;
    public final boolean c;

    public a_2(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.a = name;
        this.b = granted;
        this.c = shouldShowRequestPermissionRationale;
    }
}
