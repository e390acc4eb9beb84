// Stand-in for DBFlow 4's DatabaseDefinition under the short names the code calls (d.t.a.a.e.b_2;
// i = beginTransactionAsync): no registry serves DBFlow. One SQLite database file in Android's
// SQLite: it creates each table adapter's table and runs transactions.
package d.t.a.a.e;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.FlowManager;

import d.t.a.a.k.g_2;
import d.t.a.a.k.m.i_2;
import d.t.a.a.k.m.m.Transaction;
import d.t.a.a.k.m.m.d_2;

import java.util.LinkedHashMap;
import java.util.Map;

public class b_2 {
    private final Class<?> databaseClass;
    private final String name;
    private final int version;
    private final Map<Class<?>, g_2<?>> modelAdapters = new LinkedHashMap<>();
    private i_2 wrapper;

    public b_2(Class<?> databaseClass, String name, int version) {
        this.databaseClass = databaseClass;
        this.name = name;
        this.version = version;
    }

    public Class<?> getDatabaseClass() {
        return databaseClass;
    }

    public void addModelAdapter(g_2<?> adapter) {
        modelAdapters.put(adapter.F(), adapter);
    }

    public g_2<?> getModelAdapter(Class<?> modelClass) {
        return modelAdapters.get(modelClass);
    }

    /** Opens the database on first use; new tables are created on create and on upgrade. */
    public synchronized i_2 getWrapper() {
        if (wrapper == null) {
            SQLiteOpenHelper helper = new SQLiteOpenHelper(FlowManager.getContext(), name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (g_2<?> adapter : modelAdapters.values()) {
                        db.execSQL(adapter.p0());
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // An upgrade only creates the tables here, while DBFlow would also run the
                    // database's migrations between the two versions.
                    onCreate(db);
                }
            };
            wrapper = new i_2(helper.getWritableDatabase());
        }
        return wrapper;
    }

    /** beginTransactionAsync */
    public Transaction.Builder i(d_2 transaction) {
        return new Transaction.Builder(transaction, this);
    }
}
