/*
 * Wraps the layout resource lay_ver117activity_add_device and gives each of its views as a typed,
 * non-null field, so callers never look them up by id. Creation follows one path: either inflate
 * overload builds the view tree and passes its root to bind. bind finds every required view under
 * that root, stops at the first one that is absent, and only then calls the private constructor.
 * The object holds references and nothing more: it neither listens to nor changes the views, so
 * the caller owns their state. getRoot returns the top LinearLayout of that same tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

/**
 * ViewBinding asks only for getRoot; every public field below is this class's own addition, which
 * the interface does not know about.
 */
public final class AddDeviceBinding implements ViewBinding {
    /**
     * bind fills this by casting the view it was given, which is why the view passed to bind must
     * be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is final and set once by the constructor. Only bind calls that
     * constructor, and only after its null checks, so no field of a returned binding can hold
     * null.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RadioGroup rgConnectMode;

    @NonNull
    public final ImageButton ver117BackBtn;

    @NonNull
    public final Button ver117BtAdd;

    @NonNull
    public final Button ver117BtLocalSearch;

    @NonNull
    public final ImageView ver117BtScan;

    @NonNull
    public final TextView ver117DefaultPassword;

    @NonNull
    public final BaseVer117TextView ver117Et1;

    @NonNull
    public final BaseVer117TextView ver117Et10;

    @NonNull
    public final BaseVer117TextView ver117Et15;

    @NonNull
    public final BaseVer117TextView ver117Et2;

    @NonNull
    public final BaseVer117TextView ver117Et4;

    @NonNull
    public final BaseVer117TextView ver117Et5;

    @NonNull
    public final BaseVer117TextView ver117Et7;

    @NonNull
    public final BaseVer117TextView ver117Et9;

    @NonNull
    public final EditText ver117EtDevName;

    @NonNull
    public final EditText ver117EtIpAddress;

    @NonNull
    public final EditText ver117EtPort;

    @NonNull
    public final EditText ver117EtPwd;

    @NonNull
    public final EditText ver117EtUmid;

    @NonNull
    public final EditText ver117EtUname;

    /**
     * The binding exposes both containers, the RadioGroup and both radio buttons, but nothing here
     * links the group's selection to which container is shown. Any such switching is done by the
     * code that holds the binding.
     */
    @NonNull
    public final LinearLayout ver117LlIpPort;

    @NonNull
    public final LinearLayout ver117LlUmid;

    @NonNull
    public final RadioButton ver117RbIpAddress;

    @NonNull
    public final RadioButton ver117RbP2p;

    @NonNull
    public final BaseVer117TextView ver117Title;

    @NonNull
    public final BaseVer117RelativeLayout ver117TitleLayout;

    @NonNull
    public final BaseVer117TextView ver117TvStream;

