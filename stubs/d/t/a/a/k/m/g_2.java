// Stand-in for DBFlow 4's DatabaseStatement under the short names the code calls (d.t.a.a.k.m.g_2;
// j = bindStringOrNull, g = bindLong): no registry serves DBFlow. A compiled SQLite statement.
package d.t.a.a.k.m;

import android.database.sqlite.SQLiteStatement;

public class g_2 {
    private final SQLiteStatement statement;

    public g_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void j(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public void g(int index, long value) {
        statement.bindLong(index, value);
    }

    public long executeInsert() {
        try {
            // The statement is closed after one run here, whereas DBFlow's leaves it open for
            // reuse.
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    public int executeUpdateDelete() {
        try {
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
