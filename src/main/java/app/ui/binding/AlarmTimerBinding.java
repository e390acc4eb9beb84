/*
 * Collects the views of the ac_alarm_timer layout into final fields, so callers reach each one
 * without looking it up by id. Both inflate overloads turn the layout into a view tree and pass
 * its root to bind. bind can also be called on a tree inflated elsewhere. It finds twenty-five
 * views in a fixed order and hands them to the private constructor, or throws naming the first id
 * it could not find. The views form three groups of seven indexed 0 to 6 (start texts, end texts
 * and switches), plus a title bar with back and save buttons.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

/**
 * Every field is final and set once in the constructor, and bind calls the constructor only after
 * every lookup returned a view, so a built instance never holds a null field.
 */
public final class AlarmTimerBinding implements ViewBinding {
    /**
     * Typed LinearLayout because bind casts the root view to that type; a layout whose top element
     * is of another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * First of seven end texts, endTime0 to endTime6, found by ids tv_end0 to tv_end6; the digit
     * in each field name matches the digit in its id.
     */
    @NonNull
    public final BaseVer117TextView endTime0;

    @NonNull
    public final BaseVer117TextView endTime1;

    @NonNull
    public final BaseVer117TextView endTime2;

    @NonNull
    public final BaseVer117TextView endTime3;

    @NonNull
    public final BaseVer117TextView endTime4;

    @NonNull
    public final BaseVer117TextView endTime5;

    @NonNull
    public final BaseVer117TextView endTime6;

    /**
     * First of seven start texts, startTime0 to startTime6, found by ids tv_start0 to tv_start6
     * with the same digit pairing as the end texts.
     */
    @NonNull
    public final BaseVer117TextView startTime0;

    @NonNull
    public final BaseVer117TextView startTime1;

    @NonNull
    public final BaseVer117TextView startTime2;

    @NonNull
    public final BaseVer117TextView startTime3;

    @NonNull
    public final BaseVer117TextView startTime4;

    @NonNull
    public final BaseVer117TextView startTime5;

    @NonNull
    public final BaseVer117TextView startTime6;

    /**
     * First of seven switches bound from ver117_toggle_action_switch0 to
     * ver117_toggle_action_switch6; unlike the time texts, these ids carry the ver117_ prefix,
     * which is why bind looks them up last.
     */
    @NonNull
    public final SwitchCompat toggleActionSwitch0;

    @NonNull
    public final SwitchCompat toggleActionSwitch1;

    @NonNull
    public final SwitchCompat toggleActionSwitch2;

    @NonNull
    public final SwitchCompat toggleActionSwitch3;

    @NonNull
    public final SwitchCompat toggleActionSwitch4;

    @NonNull
    public final SwitchCompat toggleActionSwitch5;

    @NonNull
    public final SwitchCompat toggleActionSwitch6;

    @NonNull
    public final ImageButton ver117BackBtn;

    /**
     * Typed as a plain Button while the back control is an ImageButton, so the element at
     * ver117_btn_save must be a Button or a subclass for the cast in bind to pass.
     */
    @NonNull
    public final Button ver117BtnSave;

    @NonNull
    public final BaseVer117TextView ver117Title;

    @NonNull
    public final BaseVer117RelativeLayout ver117TitleLayout;

