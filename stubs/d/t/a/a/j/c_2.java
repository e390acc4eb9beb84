// Stand-in for DBFlow 4's QueryBuilder under the short names the code calls (d.t.a.a.j.c_2;
// q1 = quoteIfNeeded): no registry serves DBFlow.
package d.t.a.a.j;

public class c_2 {
    /** Puts a column name in backticks unless it already is. */
    public static String q1(String name) {
        if (name == null || (name.startsWith("`") && name.endsWith("`") && name.length() > 1)) {
            return name;
        }
        // Backticks inside the name are dropped here, while DBFlow keeps them and quotes each
        // dot-separated part instead.
        return "`" + name.replace("`", "") + "`";
    }
}
