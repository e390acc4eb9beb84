// Stand-in for DBFlow 4's Transaction and its Builder (short members as called: Builder.b = build,
// c = execute): no registry serves DBFlow. Runs the work in one SQLite transaction, at once on the
// calling thread, and commits it when the work returns normally.
package d.t.a.a.k.m.m;

import android.database.sqlite.SQLiteDatabase;

import d.t.a.a.e.b_2;

public class Transaction {
    private final d_2 work;
    private final b_2 database;

    Transaction(Builder builder) {
        work = builder.work;
        database = builder.database;
    }

    /** execute */
    public void c() {
        // The work runs at once on this thread, whereas DBFlow's execute queues the transaction
        // for a background thread.
        SQLiteDatabase db = database.getWrapper().getDatabase();
        db.beginTransaction();
        try {
            work.d(database.getWrapper());
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static class Builder {
        private final d_2 work;
        private final b_2 database;

        public Builder(d_2 work, b_2 database) {
            this.work = work;
            this.database = database;
        }

        /** build */
        public Transaction b() {
            return new Transaction(this);
        }
    }
}
