/*
 * Binds the web page screen: a LinearLayout root with a title bar, a back button, a ProgressBar
 * and a WebView. inflate builds the tree and passes it to bind, which finds five views by ID in
 * order. It throws on the first missing one, before the private constructor runs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class WebActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  /**
   * Filled from ver117_tx_title, not ver117_title, so a layout used here must carry that ID.
   */
  @NonNull
  public final BaseVer117TextView title;

  @NonNull
  public final WebView webProtocol;

  /**
   * Argument order must match the call in bind, where ver117ProPb becomes progressBar and
   * ver117TxTitle becomes title.
   */
  private WebActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ver117BackBtn,
      @NonNull ProgressBar ver117ProPb, @NonNull BaseVer117RelativeLayout ver117TitleLayout,
      @NonNull BaseVer117TextView ver117TxTitle, @NonNull WebView ver117WebProtocol) {
    this.rootView = rootView;
    this.backBtn = ver117BackBtn;
    this.progressBar = ver117ProPb;
    this.titleLayout = ver117TitleLayout;
    this.title = ver117TxTitle;
    this.webProtocol = ver117WebProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, the root is added with addView, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.lay_ver117activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ver117_back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ver117_pro_pb;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ver117_title_layout;
      BaseVer117RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.ver117_tx_title;
      BaseVer117TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ver117_web_protocol;
      // The WebView is the last view checked, so an error about ver117_web_protocol means the four
      // earlier views were all present.
      WebView webProtocol = rootView.findViewById(id);
      if (webProtocol == null) {
        break missingId;
      }

      return new WebActivityBinding((LinearLayout) rootView, backBtn, progressBar, titleLayout,
          title, webProtocol);
    }
    // id holds whichever of the five IDs failed, and getResourceName resolves it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
