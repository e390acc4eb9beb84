// Stand-in for DBFlow 4's FlowConfig under the short names the code calls (d.t.a.a.e.d_2; builder
// a_2 with d = openDatabasesOnInit, c = build): no registry serves DBFlow.
package d.t.a.a.e;

import android.content.Context;

public class d_2 {
    private final Context context;
    private final boolean openDatabasesOnInit;

    d_2(a_2 builder) {
        context = builder.context;
        openDatabasesOnInit = builder.openDatabasesOnInit;
    }

    public Context getContext() {
        return context;
    }

    public boolean openDatabasesOnInit() {
        return openDatabasesOnInit;
    }

    public static class a_2 {
        private final Context context;
        private boolean openDatabasesOnInit;

        public a_2(Context context) {
            this.context = context;
        }

        /** openDatabasesOnInit */
        public a_2 d(boolean openDatabasesOnInit) {
            this.openDatabasesOnInit = openDatabasesOnInit;
            return this;
        }

        /** build */
        public d_2 c() {
            return new d_2(this);
        }
    }
}
