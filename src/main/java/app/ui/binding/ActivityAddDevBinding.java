/*
 * Wraps the view tree of layout activity_add_dev, exposing a button, a text field, an inner
 * LinearLayout, a RecyclerView and three title-bar views as final fields next to the root
 * LinearLayout. Both inflate overloads build the tree and pass it to bind. bind is the only caller
 * of the private constructor. It looks up each id under the root in a fixed order and throws on
 * the first one not found, so any returned binding has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class ActivityAddDevBinding implements ViewBinding {
  /**
   * The root of the inflated tree. It is reached through getRoot, which narrows the ViewBinding
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llMaster;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the view with id ver117_back_btn, as title and titleLayout hold ver117_title and
   * ver117_title_layout; search the layout by those ids, not by the field names.
   */
  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final BaseVer117TextView title;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  private ActivityAddDevBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull EditText etName, @NonNull LinearLayout llMaster, @NonNull RecyclerView recyclerView,
      @NonNull ImageButton ver117BackBtn, @NonNull BaseVer117TextView ver117Title,
      @NonNull BaseVer117RelativeLayout ver117TitleLayout) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etName = etName;
    this.llMaster = llMaster;
    this.recyclerView = recyclerView;
    this.backBtn = ver117BackBtn;
    this.title = ver117Title;
    this.titleLayout = ver117TitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDevBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached until
    // a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because with true the inflater returns the parent, not the
    // layout's own root, and bind would cast and search the wrong view. Attaching is done by hand
    // below instead.
    View root = inflater.inflate(R.layout.activity_add_dev, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDevBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break skips the return and lands on the throw, with id still holding the value set just
    // before the failed lookup. If btn_add and et_name are found but ll_master is not, id is
    // R.id.ll_master, and recyclerView and the later ids are never searched.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_master;
      LinearLayout llMaster = rootView.findViewById(id);
      if (llMaster == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ver117_back_btn;
      ImageButton ver117BackBtn = rootView.findViewById(id);
      if (ver117BackBtn == null) {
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

      // The layout's root element must be a LinearLayout; any other type throws ClassCastException
      // here even when every child was found.
      return new ActivityAddDevBinding((LinearLayout) rootView, btnAdd, etName, llMaster,
          recyclerView, ver117BackBtn, ver117Title, ver117TitleLayout);
    }
    // getResourceName turns the numeric id into its full package:type/name string, so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
