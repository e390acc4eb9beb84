// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.header.ClassicsHeader): no
// registry serves the 1.0.x API. A line of text telling the pull state and the last refresh time.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Just a TextView; the library's header adds an arrow and a progress image.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {
    public static String REFRESH_HEADER_PULLDOWN = "Pull down to refresh";
    public static String REFRESH_HEADER_REFRESHING = "Refreshing";
    public static String REFRESH_HEADER_RELEASE = "Release to refresh";
    public static String REFRESH_HEADER_FINISH = "Refresh finished";
    public static String REFRESH_HEADER_LASTTIME = "M-d HH:mm";

    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    private Date lastTime;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    /**
     * Stored only: nothing here reads it, while the library uses it to place the header.
     */
    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(boolean release) {
        String text = release ? REFRESH_HEADER_RELEASE : REFRESH_HEADER_PULLDOWN;
        setText(lastTime == null ? text : text + "\n" + new SimpleDateFormat(REFRESH_HEADER_LASTTIME).format(lastTime));
    }

    @Override
    public void onRefreshing() {
        setText(REFRESH_HEADER_REFRESHING);
    }

    @Override
    public void onFinish() {
        lastTime = new Date();
        setText(REFRESH_HEADER_FINISH);
    }
}
