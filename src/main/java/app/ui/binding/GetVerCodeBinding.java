/*
 * Exposes the verification code layout as typed views. These are a phone number field with an area
 * code spinner, a code field with its get-code button, an agreement checkbox with service
 * agreement and hyperlink texts, a protocol container and a next button. inflate creates the tree
 * and passes the root to bind, which looks up ten views by id and takes the root itself as the
 * container field. The binding is constructed only if all ten lookups succeed. The container is
 * not searched by id, so it can never be the cause of the missing-view exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

/**
 * get Verification Code layout
 */
public final class GetVerCodeBinding implements ViewBinding {
    /**
     * The same object as llGetVercode, since bind passes the root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox ckAgree;

    @NonNull
    public final Button btNext;

    @NonNull
    public final Button btnGetCode;

    @NonNull
    public final BaseVer117TextView ckbServiceAgreement;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etRegPhoneNum;

    /**
     * Refers to the root view, not a separate child, so changes to it affect the whole layout.
     */
    @NonNull
    public final LinearLayout llGetVercode;

    @NonNull
    public final LinearLayout llProtocol;

    @NonNull
    public final Spinner spAreaCode;

    @NonNull
    public final BaseVer117TextView tvCode;

    @NonNull
    public final BaseVer117TextView txtHyperlink;

    /**
     * The root arrives twice among these arguments, once as rootView and once as
     * ver117LlGetVercode.
     */
    private GetVerCodeBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckBox ckAgree, @NonNull Button ver117BtNext,
            @NonNull Button ver117BtnGetCode, @NonNull BaseVer117TextView ver117CkbServiceAgreement,
            @NonNull EditText ver117EtCode, @NonNull EditText ver117EtRegPhoneNumNew,
            @NonNull LinearLayout ver117LlGetVercode, @NonNull LinearLayout ver117LlProtocol,
            @NonNull Spinner ver117SpAreaCode, @NonNull BaseVer117TextView ver117TvCode,
            @NonNull BaseVer117TextView ver117TxtHyperlink) {
        this.rootView = rootView;
        this.ckAgree = ckAgree;
        this.btNext = ver117BtNext;
        this.btnGetCode = ver117BtnGetCode;
        this.ckbServiceAgreement = ver117CkbServiceAgreement;
        this.etCode = ver117EtCode;
        this.etRegPhoneNum = ver117EtRegPhoneNumNew;
        this.llGetVercode = ver117LlGetVercode;
        this.llProtocol = ver117LlProtocol;
        this.spAreaCode = ver117SpAreaCode;
        this.tvCode = ver117TvCode;
        this.txtHyperlink = ver117TxtHyperlink;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GetVerCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GetVerCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens only through the addView below, so the inflater is never asked to
        // attach. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.lay_ver117layout_get_vercode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GetVerCodeBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the first missing view leaves its id for the message.
        // With the code field absent, id stays R.id.ver117_et_code and the five lookups after it
        // never run.
        missingId: {
            id = R.id.ck_agree;
            AppCompatCheckBox ckAgree = rootView.findViewById(id);
            if (ckAgree == null) {
                break missingId;
            }

            id = R.id.ver117_bt_next;
            Button ver117BtNext = rootView.findViewById(id);
            if (ver117BtNext == null) {
                break missingId;
            }

            id = R.id.ver117_btn_get_code;
            Button ver117BtnGetCode = rootView.findViewById(id);
            if (ver117BtnGetCode == null) {
                break missingId;
            }

            id = R.id.ver117_ckbServiceAgreement;
            BaseVer117TextView ver117CkbServiceAgreement = rootView.findViewById(id);
            if (ver117CkbServiceAgreement == null) {
                break missingId;
            }

            id = R.id.ver117_et_code;
            EditText ver117EtCode = rootView.findViewById(id);
            if (ver117EtCode == null) {
                break missingId;
            }

            id = R.id.ver117_et_reg_phone_num_new;
            EditText ver117EtRegPhoneNumNew = rootView.findViewById(id);
            if (ver117EtRegPhoneNumNew == null) {
                break missingId;
            }

            // The root view itself is the verification code container
            LinearLayout llGetVercode = (LinearLayout) rootView;

            // The cast just above runs before this and the remaining lookups. A root that is not a
            // LinearLayout therefore fails with ClassCastException rather than the missing-view
            // exception.
            id = R.id.ver117_ll_protocol;
            LinearLayout ver117LlProtocol = rootView.findViewById(id);
            if (ver117LlProtocol == null) {
                break missingId;
            }

            id = R.id.ver117_sp_area_code;
            Spinner ver117SpAreaCode = rootView.findViewById(id);
            if (ver117SpAreaCode == null) {
                break missingId;
            }

            id = R.id.ver117_tv_code;
            BaseVer117TextView ver117TvCode = rootView.findViewById(id);
            if (ver117TvCode == null) {
                break missingId;
            }

            id = R.id.ver117_txtHyperlink;
            BaseVer117TextView ver117TxtHyperlink = rootView.findViewById(id);
            if (ver117TxtHyperlink == null) {
                break missingId;
            }

            // llGetVercode fills both the root parameter and the container parameter, so getRoot
            // and llGetVercode return the same view.
            return new GetVerCodeBinding(llGetVercode, ckAgree, ver117BtNext,
                    ver117BtnGetCode, ver117CkbServiceAgreement, ver117EtCode,
                    ver117EtRegPhoneNumNew, llGetVercode, ver117LlProtocol, ver117SpAreaCode,
                    ver117TvCode, ver117TxtHyperlink);
        }
        // Reached only via break, with id naming the first view that findViewById did not return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