    /**
     * Parameters follow field declaration order, not the order in which bind finds the views.
     * Fifteen parameters are BaseVer117TextView and seven are SwitchCompat, so swapping two
     * neighbours in the call in bind would still compile and wire the wrong view to a field.
     */
    private AlarmTimerBinding(@NonNull LinearLayout rootView, @NonNull BaseVer117TextView endTime0,
            @NonNull BaseVer117TextView endTime1, @NonNull BaseVer117TextView endTime2,
            @NonNull BaseVer117TextView endTime3, @NonNull BaseVer117TextView endTime4,
            @NonNull BaseVer117TextView endTime5, @NonNull BaseVer117TextView endTime6,
            @NonNull BaseVer117TextView startTime0, @NonNull BaseVer117TextView startTime1,
            @NonNull BaseVer117TextView startTime2, @NonNull BaseVer117TextView startTime3,
            @NonNull BaseVer117TextView startTime4, @NonNull BaseVer117TextView startTime5,
            @NonNull BaseVer117TextView startTime6, @NonNull SwitchCompat toggleActionSwitch0,
            @NonNull SwitchCompat toggleActionSwitch1, @NonNull SwitchCompat toggleActionSwitch2,
            @NonNull SwitchCompat toggleActionSwitch3, @NonNull SwitchCompat toggleActionSwitch4,
            @NonNull SwitchCompat toggleActionSwitch5, @NonNull SwitchCompat toggleActionSwitch6,
            @NonNull ImageButton ver117BackBtn, @NonNull Button ver117BtnSave,
            @NonNull BaseVer117TextView ver117Title,
            @NonNull BaseVer117RelativeLayout ver117TitleLayout) {
        this.rootView = rootView;
        this.endTime0 = endTime0;
        this.endTime1 = endTime1;
        this.endTime2 = endTime2;
        this.endTime3 = endTime3;
        this.endTime4 = endTime4;
        this.endTime5 = endTime5;
        this.endTime6 = endTime6;
        this.startTime0 = startTime0;
        this.startTime1 = startTime1;
        this.startTime2 = startTime2;
        this.startTime3 = startTime3;
        this.startTime4 = startTime4;
        this.startTime5 = startTime5;
        this.startTime6 = startTime6;
        this.toggleActionSwitch0 = toggleActionSwitch0;
        this.toggleActionSwitch1 = toggleActionSwitch1;
        this.toggleActionSwitch2 = toggleActionSwitch2;
        this.toggleActionSwitch3 = toggleActionSwitch3;
        this.toggleActionSwitch4 = toggleActionSwitch4;
        this.toggleActionSwitch5 = toggleActionSwitch5;
        this.toggleActionSwitch6 = toggleActionSwitch6;
        this.ver117BackBtn = ver117BackBtn;
        this.ver117BtnSave = ver117BtnSave;
        this.ver117Title = ver117Title;
        this.ver117TitleLayout = ver117TitleLayout;
    }

