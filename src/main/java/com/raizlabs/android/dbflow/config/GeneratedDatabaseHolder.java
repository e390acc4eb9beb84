package com.raizlabs.android.dbflow.config;

import app.db.DatabaseConfig;
import app.db.IgnoreDeviceTable;
import app.db.prepoint.CommonSettingAdapter;
import app.db.prepoint.PrePointTable;

import d.t.a.a.e.b_2;

/**
 * The app's database and its tables, in the class DBFlow's annotation processor generates and
 * FlowManager loads on init: the database named in DatabaseConfig with the table adapters of app.db.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        // Name and version come from DatabaseConfig. Each adapter is built with the same database
        // it is then added to, and the filled database is registered with putDatabase last.
        b_2 database = new b_2(DatabaseConfig.class, DatabaseConfig.DATABASE_NAME, DatabaseConfig.VERSION);
        database.addModelAdapter(new IgnoreDeviceTable(database));
        database.addModelAdapter(new CommonSettingAdapter(database));
        database.addModelAdapter(new PrePointTable(database));
        putDatabase(database);
    }
}
