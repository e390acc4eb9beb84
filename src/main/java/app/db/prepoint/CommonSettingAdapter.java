/*
 * Maps CommonSetting to the Ver117CommonSetting SQLite table for the DBFlow runtime, with id as
 * the text primary key. Each boolean is written as 1 or 0 into statements and ContentValues and
 * read back from a cursor. The bind methods fill the placeholders of the insert, update and delete
 * SQL returned further down, so the column order in those strings and in the bind methods must
 * stay in step.
 */
package app.db.prepoint;

import android.content.ContentValues;

import d.t.a.a.j.e.u;
import d.t.a.a.j.e.x;
import d.t.a.a.k.m.i_2;
import d.t.a.a.k.m.j_2;

public final class CommonSettingAdapter extends d.t.a.a.k.g_2<CommonSetting> {
    /**
     * One column property per field; A0 maps a column name back to these same instances.
     */
    public static final d.t.a.a.j.e.h0.c_2<String> idProperty = new d.t.a.a.j.e.h0.c_2<>(CommonSetting.class, "id");
    public static final d.t.a.a.j.e.h0.c_2<Boolean> playDefaultAudioProperty = new d.t.a.a.j.e.h0.c_2<>(CommonSetting.class, "playDefaultAudio");
    public static final d.t.a.a.j.e.h0.c_2<Boolean> playblackDefaultAudioProperty = new d.t.a.a.j.e.h0.c_2<>(CommonSetting.class, "playblackDefaultAudio");
    public static final d.t.a.a.j.e.h0.c_2<Boolean> alarmVibrationProperty = new d.t.a.a.j.e.h0.c_2<>(CommonSetting.class, "alarmVibration");
    public static final d.t.a.a.j.e.h0.c_2<Boolean> alarmBellProperty = new d.t.a.a.j.e.h0.c_2<>(CommonSetting.class, "alarmBell");

    public static final d.t.a.a.j.e.h0.a_2[] allColumnProperties = new d.t.a.a.j.e.h0.a_2[]{idProperty, playDefaultAudioProperty, playblackDefaultAudioProperty, alarmVibrationProperty, alarmBellProperty};

    @Override
    public final Class<CommonSetting> F() {
        return CommonSetting.class;
    }

    @Override
    public final void b(d.t.a.a.k.m.g_2 wrapperStatement, CommonSetting model) {
        wrapperStatement.j(1, model.getId());
    }

    @Override
    public final void y(d.t.a.a.k.m.g_2 wrapperStatement, CommonSetting model, int start) {
        wrapperStatement.j(start + 1, model.getId());
        wrapperStatement.g(start + 2, ((model.isPlayDefaultAudio())) ? 1L : 0L);
        wrapperStatement.g(start + 3, ((model.isPlayblackDefaultAudio())) ? 1L : 0L);
        wrapperStatement.g(start + 4, ((model.isAlarmVibration())) ? 1L : 0L);
        wrapperStatement.g(start + 5, ((model.isAlarmBell())) ? 1L : 0L);
    }

    @Override
    public final void g(ContentValues contentValues, CommonSetting model) {
        contentValues.put("`id`", model.getId());
        contentValues.put("`playDefaultAudio`", ((model.isPlayDefaultAudio())) ? 1 : 0);
        contentValues.put("`playblackDefaultAudio`", ((model.isPlayblackDefaultAudio())) ? 1 : 0);
        contentValues.put("`alarmVibration`", ((model.isAlarmVibration())) ? 1 : 0);
        contentValues.put("`alarmBell`", ((model.isAlarmBell())) ? 1 : 0);
    }

    @Override
    public final void w(d.t.a.a.k.m.g_2 wrapperStatement, CommonSetting model) {
        wrapperStatement.j(1, model.getId());
        wrapperStatement.g(2, ((model.isPlayDefaultAudio())) ? 1L : 0L);
        wrapperStatement.g(3, ((model.isPlayblackDefaultAudio())) ? 1L : 0L);
        wrapperStatement.g(4, ((model.isAlarmVibration())) ? 1L : 0L);
        wrapperStatement.g(5, ((model.isAlarmBell())) ? 1L : 0L);
        wrapperStatement.j(6, model.getId());
    }

