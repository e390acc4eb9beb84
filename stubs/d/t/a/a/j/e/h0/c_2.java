// Stand-in for DBFlow 4's Property under the short names the code calls (d.t.a.a.j.e.h0.c_2;
// e0 = eq): no registry serves DBFlow. A column of a table that makes conditions on its value.
package d.t.a.a.j.e.h0;

import d.t.a.a.j.e.u;

public class c_2<T> implements a_2 {
    private final String name;

    public c_2(Class<?> table, String columnName) {
        this.name = columnName;
    }

    @Override
    public String getQuotedName() {
        return d.t.a.a.j.c_2.q1(name);
    }

    public u e0(T value) {
        if (value == null) {
            return new u(getQuotedName() + " IS NULL");
        }
        String arg = value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value);
        return new u(getQuotedName() + "=?", arg);
    }
}
