package app.core.alarm.settings;

import android.content.Context;
import android.media.AudioManager;

import com.beldevo.entity.json.AlertOption;

/**
 * The local alarm options in force: the file they are stored under and whether alarms sound.
 */
public class AlertSettings {
    public static final String optionKey = "alert_option.dat";
    public static boolean alarmSound;

    /**
     * Puts the options in force; alarms sound only when ckVioce is 1 and the ringer is not silent.
     */
    public static void applyOption(Context context, AlertOption option) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A missing AudioManager counts as a normal ringer. Vibrate and silent modes both mute
        // alarms.
        alarmSound = option.ckVioce == 1 && (audio == null || audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL);
    }
}
