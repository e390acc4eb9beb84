/*
 * Gives typed access to the views of the video plan editing screen, so callers read fields instead
 * of repeating lookups. An instance comes only from inflate or bind. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up each required child by id
 * and either returns a filled binding or throws, naming the first id it could not find. All fields
 * are final and set once, so a binding always refers to the single tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

/**
 * Implementing ViewBinding lets generic code call getRoot to get the top view, for example to set
 * it as activity content.
 */
public final class EditVideoPlanBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot. It is the same object bind received,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final LinearLayout mainStreamConfigLayout;

  @NonNull
  public final LinearLayout subStreamConfigLayout;

  @NonNull
  public final LinearLayout weekLayout;

  @NonNull
  public final Button menuButton;

  /**
   * Each of the six radio buttons is a separate field and is checked on its own in bind. Nothing
   * in this class groups them or ties one to another.
   */
  @NonNull
  public final RadioButton closeMainRadio;

  @NonNull
  public final RadioButton closeSubRadio;

  @NonNull
  public final RadioButton configureVideoMainRadio;

  @NonNull
  public final RadioButton configureVideoSubRadio;

  @NonNull
  public final RadioButton manualVideoMainRadio;

  @NonNull
  public final RadioButton manualVideoSubRadio;

  /**
   * The list's adapter and layout manager are not set here. The field only holds the found view.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final BaseVer117TextView titleText;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  @NonNull
  public final BaseVer117TextView weekText;

  /**
   * The constructor is private, so an instance exists only after bind has found all sixteen views
   * non-null.
   */
  private EditVideoPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull LinearLayout copyLayout, @NonNull LinearLayout mainStreamConfigLayout,
      @NonNull LinearLayout subStreamConfigLayout, @NonNull LinearLayout weekLayout,
      @NonNull Button menuButton, @NonNull RadioButton closeMainRadio,
      @NonNull RadioButton closeSubRadio, @NonNull RadioButton configureVideoMainRadio,
      @NonNull RadioButton configureVideoSubRadio, @NonNull RadioButton manualVideoMainRadio,
      @NonNull RadioButton manualVideoSubRadio, @NonNull RecyclerView recycler,
      @NonNull BaseVer117TextView titleText, @NonNull BaseVer117RelativeLayout titleLayout,
      @NonNull BaseVer117TextView weekText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.copyLayout = copyLayout;
    this.mainStreamConfigLayout = mainStreamConfigLayout;
    this.subStreamConfigLayout = subStreamConfigLayout;
    this.weekLayout = weekLayout;
    this.menuButton = menuButton;
    this.closeMainRadio = closeMainRadio;
    this.closeSubRadio = closeSubRadio;
    this.configureVideoMainRadio = configureVideoMainRadio;
    this.configureVideoSubRadio = configureVideoSubRadio;
    this.manualVideoMainRadio = manualVideoMainRadio;
    this.manualVideoSubRadio = manualVideoSubRadio;
    this.recycler = recycler;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.weekText = weekText;
  }

  /**
   * Returns the view bind received, not a copy. Adding it to a second parent while it is still
   * attached elsewhere makes the framework throw.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container for the root's layout attributes. Use the
   * three-argument form when the eventual parent is known.
   */
  @NonNull
  public static EditVideoPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditVideoPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params, and the explicit
    // addView below does any attaching. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.lay_ver117activity_edit_video_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree under rootView, so a matching view may sit at any
   * depth. Lookups follow a fixed order, from the back button to the week text.
   */
  @NonNull
  public static EditVideoPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before every lookup, so at a break it holds the id that failed. For
    // example, if the copy layout is absent, id holds R.id.ver117_ll_copy and the fourteen later
    // lookups never run.
    missingId: {
      id = R.id.ver117_back_btn;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ver117_ll_copy;
      LinearLayout copyLayout = rootView.findViewById(id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.ver117_ll_main_stream_configuration;
      LinearLayout mainStreamConfigLayout = rootView.findViewById(id);
      if (mainStreamConfigLayout == null) {
        break missingId;
      }

      id = R.id.ver117_ll_sub_stream_configuration;
      LinearLayout subStreamConfigLayout = rootView.findViewById(id);
      if (subStreamConfigLayout == null) {
        break missingId;
      }

      id = R.id.ver117_ll_week;
      LinearLayout weekLayout = rootView.findViewById(id);
      if (weekLayout == null) {
        break missingId;
      }

      id = R.id.ver117_menu_btn1;
      Button menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.ver117_rb_close_main;
      RadioButton closeMainRadio = rootView.findViewById(id);
      if (closeMainRadio == null) {
        break missingId;
      }

      id = R.id.ver117_rb_close_sub;
      RadioButton closeSubRadio = rootView.findViewById(id);
      if (closeSubRadio == null) {
        break missingId;
      }

      id = R.id.ver117_rb_configure_video_main;
      RadioButton configureVideoMainRadio = rootView.findViewById(id);
      if (configureVideoMainRadio == null) {
        break missingId;
      }

      id = R.id.ver117_rb_configure_video_sub;
      RadioButton configureVideoSubRadio = rootView.findViewById(id);
      if (configureVideoSubRadio == null) {
        break missingId;
      }

      id = R.id.ver117_rb_manual_video_main;
      RadioButton manualVideoMainRadio = rootView.findViewById(id);
      if (manualVideoMainRadio == null) {
        break missingId;
      }

      id = R.id.ver117_rb_manual_video_sub;
      RadioButton manualVideoSubRadio = rootView.findViewById(id);
      if (manualVideoSubRadio == null) {
        break missingId;
      }

      id = R.id.ver117_recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.ver117_title;
      BaseVer117TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ver117_title_layout;
      BaseVer117RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.ver117_tv_week;
      BaseVer117TextView weekText = rootView.findViewById(id);
      if (weekText == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups returned non-null. The cast then throws
      // ClassCastException if the root is not a LinearLayout.
      return new EditVideoPlanBinding((LinearLayout) rootView, backButton, copyLayout,
          mainStreamConfigLayout, subStreamConfigLayout, weekLayout, menuButton, closeMainRadio,
          closeSubRadio, configureVideoMainRadio, configureVideoSubRadio, manualVideoMainRadio,
          manualVideoSubRadio, recycler, titleText, titleLayout, weekText);
    }
    // getResourceName returns the full package, type and entry name, so the message points at one
    // exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never holds a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
