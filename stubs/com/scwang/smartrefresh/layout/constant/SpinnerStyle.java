// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.constant.SpinnerStyle): no
// registry serves the 1.0.x API. Translate: the header moves in with the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /**
     * Only Translate exists here. The library's enum also has Scale, FixedBehind, FixedFront and
     * MatchLayout.
     */
    Translate
}
