// Stand-in for DBFlow 4's From/Where query (members under the short names the code calls:
// j1 = where, i0 = orderBy, y0 = limit, n0 = queryList, g0 = querySingle, R = hasData): no registry
// serves DBFlow. Reads rows of one table from Android's SQLite through its table adapter.
package d.t.a.a.j.e;

import com.raizlabs.android.dbflow.config.FlowManager;

import d.t.a.a.j.e.h0.a_2;
import d.t.a.a.k.g_2;
import d.t.a.a.k.m.i_2;
import d.t.a.a.k.m.j_2;

import java.util.List;

public class Where<T> {
    private final g_2<T> adapter;
    private final u condition = u.m1();
    private String orderBy = "";
    private String limit = "";

    Where(Class<T> table) {
        adapter = FlowManager.l(table);
    }

    public Where<T> j1(u condition) {
        this.condition.j1(condition);
        return this;
    }

    public Where<T> i0(a_2 property, boolean ascending) {
        // A second call replaces the earlier order here, whereas DBFlow adds each call as a
        // further ORDER BY term.
        orderBy = " ORDER BY " + property.getQuotedName() + (ascending ? " ASC" : " DESC");
        return this;
    }

    public Where<T> y0(int count) {
        limit = " LIMIT " + count;
        return this;
    }

    private String where() {
        return condition.getQuery().isEmpty() ? "" : " WHERE " + condition.getQuery();
    }

    public List<T> n0() {
        j_2 cursor = adapter.getDatabaseDefinition().getWrapper()
                .rawQuery("SELECT * FROM " + adapter.m() + where() + orderBy + limit, condition.getArgs());
        return adapter.Y().load(cursor, adapter);
    }

    public T g0() {
        y0(1);
        List<T> rows = n0();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public boolean R(i_2 databaseWrapper) {
        j_2 cursor = databaseWrapper.rawQuery("SELECT COUNT(*) FROM " + adapter.m() + where(), condition.getArgs());
        try {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }
}
