/*
 * Holds typed references to the views of the lay_ver117activity_cs_product layout: a LinearLayout
 * root, a back ImageButton, a title container, a title text view and a WebView. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up each child by id and either
 * returns a binding with every field set or throws, so callers never receive a partly filled
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class CsProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id ver117_back_btn; field names differ from layout ids, so follow bind to see
   * which id feeds which field.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  @NonNull
  public final BaseVer117TextView title;

  @NonNull
  public final WebView webView;

  private CsProductBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ver117BackBtn,
      @NonNull BaseVer117RelativeLayout ver117TitleLayout, @NonNull BaseVer117TextView ver117TxTitle,
      @NonNull WebView ver117Webview) {
    this.rootView = rootView;
    this.backButton = ver117BackBtn;
    this.titleLayout = ver117TitleLayout;
    this.title = ver117TxTitle;
    this.webView = ver117Webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params and addView does
    // the attaching; with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.lay_ver117activity_cs_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.ver117_back_btn;
      ImageButton ver117BackBtn = rootView.findViewById(id);
      if (ver117BackBtn == null) {
        break missingId;
      }

      id = R.id.ver117_title_layout;
      BaseVer117RelativeLayout ver117TitleLayout = rootView.findViewById(id);
      if (ver117TitleLayout == null) {
        break missingId;
      }

      id = R.id.ver117_tx_title;
      BaseVer117TextView ver117TxTitle = rootView.findViewById(id);
      if (ver117TxTitle == null) {
        break missingId;
      }

      id = R.id.ver117_webview;
      WebView ver117Webview = rootView.findViewById(id);
      if (ver117Webview == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; a view of another type with
      // matching children throws ClassCastException here.
      return new CsProductBinding((LinearLayout) rootView, ver117BackBtn, ver117TitleLayout,
          ver117TxTitle, ver117Webview);
    }
    // The resource name is the full form ending in the type and entry, for example
    // id/ver117_webview when only the WebView lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
