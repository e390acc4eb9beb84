/*
 * Maps IgnoreDevice objects to and from a table named IgnoreDevice, which has a text primary key
 * dwNodeId and an integer isIgnore column. The class returns fixed SQL text for create, insert,
 * update and delete. It fills positional parameters and ContentValues from a model in the column
 * order those statements use, storing the boolean as 1 or 0. Rows are read back into a fresh
 * IgnoreDevice, and row lookups use a condition on dwNodeId alone.
 */
package app.db;

import android.content.ContentValues;

import com.beldevo.application.DbTools.IgnoreDevice;

import d.t.a.a.j.e.u;
import d.t.a.a.j.e.x;
import d.t.a.a.k.g_2;
import d.t.a.a.k.m.i_2;
import d.t.a.a.k.m.j_2;

/**
 * Adapter of the IgnoreDevice database table
 */
public final class IgnoreDeviceTable extends g_2<IgnoreDevice> {

    public static final d.t.a.a.j.e.h0.c_2<String> dwNodeIdProperty=new d.t.a.a.j.e.h0.c_2<>(IgnoreDevice.class,"dwNodeId");
    public static final d.t.a.a.j.e.h0.c_2<Boolean> isIgnoreProperty=new d.t.a.a.j.e.h0.c_2<>(IgnoreDevice.class,"isIgnore");

    /**
     * Lists the two column properties in table column order; b0 returns this array.
     */
    public static final d.t.a.a.j.e.h0.a_2[] allProperties=new d.t.a.a.j.e.h0.a_2[]{dwNodeIdProperty,isIgnoreProperty};

    public IgnoreDeviceTable(d.t.a.a.e.b_2 db_){
        super(db_);
    }

    @Override
    public final String o0() {
        return "INSERT INTO `IgnoreDevice`(`dwNodeId`,`isIgnore`) VALUES (?,?)";
    }

    @Override
    public final String p0() {
        return "CREATE TABLE IF NOT EXISTS `IgnoreDevice`(`dwNodeId` TEXT, `isIgnore` INTEGER, PRIMARY KEY(`dwNodeId`))";
    }

    @Override
    public final String m() {
        return "`IgnoreDevice`";
    }

    @Override
    public final void b(d.t.a.a.k.m.g_2 wrapper, IgnoreDevice model) {
        // Fills only position 1, with the key, which suits a statement with one placeholder such
        // as the DELETE text from s0.
        wrapper.j(1, model.dwNodeId);
    }

    @Override
    public final void y(d.t.a.a.k.m.g_2 wrapper, IgnoreDevice model,int start){
        // Positions are offset by start, so with start 0 the key goes to 1 and the flag to 2, the
        // column order of the INSERT text.
        wrapper.j(start+1, model.dwNodeId);
        wrapper.g(start+2,model.isIgnore?1L:0L);
    }

    @Override
    public final void w(d.t.a.a.k.m.g_2 wrapper, IgnoreDevice igDeviceModel){
        // Three positions match the UPDATE text: 1 and 2 take the new values, and 3 repeats
        // dwNodeId for the WHERE clause, so the row is found by the key it keeps.
        wrapper.j(1, igDeviceModel.dwNodeId);
        wrapper.g(2,igDeviceModel.isIgnore?1L:0L);
        wrapper.j(3, igDeviceModel.dwNodeId);
    }

    @Override
    public final void g(ContentValues values, IgnoreDevice model) {
        values.put("`dwNodeId`",model.dwNodeId);
        // The boolean becomes 1 or 0 to fit the INTEGER column.
        values.put("`isIgnore`",model.isIgnore?1:0);
    }

    @Override
    public final Class<IgnoreDevice> F() {
        return IgnoreDevice.class;
    }

    @Override
    public final d.t.a.a.j.e.h0.a_2[] b0() {
        return allProperties;
    }

    @Override
    public final IgnoreDevice Q() {
        return new IgnoreDevice();
    }

    @Override
    public final String E0() {
        return "UPDATE `IgnoreDevice` SET `dwNodeId`=?,`isIgnore`=? WHERE `dwNodeId`=?";
    }

    @Override
    public final String s0() {
        return "DELETE FROM `IgnoreDevice` WHERE `dwNodeId`=?";
    }

    @Override
    public final boolean D(IgnoreDevice model, i_2 wrapper) {
        return x.j().G(IgnoreDevice.class).j1(I(model)).R(wrapper);
    }

    @Override
    public final u I(IgnoreDevice model) {
        u clause=u.m1();
        // Only dwNodeId forms the condition, as it is the primary key; isIgnore plays no part in
        // matching a row.
        clause.j1(dwNodeIdProperty.e0(model.dwNodeId));
        return clause;
    }

    @Override
    public final void N(j_2 cursor, IgnoreDevice model) {
        model.dwNodeId=cursor.a1("dwNodeId");

        // A missing or NULL isIgnore column reads as false, so the field never keeps an earlier
        // value.
        int columnIndex=cursor.getColumnIndex("isIgnore");
        if (columnIndex!=-1 && !cursor.isNull(columnIndex)){
            model.isIgnore=cursor.D(columnIndex);
        }else {
            model.isIgnore=false;
        }
    }

    @Override
    public final d.t.a.a.j.e.h0.c_2 A0(String columnName) {
        // The name passes through q1 before matching, and the cases expect backticked names such
        // as `dwNodeId`; any other name throws IllegalArgumentException.
        switch (d.t.a.a.j.c_2.q1(columnName)){
            case "`dwNodeId`":
                return dwNodeIdProperty;
            case "`isIgnore`":
                return isIgnoreProperty;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
