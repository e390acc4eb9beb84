// Stand-in for DBFlow 4's SQLite under the short names the code calls (d.t.a.a.j.e.x; i = select,
// j = selectCountOf): no registry serves DBFlow.
package d.t.a.a.j.e;

public class x {
    public static y i() {
        return new y();
    }

    /** A count query: the code only asks it whether there is data (Where.R), which counts rows. */
    public static y j() {
        return new y();
    }
}
