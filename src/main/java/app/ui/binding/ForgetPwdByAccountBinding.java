/*
 * Gives callers typed references to the nine required views of
 * R.layout.lay_ver117fragment_forget_pwd_by_account, whose root is a FrameLayout. inflate and
 * inflateWithParent inflate the layout and pass the tree to bind. bind finds two buttons, two
 * check boxes, four edit texts and a text view by ID, in that order. It builds the binding only
 * when none is missing; otherwise it throws with the first missing ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class ForgetPwdByAccountBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind casts the incoming view to FrameLayout, so a tree with a
     * different root class throws ClassCastException.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final Button btnFindPwd;

    @NonNull
    public final Button btnGetCode;

    /**
     * cbEye and cbEye1 are separate CheckBox views looked up under ver117_cb_eye and
     * ver117_cb_eye1. Keep them in this order in the constructor, because they share a type and a
     * swap would compile.
     */
    @NonNull
    public final CheckBox cbEye;

    @NonNull
    public final CheckBox cbEye1;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etConpwd;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etPwd;

    @NonNull
    public final BaseVer117TextView tvCode;

    /**
     * Private, so only bind creates instances, and only after every argument has been found.
     */
    private ForgetPwdByAccountBinding(@NonNull FrameLayout rootView, @NonNull Button btnFindPwd, @NonNull Button btnGetCode, @NonNull CheckBox cbEye, @NonNull CheckBox cbEye1, @NonNull EditText etCode, @NonNull EditText etConpwd, @NonNull EditText etEmail, @NonNull EditText etPwd, @NonNull BaseVer117TextView tvCode) {
        this.root = rootView;
        this.btnFindPwd = btnFindPwd;
        this.btnGetCode = btnGetCode;
        this.cbEye = cbEye;
        this.cbEye1 = cbEye1;
        this.etCode = etCode;
        this.etConpwd = etConpwd;
        this.etEmail = etEmail;
        this.etPwd = etPwd;
        this.tvCode = tvCode;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ForgetPwdByAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ForgetPwdByAccountBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_ver117fragment_forget_pwd_by_account, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForgetPwdByAccountBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress, and each failing branch copies its own ID into it.
        // Example: if ver117_cb_eye1 is missing, id becomes id4 and the exception names that view,
        // even though the later edit texts were never checked.
        int id = R.id.ver117_btn_find_pwd;
        Button button = (Button) rootView.findViewById(id);
        if (button != null) {
            int id2 = R.id.ver117_btn_get_code;
            Button button2 = (Button) rootView.findViewById(id2);
            if (button2 != null) {
                int id3 = R.id.ver117_cb_eye;
                CheckBox checkBox = (CheckBox) rootView.findViewById(id3);
                if (checkBox != null) {
                    int id4 = R.id.ver117_cb_eye1;
                    CheckBox checkBox2 = (CheckBox) rootView.findViewById(id4);
                    if (checkBox2 != null) {
                        int id5 = R.id.ver117_et_code;
                        EditText editText = (EditText) rootView.findViewById(id5);
                        if (editText != null) {
                            int id6 = R.id.ver117_et_conpwd;
                            EditText editText2 = (EditText) rootView.findViewById(id6);
                            if (editText2 != null) {
                                int id7 = R.id.ver117_et_email;
                                EditText editText3 = (EditText) rootView.findViewById(id7);
                                if (editText3 != null) {
                                    int id8 = R.id.ver117_et_pwd;
                                    EditText editText4 = (EditText) rootView.findViewById(id8);
                                    if (editText4 != null) {
                                        int id9 = R.id.ver117_tv_code;
                                        BaseVer117TextView baseVer117TextView = (BaseVer117TextView) rootView.findViewById(id9);
                                        if (baseVer117TextView != null) {
                                            // Reached only when all nine views exist. The four
                                            // EditText arguments share a type, so their order must
                                            // match the constructor's etCode, etConpwd, etEmail,
                                            // etPwd.
                                            return new ForgetPwdByAccountBinding((FrameLayout) rootView, button, button2, checkBox, checkBox2, editText, editText2, editText3, editText4, baseVer117TextView);
                                        }
                                        id = id9;
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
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
        // Only reached after a null lookup. id still equals ver117_btn_find_pwd if the first
        // lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
