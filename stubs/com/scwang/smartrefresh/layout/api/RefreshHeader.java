// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshHeader): no
// registry serves the 1.0.x API. The view shown above the content while it is pulled down.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** The content is pulled down; release is true once letting go starts a refresh. */
    void onPulling(boolean release);

    void onRefreshing();

    void onFinish();
}
