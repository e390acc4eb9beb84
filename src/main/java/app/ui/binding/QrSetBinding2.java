/*
 * Wraps the lay_ver117activity_qrset3 layout, exposing its back button, configuration image and
 * title views as typed final fields on a BaseVer117RelativeLayout root. bind looks up the four
 * children by ID and throws NullPointerException naming the first one missing. It then casts the
 * root and builds the holder. inflate and inflateAttached inflate the layout unattached,
 * optionally add it to a parent, and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

/**
 * ViewBinding-equivalent class for R.layout.lay_ver117activity_qrset3.
 * Binds: back btn, gif config device, title, title layout.
 */
public final class QrSetBinding2 implements ViewBinding {

    @NonNull
    private final BaseVer117RelativeLayout root;

    @NonNull
    public final ImageButton backBtn;

    /**
     * Declared as a plain ImageView, so bind accepts any ImageView subclass under
     * ver117_gif_config_device.
     */
    @NonNull
    public final ImageView gifConfig;

    @NonNull
    public final BaseVer117RelativeLayout titleLayout;

    @NonNull
    public final BaseVer117TextView titleText;

    /**
     * Title layout precedes title text in the parameters, the reverse of the lookup order in bind.
     * Their types differ, so a swap would not compile.
     */
    private QrSetBinding2(@NonNull BaseVer117RelativeLayout rootView,
                          @NonNull ImageButton ver117BackBtn,
                          @NonNull ImageView ver117GifConfigDevice,
                          @NonNull BaseVer117RelativeLayout ver117TitleLayout,
                          @NonNull BaseVer117TextView ver117Title) {
        this.root = rootView;
        this.backBtn = ver117BackBtn;
        this.gifConfig = ver117GifConfigDevice;
        this.titleLayout = ver117TitleLayout;
        this.titleText = ver117Title;
    }

    @NonNull
    public static QrSetBinding2 bind(@NonNull View rootView) {
        // The assignment from findViewById's generic return casts implicitly, so a view of the
        // wrong class under this ID throws ClassCastException rather than the missing-view error.
        ImageButton backBtn = rootView.findViewById(R.id.ver117_back_btn);
        if (backBtn == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_back_btn));
        }

        ImageView gifConfig = rootView.findViewById(R.id.ver117_gif_config_device);
        if (gifConfig == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_gif_config_device));
        }

        BaseVer117TextView titleText = rootView.findViewById(R.id.ver117_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_title));
        }

        BaseVer117RelativeLayout titleLayout = rootView.findViewById(R.id.ver117_title_layout);
        if (titleLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_title_layout));
        }

        // The root must itself be a BaseVer117RelativeLayout, and this is checked only after the
        // four lookups.
        return new QrSetBinding2((BaseVer117RelativeLayout) rootView,
                backBtn, gifConfig, titleLayout, titleText);
    }

    @NonNull
    public static QrSetBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static QrSetBinding2 inflateAttached(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Deferring attachment keeps the inflated root, not the parent, as the value passed to
        // bind. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.lay_ver117activity_qrset3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public BaseVer117RelativeLayout getRoot() {
        // Returns the same object that bind received as rootView.
        return root;
    }
}
