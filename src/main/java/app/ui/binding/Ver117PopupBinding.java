/*
 * Binds lay_ver117popup, a LinearLayout with a sure button, a cancel button and an EditText
 * exposed as serverId. inflate creates the tree and passes it to bind, which returns a binding
 * only when all three ids are found and otherwise throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;

public final class Ver117PopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final Button cancelButton;

  /**
   * Bound to id ver117_server_id; the field is the EditText itself, so its text has to be read
   * from it whenever it is needed.
   */
  @NonNull
  public final EditText serverId;

  private Ver117PopupBinding(@NonNull LinearLayout rootView, @NonNull Button ver117Button1Sure,
      @NonNull Button ver117Button2Cancel, @NonNull EditText ver117ServerId) {
    this.rootView = rootView;
    this.sureButton = ver117Button1Sure;
    this.cancelButton = ver117Button2Cancel;
    this.serverId = ver117ServerId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ver117PopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ver117PopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does, so attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.lay_ver117popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ver117PopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The numbered ids map by position: button1 feeds sureButton and button2 feeds cancelButton,
      // so swapping the ids in the layout swaps the two fields.
      id = R.id.ver117_button1_sure;
      Button ver117Button1Sure = rootView.findViewById(id);
      if (ver117Button1Sure == null) {
        break missingId;
      }

      id = R.id.ver117_button2_cancel;
      Button ver117Button2Cancel = rootView.findViewById(id);
      if (ver117Button2Cancel == null) {
        break missingId;
      }

      id = R.id.ver117_server_id;
      EditText ver117ServerId = rootView.findViewById(id);
      if (ver117ServerId == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // after all three lookups succeed.
      return new Ver117PopupBinding((LinearLayout) rootView, ver117Button1Sure, ver117Button2Cancel,
          ver117ServerId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
