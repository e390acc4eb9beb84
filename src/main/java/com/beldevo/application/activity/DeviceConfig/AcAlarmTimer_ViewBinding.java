/*
 * Connects AcAlarmTimer to its layout. Each of the seven start texts, seven end texts and seven
 * switches, plus the save button, gets a click listener that forwards to the matching handler on
 * the activity. The activity's three view arrays are filled in weekday order 0 to 6. Every view
 * that receives a listener is also kept in a field of its own, so that unbind can detach it later.
 * The binding lasts from the constructor until unbind, which clears the activity's arrays, removes
 * every listener and may run only once.
 */
package com.beldevo.application.activity.DeviceConfig;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;

public class AcAlarmTimer_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private AcAlarmTimer target;

    /**
     * One field per view that received a listener, held only so unbind can remove that listener.
     * Each field is written by one listener block in the constructor and cleared by one pair of
     * lines in unbind, so adding a bound view means touching all three places.
     */
    private View view2131296851;
    private View view2131296852;
    private View view2131296853;
    private View view2131296854;
    private View view2131296855;
    private View view2131296856;
    private View view2131296857;
    private View view2131296875;
    private View view2131296876;
    private View view2131296877;
    private View view2131296878;
    private View view2131296879;
    private View view2131296880;
    private View view2131296881;
    private View view2131297238;
    private View view2131297239;
    private View view2131297240;
    private View view2131297241;
    private View view2131297242;
    private View view2131297243;
    private View view2131297244;
    private View view2131296936;

    /**
     * Binds against the activity's decor view, so the activity's content view must already be set
     * when this runs; otherwise the required lookups below find nothing and throw.
     */
    @UiThread
    public AcAlarmTimer_ViewBinding(AcAlarmTimer target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every bound id under source. findRequiredView throws an exception naming the
     * handler when an id is missing, so the layout must contain all twenty-two clickable views.
     */
    @UiThread
    public AcAlarmTimer_ViewBinding(final AcAlarmTimer target, View source) {
        this.target = target;

        View view;
        // Each start text forwards its click, together with the tapped view, to setStartTime,
        // which works out the day by comparing ids. The seven blocks differ only in the id looked
        // up and the field that stores the view.
        view = Utils.findRequiredView(source, R.id.tv_start0, "method 'setStartTime'");
        view2131296875 = view;
        // DebouncingOnClickListener drops a repeat click that arrives before its reset has run on
        // the main thread, so a burst of clicks reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setStartTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start1, "method 'setStartTime'");
        view2131296876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setStartTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start2, "method 'setStartTime'");
        view2131296877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setStartTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start3, "method 'setStartTime'");
        view2131296878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setStartTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start4, "method 'setStartTime'");
        view2131296879 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setStartTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start5, "method 'setStartTime'");
        view2131296880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setStartTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start6, "method 'setStartTime'");
        view2131296881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setStartTime(p0);
            }
        });
        // End texts forward to setEndTime, which opens the same per-day dialog as setStartTime.
        view = Utils.findRequiredView(source, R.id.tv_end0, "method 'setEndTime'");
        view2131296851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEndTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end1, "method 'setEndTime'");
        view2131296852 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEndTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end2, "method 'setEndTime'");
        view2131296853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEndTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end3, "method 'setEndTime'");
        view2131296854 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEndTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end4, "method 'setEndTime'");
        view2131296855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEndTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end5, "method 'setEndTime'");
        view2131296856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEndTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end6, "method 'setEndTime'");
        view2131296857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEndTime(p0);
            }
        });
        // Switch clicks pass through castParam, which casts the clicked view to SwitchCompat for
        // setEnable and throws if it is some other type. By the time the click is delivered, the
        // switch has already toggled, so setEnable reads the new state.
        view = Utils.findRequiredView(source, R.id.ver117_toggle_action_switch0, "method 'setEnable'");
        view2131297238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEnable(Utils.castParam(p0, "doClick", 0, "setEnable", 0, SwitchCompat.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.ver117_toggle_action_switch1, "method 'setEnable'");
        view2131297239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEnable(Utils.castParam(p0, "doClick", 0, "setEnable", 0, SwitchCompat.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.ver117_toggle_action_switch2, "method 'setEnable'");
        view2131297240 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEnable(Utils.castParam(p0, "doClick", 0, "setEnable", 0, SwitchCompat.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.ver117_toggle_action_switch3, "method 'setEnable'");
        view2131297241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEnable(Utils.castParam(p0, "doClick", 0, "setEnable", 0, SwitchCompat.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.ver117_toggle_action_switch4, "method 'setEnable'");
        view2131297242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEnable(Utils.castParam(p0, "doClick", 0, "setEnable", 0, SwitchCompat.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.ver117_toggle_action_switch5, "method 'setEnable'");
        view2131297243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEnable(Utils.castParam(p0, "doClick", 0, "setEnable", 0, SwitchCompat.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.ver117_toggle_action_switch6, "method 'setEnable'");
        view2131297244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEnable(Utils.castParam(p0, "doClick", 0, "setEnable", 0, SwitchCompat.class));
            }
        });
        // The save button calls setDeviceAlarm with no arguments; that method starts a background
        // thread for each click that gets through the debounce.
        view = Utils.findRequiredView(source, R.id.ver117_btn_save, "method 'setDeviceAlarm'");
        view2131296936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setDeviceAlarm();
            }
        });

        // The arrays are built after the listeners, in the same id order as the @BindViews lists
        // on the activity, so index i in each array refers to weekday i. findRequiredViewAsType
        // already throws on a missing or wrongly typed view, so arrayFilteringNull has no nulls to
        // drop and each array ends up with exactly seven elements.
        target.tvStarts = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source,R.id.tv_start0,"field 'tvStarts'",TextView.class),
        Utils.findRequiredViewAsType(source,R.id.tv_start1,"field 'tvStarts'",TextView.class),
        Utils.findRequiredViewAsType(source,R.id.tv_start2,"field 'tvStarts'",TextView.class),
        Utils.findRequiredViewAsType(source,R.id.tv_start3,"field 'tvStarts'",TextView.class),
        Utils.findRequiredViewAsType(source,R.id.tv_start4,"field 'tvStarts'",TextView.class),
        Utils.findRequiredViewAsType(source,R.id.tv_start5,"field 'tvStarts'",TextView.class),
        Utils.findRequiredViewAsType(source,R.id.tv_start6,"field 'tvStarts'",TextView.class)
        );
        // End texts, in the same weekday order as tvStarts.
        target.tvEnds = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source,R.id.tv_end0,"field 'tvEnds'",TextView.class),
        Utils.findRequiredViewAsType(source,R.id.tv_end1,"field 'tvEnds'",TextView.class),
        Utils.findRequiredViewAsType(source,R.id.tv_end2,"field 'tvEnds'",TextView.class),
        Utils.findRequiredViewAsType(source,R.id.tv_end3,"field 'tvEnds'",TextView.class),
        Utils.findRequiredViewAsType(source,R.id.tv_end4,"field 'tvEnds'",TextView.class),
        Utils.findRequiredViewAsType(source,R.id.tv_end5,"field 'tvEnds'",TextView.class),
        Utils.findRequiredViewAsType(source,R.id.tv_end6,"field 'tvEnds'",TextView.class)
        );
        // Switches are typed as SwitchCompat because showTimePlan calls setChecked on them and
        // setEnable receives them.
        target.scEnables = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source,R.id.ver117_toggle_action_switch0,"field 'scEnables'",SwitchCompat.class),
        Utils.findRequiredViewAsType(source,R.id.ver117_toggle_action_switch1,"field 'scEnables'",SwitchCompat.class),
        Utils.findRequiredViewAsType(source,R.id.ver117_toggle_action_switch2,"field 'scEnables'",SwitchCompat.class),
        Utils.findRequiredViewAsType(source,R.id.ver117_toggle_action_switch3,"field 'scEnables'",SwitchCompat.class),
        Utils.findRequiredViewAsType(source,R.id.ver117_toggle_action_switch4,"field 'scEnables'",SwitchCompat.class),
        Utils.findRequiredViewAsType(source,R.id.ver117_toggle_action_switch5,"field 'scEnables'",SwitchCompat.class),
        Utils.findRequiredViewAsType(source,R.id.ver117_toggle_action_switch6,"field 'scEnables'",SwitchCompat.class)
        );

    }

    /**
     * Releases the activity by clearing its arrays and detaching every listener. CallSuper
     * requires any override to call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        AcAlarmTimer target = this.target;
        // A second call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated call hits the check above even if an earlier
        // call stopped partway.
        this.target = null;

        // After this, any activity code that reaches tvStarts, tvEnds or scEnables will find null,
        // including the loops in showTimePlan and the click handlers.
        target.tvStarts=null;
        target.tvEnds=null;
        target.scEnables=null;

        // Each listener holds the activity, so each one is removed and its view reference dropped.
        // The order is start texts, end texts, switches and then the save button, the same order
        // used when binding.
        view2131296875.setOnClickListener(null);
        view2131296875 =null;
        view2131296876.setOnClickListener(null);
        view2131296876 =null;
        view2131296877.setOnClickListener(null);
        view2131296877 =null;
        view2131296878.setOnClickListener(null);
        view2131296878 =null;
        view2131296879.setOnClickListener(null);
        view2131296879 =null;
        view2131296880.setOnClickListener(null);
        view2131296880 =null;
        view2131296881.setOnClickListener(null);
        view2131296881 =null;
        view2131296851.setOnClickListener(null);
        view2131296851 =null;
        view2131296852.setOnClickListener(null);
        view2131296852 =null;
        view2131296853.setOnClickListener(null);
        view2131296853 =null;
        view2131296854.setOnClickListener(null);
        view2131296854 =null;
        view2131296855.setOnClickListener(null);
        view2131296855 =null;
        view2131296856.setOnClickListener(null);
        view2131296856 =null;
        view2131296857.setOnClickListener(null);
        view2131296857 =null;
        // The seven switch listeners are released next, followed by the save button's listener,
        // which completes the twenty-two detached in total.
        view2131297238.setOnClickListener(null);
        view2131297238 =null;
        view2131297239.setOnClickListener(null);
        view2131297239 =null;
        view2131297240.setOnClickListener(null);
        view2131297240 =null;
        view2131297241.setOnClickListener(null);
        view2131297241 =null;
        view2131297242.setOnClickListener(null);
        view2131297242 =null;
        view2131297243.setOnClickListener(null);
        view2131297243 =null;
        view2131297244.setOnClickListener(null);
        view2131297244 =null;
        view2131296936.setOnClickListener(null);
        view2131296936 =null;
    }
}
