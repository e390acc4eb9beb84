/*
 * Wraps the lay_ver117activity_qrset2 layout, whose root is a BaseVer117RelativeLayout, in final
 * fields for seven child views. These are a back button, the ver117_heard_bi_btn button, an image
 * and text for the QR code, a listen-fail text, and a title text inside its layout. Either inflate
 * overload hands the root to bind, which finds each child or throws naming the first id it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class QrSetBinding implements ViewBinding {
    /**
     * bind casts the root to BaseVer117RelativeLayout, so a layout whose top element has a
     * different type fails with ClassCastException before the constructor runs.
     */
    @NonNull
    private final BaseVer117RelativeLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final Button headBiButton;

    @NonNull
    public final ImageView qrcodeImage;

    /**
     * Declared as a plain TextView, unlike the other two texts, so the element at ver117_tv_qrcode
     * only needs to be a TextView for the cast in bind to pass.
     */
    @NonNull
    public final TextView qrcodeText;

    @NonNull
    public final BaseVer117TextView listenFailText;

    @NonNull
    public final BaseVer117TextView titleText;

    @NonNull
    public final BaseVer117RelativeLayout titleLayout;

    /**
     * Argument order here, with qrcodeText before listenFailText, titleText and titleLayout,
     * differs from the lookup order in bind, where the title views come first; the call in bind
     * must list arguments in this order.
     */
    private QrSetBinding(@NonNull BaseVer117RelativeLayout rootView, @NonNull ImageButton backButton,
            @NonNull Button headBiButton, @NonNull ImageView qrcodeImage,
            @NonNull TextView qrcodeText, @NonNull BaseVer117TextView listenFailText,
            @NonNull BaseVer117TextView titleText, @NonNull BaseVer117RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.headBiButton = headBiButton;
        this.qrcodeImage = qrcodeImage;
        this.qrcodeText = qrcodeText;
        this.listenFailText = listenFailText;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public BaseVer117RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root by hand, so bind always receives the
        // layout root rather than the parent; attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.lay_ver117activity_qrset2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrSetBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so the error can name the missing view.
        int id;
        // Lookups follow the id names in alphabetical order, and the first null result leaves its
        // id in id. With both ver117_title and ver117_tv_qrcode absent, the error names
        // ver117_title.
        missingId: {
            id = R.id.ver117_back_btn;
            ImageButton backButton = (ImageButton) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.ver117_heard_bi_btn;
            Button headBiButton = (Button) rootView.findViewById(id);
            if (headBiButton == null) {
                break missingId;
            }

            id = R.id.ver117_iv_qrcode;
            ImageView qrcodeImage = (ImageView) rootView.findViewById(id);
            if (qrcodeImage == null) {
                break missingId;
            }

            id = R.id.ver117_title;
            BaseVer117TextView titleText = (BaseVer117TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.ver117_title_layout;
            BaseVer117RelativeLayout titleLayout = (BaseVer117RelativeLayout) rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.ver117_tv_listen_fail;
            BaseVer117TextView listenFailText = (BaseVer117TextView) rootView.findViewById(id);
            if (listenFailText == null) {
                break missingId;
            }

            id = R.id.ver117_tv_qrcode;
            TextView qrcodeText = (TextView) rootView.findViewById(id);
            if (qrcodeText == null) {
                break missingId;
            }

            return new QrSetBinding((BaseVer117RelativeLayout) rootView, backButton, headBiButton,
                    qrcodeImage, qrcodeText, listenFailText, titleText, titleLayout);
        }
        // Reached only through a break, so id holds the first id that was not found, and later ids
        // are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
