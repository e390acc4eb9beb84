// Stand-in for DBFlow 4's com.raizlabs.android.dbflow.config.FlowManager (under the short member
// names the code calls: B = init, f = getDatabase, l = getModelAdapter): no registry serves DBFlow.
// Loads the app's database holder (GeneratedDatabaseHolder, where DBFlow's processor would write it)
// and hands out its databases and table adapters.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import d.t.a.a.e.b_2;
import d.t.a.a.e.d_2;
import d.t.a.a.k.g_2;

public class FlowManager {
    private static Context context;
    private static DatabaseHolder holder;

    public static void B(d_2 config) {
        if (holder != null && context == config.getContext().getApplicationContext()) {
            return; // already set up for this app: its databases stay open
        }
        context = config.getContext().getApplicationContext();
        try {
            holder = (DatabaseHolder) Class.forName("com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder").newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app's GeneratedDatabaseHolder could not be loaded", e);
        }
        if (config.openDatabasesOnInit()) {
            for (b_2 database : holder.getDatabases()) {
                database.getWrapper();
            }
        }
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.B(config) was not called");
        }
        return context;
    }

    /**
     * Before B has run, holder is null, so f and l throw NullPointerException, where DBFlow throws
     * IllegalStateException.
     */
    public static b_2 f(Class<?> databaseClass) {
        b_2 database = holder.getDatabase(databaseClass);
        if (database == null) {
            throw new IllegalArgumentException("No database for " + databaseClass);
        }
        return database;
    }

    @SuppressWarnings("unchecked")
    public static <T> g_2<T> l(Class<T> modelClass) {
        g_2<T> adapter = (g_2<T>) holder.getModelAdapter(modelClass);
        if (adapter == null) {
            throw new IllegalArgumentException("No table adapter for " + modelClass);
        }
        return adapter;
    }
}