    @Override
    public final boolean D(CommonSetting model, i_2 wrapperDatabase) {
        return x.j().G(CommonSetting.class).j1(I(model)).R(wrapperDatabase);
    }

    @Override
    public final u I(CommonSetting model) {
        // Builds a condition group holding one clause on idProperty made from the model's id; D
        // uses it.
        u condition = u.m1();
        condition.j1(CommonSettingAdapter.idProperty.e0(model.getId()));
        return condition;
    }

    @Override
    public final void N(j_2 wrapperCursor, CommonSetting model) {
        model.setId(wrapperCursor.a1("id"));
        int index_playDefaultAudio = wrapperCursor.getColumnIndex("playDefaultAudio");
        if (index_playDefaultAudio != -1 && !wrapperCursor.isNull(index_playDefaultAudio)) {
            model.setPlayDefaultAudio(wrapperCursor.D(index_playDefaultAudio));
        } else {
            model.setPlayDefaultAudio(false);
        }
        int index_playblackDefaultAudio = wrapperCursor.getColumnIndex("playblackDefaultAudio");
        if (index_playblackDefaultAudio != -1 && !wrapperCursor.isNull(index_playblackDefaultAudio)) {
            model.setPlayblackDefaultAudio(wrapperCursor.D(index_playblackDefaultAudio));
        } else {
            model.setPlayblackDefaultAudio(false);
        }
        int index_alarmVibration = wrapperCursor.getColumnIndex("alarmVibration");
        if (index_alarmVibration != -1 && !wrapperCursor.isNull(index_alarmVibration)) {
            model.setAlarmVibration(wrapperCursor.D(index_alarmVibration));
        } else {
            model.setAlarmVibration(false);
        }
        int index_alarmBell = wrapperCursor.getColumnIndex("alarmBell");
        if (index_alarmBell != -1 && !wrapperCursor.isNull(index_alarmBell)) {
            model.setAlarmBell(wrapperCursor.D(index_alarmBell));
        } else {
            model.setAlarmBell(false);
        }

    }

    @Override
    public final CommonSetting Q() {
        return new CommonSetting();
    }

    @Override
    public final String m() {
        return "`Ver117CommonSetting`";
    }

    @Override
    public final d.t.a.a.j.e.h0.a_2[] b0() {
        return CommonSettingAdapter.allColumnProperties;
    }

    @Override
    public final d.t.a.a.j.e.h0.c_2 A0(String str) {
        String quoteIfNeeded = d.t.a.a.j.c_2.q1(str);
        switch (quoteIfNeeded) {
            case "`id`": {
                return CommonSettingAdapter.idProperty;
            }
            case "`playDefaultAudio`": {
                return CommonSettingAdapter.playDefaultAudioProperty;
            }
            case "`playblackDefaultAudio`": {
                return CommonSettingAdapter.playblackDefaultAudioProperty;
            }
            case "`alarmVibration`": {
                return CommonSettingAdapter.alarmVibrationProperty;
            }
            case "`alarmBell`": {
                return CommonSettingAdapter.alarmBellProperty;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final String p0() {
        return "CREATE TABLE IF NOT EXISTS `Ver117CommonSetting`(`id` TEXT, `playDefaultAudio` INTEGER, `playblackDefaultAudio` INTEGER, `alarmVibration` INTEGER, `alarmBell` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String o0() {
        return "INSERT INTO `Ver117CommonSetting`(`id`,`playDefaultAudio`,`playblackDefaultAudio`,`alarmVibration`,`alarmBell`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String s0() {
        return "DELETE FROM `Ver117CommonSetting` WHERE `id`=?";
    }

    @Override
    public final String E0() {
        return "UPDATE `Ver117CommonSetting` SET `id`=?,`playDefaultAudio`=?,`playblackDefaultAudio`=?,`alarmVibration`=?,`alarmBell`=? WHERE `id`=?";
    }

    public CommonSettingAdapter(d.t.a.a.e.b_2 databaseDefinition) {
        super(databaseDefinition);
    }
}
