/*
 * Shows one recording schedule per row: its 1-based number, a start-end time range, and four
 * checkboxes for general, input-alarm, motion and analysis recording. Taps on each checkbox and on
 * the time area go to the adapter's child-click listener.
 */
package com.beldevo.application.ListAdapter;

import app.core2.DateTimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldevo.R;
import com.beldevo.application.FastJson.Ver117VideoPlanInfo;

public class Ver117VideoPlanAdapter extends BaseQuickAdapter<Ver117VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean, BaseViewHolder> {

    public Ver117VideoPlanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Ver117VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean item) {

        // Each enable flag has three states: -1 hides its checkbox, 1 shows it checked, and any
        // other value shows it unchecked. The row number comes from the adapter position, so
        // position 0 shows "1".
        helper.setText(R.id.ver117_tv_plan, (helper.getAdapterPosition() + 1) + "")
                .setText(R.id.ver117_tv_time, DateTimeUtils.formatDuration(item.getStart_time()) + "-" + DateTimeUtils.formatDuration(item.getEnd_time()))
                .setGone(R.id.ver117_cb_general, item.getEna_general() != -1)
                .setGone(R.id.ver117_cb_alarm, item.getEna_inputalarm() != -1)
                .setGone(R.id.ver117_cb_motion, item.getEna_motion() != -1)
                .setGone(R.id.ver117_cb_analy, item.getEna_analyalarm() != -1)
                .setChecked(R.id.ver117_cb_general, item.getEna_general() == 1)
                .setChecked(R.id.ver117_cb_alarm, item.getEna_inputalarm() == 1)
                .setChecked(R.id.ver117_cb_motion, item.getEna_motion() == 1)
                .setChecked(R.id.ver117_cb_analy, item.getEna_analyalarm() == 1)
                .addOnClickListener(R.id.ver117_cb_general)
                .addOnClickListener(R.id.ver117_cb_alarm)
                .addOnClickListener(R.id.ver117_cb_motion)
                .addOnClickListener(R.id.ver117_cb_analy)
                .addOnClickListener(R.id.ver117_ll_time);

    }
}