    /**
     * Private, so a binding can only come from bind. Parameters follow the field order and the
     * argument list at the end of bind, so adding a view means changing the fields, this list and
     * that call together.
     */
    private AddDeviceBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull RadioGroup rgConnectMode,
            @NonNull ImageButton ver117BackBtn,
            @NonNull Button ver117BtAdd,
            @NonNull Button ver117BtLocalSearch,
            @NonNull ImageView ver117BtScan,
            @NonNull TextView ver117DefaultPassword,
            @NonNull BaseVer117TextView ver117Et1,
            @NonNull BaseVer117TextView ver117Et10,
            @NonNull BaseVer117TextView ver117Et15,
            @NonNull BaseVer117TextView ver117Et2,
            @NonNull BaseVer117TextView ver117Et4,
            @NonNull BaseVer117TextView ver117Et5,
            @NonNull BaseVer117TextView ver117Et7,
            @NonNull BaseVer117TextView ver117Et9,
            @NonNull EditText ver117EtDevName,
            @NonNull EditText ver117EtIpAddress,
            @NonNull EditText ver117EtPort,
            @NonNull EditText ver117EtPwd,
            @NonNull EditText ver117EtUmid,
            @NonNull EditText ver117EtUname,
            @NonNull LinearLayout ver117LlIpPort,
            @NonNull LinearLayout ver117LlUmid,
            @NonNull RadioButton ver117RbIpAddress,
            @NonNull RadioButton ver117RbP2p,
            @NonNull BaseVer117TextView ver117Title,
            @NonNull BaseVer117RelativeLayout ver117TitleLayout,
            @NonNull BaseVer117TextView ver117TvStream
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.rgConnectMode = rgConnectMode;
        this.ver117BackBtn = ver117BackBtn;
        this.ver117BtAdd = ver117BtAdd;
        this.ver117BtLocalSearch = ver117BtLocalSearch;
        this.ver117BtScan = ver117BtScan;
        this.ver117DefaultPassword = ver117DefaultPassword;
        this.ver117Et1 = ver117Et1;
        this.ver117Et10 = ver117Et10;
        this.ver117Et15 = ver117Et15;
        this.ver117Et2 = ver117Et2;
        this.ver117Et4 = ver117Et4;
        this.ver117Et5 = ver117Et5;
        this.ver117Et7 = ver117Et7;
        this.ver117Et9 = ver117Et9;
        this.ver117EtDevName = ver117EtDevName;
        this.ver117EtIpAddress = ver117EtIpAddress;
        this.ver117EtPort = ver117EtPort;
        this.ver117EtPwd = ver117EtPwd;
        this.ver117EtUmid = ver117EtUmid;
        this.ver117EtUname = ver117EtUname;
        this.ver117LlIpPort = ver117LlIpPort;
        this.ver117LlUmid = ver117LlUmid;
        this.ver117RbIpAddress = ver117RbIpAddress;
        this.ver117RbP2p = ver117RbP2p;
        this.ver117Title = ver117Title;
        this.ver117TitleLayout = ver117TitleLayout;
        this.ver117TvStream = ver117TvStream;
    }

    /**
     * Returns the LinearLayout that was passed to bind, not a copy, so changes made through it
     * show in the live tree.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams;
     * the root gets them only once the caller adds it to a container.
     */
    @NonNull
    public static AddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build LayoutParams for the root that suit that
        // container. attachToRoot stays false so the tree is not added yet; the add happens below,
        // and only when asked for.
        View root = inflater.inflate(R.layout.lay_ver117activity_add_device, parent, false);
        // Passing true needs a non-null parent, or addView throws NullPointerException. With
        // false, the parent may be null or not, and the root comes back unattached either way.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any add, so when a required view is missing, the root is already inside
        // parent by the time the exception is thrown.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one built by inflate, as long as its root is a LinearLayout
     * that contains every required id. findViewById checks the root itself and then its
     * descendants and returns the first match it meets, so a duplicated id binds whichever copy
     * comes first in that search.
     */
    @NonNull
    public static AddDeviceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
