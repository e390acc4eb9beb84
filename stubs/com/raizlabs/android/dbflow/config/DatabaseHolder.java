// Stand-in for DBFlow 4's com.raizlabs.android.dbflow.config.DatabaseHolder: no registry serves
// DBFlow. The app's GeneratedDatabaseHolder puts its databases here; their table adapters are found
// by model class.
package com.raizlabs.android.dbflow.config;

import d.t.a.a.e.b_2;
import d.t.a.a.k.g_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DatabaseHolder {
    private final Map<Class<?>, b_2> databases = new LinkedHashMap<>();

    protected void putDatabase(b_2 database) {
        databases.put(database.getDatabaseClass(), database);
    }

    public Collection<b_2> getDatabases() {
        return databases.values();
    }

    public b_2 getDatabase(Class<?> databaseClass) {
        return databases.get(databaseClass);
    }

    public g_2<?> getModelAdapter(Class<?> modelClass) {
        for (b_2 database : databases.values()) {
            g_2<?> adapter = database.getModelAdapter(modelClass);
            if (adapter != null) {
                return adapter;
            }
        }
        return null;
    }
}
