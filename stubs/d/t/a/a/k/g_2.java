// Stand-in for DBFlow 4's ModelAdapter under the short names the code calls and overrides
// (d.t.a.a.k.g_2; f = save, r = saveAll, t = deleteAll): no registry serves DBFlow. The app's
// hand-written adapters describe a table (its SQL, bindings and cursor reads); this class stores,
// updates and deletes rows with them in Android's SQLite.
package d.t.a.a.k;

import android.content.ContentValues;

import d.t.a.a.e.b_2;
import d.t.a.a.j.e.h0.a_2;
import d.t.a.a.j.e.h0.c_2;
import d.t.a.a.j.e.u;
import d.t.a.a.j.h.d_2;
import d.t.a.a.k.m.i_2;
import d.t.a.a.k.m.j_2;

import java.util.Collection;

public abstract class g_2<T> {
    private final b_2 databaseDefinition;

    public g_2(b_2 databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public b_2 getDatabaseDefinition() {
        return databaseDefinition;
    }

    /** getModelClass */
    public abstract Class<T> F();

    /** getTableName, quoted */
    public abstract String m();

    /** getCreationQuery */
    public abstract String p0();

    /** getInsertStatementQuery: every column */
    public abstract String o0();

    /** getUpdateStatementQuery */
    public abstract String E0();

    /** getDeleteStatementQuery */
    public abstract String s0();

    /** getAllColumnProperties */
    public abstract a_2[] b0();

    /** getProperty */
    public abstract c_2 A0(String columnName);

    /** newInstance */
    public abstract T Q();

    /** bindToInsertValues: the columns from index start + 1 on */
    public abstract void y(d.t.a.a.k.m.g_2 statement, T model, int start);

    /** bindToUpdateStatement */
    public abstract void w(d.t.a.a.k.m.g_2 statement, T model);

    /** bindToDeleteStatement */
    public abstract void b(d.t.a.a.k.m.g_2 statement, T model);

    /** bindToInsertValues */
    public abstract void g(ContentValues values, T model);

    /** exists */
    public abstract boolean D(T model, i_2 databaseWrapper);

    /** getPrimaryConditionClause */
    public abstract u I(T model);

    /** loadFromCursor */
    public abstract void N(j_2 cursor, T model);

    /** getAutoIncrementingColumnName: null when the table has no autoincrementing key */
    public String c0() {
        return null;
    }

    /** getAutoIncrementingId */
    public Number x(T model) {
        return 0;
    }

    /** updateAutoIncrement: the key the database gave a new row */
    public void q(T model, Number id) {
    }

    /** The insert statement that leaves the autoincrementing key to the database */
    public String w0() {
        return o0();
    }

    /** bindToInsertStatement: binds every column of o0() */
    public void s(d.t.a.a.k.m.g_2 statement, T model) {
        y(statement, model, 0);
    }

    /** createListModelLoader */
    public d_2<T> Y() {
        return new d_2<>();
    }

    /** save: updates the row when it exists, inserts it otherwise */
    public boolean f(T model) {
        i_2 db = databaseDefinition.getWrapper();
        if (D(model, db)) {
            d.t.a.a.k.m.g_2 statement = db.compileStatement(E0());
            w(statement, model);
            // An update that changes no row returns false here, whereas DBFlow's save then falls
            // back to inserting the row.
            return statement.executeUpdateDelete() > 0;
        }
        if (c0() != null && x(model).longValue() <= 0) {
            d.t.a.a.k.m.g_2 statement = db.compileStatement(w0());
            y(statement, model, 0);
            long id = statement.executeInsert();
            if (id > 0) {
                q(model, id);
            }
            return id > 0;
        }
        d.t.a.a.k.m.g_2 statement = db.compileStatement(o0());
        s(statement, model);
        return statement.executeInsert() != -1;
    }

    /** saveAll */
    public void r(Collection<T> models) {
        for (T model : models) {
            f(model);
        }
    }

    /** delete */
    public boolean delete(T model) {
        // The model keeps its autoincrementing key after a delete here, whereas DBFlow sets that
        // key to 0.
        d.t.a.a.k.m.g_2 statement = databaseDefinition.getWrapper().compileStatement(s0());
        b(statement, model);
        return statement.executeUpdateDelete() > 0;
    }

    /** deleteAll */
    public void t(Collection<T> models) {
        for (T model : models) {
            delete(model);
        }
    }
}
