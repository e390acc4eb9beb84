/*
 * Assigns nine views of the playback-selection layout to fields of Ver117SelectPlaybackFragment
 * when constructed, and nulls those same nine fields in unbind so the fragment stops holding the
 * destroyed view tree. Every lookup is required, so a layout missing any of the ids fails at bind
 * time with an error that names the field. No click listeners are attached, so unbind has nothing
 * to detach beyond the field references.
 */
package com.beldevo.application.activity.Main;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Ver117SimpleSwipeRefreshLayout;
import com.beldevo.application.CustomWidget.Ver117TimePickerView;

public class Ver117SelectPlaybackFragment_ViewBinding implements Unbinder {
    private Ver117SelectPlaybackFragment target;

    @UiThread
    public Ver117SelectPlaybackFragment_ViewBinding(Ver117SelectPlaybackFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType checks the found view's class as well as its presence, so an
        // element of another type with this id fails here instead of at first use.
        target.ver117timePickerView = Utils.findRequiredViewAsType(source, R.id.ver117_time_picker, "field 'ver117timePickerView'", Ver117TimePickerView.class);
        target.ver117cbox_time_start = Utils.findRequiredViewAsType(source, R.id.ver117_cbox_time_start, "field 'ver117cbox_time_start'", CheckBox.class);
        target.ver117cbox_time_end = Utils.findRequiredViewAsType(source, R.id.ver117_cbox_time_end, "field 'ver117cbox_time_end'", CheckBox.class);
        target.ver117rg_stream_no = Utils.findRequiredViewAsType(source, R.id.rgver117_pb_steam_no, "field 'ver117rg_stream_no'", RadioGroup.class);
        target.ver117swipeLayout = Utils.findRequiredViewAsType(source, R.id.ver117_swipe_container, "field 'ver117swipeLayout'", Ver117SimpleSwipeRefreshLayout.class);
        target.ver117listView = Utils.findRequiredViewAsType(source, R.id.ver117_lvLive, "field 'ver117listView'", ListView.class);
        target.ver117btnAdd = Utils.findRequiredViewAsType(source, R.id.ver117_start_liveview, "field 'ver117btnAdd'", Button.class);
        target.ver117rg_playback = Utils.findRequiredViewAsType(source, R.id.rgver117_rg_playback, "field 'ver117rg_playback'", RadioGroup.class);
        // Bound as a plain View with no cast, so any view type carrying this id is accepted.
        target.ver117LayoutStream = Utils.findRequiredView(source, R.id.laver117_pb_stream_no_checker, "field 'ver117LayoutStream'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Ver117SelectPlaybackFragment target = this.target;
        // A second call throws, because this.target is set to null before the fragment's fields
        // are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ver117timePickerView = null;
        target.ver117cbox_time_start = null;
        target.ver117cbox_time_end = null;
        target.ver117rg_stream_no = null;
        target.ver117swipeLayout = null;
        target.ver117listView = null;
        target.ver117btnAdd = null;
        target.ver117rg_playback = null;
        target.ver117LayoutStream = null;
    }
}
