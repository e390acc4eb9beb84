/*
 * Gives typed access to the five child views of lay_ver117activity_privacy_policy, among them a
 * WebView and a ProgressBar. Inflation goes through inflateWithParent, which hands the new root to
 * bind. bind resolves each child by ID before building the immutable holder. Any absent child
 * aborts with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class PrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final BaseVer117RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BaseVer117TextView title;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  @NonNull
  public final WebView webProtocol;

  /**
   * Field names differ from the IDs: ver117_pro_pb becomes progressBar and ver117_web_protocol
   * becomes webProtocol.
   */
  private PrivacyPolicyBinding(@NonNull BaseVer117RelativeLayout rootView,
      @NonNull ImageButton ver117BackBtn, @NonNull ProgressBar ver117ProPb, @NonNull BaseVer117TextView ver117Title,
      @NonNull BaseVer117RelativeLayout ver117TitleLayout, @NonNull WebView ver117WebProtocol) {
    this.rootView = rootView;
    this.backBtn = ver117BackBtn;
    this.progressBar = ver117ProPb;
    this.title = ver117Title;
    this.titleLayout = ver117TitleLayout;
    this.webProtocol = ver117WebProtocol;
  }

  @NonNull
  @Override
  public BaseVer117RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflateWithParent with a null parent and no attachment, leaving placement to the
   * caller.
   */
  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.lay_ver117activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run back button, progress bar, title, title layout, web view; breaking out at
    // ver117_title leaves id at R.id.ver117_title and skips the last two.
    missingId: {
      id = R.id.ver117_back_btn;
      ImageButton ver117BackBtn = rootView.findViewById(id);
      if (ver117BackBtn == null) {
        break missingId;
      }

      id = R.id.ver117_pro_pb;
      ProgressBar ver117ProPb = rootView.findViewById(id);
      if (ver117ProPb == null) {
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

      id = R.id.ver117_web_protocol;
      WebView ver117WebProtocol = rootView.findViewById(id);
      if (ver117WebProtocol == null) {
        break missingId;
      }

      // Runs only after all five lookups return non-null; the cast fails with ClassCastException
      // if the top view is not a BaseVer117RelativeLayout.
      return new PrivacyPolicyBinding((BaseVer117RelativeLayout) rootView, ver117BackBtn,
          ver117ProPb, ver117Title, ver117TitleLayout, ver117WebProtocol);
    }
    // id holds the ID whose lookup failed, and its resource name makes the message point at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
