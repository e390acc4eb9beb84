/*
 * Gives typed access to the talk menu layout: a press button, a close image and the root layout.
 * bind finds the two children by id and reuses the root as layoutTalk. It throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;

public final class TalkMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnTalkPress;

  @NonNull
  public final ImageView ivClose2;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout layoutTalk;

  private TalkMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnTalkPress,
      @NonNull ImageView ivClose2, @NonNull LinearLayout layoutTalk) {
    this.rootView = rootView;
    this.btnTalkPress = btnTalkPress;
    this.ivClose2 = ivClose2;
    this.layoutTalk = layoutTalk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_menu_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkMenuBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This id lacks the ver117_ prefix used for the close image; a break here leaves id at
      // R.id.btn_talk_press.
      id = R.id.btn_talk_press;
      ImageButton btnTalkPress = rootView.findViewById(id);
      if (btnTalkPress == null) {
        break missingId;
      }

      id = R.id.ver117_iv_close2;
      ImageView ivClose2 = rootView.findViewById(id);
      if (ivClose2 == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be missing, but a root that is not
      // a LinearLayout throws ClassCastException.
      LinearLayout layoutTalk = (LinearLayout) rootView;

      return new TalkMenuBinding((LinearLayout) rootView, btnTalkPress, ivClose2, layoutTalk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
