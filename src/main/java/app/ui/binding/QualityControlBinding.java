/*
 * Binds the quality picker layout, whose root is a RadioGroup holding two RadioButtons, so callers
 * can reach the selection through typed fields. inflate hands the new tree to bind, which requires
 * both buttons and otherwise throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;

public final class QualityControlBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton qualityClear;

  @NonNull
  public final RadioButton qualityHigh;

  private QualityControlBinding(@NonNull RadioGroup rootView, @NonNull RadioButton ver117qualityClear,
      @NonNull RadioButton ver117qualityHigh) {
    this.rootView = rootView;
    this.qualityClear = ver117qualityClear;
    this.qualityHigh = ver117qualityHigh;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  /**
   * No parent means no container layout params and no attachment.
   */
  @NonNull
  public static QualityControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params. addView below attaches the view when
    // asked, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.lay_ver117quality_control_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityControlBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      // If both buttons are missing, only ver117quality_clear is reported, because it is checked
      // first.
      id = R.id.ver117quality_clear;
      RadioButton qualityClear = rootView.findViewById(id);
      if (qualityClear == null) {
        break missingId;
      }

      id = R.id.ver117quality_high;
      RadioButton qualityHigh = rootView.findViewById(id);
      if (qualityHigh == null) {
        break missingId;
      }

      // The root itself must be a RadioGroup, or this cast throws ClassCastException after both
      // lookups succeed.
      return new QualityControlBinding((RadioGroup) rootView, qualityClear, qualityHigh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
