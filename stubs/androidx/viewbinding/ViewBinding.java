// Stand-in for androidx.viewbinding.ViewBinding (the view binding runtime of the Android Gradle
// plugin): no registry serves androidx.databinding:viewbinding. The hand-written *Binding classes
// implement it.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
