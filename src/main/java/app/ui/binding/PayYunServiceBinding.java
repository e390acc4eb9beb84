/*
 * Gives callers typed references to the five required views of
 * R.layout.lay_ver117activity_pay_yun_service, whose root is a LinearLayout. inflate and
 * inflateWithParent inflate the layout and hand it to bind, which finds the back button, check
 * order text, title layout, title text and WebView by ID in that order. An instance exists only
 * when all five are found; otherwise bind throws with the first missing ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class PayYunServiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final BaseVer117TextView checkOrder;

    @NonNull
    public final BaseVer117RelativeLayout titleLayout;

    @NonNull
    public final BaseVer117TextView txTitle;

    /**
     * The WebView found under ver117_webview. bind requires it to be present like every other view
     * here; the binding does not configure it.
     */
    @NonNull
    public final WebView webview;

    /**
     * Private, so only bind builds instances, after checking each view is non-null.
     */
    private PayYunServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backBtn, @NonNull BaseVer117TextView checkOrder, @NonNull BaseVer117RelativeLayout titleLayout, @NonNull BaseVer117TextView txTitle, @NonNull WebView webview) {
        this.root = rootView;
        this.backBtn = backBtn;
        this.checkOrder = checkOrder;
        this.titleLayout = titleLayout;
        this.txTitle = txTitle;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PayYunServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static PayYunServiceBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_ver117activity_pay_yun_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayYunServiceBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. Example: if ver117_title_layout is missing, id becomes
        // id3, the title and WebView lookups are skipped, and the message names
        // ver117_title_layout.
        int id = R.id.ver117_back_btn;
        ImageButton imageButton = (ImageButton) rootView.findViewById(id);
        if (imageButton != null) {
            int id2 = R.id.ver117_check_order;
            BaseVer117TextView baseVer117TextView = (BaseVer117TextView) rootView.findViewById(id2);
            if (baseVer117TextView != null) {
                int id3 = R.id.ver117_title_layout;
                BaseVer117RelativeLayout baseVer117RelativeLayout = (BaseVer117RelativeLayout) rootView.findViewById(id3);
                if (baseVer117RelativeLayout != null) {
                    int id4 = R.id.ver117_tx_title;
                    BaseVer117TextView baseVer117TextView2 = (BaseVer117TextView) rootView.findViewById(id4);
                    if (baseVer117TextView2 != null) {
                        int id5 = R.id.ver117_webview;
                        WebView webView = (WebView) rootView.findViewById(id5);
                        if (webView != null) {
                            // The two BaseVer117TextView arguments must stay in the constructor's
                            // order, checkOrder before txTitle, because a swap would still
                            // compile.
                            return new PayYunServiceBinding((LinearLayout) rootView, imageButton, baseVer117TextView, baseVer117RelativeLayout, baseVer117TextView2, webView);
                        }
                        id = id5;
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Reached only after a null lookup. If the first lookup failed, id still holds
        // R.id.ver117_back_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
