// Stand-in for RxPermissions under the short names the code calls (b.g.b.b_2; o = requestEach,
// c = ensure): no registry serves RxPermissions. Asks Android's runtime permission API through a
// headless fragment and emits each answer.
package b.g.b;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableTransformer;

public class b_2 {
    private static final String TAG = "b.g.b.b_2";
    private final Activity activity;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    /** One answer per permission: those already granted at once, the others after the user's choice. */
    public Observable<a_2> o(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> ask = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    emitter.onNext(new a_2(permission, true, false));
                } else {
                    ask.add(permission);
                }
            }
            if (ask.isEmpty()) {
                emitter.onComplete();
            } else {
                requestFragment().request(ask.toArray(new String[0]), emitter);
            }
        });
    }

    /** For each upstream item, emits true only when every permission is granted. */
    public <T> ObservableTransformer<T, Boolean> c(final String... permissions) {
        return upstream -> upstream.flatMap(item -> o(permissions).all(permission -> permission.b).toObservable());
    }

    private RequestFragment requestFragment() {
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private ObservableEmitter<a_2> emitter;

        void request(String[] permissions, ObservableEmitter<a_2> emitter) {
            // A request made while another waits drops the first emitter, which then never
            // completes; RxPermissions answers both.
            this.emitter = emitter;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || emitter == null) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                emitter.onNext(new a_2(permissions[i], granted, !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
            emitter.onComplete();
            emitter = null;
        }
    }
}
