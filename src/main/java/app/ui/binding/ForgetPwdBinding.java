/*
 * Holds typed references to the views of the lay_ver117activity_forget_pwd layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods, both of
 * which end in bind, or call bind on a view tree they already have. bind resolves the four
 * required child views by id and builds the object only when all four are found; otherwise it
 * throws and names the first id that was absent. The fields are final and set once in the private
 * constructor, so an instance always points at one fixed view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class ForgetPwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final BaseVer117RelativeLayout turnToOtherRegister;


    @NonNull
    public final BaseVer117TextView emailText;


    @NonNull
    public final BaseVer117TextView phoneText;


    @NonNull
    public final ViewPager viewPager;

    private ForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull BaseVer117RelativeLayout ver117RlTurnToOtherRegister,
                             @NonNull BaseVer117TextView ver117TvEmail, @NonNull BaseVer117TextView ver117TvPhone,
                             @NonNull ViewPager ver117ViewPager) {
        this.root = rootView;
        this.turnToOtherRegister = ver117RlTurnToOtherRegister;
        this.emailText = ver117TvEmail;
        this.phoneText = ver117TvPhone;
        this.viewPager = ver117ViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Stores each view's id in missingId before searching for that view, so on failure missingId
     * holds the id of the first lookup that returned null. For example, if the email text view is
     * absent, missingId holds ver117_tv_email, the phone and pager lookups never run, and the
     * message names that resource.
     */
    @NonNull
    public static ForgetPwdBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.ver117_rl_turn_to_other_register;
        BaseVer117RelativeLayout ver117RlTurnToOtherRegister = rootView.findViewById(R.id.ver117_rl_turn_to_other_register);
        if (ver117RlTurnToOtherRegister != null) {
            missingId = R.id.ver117_tv_email;
            BaseVer117TextView ver117TvEmail = rootView.findViewById(R.id.ver117_tv_email);
            if (ver117TvEmail != null) {
                missingId = R.id.ver117_tv_phone;
                BaseVer117TextView ver117TvPhone = rootView.findViewById(R.id.ver117_tv_phone);
                if (ver117TvPhone != null) {
                    missingId = R.id.ver117_viewPager;
                    ViewPager ver117ViewPager = rootView.findViewById(R.id.ver117_viewPager);
                    if (ver117ViewPager != null) {
                        // The root itself is cast to LinearLayout, so a root of another type fails
                        // here with a ClassCastException even when all four children exist.
                        return new ForgetPwdBinding((LinearLayout) rootView, ver117RlTurnToOtherRegister, ver117TvEmail, ver117TvPhone, ver117ViewPager);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; a non-null parent is still used to generate
        // the root's layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.lay_ver117activity_forget_pwd, parent, false);
        // Passing attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }
}
