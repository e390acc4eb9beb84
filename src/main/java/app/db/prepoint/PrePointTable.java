/*
 * Maps DeviceRecord objects to and from the Ver117PrePoint table, whose five columns id, devId,
 * imagePath, name and serNum are fixed by the SQL strings returned here. The column properties are
 * declared once and reused for name lookup in A0, for the full list in b0, and for the id
 * condition in I. Each write method fills statement positions to line up with the placeholders of
 * one SQL string. N fills a record, such as a fresh one from Q, with cursor values keyed by column
 * name.
 */
package app.db.prepoint;

import android.content.ContentValues;

import d.t.a.a.j.e.h0.a_2;
import d.t.a.a.j.e.h0.c_2;
import d.t.a.a.j.e.u;
import d.t.a.a.j.e.x;
import d.t.a.a.k.m.i_2;
import d.t.a.a.k.m.j_2;

public final class PrePointTable extends d.t.a.a.k.g_2<DeviceRecord> {
    public static final c_2<Long> idProperty = new c_2<>(DeviceRecord.class, "id");
    public static final c_2<String> devIdProperty = new c_2<>(DeviceRecord.class, "devId");
    public static final c_2<String> imagePathProperty = new c_2<>(DeviceRecord.class, "imagePath");
    public static final c_2<String> nameProperty = new c_2<>(DeviceRecord.class, "name");
    public static final c_2<Integer> serNumProperty = new c_2<>(DeviceRecord.class, "serNum");
    /**
     * Listed in the same order as the columns of the full INSERT in o0.
     */
    public static final d.t.a.a.j.e.h0.a_2[] allProperties = {idProperty, devIdProperty, imagePathProperty, nameProperty, serNumProperty};


    public final Class<DeviceRecord> F() {
        return DeviceRecord.class;
    }

    /**
     * The q1 result must match one of the five backtick-quoted names; any other result throws.
     */
    public final c_2 A0(String columnName) {
        String columnName2 = d.t.a.a.j.c_2.q1(columnName);
        switch (columnName2) {
            case "`devId`":
                return devIdProperty;
            case "`name`":
                return nameProperty;
            case "`id`":
                return idProperty;
            case "`serNum`":
                return serNumProperty;
            case "`imagePath`":
                return imagePathProperty;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Fills positions i+1 to i+4; with i = 1 (from s) they follow id at 1, and with i = 0 they
     * would match w0's four placeholders.
     */
    public final void y(d.t.a.a.k.m.g_2 statement, DeviceRecord deviceRecord, int i) {
        statement.j(i + 1, deviceRecord.getDevId());
        statement.j(i + 2, deviceRecord.getImagePath());
        statement.j(i + 3, deviceRecord.getName());
        statement.g(i + 4, (long) deviceRecord.getSerNum());
    }

    /**
     * Position 1 is the single placeholder of the DELETE in s0.
     */
    public final void b(d.t.a.a.k.m.g_2 statement, DeviceRecord deviceRecord) {
        statement.g(1, deviceRecord.getId());
    }

    /**
     * Puts id first, then the other four columns through g; g alone leaves id out.
     */
    public final void e(ContentValues contentValues, DeviceRecord deviceRecord) {
        contentValues.put("`id`", Long.valueOf(deviceRecord.getId()));
        g(contentValues, deviceRecord);
    }

    public final void g(ContentValues contentValues, DeviceRecord deviceRecord) {
        contentValues.put("`devId`", deviceRecord.getDevId());
        contentValues.put("`imagePath`", deviceRecord.getImagePath());
        contentValues.put("`name`", deviceRecord.getName());
        contentValues.put("`serNum`", Integer.valueOf(deviceRecord.getSerNum()));
    }

    /**
     * Fills positions 1 to 5, matching the five placeholders of o0.
     */
    public final void s(d.t.a.a.k.m.g_2 statement, DeviceRecord deviceRecord) {
        statement.g(1, deviceRecord.getId());
        y(statement, deviceRecord, 1);
    }

    /**
     * Fills six positions for E0: five SET values, then id again for the WHERE clause.
     */
    public final void w(d.t.a.a.k.m.g_2 statement, DeviceRecord deviceRecord) {
        statement.g(1, deviceRecord.getId());
        statement.j(2, deviceRecord.getDevId());
        statement.j(3, deviceRecord.getImagePath());
        statement.j(4, deviceRecord.getName());
        statement.g(5, (long) deviceRecord.getSerNum());
        statement.g(6, deviceRecord.getId());
    }

    /**
     * Short-circuits, so a record with id 0 or less returns false without running the chained
     * call.
     */
    public final boolean D(DeviceRecord game, i_2 wrapper) {
        return game.getId() > 0 && x.j().G(DeviceRecord.class).j1(I(game)).R(wrapper);
    }

    public final Number x(DeviceRecord game) {
        return Long.valueOf(game.getId());
    }

    /**
     * Builds a condition group with one entry on idProperty set to the record's id; D uses it.
     */
    public final u I(DeviceRecord game) {
        u operatorGroup = u.m1();
        operatorGroup.j1(idProperty.e0(game.getId()));
        return operatorGroup;
    }

    /**
     * id and serNum are read through O0 and I0; the three text columns through a1.
     */
    public final void N(j_2 cursor, DeviceRecord deviceRecord) {
        deviceRecord.setId(cursor.O0("id"));
        deviceRecord.setDevId(cursor.a1("devId"));
        deviceRecord.setImagePath(cursor.a1("imagePath"));
        deviceRecord.setName(cursor.a1("name"));
        deviceRecord.setSerNum(cursor.I0("serNum"));
    }

    public final d.t.a.a.j.h.d_2<DeviceRecord> Y() {
        return new d.t.a.a.j.h.a_2<>();
    }

    public final DeviceRecord Q() {
        return new DeviceRecord();
    }

    /**
     * Any Number becomes the id through longValue, so an Integer 7 is stored as 7L.
     */
    public final void q(DeviceRecord deviceRecord, Number arg) {
        deviceRecord.setId(arg.longValue());
    }

    /**
     * Matches the INTEGER PRIMARY KEY AUTOINCREMENT column in p0.
     */
    public final String c0() {
        return "id";
    }

    public final a_2[] b0() {
        return allProperties;
    }

    public final String E0() {
        return "UPDATE `Ver117PrePoint` SET `id`=?,`devId`=?,`imagePath`=?,`name`=?,`serNum`=? WHERE `id`=?";
    }

    public final String o0() {
        return "INSERT INTO `Ver117PrePoint`(`id`,`devId`,`imagePath`,`name`,`serNum`) VALUES (?,?,?,?,?)";
    }

    /**
     * IF NOT EXISTS makes running this again on an existing table a no-op.
     */
    public final String p0() {
        return "CREATE TABLE IF NOT EXISTS `Ver117PrePoint`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `devId` TEXT, `imagePath` TEXT, `name` TEXT, `serNum` INTEGER)";
    }

    public final String s0() {
        return "DELETE FROM `Ver117PrePoint` WHERE `id`=?";
    }

    public final String w0() {
        return "INSERT INTO `Ver117PrePoint`(`devId`,`imagePath`,`name`,`serNum`) VALUES (?,?,?,?)";
    }

    public final String m() {
        return "`Ver117PrePoint`";
    }

    /**
     * The database definition goes straight to the superclass.
     */
    public PrePointTable(d.t.a.a.e.b_2 databaseDefinition) {
        super(databaseDefinition);
    }
}
