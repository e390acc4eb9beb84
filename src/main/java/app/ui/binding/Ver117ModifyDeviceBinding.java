/*
 * Gives typed access to the views of a device edit form: three buttons, nine channel text views,
 * eight more BaseVer117TextView fields named et, six EditText inputs, three LinearLayout groups,
 * three BaseVer117RelativeLayout containers named rl, plus a title and its layout and tvStream.
 * Both inflate methods build the layout and pass its root to bind, and bind is also the entry
 * point for a tree inflated elsewhere. bind finds all thirty-five children by ID and stops at the
 * first one missing. Only on full success does it call the private constructor, which copies each
 * reference into a final field. The binding keeps no other state and does nothing with the views
 * beyond holding them.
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

public final class Ver117ModifyDeviceBinding implements ViewBinding {
    /**
     * Root of the tree given to bind, held privately and returned by getRoot. bind casts it to
     * LinearLayout, so a layout with any other root type cannot be bound.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * backButton, saveButton and deleteButton come from ver117_back_btn, ver117_bt_save and
     * ver117_btn_delete. The field names do not match the IDs, so follow the constructor
     * parameters to map one to the other.
     */
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final ImageButton deleteButton;
    /**
     * The nine channel fields map one to one onto the ver117_channel_ IDs with the same number;
     * for example, channel128Text holds ver117_channel_128. They follow the string order of the
     * IDs, so 128 sits between 1 and 16 and 4 comes after 36.
     */
    @NonNull
    public final BaseVer117TextView channel1Text;
    @NonNull
    public final BaseVer117TextView channel128Text;
    @NonNull
    public final BaseVer117TextView channel16Text;
    @NonNull
    public final BaseVer117TextView channel25Text;
    @NonNull
    public final BaseVer117TextView channel36Text;
    @NonNull
    public final BaseVer117TextView channel4Text;
    @NonNull
    public final BaseVer117TextView channel64Text;
    @NonNull
    public final BaseVer117TextView channel8Text;
    @NonNull
    public final BaseVer117TextView channel9Text;
    /**
     * The et fields hold BaseVer117TextView views for ver117_et1, et2, et4, et5, et7, et9, et10
     * and et15 only; the other numbers have no field here and are not checked by bind.
     */
    @NonNull
    public final BaseVer117TextView et1Text;
    @NonNull
    public final BaseVer117TextView et10Text;
    @NonNull
    public final BaseVer117TextView et15Text;
    @NonNull
    public final BaseVer117TextView et2Text;
    @NonNull
    public final BaseVer117TextView et4Text;
    @NonNull
    public final BaseVer117TextView et5Text;
    @NonNull
    public final BaseVer117TextView et7Text;
    @NonNull
    public final BaseVer117TextView et9Text;
    /**
     * The six EditText inputs come from the ver117_et_ IDs with the matching suffix; for example,
     * devNameInput comes from ver117_et_dev_name. They are a different type from the et text
     * fields above, despite the shared prefix.
     */
    @NonNull
    public final EditText devNameInput;
    @NonNull
    public final EditText ipAddressInput;
    @NonNull
    public final EditText portInput;
    @NonNull
    public final EditText pwdInput;
    @NonNull
    public final EditText umidInput;
    @NonNull
    public final EditText unameInput;
    /**
     * channelLayout, ipPortLayout and umidLayout are plain LinearLayout groups from
     * ver117_ll_channel, ver117_ll_ip_port and ver117_ll_umid.
     */
    @NonNull
    public final LinearLayout channelLayout;
    @NonNull
    public final LinearLayout ipPortLayout;
    @NonNull
    public final LinearLayout umidLayout;
    /**
     * rlPwd, rlStream and rlUname come from ver117_rl_pwd, ver117_rl_stream and ver117_rl_uname;
     * titleLayout is the same container type but comes from ver117_title_layout.
     */
    @NonNull
    public final BaseVer117RelativeLayout rlPwd;
    @NonNull
    public final BaseVer117RelativeLayout rlStream;
    @NonNull
    public final BaseVer117RelativeLayout rlUname;
    @NonNull
    public final BaseVer117TextView title;
    @NonNull
    public final BaseVer117RelativeLayout titleLayout;
    @NonNull
    public final BaseVer117TextView tvStream;

    /**
     * Thirty-six parameters, most of them BaseVer117TextView or EditText, so two swapped arguments
     * of the same type still compile. The call at the end of bind must list the views in exactly
     * this order, or fields silently hold the wrong views.
     */
    private Ver117ModifyDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ver117BackBtn,
            @NonNull Button ver117BtSave, @NonNull ImageButton ver117BtnDelete,
            @NonNull BaseVer117TextView ver117Channel1, @NonNull BaseVer117TextView ver117Channel128,
            @NonNull BaseVer117TextView ver117Channel16, @NonNull BaseVer117TextView ver117Channel25,
            @NonNull BaseVer117TextView ver117Channel36, @NonNull BaseVer117TextView ver117Channel4,
            @NonNull BaseVer117TextView ver117Channel64, @NonNull BaseVer117TextView ver117Channel8,
            @NonNull BaseVer117TextView ver117Channel9, @NonNull BaseVer117TextView ver117Et1,
            @NonNull BaseVer117TextView ver117Et10, @NonNull BaseVer117TextView ver117Et15,
            @NonNull BaseVer117TextView ver117Et2, @NonNull BaseVer117TextView ver117Et4,
            @NonNull BaseVer117TextView ver117Et5, @NonNull BaseVer117TextView ver117Et7,
            @NonNull BaseVer117TextView ver117Et9, @NonNull EditText ver117EtDevName,
            @NonNull EditText ver117EtIpAddress, @NonNull EditText ver117EtPort, @NonNull EditText ver117EtPwd,
            @NonNull EditText ver117EtUmid, @NonNull EditText ver117EtUname, @NonNull LinearLayout ver117LlChannel,
            @NonNull LinearLayout ver117LlIpPort, @NonNull LinearLayout ver117LlUmid,
            @NonNull BaseVer117RelativeLayout ver117RlPwd,
            @NonNull BaseVer117RelativeLayout ver117RlStream,
            @NonNull BaseVer117RelativeLayout ver117RlUname, @NonNull BaseVer117TextView ver117Title,
            @NonNull BaseVer117RelativeLayout ver117TitleLayout, @NonNull BaseVer117TextView ver117TvStream) {
        this.rootView = rootView;
        this.backButton = ver117BackBtn;
        this.saveButton = ver117BtSave;
        this.deleteButton = ver117BtnDelete;
        this.channel1Text = ver117Channel1;
        this.channel128Text = ver117Channel128;
        this.channel16Text = ver117Channel16;
        this.channel25Text = ver117Channel25;
        this.channel36Text = ver117Channel36;
        this.channel4Text = ver117Channel4;
        this.channel64Text = ver117Channel64;
        this.channel8Text = ver117Channel8;
        this.channel9Text = ver117Channel9;
        this.et1Text = ver117Et1;
        this.et10Text = ver117Et10;
        this.et15Text = ver117Et15;
        this.et2Text = ver117Et2;
        this.et4Text = ver117Et4;
        this.et5Text = ver117Et5;
        this.et7Text = ver117Et7;
        this.et9Text = ver117Et9;
        this.devNameInput = ver117EtDevName;
        this.ipAddressInput = ver117EtIpAddress;
        this.portInput = ver117EtPort;
        this.pwdInput = ver117EtPwd;
        this.umidInput = ver117EtUmid;
        this.unameInput = ver117EtUname;
        this.channelLayout = ver117LlChannel;
        this.ipPortLayout = ver117LlIpPort;
        this.umidLayout = ver117LlUmid;
        this.rlPwd = ver117RlPwd;
        this.rlStream = ver117RlStream;
        this.rlUname = ver117RlUname;
        this.title = ver117Title;
        this.titleLayout = ver117TitleLayout;
        this.tvStream = ver117TvStream;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so the root's layout
     * methods are available without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has nothing to build layout params from, so the root's own
     * layout attributes in the XML are dropped until it is added to a container.
     */
    @NonNull
    public static Ver117ModifyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Ver117ModifyDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand below. The parent still
        // supplies layout params for the root, and the returned View is the layout root rather
        // than the parent, which bind needs as its search root.
        View root = inflater.inflate(R.layout.lay_ver117activity_modify_device, parent, false);
        // When attachToParent is true the parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Ver117ModifyDeviceBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its ID.
        int id;
        // A break from any lookup jumps past this labeled block with id still holding the ID that
        // failed. Reaching the return inside means all thirty-five lookups succeeded, and later
        // lookups are skipped once one fails.
        missingId: {
            id = R.id.ver117_back_btn;
            // findViewById checks rootView and all its descendants and returns the first match, so
            // if an ID appears twice in the layout only the first view is bound.
            ImageButton ver117BackBtn = rootView.findViewById(id);
            if (ver117BackBtn == null) {
                break missingId;
            }

            id = R.id.ver117_bt_save;
            Button ver117BtSave = rootView.findViewById(id);
            if (ver117BtSave == null) {
                break missingId;
            }

            id = R.id.ver117_btn_delete;
            ImageButton ver117BtnDelete = rootView.findViewById(id);
            if (ver117BtnDelete == null) {
                break missingId;
            }

            id = R.id.ver117_channel_1;
            BaseVer117TextView ver117Channel1 = rootView.findViewById(id);
            if (ver117Channel1 == null) {
                break missingId;
            }

            id = R.id.ver117_channel_128;
            BaseVer117TextView ver117Channel128 = rootView.findViewById(id);
            if (ver117Channel128 == null) {
                break missingId;
            }

            id = R.id.ver117_channel_16;
            BaseVer117TextView ver117Channel16 = rootView.findViewById(id);
            if (ver117Channel16 == null) {
                break missingId;
            }

            id = R.id.ver117_channel_25;
            BaseVer117TextView ver117Channel25 = rootView.findViewById(id);
            if (ver117Channel25 == null) {
                break missingId;
            }

            id = R.id.ver117_channel_36;
            BaseVer117TextView ver117Channel36 = rootView.findViewById(id);
            if (ver117Channel36 == null) {
                break missingId;
            }

            id = R.id.ver117_channel_4;
            BaseVer117TextView ver117Channel4 = rootView.findViewById(id);
            if (ver117Channel4 == null) {
                break missingId;
            }

            id = R.id.ver117_channel_64;
            BaseVer117TextView ver117Channel64 = rootView.findViewById(id);
            if (ver117Channel64 == null) {
                break missingId;
            }

            id = R.id.ver117_channel_8;
            BaseVer117TextView ver117Channel8 = rootView.findViewById(id);
            if (ver117Channel8 == null) {
                break missingId;
            }

            id = R.id.ver117_channel_9;
            BaseVer117TextView ver117Channel9 = rootView.findViewById(id);
            if (ver117Channel9 == null) {
                break missingId;
            }

            id = R.id.ver117_et1;
            BaseVer117TextView ver117Et1 = rootView.findViewById(id);
            if (ver117Et1 == null) {
                break missingId;
            }

            id = R.id.ver117_et10;
            BaseVer117TextView ver117Et10 = rootView.findViewById(id);
            if (ver117Et10 == null) {
                break missingId;
            }

            id = R.id.ver117_et15;
            BaseVer117TextView ver117Et15 = rootView.findViewById(id);
            if (ver117Et15 == null) {
                break missingId;
            }

            id = R.id.ver117_et2;
            BaseVer117TextView ver117Et2 = rootView.findViewById(id);
            if (ver117Et2 == null) {
                break missingId;
            }

            id = R.id.ver117_et4;
            BaseVer117TextView ver117Et4 = rootView.findViewById(id);
            if (ver117Et4 == null) {
                break missingId;
            }

            id = R.id.ver117_et5;
            BaseVer117TextView ver117Et5 = rootView.findViewById(id);
            if (ver117Et5 == null) {
                break missingId;
            }

            id = R.id.ver117_et7;
            BaseVer117TextView ver117Et7 = rootView.findViewById(id);
            if (ver117Et7 == null) {
                break missingId;
            }

            id = R.id.ver117_et9;
            BaseVer117TextView ver117Et9 = rootView.findViewById(id);
            if (ver117Et9 == null) {
                break missingId;
            }

            id = R.id.ver117_et_dev_name;
            // findViewById is generic, so the type check happens at this assignment. If
            // ver117_et_dev_name names a view that is not an EditText, a ClassCastException is
            // thrown here rather than breaking out with a missing-ID message.
            EditText ver117EtDevName = rootView.findViewById(id);
            if (ver117EtDevName == null) {
                break missingId;
            }

            id = R.id.ver117_et_ip_address;
            EditText ver117EtIpAddress = rootView.findViewById(id);
            if (ver117EtIpAddress == null) {
                break missingId;
            }

            id = R.id.ver117_et_port;
            EditText ver117EtPort = rootView.findViewById(id);
            if (ver117EtPort == null) {
                break missingId;
            }

            id = R.id.ver117_et_pwd;
            EditText ver117EtPwd = rootView.findViewById(id);
            if (ver117EtPwd == null) {
                break missingId;
            }

            id = R.id.ver117_et_umid;
            EditText ver117EtUmid = rootView.findViewById(id);
            if (ver117EtUmid == null) {
                break missingId;
            }

            id = R.id.ver117_et_uname;
            EditText ver117EtUname = rootView.findViewById(id);
            if (ver117EtUname == null) {
                break missingId;
            }

            id = R.id.ver117_ll_channel;
            LinearLayout ver117LlChannel = rootView.findViewById(id);
            if (ver117LlChannel == null) {
                break missingId;
            }

            id = R.id.ver117_ll_ip_port;
            LinearLayout ver117LlIpPort = rootView.findViewById(id);
            if (ver117LlIpPort == null) {
                break missingId;
            }

            id = R.id.ver117_ll_umid;
            LinearLayout ver117LlUmid = rootView.findViewById(id);
            if (ver117LlUmid == null) {
                break missingId;
            }

            id = R.id.ver117_rl_pwd;
            BaseVer117RelativeLayout ver117RlPwd = rootView.findViewById(id);
            if (ver117RlPwd == null) {
                break missingId;
            }

            id = R.id.ver117_rl_stream;
            BaseVer117RelativeLayout ver117RlStream = rootView.findViewById(id);
            if (ver117RlStream == null) {
                break missingId;
            }

            id = R.id.ver117_rl_uname;
            BaseVer117RelativeLayout ver117RlUname = rootView.findViewById(id);
            if (ver117RlUname == null) {
                break missingId;
            }

            id = R.id.ver117_title;
            BaseVer117TextView ver117Title = rootView.findViewById(id);
            if (ver117Title == null) {
                break missingId;
            }

            id = R.id.ver117_title_layout;
            BaseVer117RelativeLayout ver117TitleLayout = rootView.findViewById(id);
            if (ver117TitleLayout == null) {
                break missingId;
            }

            id = R.id.ver117_tv_stream;
            BaseVer117TextView ver117TvStream = rootView.findViewById(id);
            if (ver117TvStream == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here even after every child was found.
            return new Ver117ModifyDeviceBinding((LinearLayout) rootView, ver117BackBtn,
                    ver117BtSave, ver117BtnDelete, ver117Channel1, ver117Channel128,
                    ver117Channel16, ver117Channel25, ver117Channel36, ver117Channel4,
                    ver117Channel64, ver117Channel8, ver117Channel9, ver117Et1, ver117Et10,
                    ver117Et15, ver117Et2, ver117Et4, ver117Et5, ver117Et7, ver117Et9, ver117EtDevName,
                    ver117EtIpAddress, ver117EtPort, ver117EtPwd, ver117EtUmid, ver117EtUname,
                    ver117LlChannel, ver117LlIpPort, ver117LlUmid, ver117RlPwd, ver117RlStream,
                    ver117RlUname, ver117Title, ver117TitleLayout, ver117TvStream);
        }
        // Only reached after a break. For example, if ver117_et_port is absent, id is
        // R.id.ver117_et_port, getResourceName gives the full package:id/ver117_et_port name, and
        // the exception message ends with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
