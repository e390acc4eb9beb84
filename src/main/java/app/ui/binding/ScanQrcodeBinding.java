/*
 * Wraps the layout resource lay_ver117activity_scan_qrcode and gives its views as typed, non-null
 * fields, among them DecoratedBarcodeView and ViewfinderView from the journeyapps barcodescanner
 * library. inflate builds the tree and passes its root to bind. bind checks seven ids in turn,
 * throws naming the first one absent, and otherwise casts the root to ConstraintLayout and builds
 * the binding. Nothing here starts or stops the scanner; the binding only holds references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldevo.ui.SquareFrameLayout;
import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

public final class ScanQrcodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The id ver117_back_btn is typed ImageView here but ImageButton in AddDeviceBinding. Each
     * binding casts to the type it declares, so in this layout any view under that id that is not
     * an ImageView makes bind throw ClassCastException.
     */
    @NonNull
    public final ImageView ver117BackBtn;

    @NonNull
    public final Button ver117BtFlash;

    @NonNull
    public final DecoratedBarcodeView ver117DecoratedBarcodeView;

    @NonNull
    public final SquareFrameLayout ver117FlZxingViewfinderView;

    @NonNull
    public final ImageButton ver117IbAddDev;

    @NonNull
    public final BaseVer117RelativeLayout ver117LayoutTitle;

    @NonNull
    public final ViewfinderView ver117ZxingViewfinderView;

    /**
     * Private; only bind calls it, with arguments in field order, after every lookup has passed.
     */
    private ScanQrcodeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ver117BackBtn,
            @NonNull Button ver117BtFlash,
            @NonNull DecoratedBarcodeView ver117DecoratedBarcodeView,
            @NonNull SquareFrameLayout ver117FlZxingViewfinderView,
            @NonNull ImageButton ver117IbAddDev,
            @NonNull BaseVer117RelativeLayout ver117LayoutTitle,
            @NonNull ViewfinderView ver117ZxingViewfinderView
    ) {
        this.rootView = rootView;
        this.ver117BackBtn = ver117BackBtn;
        this.ver117BtFlash = ver117BtFlash;
        this.ver117DecoratedBarcodeView = ver117DecoratedBarcodeView;
        this.ver117FlZxingViewfinderView = ver117FlZxingViewfinderView;
        this.ver117IbAddDev = ver117IbAddDev;
        this.ver117LayoutTitle = ver117LayoutTitle;
        this.ver117ZxingViewfinderView = ver117ZxingViewfinderView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no LayoutParams from its layout_ attributes until the
        // caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_ver117activity_scan_qrcode, parent, false);
        // Passing true needs a non-null parent, or addView throws NullPointerException. The add
        // happens before bind, so on a missing view the root is already attached when the
        // exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanQrcodeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
// Any failed check breaks out of this block to the throw after it; the return inside the block is
// reached only when all seven lookups succeed.
missingId: {
            id = R.id.ver117_back_btn;
            ImageView ver117BackBtn = rootView.findViewById(R.id.ver117_back_btn);
            if (ver117BackBtn == null) {
                break missingId;
            }

            id = R.id.ver117_bt_flash;
            Button ver117BtFlash = rootView.findViewById(R.id.ver117_bt_flash);
            if (ver117BtFlash == null) {
                break missingId;
            }

            id = R.id.ver117_decoratedBarcodeView;
            DecoratedBarcodeView ver117DecoratedBarcodeView = rootView.findViewById(R.id.ver117_decoratedBarcodeView);
            if (ver117DecoratedBarcodeView == null) {
                break missingId;
            }

            id = R.id.ver117_fl_zxing_viewfinder_view;
            SquareFrameLayout ver117FlZxingViewfinderView = rootView.findViewById(R.id.ver117_fl_zxing_viewfinder_view);
            if (ver117FlZxingViewfinderView == null) {
                break missingId;
            }

            id = R.id.ver117_ib_add_dev;
            ImageButton ver117IbAddDev = rootView.findViewById(R.id.ver117_ib_add_dev);
            if (ver117IbAddDev == null) {
                break missingId;
            }

            id = R.id.ver117_layout_title;
            BaseVer117RelativeLayout ver117LayoutTitle = rootView.findViewById(R.id.ver117_layout_title);
            if (ver117LayoutTitle == null) {
                break missingId;
            }

            id = R.id.ver117_zxing_viewfinder_view;
            ViewfinderView ver117ZxingViewfinderView = rootView.findViewById(R.id.ver117_zxing_viewfinder_view);
            if (ver117ZxingViewfinderView == null) {
                break missingId;
            }

            // The root is cast only after every lookup passes, so a tree that holds all seven ids
            // but whose root is not a ConstraintLayout ends in ClassCastException instead.
            return new ScanQrcodeBinding((ConstraintLayout) rootView, ver117BackBtn, ver117BtFlash,
                    ver117DecoratedBarcodeView, ver117FlZxingViewfinderView, ver117IbAddDev,
                    ver117LayoutTitle, ver117ZxingViewfinderView);
        }
        // id still names the failed lookup, so a missing ver117_bt_flash produces a message ending
        // in ":id/ver117_bt_flash".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