// The labeled block stands in for an early return per view. Any failed check breaks out to the
// throw after the block, so reaching the return inside it means all 28 lookups succeeded.
missingId: {
            id = R.id.recyclerView;
            // The assignment casts the found view to RecyclerView. If the layout puts this id on a
            // view of another type, a ClassCastException is thrown here instead of the
            // missing-view exception.
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rg_connect_mode;
            RadioGroup rgConnectMode = rootView.findViewById(R.id.rg_connect_mode);
            if (rgConnectMode == null) {
                break missingId;
            }

            id = R.id.ver117_back_btn;
            ImageButton ver117BackBtn = rootView.findViewById(R.id.ver117_back_btn);
            if (ver117BackBtn == null) {
                break missingId;
            }

            id = R.id.ver117_bt_add;
            Button ver117BtAdd = rootView.findViewById(R.id.ver117_bt_add);
            if (ver117BtAdd == null) {
                break missingId;
            }

            id = R.id.ver117_bt_local_search;
            Button ver117BtLocalSearch = rootView.findViewById(R.id.ver117_bt_local_search);
            if (ver117BtLocalSearch == null) {
                break missingId;
            }

            id = R.id.ver117_bt_scan;
            ImageView ver117BtScan = rootView.findViewById(R.id.ver117_bt_scan);
            if (ver117BtScan == null) {
                break missingId;
            }

            id = R.id.ver117_default_password;
            TextView ver117DefaultPassword = rootView.findViewById(R.id.ver117_default_password);
            if (ver117DefaultPassword == null) {
                break missingId;
            }

            // Only the first missing id is reported. If, say, both ver117_et1 and ver117_et9 are
            // absent, the break after ver117_et1 ends the search, and the message names only
            // ver117_et1.
            id = R.id.ver117_et1;
            BaseVer117TextView ver117Et1 = rootView.findViewById(R.id.ver117_et1);
            if (ver117Et1 == null) {
                break missingId;
            }

            id = R.id.ver117_et10;
            BaseVer117TextView ver117Et10 = rootView.findViewById(R.id.ver117_et10);
            if (ver117Et10 == null) {
                break missingId;
            }

            id = R.id.ver117_et15;
            BaseVer117TextView ver117Et15 = rootView.findViewById(R.id.ver117_et15);
            if (ver117Et15 == null) {
                break missingId;
            }

            id = R.id.ver117_et2;
            BaseVer117TextView ver117Et2 = rootView.findViewById(R.id.ver117_et2);
            if (ver117Et2 == null) {
                break missingId;
            }

            id = R.id.ver117_et4;
            BaseVer117TextView ver117Et4 = rootView.findViewById(R.id.ver117_et4);
            if (ver117Et4 == null) {
                break missingId;
            }

            id = R.id.ver117_et5;
            BaseVer117TextView ver117Et5 = rootView.findViewById(R.id.ver117_et5);
            if (ver117Et5 == null) {
                break missingId;
            }

            id = R.id.ver117_et7;
            BaseVer117TextView ver117Et7 = rootView.findViewById(R.id.ver117_et7);
            if (ver117Et7 == null) {
                break missingId;
            }

            id = R.id.ver117_et9;
            BaseVer117TextView ver117Et9 = rootView.findViewById(R.id.ver117_et9);
            if (ver117Et9 == null) {
                break missingId;
            }

            id = R.id.ver117_et_dev_name;
            EditText ver117EtDevName = rootView.findViewById(R.id.ver117_et_dev_name);
            if (ver117EtDevName == null) {
                break missingId;
            }

            id = R.id.ver117_et_ip_address;
            EditText ver117EtIpAddress = rootView.findViewById(R.id.ver117_et_ip_address);
            if (ver117EtIpAddress == null) {
                break missingId;
            }

            id = R.id.ver117_et_port;
            EditText ver117EtPort = rootView.findViewById(R.id.ver117_et_port);
            if (ver117EtPort == null) {
                break missingId;
            }

            id = R.id.ver117_et_pwd;
            EditText ver117EtPwd = rootView.findViewById(R.id.ver117_et_pwd);
            if (ver117EtPwd == null) {
                break missingId;
            }

            id = R.id.ver117_et_umid;
            EditText ver117EtUmid = rootView.findViewById(R.id.ver117_et_umid);
            if (ver117EtUmid == null) {
                break missingId;
            }

            id = R.id.ver117_et_uname;
            EditText ver117EtUname = rootView.findViewById(R.id.ver117_et_uname);
            if (ver117EtUname == null) {
                break missingId;
            }

            id = R.id.ver117_ll_ip_port;
            LinearLayout ver117LlIpPort = rootView.findViewById(R.id.ver117_ll_ip_port);
            if (ver117LlIpPort == null) {
                break missingId;
            }

            id = R.id.ver117_ll_umid;
            LinearLayout ver117LlUmid = rootView.findViewById(R.id.ver117_ll_umid);
            if (ver117LlUmid == null) {
                break missingId;
            }

            id = R.id.ver117_rb_ip_address;
            RadioButton ver117RbIpAddress = rootView.findViewById(R.id.ver117_rb_ip_address);
            if (ver117RbIpAddress == null) {
                break missingId;
            }

            id = R.id.ver117_rb_p2p;
            RadioButton ver117RbP2p = rootView.findViewById(R.id.ver117_rb_p2p);
            if (ver117RbP2p == null) {
                break missingId;
            }

            id = R.id.ver117_title;
            BaseVer117TextView ver117Title = rootView.findViewById(R.id.ver117_title);
            if (ver117Title == null) {
                break missingId;
            }

            id = R.id.ver117_title_layout;
            BaseVer117RelativeLayout ver117TitleLayout = rootView.findViewById(R.id.ver117_title_layout);
            if (ver117TitleLayout == null) {
                break missingId;
            }

            id = R.id.ver117_tv_stream;
            BaseVer117TextView ver117TvStream = rootView.findViewById(R.id.ver117_tv_stream);
            if (ver117TvStream == null) {
                break missingId;
            }

            // The root is cast only after every lookup has passed. A root that holds all the ids
            // but is not a LinearLayout therefore ends in ClassCastException, while a tree missing
            // a view still gets the missing-view message.
            return new AddDeviceBinding((LinearLayout) rootView, recyclerView, rgConnectMode,
                    ver117BackBtn, ver117BtAdd, ver117BtLocalSearch, ver117BtScan,
                    ver117DefaultPassword, ver117Et1, ver117Et10, ver117Et15, ver117Et2, ver117Et4,
                    ver117Et5, ver117Et7, ver117Et9, ver117EtDevName, ver117EtIpAddress, ver117EtPort,
                    ver117EtPwd, ver117EtUmid, ver117EtUname, ver117LlIpPort, ver117LlUmid,
                    ver117RbIpAddress, ver117RbP2p, ver117Title, ver117TitleLayout, ver117TvStream);
        }
        // Reached only through a break, with id still set to the lookup that failed.
        // getResourceName gives the package:type/entry form, so a missing ver117_bt_add produces a
        // message ending in ":id/ver117_bt_add".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means a caller never gets a partly bound
        // object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
