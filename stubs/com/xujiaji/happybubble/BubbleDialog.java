// Stand-in for HappyBubble's com.xujiaji.happybubble.BubbleDialog (under the short member names the
// code calls): no registry serves HappyBubble. A dialog without title or dim that shows its content
// view at one side of the window.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {
    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Closes the dialog when the user touches outside it. */
    public BubbleDialog j(boolean cancelOnTouchOutside) {
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        return this;
    }

    /** Clear background, the screen behind is not dimmed. */
    public BubbleDialog v() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return this;
    }

    /** The side of the window the bubble shows at. */
    public BubbleDialog s(Position position) {
        int[] gravity = {Gravity.START | Gravity.CENTER_VERTICAL, Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                Gravity.END | Gravity.CENTER_VERTICAL, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL};
        getWindow().setGravity(gravity[position.ordinal()]);
        return this;
    }

    /** The bubble's content. */
    public BubbleDialog g(View contentView) {
        setContentView(contentView);
        return this;
    }
}
