/*
 * Wraps the layout resource lay_ver117fragment_register_by_phone and gives its views as typed,
 * non-null fields. Either inflate overload builds the tree and passes its root to bind. bind looks
 * up each required id in turn, throws naming the first one absent, and otherwise builds the
 * binding through the private constructor. Unlike every other field, ver117LayoutRoot is not
 * searched for: it is the root view itself, so it and getRoot refer to the same FrameLayout. The
 * binding only holds references; reading the inputs and handling the check boxes and buttons is
 * left to the code that holds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class RegisterByPhoneBinding implements ViewBinding {
    /**
     * Holds the view given to bind, cast to FrameLayout; the same object is also stored in
     * ver117LayoutRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The view found under ck_agree must be an AppCompatCheckBox or a subclass, or the assignment
     * in bind throws ClassCastException before any null check.
     */
    @NonNull
    public final AppCompatCheckBox ckAgree;

    @NonNull
    public final Button ver117BtnGetCode;

    @NonNull
    public final Button ver117BtnRegister;

    @NonNull
    public final CheckBox ver117CbEye;

    @NonNull
    public final CheckBox ver117CbEye1;

    @NonNull
    public final BaseVer117TextView ver117CkbServiceAgreement;

    @NonNull
    public final EditText ver117EtCode;

    @NonNull
    public final EditText ver117EtConpwd;

    @NonNull
    public final EditText ver117EtPwd;

    /**
     * bind fills this with the root itself, not with a child found by id, so it is never a
     * separate view from what getRoot returns.
     */
    @NonNull
    public final FrameLayout ver117LayoutRoot;

    @NonNull
    public final LinearLayout ver117LlProtocol;

    @NonNull
    public final LinearLayout ver117LlRegister;

    @NonNull
    public final Spinner ver117SpAreaCode;

    @NonNull
    public final BaseVer117TextView ver117TvCode;

    /**
     * bind assigns the ver117_tv_phone lookup to an EditText, so the layout's view under that id
     * must be an EditText or a subclass.
     */
    @NonNull
    public final EditText ver117TvPhone;

    @NonNull
    public final BaseVer117TextView ver117TvPwd;

    @NonNull
    public final BaseVer117TextView ver117TvPwd1;

    @NonNull
    public final BaseVer117TextView ver117TxtHyperlink;

    /**
     * Private; only bind calls it, with arguments in field order. A view added to the layout must
     * be added to the fields, this list and bind's call together.
     */
    private RegisterByPhoneBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatCheckBox ckAgree,
            @NonNull Button ver117BtnGetCode,
            @NonNull Button ver117BtnRegister,
            @NonNull CheckBox ver117CbEye,
            @NonNull CheckBox ver117CbEye1,
            @NonNull BaseVer117TextView ver117CkbServiceAgreement,
            @NonNull EditText ver117EtCode,
            @NonNull EditText ver117EtConpwd,
            @NonNull EditText ver117EtPwd,
            @NonNull FrameLayout ver117LayoutRoot,
            @NonNull LinearLayout ver117LlProtocol,
            @NonNull LinearLayout ver117LlRegister,
            @NonNull Spinner ver117SpAreaCode,
            @NonNull BaseVer117TextView ver117TvCode,
            @NonNull EditText ver117TvPhone,
            @NonNull BaseVer117TextView ver117TvPwd,
            @NonNull BaseVer117TextView ver117TvPwd1,
            @NonNull BaseVer117TextView ver117TxtHyperlink
    ) {
        this.rootView = rootView;
        this.ckAgree = ckAgree;
        this.ver117BtnGetCode = ver117BtnGetCode;
        this.ver117BtnRegister = ver117BtnRegister;
        this.ver117CbEye = ver117CbEye;
        this.ver117CbEye1 = ver117CbEye1;
        this.ver117CkbServiceAgreement = ver117CkbServiceAgreement;
        this.ver117EtCode = ver117EtCode;
        this.ver117EtConpwd = ver117EtConpwd;
        this.ver117EtPwd = ver117EtPwd;
        this.ver117LayoutRoot = ver117LayoutRoot;
        this.ver117LlProtocol = ver117LlProtocol;
        this.ver117LlRegister = ver117LlRegister;
        this.ver117SpAreaCode = ver117SpAreaCode;
        this.ver117TvCode = ver117TvCode;
        this.ver117TvPhone = ver117TvPhone;
        this.ver117TvPwd = ver117TvPwd;
        this.ver117TvPwd1 = ver117TvPwd1;
        this.ver117TxtHyperlink = ver117TxtHyperlink;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegisterByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes yield no LayoutParams until the caller
        // adds the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater build fitting LayoutParams for the root. attachToRoot is
        // false so that adding happens only in the branch below.
        View root = inflater.inflate(R.layout.lay_ver117fragment_register_by_phone, parent, false);
        // Passing true needs a non-null parent, or addView throws NullPointerException. If a view
        // is missing, the root has already been added by the time bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegisterByPhoneBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
// Each failed check breaks out of this block to the throw after it, so reaching the return inside
// the block means all 17 findViewById lookups succeeded.
missingId: {
            id = R.id.ck_agree;
            AppCompatCheckBox ckAgree = rootView.findViewById(R.id.ck_agree);
            if (ckAgree == null) {
                break missingId;
            }

            id = R.id.ver117_btn_get_code;
            Button ver117BtnGetCode = rootView.findViewById(R.id.ver117_btn_get_code);
            if (ver117BtnGetCode == null) {
                break missingId;
            }

            id = R.id.ver117_btn_register;
            Button ver117BtnRegister = rootView.findViewById(R.id.ver117_btn_register);
            if (ver117BtnRegister == null) {
                break missingId;
            }

            id = R.id.ver117_cb_eye;
            CheckBox ver117CbEye = rootView.findViewById(R.id.ver117_cb_eye);
            if (ver117CbEye == null) {
                break missingId;
            }

            id = R.id.ver117_cb_eye1;
            CheckBox ver117CbEye1 = rootView.findViewById(R.id.ver117_cb_eye1);
            if (ver117CbEye1 == null) {
                break missingId;
            }

            id = R.id.ver117_ckbServiceAgreement;
            BaseVer117TextView ver117CkbServiceAgreement = rootView.findViewById(R.id.ver117_ckbServiceAgreement);
            if (ver117CkbServiceAgreement == null) {
                break missingId;
            }

            id = R.id.ver117_et_code;
            EditText ver117EtCode = rootView.findViewById(R.id.ver117_et_code);
            if (ver117EtCode == null) {
                break missingId;
            }

            id = R.id.ver117_et_conpwd;
            EditText ver117EtConpwd = rootView.findViewById(R.id.ver117_et_conpwd);
            if (ver117EtConpwd == null) {
                break missingId;
            }

            id = R.id.ver117_et_pwd;
            EditText ver117EtPwd = rootView.findViewById(R.id.ver117_et_pwd);
            if (ver117EtPwd == null) {
                break missingId;
            }

            // The root is taken directly and cast, with no id check. If it is not a FrameLayout,
            // ClassCastException is thrown here, before the remaining eight lookups run, so a
            // wrong root type hides any later missing view. id still holds ver117_et_pwd at this
            // point, but any later failure overwrites it before the throw reads it.
            FrameLayout ver117LayoutRoot = (FrameLayout) rootView;

            id = R.id.ver117_ll_protocol;
            LinearLayout ver117LlProtocol = rootView.findViewById(R.id.ver117_ll_protocol);
            if (ver117LlProtocol == null) {
                break missingId;
            }

            id = R.id.ver117_ll_register;
            LinearLayout ver117LlRegister = rootView.findViewById(R.id.ver117_ll_register);
            if (ver117LlRegister == null) {
                break missingId;
            }

            id = R.id.ver117_sp_area_code;
            Spinner ver117SpAreaCode = rootView.findViewById(R.id.ver117_sp_area_code);
            if (ver117SpAreaCode == null) {
                break missingId;
            }

            id = R.id.ver117_tv_code;
            BaseVer117TextView ver117TvCode = rootView.findViewById(R.id.ver117_tv_code);
            if (ver117TvCode == null) {
                break missingId;
            }

            id = R.id.ver117_tv_phone;
            EditText ver117TvPhone = rootView.findViewById(R.id.ver117_tv_phone);
            if (ver117TvPhone == null) {
                break missingId;
            }

            id = R.id.ver117_tv_pwd;
            BaseVer117TextView ver117TvPwd = rootView.findViewById(R.id.ver117_tv_pwd);
            if (ver117TvPwd == null) {
                break missingId;
            }

            id = R.id.ver117_tv_pwd1;
            BaseVer117TextView ver117TvPwd1 = rootView.findViewById(R.id.ver117_tv_pwd1);
            if (ver117TvPwd1 == null) {
                break missingId;
            }

            id = R.id.ver117_txtHyperlink;
            BaseVer117TextView ver117TxtHyperlink = rootView.findViewById(R.id.ver117_txtHyperlink);
            if (ver117TxtHyperlink == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument; this cast cannot fail, since the
            // same cast already succeeded for ver117LayoutRoot.
            return new RegisterByPhoneBinding((FrameLayout) rootView, ckAgree, ver117BtnGetCode,
                    ver117BtnRegister, ver117CbEye, ver117CbEye1, ver117CkbServiceAgreement,
                    ver117EtCode, ver117EtConpwd, ver117EtPwd, ver117LayoutRoot, ver117LlProtocol,
                    ver117LlRegister, ver117SpAreaCode, ver117TvCode, ver117TvPhone, ver117TvPwd,
                    ver117TvPwd1, ver117TxtHyperlink);
        }
        // Reached only by a break. For example, a missing ver117_sp_area_code produces a message
        // ending in ":id/ver117_sp_area_code"; views after it are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
