/*
 * Binds the native settings screen, whose root is a BaseVer117RelativeLayout holding two row
 * containers, six SwitchCompat toggles, a text label, a back button and a title bar. Inflation
 * goes through bind, which resolves twelve child ids in a fixed order and builds the binding only
 * when all are present. The root is exposed twice, as getRoot and as layoutRoot, both the same
 * object. A missing child causes a NullPointerException naming the first id that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class NativeSettingBinding implements ViewBinding {
    /**
     * Unlike the other bindings here, the root is a BaseVer117RelativeLayout, so bind needs the
     * passed view to be one.
     */
    @NonNull
    private final BaseVer117RelativeLayout rootView;

    /**
     * The two LinearLayouts are row containers found by id; the caller wires their clicks.
     */
    @NonNull
    public final LinearLayout clearCache;

    @NonNull
    public final LinearLayout ptzLength;

    @NonNull
    public final SwitchCompat engineeringModeSwitch;

    @NonNull
    public final SwitchCompat playScaleSwitch;

    /**
     * Label inside the ptzLength row area, kept as a separate field so its text can be set
     * directly.
     */
    @NonNull
    public final TextView ptzLengthText;

    @NonNull
    public final ImageButton backButton;

    /**
     * Not looked up by id: bind fills it with the root view itself, so it and getRoot return one
     * object.
     */
    @NonNull
    public final BaseVer117RelativeLayout layoutRoot;

    @NonNull
    public final SwitchCompat alarmSoundSwitch;

    @NonNull
    public final SwitchCompat audioNoiseReduceSwitch;

    @NonNull
    public final SwitchCompat noDisturbSwitch;

    @NonNull
    public final SwitchCompat playFluentSwitch;

    @NonNull
    public final BaseVer117TextView title;

    @NonNull
    public final BaseVer117RelativeLayout titleLayout;

    /**
     * The first and eighth arguments receive the same reference from bind, which sets both
     * rootView and layoutRoot.
     */
    private NativeSettingBinding(@NonNull BaseVer117RelativeLayout rootView,
                                 @NonNull LinearLayout llClearCache, @NonNull LinearLayout llPtzLength,
                                 @NonNull SwitchCompat switchEngineeringMode,
                                 @NonNull SwitchCompat switchPlayScale, @NonNull TextView tvPtzLength,
                                 @NonNull ImageButton ver117BackBtn,
                                 @NonNull BaseVer117RelativeLayout ver117LayoutRoot,
                                 @NonNull SwitchCompat ver117SwitchAlarmSound,
                                 @NonNull SwitchCompat ver117SwitchAudioNoiseReduce,
                                 @NonNull SwitchCompat ver117SwitchNoDisturb,
                                 @NonNull SwitchCompat ver117SwitchPlayFluent, @NonNull BaseVer117TextView ver117Title,
                                 @NonNull BaseVer117RelativeLayout ver117TitleLayout) {
        this.rootView = rootView;
        this.clearCache = llClearCache;
        this.ptzLength = llPtzLength;
        this.engineeringModeSwitch = switchEngineeringMode;
        this.playScaleSwitch = switchPlayScale;
        this.ptzLengthText = tvPtzLength;
        this.backButton = ver117BackBtn;
        this.layoutRoot = ver117LayoutRoot;
        this.alarmSoundSwitch = ver117SwitchAlarmSound;
        this.audioNoiseReduceSwitch = ver117SwitchAudioNoiseReduce;
        this.noDisturbSwitch = ver117SwitchNoDisturb;
        this.playFluentSwitch = ver117SwitchPlayFluent;
        this.title = ver117Title;
        this.titleLayout = ver117TitleLayout;
    }

    @NonNull
    @Override
    public BaseVer117RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller is responsible for placing the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Always inflates detached and attaches afterwards if asked. attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.lay_ver117native_setting_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeSettingBinding bind(@NonNull View rootView) {
        // Records the id under lookup so the failure path can name it; it is not changed for
        // layoutRoot, which needs no lookup.
        int id;
        // Twelve lookups nest in order. Leaving any level skips the return and hits the throw, so
        // the first absent id wins.
        missingId: {
            id = R.id.ll_clear_cache;
            LinearLayout llClearCache = rootView.findViewById(R.id.ll_clear_cache);
            if (llClearCache != null) {
                id = R.id.ll_ptz_length;
                LinearLayout llPtzLength = rootView.findViewById(R.id.ll_ptz_length);
                if (llPtzLength != null) {
                    id = R.id.switch_engineering_mode;
                    SwitchCompat switchEngineeringMode = rootView.findViewById(R.id.switch_engineering_mode);
                    if (switchEngineeringMode != null) {
                        id = R.id.switch_play_scale;
                        SwitchCompat switchPlayScale = rootView.findViewById(R.id.switch_play_scale);
                        if (switchPlayScale != null) {
                            id = R.id.tv_ptz_length;
                            TextView tvPtzLength = rootView.findViewById(R.id.tv_ptz_length);
                            if (tvPtzLength != null) {
                                id = R.id.ver117_back_btn;
                                ImageButton ver117BackBtn = rootView.findViewById(R.id.ver117_back_btn);
                                if (ver117BackBtn != null) {
                                    // The cast sits mid-chain, so it runs only after the first six
                                    // lookups succeed. A root that is not a
                                    // BaseVer117RelativeLayout then throws ClassCastException
                                    // instead of reaching the later checks.
                                    BaseVer117RelativeLayout ver117LayoutRoot = (BaseVer117RelativeLayout) rootView;

                                    id = R.id.ver117_switch_alarm_sound;
                                    SwitchCompat ver117SwitchAlarmSound = rootView.findViewById(R.id.ver117_switch_alarm_sound);
                                    if (ver117SwitchAlarmSound != null) {
                                        id = R.id.ver117_switch_audio_noise_reduce;
                                        SwitchCompat ver117SwitchAudioNoiseReduce = rootView.findViewById(R.id.ver117_switch_audio_noise_reduce);
                                        if (ver117SwitchAudioNoiseReduce != null) {
                                            id = R.id.ver117_switch_no_disturb;
                                            SwitchCompat ver117SwitchNoDisturb = rootView.findViewById(R.id.ver117_switch_no_disturb);
                                            if (ver117SwitchNoDisturb != null) {
                                                id = R.id.ver117_switch_play_fluent;
                                                SwitchCompat ver117SwitchPlayFluent = rootView.findViewById(R.id.ver117_switch_play_fluent);
                                                if (ver117SwitchPlayFluent != null) {
                                                    id = R.id.ver117_title;
                                                    BaseVer117TextView ver117Title = rootView.findViewById(R.id.ver117_title);
                                                    if (ver117Title != null) {
                                                        id = R.id.ver117_title_layout;
                                                        BaseVer117RelativeLayout ver117TitleLayout = rootView.findViewById(R.id.ver117_title_layout);
                                                        if (ver117TitleLayout != null) {
                                                            // ver117LayoutRoot fills both the root slot and the
                                                            // layoutRoot slot.
                                                            return new NativeSettingBinding(ver117LayoutRoot, llClearCache,
                                                                    llPtzLength, switchEngineeringMode, switchPlayScale,
                                                                    tvPtzLength, ver117BackBtn, ver117LayoutRoot,
                                                                    ver117SwitchAlarmSound, ver117SwitchAudioNoiseReduce,
                                                                    ver117SwitchNoDisturb, ver117SwitchPlayFluent,
                                                                    ver117Title, ver117TitleLayout);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
