// Stand-in for DBFlow 4's FlowCursor under the short names the code calls (d.t.a.a.k.m.j_2;
// a1 = getStringOrDefault, O0 = getLongOrDefault, I0 = getIntOrDefault, D = getBoolean): no
// registry serves DBFlow. A cursor whose reads give null or 0 for a missing or NULL column.
package d.t.a.a.k.m;

import android.database.Cursor;
import android.database.CursorWrapper;

public class j_2 extends CursorWrapper {
    public j_2(Cursor cursor) {
        super(cursor);
    }

    private boolean has(int index) {
        return index != -1 && !isNull(index);
    }

    public String a1(String columnName) {
        int index = getColumnIndex(columnName);
        return has(index) ? getString(index) : null;
    }

    public long O0(String columnName) {
        int index = getColumnIndex(columnName);
        return has(index) ? getLong(index) : 0;
    }

    public int I0(String columnName) {
        int index = getColumnIndex(columnName);
        return has(index) ? getInt(index) : 0;
    }

    public boolean D(int index) {
        return getInt(index) == 1;
    }
}
