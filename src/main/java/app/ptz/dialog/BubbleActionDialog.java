/*
 * Bubble-shaped popup that inflates a caller-given layout once and routes clicks on chosen child
 * views to one listener. bindClickIds makes this dialog the click handler of each listed child,
 * and onClick passes only the clicked view's id on to the listener.
 */
package app.ptz.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.xujiaji.happybubble.BubbleDialog;

public class BubbleActionDialog extends BubbleDialog implements View.OnClickListener {

    private OnBubbleClickListener listener;
    private View contentView;

    public BubbleActionDialog(Context context, int layoutId) {
        super(context);
        j(true);
        v();
        s(Position.TOP);
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        g(contentView);
    }

    @Override
    public void onClick(View v) {
        if (listener != null){
            listener.onViewClick(v.getId());
        }
    }

    public void setListener(OnBubbleClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each id must name a view inside the inflated layout, because findViewById returns null
     * otherwise.
     */
    public void bindClickIds(int... ids){
        for (int id : ids){
            contentView.findViewById(id).setOnClickListener(this);
        }
    }

    public interface OnBubbleClickListener{
        void onViewClick(int viewId);
    }
}
