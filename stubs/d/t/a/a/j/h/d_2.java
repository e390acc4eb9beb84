// Stand-in for DBFlow 4's ListModelLoader (d.t.a.a.j.h.d_2): no registry serves DBFlow. Turns each
// row of a cursor into a model through the table adapter, then closes the cursor.
package d.t.a.a.j.h;

import d.t.a.a.k.g_2;
import d.t.a.a.k.m.j_2;

import java.util.ArrayList;
import java.util.List;

public class d_2<T> {
    public List<T> load(j_2 cursor, g_2<T> adapter) {
        List<T> rows = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T model = adapter.Q();
                adapter.N(cursor, model);
                rows.add(model);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}