    /**
     * Returns LinearLayout instead of View, which the ViewBinding interface allows through a
     * covariant return, so callers can use the root as a LinearLayout without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container, and the caller must place binding.getRoot() somewhere itself, for example through
     * setContentView.
     */
    @NonNull
    public static AlarmTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so it can build layout parameters matching the
     * parent's type. Attaching is done by hand afterwards, because inflating with attach set to
     * true would return the parent, not the layout root that bind casts.
     */
    @NonNull
    public static AlarmTimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ac_alarm_timer, parent, false);
        // addView is called on parent only in this branch, so parent must be non-null whenever
        // attachToParent is true, or a NullPointerException is thrown here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inside the labeled block, each lookup that returns null breaks out with id still set to that
     * view's id, skipping the return. Lookups follow the id names in alphabetical order, so if
     * both tv_end3 and tv_start1 are absent, the message names only tv_end3.
     */
    @NonNull
    public static AlarmTimerBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so the error can name the missing view.
        int id;
        missingId: {
            id = R.id.tv_end0;
            // Each cast assumes the element with this id has the declared type; an element of
            // another type throws ClassCastException instead of the missing-view error.
            BaseVer117TextView endTime0 = (BaseVer117TextView) rootView.findViewById(id);
            if (endTime0 == null) {
                break missingId;
            }

            id = R.id.tv_end1;
            BaseVer117TextView endTime1 = (BaseVer117TextView) rootView.findViewById(id);
            if (endTime1 == null) {
                break missingId;
            }

            id = R.id.tv_end2;
            BaseVer117TextView endTime2 = (BaseVer117TextView) rootView.findViewById(id);
            if (endTime2 == null) {
                break missingId;
            }

            id = R.id.tv_end3;
            BaseVer117TextView endTime3 = (BaseVer117TextView) rootView.findViewById(id);
            if (endTime3 == null) {
                break missingId;
            }

            id = R.id.tv_end4;
            BaseVer117TextView endTime4 = (BaseVer117TextView) rootView.findViewById(id);
            if (endTime4 == null) {
                break missingId;
            }

            id = R.id.tv_end5;
            BaseVer117TextView endTime5 = (BaseVer117TextView) rootView.findViewById(id);
            if (endTime5 == null) {
                break missingId;
            }

            id = R.id.tv_end6;
            BaseVer117TextView endTime6 = (BaseVer117TextView) rootView.findViewById(id);
            if (endTime6 == null) {
                break missingId;
            }

            id = R.id.tv_start0;
            BaseVer117TextView startTime0 = (BaseVer117TextView) rootView.findViewById(id);
            if (startTime0 == null) {
                break missingId;
            }

            id = R.id.tv_start1;
            BaseVer117TextView startTime1 = (BaseVer117TextView) rootView.findViewById(id);
            if (startTime1 == null) {
                break missingId;
            }

            id = R.id.tv_start2;
            BaseVer117TextView startTime2 = (BaseVer117TextView) rootView.findViewById(id);
            if (startTime2 == null) {
                break missingId;
            }

            id = R.id.tv_start3;
            BaseVer117TextView startTime3 = (BaseVer117TextView) rootView.findViewById(id);
            if (startTime3 == null) {
                break missingId;
            }

            id = R.id.tv_start4;
            BaseVer117TextView startTime4 = (BaseVer117TextView) rootView.findViewById(id);
            if (startTime4 == null) {
                break missingId;
            }

            id = R.id.tv_start5;
            BaseVer117TextView startTime5 = (BaseVer117TextView) rootView.findViewById(id);
            if (startTime5 == null) {
                break missingId;
            }

            id = R.id.tv_start6;
            BaseVer117TextView startTime6 = (BaseVer117TextView) rootView.findViewById(id);
            if (startTime6 == null) {
                break missingId;
            }

            // The back button id ver117_back_btn is also used in QrSetBinding and
            // RemotePlayBinding without clashing, because findViewById searches only the tree
            // under rootView.
            id = R.id.ver117_back_btn;
            ImageButton ver117BackBtn = (ImageButton) rootView.findViewById(id);
            if (ver117BackBtn == null) {
                break missingId;
            }

            id = R.id.ver117_btn_save;
            Button ver117BtnSave = (Button) rootView.findViewById(id);
            if (ver117BtnSave == null) {
                break missingId;
            }

            id = R.id.ver117_title;
            BaseVer117TextView ver117Title = (BaseVer117TextView) rootView.findViewById(id);
            if (ver117Title == null) {
                break missingId;
            }

            id = R.id.ver117_title_layout;
            BaseVer117RelativeLayout ver117TitleLayout = (BaseVer117RelativeLayout) rootView.findViewById(id);
            if (ver117TitleLayout == null) {
                break missingId;
            }

            // Switches are found last, although the constructor takes them before the title bar
            // views, so lookup order and argument order differ in this class.
            id = R.id.ver117_toggle_action_switch0;
            SwitchCompat toggleActionSwitch0 = (SwitchCompat) rootView.findViewById(id);
            if (toggleActionSwitch0 == null) {
                break missingId;
            }

            id = R.id.ver117_toggle_action_switch1;
            SwitchCompat toggleActionSwitch1 = (SwitchCompat) rootView.findViewById(id);
            if (toggleActionSwitch1 == null) {
                break missingId;
            }

            id = R.id.ver117_toggle_action_switch2;
            SwitchCompat toggleActionSwitch2 = (SwitchCompat) rootView.findViewById(id);
            if (toggleActionSwitch2 == null) {
                break missingId;
            }

            id = R.id.ver117_toggle_action_switch3;
            SwitchCompat toggleActionSwitch3 = (SwitchCompat) rootView.findViewById(id);
            if (toggleActionSwitch3 == null) {
                break missingId;
            }

            id = R.id.ver117_toggle_action_switch4;
            SwitchCompat toggleActionSwitch4 = (SwitchCompat) rootView.findViewById(id);
            if (toggleActionSwitch4 == null) {
                break missingId;
            }

            id = R.id.ver117_toggle_action_switch5;
            SwitchCompat toggleActionSwitch5 = (SwitchCompat) rootView.findViewById(id);
            if (toggleActionSwitch5 == null) {
                break missingId;
            }

            id = R.id.ver117_toggle_action_switch6;
            SwitchCompat toggleActionSwitch6 = (SwitchCompat) rootView.findViewById(id);
            if (toggleActionSwitch6 == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups succeeded; the root is cast after the
            // children, so a root of the wrong type is reported only once every child id was
            // found.
            return new AlarmTimerBinding((LinearLayout) rootView, endTime0, endTime1, endTime2,
                    endTime3, endTime4, endTime5, endTime6, startTime0, startTime1, startTime2,
                    startTime3, startTime4, startTime5, startTime6, toggleActionSwitch0,
                    toggleActionSwitch1, toggleActionSwitch2, toggleActionSwitch3,
                    toggleActionSwitch4, toggleActionSwitch5, toggleActionSwitch6, ver117BackBtn,
                    ver117BtnSave, ver117Title, ver117TitleLayout);
        }
        // Runs only after a break, and every break follows an assignment to id, so id always names
        // the view that was not found; getResourceName gives its package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull promise of bind, so a caller that
        // wants to survive a mismatched layout has to catch this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
