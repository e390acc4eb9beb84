// Stand-in for DBFlow 4's DatabaseWrapper (d.t.a.a.k.m.i_2): no registry serves DBFlow. An open
// Android SQLite database.
package d.t.a.a.k.m;

import android.database.sqlite.SQLiteDatabase;

public class i_2 {
    private final SQLiteDatabase database;

    public i_2(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public g_2 compileStatement(String sql) {
        return new g_2(database.compileStatement(sql));
    }

    public j_2 rawQuery(String sql, String[] args) {
        return new j_2(database.rawQuery(sql, args));
    }
}
