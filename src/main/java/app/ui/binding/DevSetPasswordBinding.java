/*
 * Gives callers typed references to the eleven required views of
 * R.layout.lay_ver117ac_dev_set_password. Both inflate methods inflate the layout and hand the
 * tree to bind; bind can also be called on a tree inflated elsewhere. bind finds each view by ID
 * in a fixed order: the old-password container first, then the again, back, save, three et views,
 * new and old password fields, title and title layout. It builds the binding only if every lookup
 * succeeds; otherwise it throws with the resource name of the first missing ID. After construction
 * the fields never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class DevSetPasswordBinding implements ViewBinding {
    /**
     * Root of the tree. bind casts the incoming view to LinearLayout, so a layout with a different
     * root class fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Looked up by R.id.rl_old_password, the only ID in this binding without the ver117_ prefix. A
     * layout change that renames it breaks bind on the first lookup.
     */
    @NonNull
    public final BaseVer117RelativeLayout rlOldPassword;

    @NonNull
    public final EditText againPassword;

    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final Button btnSave;

    /**
     * et1, et2 and et3 are declared as BaseVer117TextView. Unlike oldPassword, newPassword and
     * againPassword, they are not EditText references.
     */
    @NonNull
    public final BaseVer117TextView et1;

    @NonNull
    public final BaseVer117TextView et2;

    @NonNull
    public final BaseVer117TextView et3;

    @NonNull
    public final EditText newPassword;

    @NonNull
    public final EditText oldPassword;

    @NonNull
    public final BaseVer117TextView title;

    @NonNull
    public final BaseVer117RelativeLayout titleLayout;

    /**
     * Private, so instances come only from bind, after every argument has been checked to be
     * non-null.
     */
    private DevSetPasswordBinding(@NonNull LinearLayout rootView, @NonNull BaseVer117RelativeLayout rlOldPassword, @NonNull EditText againPassword, @NonNull ImageButton backBtn, @NonNull Button btnSave, @NonNull BaseVer117TextView et1, @NonNull BaseVer117TextView et2, @NonNull BaseVer117TextView et3, @NonNull EditText newPassword, @NonNull EditText oldPassword, @NonNull BaseVer117TextView title, @NonNull BaseVer117RelativeLayout titleLayout) {
        this.root = rootView;
        this.rlOldPassword = rlOldPassword;
        this.againPassword = againPassword;
        this.backBtn = backBtn;
        this.btnSave = btnSave;
        this.et1 = et1;
        this.et2 = et2;
        this.et3 = et3;
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DevSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static DevSetPasswordBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_ver117ac_dev_set_password, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DevSetPasswordBinding bind(@NonNull View rootView) {
        // id starts as the first ID and is overwritten in whichever else branch fails. Example: if
        // ver117_et3 is missing, the lookups stop there, id becomes id7, and the message names
        // ver117_et3. The later lookups are never tried.
        int id = R.id.rl_old_password;
        BaseVer117RelativeLayout baseVer117RelativeLayout = (BaseVer117RelativeLayout) rootView.findViewById(id);
        if (baseVer117RelativeLayout != null) {
            int id2 = R.id.ver117_again_password;
            EditText editText = (EditText) rootView.findViewById(id2);
            if (editText != null) {
                int id3 = R.id.ver117_back_btn;
                ImageButton imageButton = (ImageButton) rootView.findViewById(id3);
                if (imageButton != null) {
                    int id4 = R.id.ver117_btnSave;
                    Button button = (Button) rootView.findViewById(id4);
                    if (button != null) {
                        int id5 = R.id.ver117_et1;
                        BaseVer117TextView baseVer117TextView = (BaseVer117TextView) rootView.findViewById(id5);
                        if (baseVer117TextView != null) {
                            int id6 = R.id.ver117_et2;
                            BaseVer117TextView baseVer117TextView2 = (BaseVer117TextView) rootView.findViewById(id6);
                            if (baseVer117TextView2 != null) {
                                int id7 = R.id.ver117_et3;
                                BaseVer117TextView baseVer117TextView3 = (BaseVer117TextView) rootView.findViewById(id7);
                                if (baseVer117TextView3 != null) {
                                    int id8 = R.id.ver117_new_password;
                                    EditText editText2 = (EditText) rootView.findViewById(id8);
                                    if (editText2 != null) {
                                        int id9 = R.id.ver117_old_password;
                                        EditText editText3 = (EditText) rootView.findViewById(id9);
                                        if (editText3 != null) {
                                            int id10 = R.id.ver117_title;
                                            BaseVer117TextView baseVer117TextView4 = (BaseVer117TextView) rootView.findViewById(id10);
                                            if (baseVer117TextView4 != null) {
                                                int id11 = R.id.ver117_title_layout;
                                                BaseVer117RelativeLayout baseVer117RelativeLayout2 = (BaseVer117RelativeLayout) rootView.findViewById(id11);
                                                if (baseVer117RelativeLayout2 != null) {
                                                    // Reached only when all eleven lookups succeed. The
                                                    // arguments must keep the constructor's order,
                                                    // because several share a type: a swap among the
                                                    // three EditTexts or four text views would still
                                                    // compile but bind the wrong views.
                                                    return new DevSetPasswordBinding((LinearLayout) rootView, baseVer117RelativeLayout, editText, imageButton, button, baseVer117TextView, baseVer117TextView2, baseVer117TextView3, editText2, editText3, baseVer117TextView4, baseVer117RelativeLayout2);
                                                }
                                                id = id11;
                                            } else {
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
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
        // id here is always the ID of the single lookup that returned null. If the first lookup
        // fails, it keeps its starting value, R.id.rl_old_password.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
