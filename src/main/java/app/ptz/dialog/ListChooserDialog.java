/*
 * Builds a dialog that slides up from the bottom, listing strings as tappable rows separated by
 * thin dividers, with an optional title and a cancel button. onCreateView creates one TextView per
 * item, tagged with its index, and onViewCreated then colors the row at selectedIndex. Tapping a
 * row reports its index to the item callback and dismisses the dialog. The cancel button, or
 * releasing the back key, reports to the cancel callback. Both show methods set DialogFragment's
 * private flags through reflection before adding the fragment to a transaction.
 */
package app.ptz.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core2.DensityUtil;
import app.core2.LogUtil;

import com.beldevo.R;

import java.lang.reflect.Field;

//底部滑出弹框
@SuppressLint("ValidFragment")
public class ListChooserDialog extends DialogFragment implements View.OnClickListener {

    private CancelCallback cancelListener;
    private String[] items;
    private LinearLayout itemContainer;
    private ItemClickCallback itemClickListener;
    private String title;
    /**
     * -1 means no row is highlighted, because highlightItem matches no row. Row taps never change
     * this value; only setSelectedIndex does.
     */
    private int selectedIndex = -1;
    /**
     * When false, highlightItem leaves every row in the plain text color.
     */
    private boolean autoChangeColor = true;

    public ListChooserDialog() {

    }

    /**
     * A null or empty title hides the title view in onCreateView.
     */
    public ListChooserDialog(String title, String... items) {
        this.title = title;
        this.items = items;
    }

    /**
     * Looks the field up on DialogFragment itself, not on this subclass, and writes it on the
     * target. Any failure, such as a missing field, is printed and ignored, so the show methods
     * still add and commit the fragment.
     */
    private void setFieldValue(String field, Object targrt, Object value) {
        try {
            Field f = DialogFragment.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(targrt, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the flags before the add so they are in place when the fragment starts. commit() is
     * asynchronous, so the dialog appears on a later pass of the main thread.
     */
    public void showDialog(FragmentManager manager, String tag) {
        setFieldValue("mDismissed", this, false);
        setFieldValue("mShownByMe", this, true);
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commit();
    }


    /**
     * Commits the caller's transaction itself, so the caller must not commit it again; a second
     * commit of the same transaction throws IllegalStateException.
     */
    public void showInTransaction(FragmentTransaction transaction, String tag) {
        setFieldValue("mDismissed", this, false);
        setFieldValue("mShownByMe", this, true);
        transaction.add(this, tag);
        setFieldValue("mViewDestroyed", this, false);
        transaction.commit();
    }

    /**
     * Counts only TextView children, so dividers are skipped and valIndex equals the item index.
     * For example, with children [item0, divider, item1, divider, item2], index 1 matches the
     * third child. An index outside 0..items.length-1, such as -1, leaves every row in the plain
     * color. Needs itemContainer, so it only works after onCreateView.
     */
    private void highlightItem(int index) {
        if (autoChangeColor) {
            int valIndex = 0;
            LogUtil.logDebug("llItemView.getChildCount(): " + itemContainer.getChildCount());
            for (int i = 0; i < itemContainer.getChildCount(); i++) {
                View ret = itemContainer.getChildAt(i);
                if (ret instanceof TextView) {
                    if (valIndex == index) {
                        ((TextView) ret).setTextColor(getResources().getColor(R.color.color_ver117_color_red));
                    } else {
                        ((TextView) ret).setTextColor(getResources().getColor(R.color.color_ver117_color_text));
                    }
                    valIndex++;
                }
            }
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException while selectedIndex is still -1.
     */
    public String getSelectedItem() {
        return items[selectedIndex];
    }

    public void setAutoChangeColor(boolean auto) {
        autoChangeColor = auto;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Anchors the window to the bottom at full screen width, with a height that wraps the
        // rows.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = getResources().getDisplayMetrics().widthPixels;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(wl);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP makes one back press call onCancel once, not once for
                // the down event and again for the up event.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                }
                // Returning false leaves the back key to the dialog's default handling, so the
                // dialog is still cancelled.
                return false;
            }
        });
        // Touches outside the sheet do not dismiss it, so only cancel, back or a row closes it.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        //取消选取
        if (v.getId() == R.id.ver117_btn_cancel) {
            // Allowing state loss lets the dismiss go through even after the activity has saved
            // its state.
            dismissAllowingStateLoss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        }

    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ver117_window_background);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LogUtil.logDebug("onCreateDialog");
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.logDebug("onCreateView");
        View ret = inflater.inflate(R.layout.lay_ver117dialog_selector, container, false);
        TextView tvTitle = ret.findViewById(R.id.ver117_tv_title);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        TextView tvCancel = ret.findViewById(R.id.ver117_btn_cancel);
        tvCancel.setText(R.string.stringver117__cancel);
        tvCancel.setOnClickListener(this);
        itemContainer = ret.findViewById(R.id.ver117_ll_item_view);
        // Every row gets a divider after it except the last, so n items add 2n-1 children. For
        // example, 3 items give 5 children.
        for (int i = 0; i < items.length; i++) {
            final TextView itemView = new TextView(getContext());
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: each row fills the width and wraps its
            // height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            itemView.setText(items[i]);
            itemView.setGravity(Gravity.CENTER);
            itemView.setTextSize(16);
            int padding = getContext().getResources().getDimensionPixelSize(R.dimen.ver117_14);
            itemView.setPadding(padding, padding, padding, padding);
            itemView.setTextColor(getContext().getResources().getColor(R.color.color_ver117_color_text));
            itemView.setTag(i);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the loop index, so the callback receives the item's position
                    // in items.
                    int index = (int) itemView.getTag();
                    // There is no null check here, so setItemClickListener must be called before
                    // the user can tap a row.
                    itemClickListener.onItemClick(index);
                    dismissAllowingStateLoss();
                    // Highlighting runs after the dismiss is requested, while the row views still
                    // exist.
                    highlightItem(index);
                }
            });
            itemContainer.addView(itemView, layoutParams);
            //添加分隔线
            if (i < items.length - 1) {
                View v = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(getContext(), 1));
                v.setBackgroundColor(getContext().getResources().getColor(R.color.color_ver117_color_F6F6F6));
                itemContainer.addView(v, lp);
            }
        }
        return ret;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has filled itemContainer, so the preset selectedIndex can be
        // colored.
        highlightItem(selectedIndex);
    }

    public void setItemClickListener(ItemClickCallback onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setCancelListener(CancelCallback onCacnelListener) {
        this.cancelListener = onCacnelListener;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public interface ItemClickCallback {
        void onItemClick(int position);
    }

    public interface CancelCallback {
        void onCancel();
    }
}
