package com.beldevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import butterknife.internal.DebouncingOnClickListener;
import com.Player.Core.PlayGlCore;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import alarm.settings.AlarmCallback;
import alarm.settings.LoginManager;
import standin.Cloud;

/** What the job tests do between a user's steps: let the main looper and the app's threads run. */
final class Looping {
    private Looping() {
    }

    /** Runs the main looper for up to 5 s until the condition holds. */
    static boolean waitFor(BooleanSupplier condition) {
        // 250 rounds × 20 ms = 5 s; a clock step of 0 runs only work already due, never delayed
        // posts.
        return waitFor(0, 250, condition);
    }

    /** Runs the main looper, its clock moving on this many ms a round, for up to rounds x 20 ms until the condition holds. */
    static boolean waitFor(long clockMillis, int rounds, BooleanSupplier condition) {
        // The condition is checked before each round, so one that already holds costs no sleep.
        for (int i = 0; i < rounds && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(clockMillis, TimeUnit.MILLISECONDS);
            try {
                // The real sleep lets the app's own threads move on; idling the main looper alone
                // would not.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A last idle and check, so work finished during the final sleep still counts.
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    static void click(View view) {
        // ButterKnife's listener refuses further taps until its posted re-enabling runs; the idle
        // runs it.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next screen this activity opens (within 5 s), answering a permission request on the way as the user grants it. */
    static Intent next(Activity activity) {
        Intent[] next = {null};
        waitFor(() -> {
            Intent started = shadowOf(activity).getNextStartedActivity();
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            // A permission request is queued as a start with no component; it is answered and the
            // wait goes on for the real screen.
            if (started != null && started.getComponent() == null && asked != null) {
                shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
                // new int[n] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED.
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[asked.requestedPermissions.length]);
            } else if (started != null && started.getComponent() != null) {
                next[0] = started;
            }
            return next[0] != null;
        });
        // Null if no screen was started within 5 s.
        return next[0];
    }

    /** Opens the screen that the given one started last, which must be of this class. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started after " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        // Runs what the new screen posted while it was created and resumed.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Makes a LoginManager or DeviceManager call and waits (5 s) for its answer; the test fails unless it succeeded. */
    static void succeeds(Consumer<AlarmCallback.ResultCallback<Integer, Integer>> call) {
        // One-element arrays let the anonymous callbacks set values the method reads afterwards.
        Integer[] failure = {null};
        boolean[] answered = {false};
        call.accept(new AlarmCallback.ResultCallback<Integer, Integer>() {
            @Override
            public void onSuccess(Integer message) {
                answered[0] = true;
            }

            @Override
            public void onFailure(Integer message) {
                failure[0] = message;
                answered[0] = true;
            }
        });
        // No answer within 5 s fails apart from a failure answer.
        if (!waitFor(() -> answered[0])) {
            throw new AssertionError("no answer");
        }
        if (failure[0] != null) {
            // A failure carries a string resource id, turned into its text for the message.
            throw new AssertionError("failed: " + RuntimeEnvironment.getApplication().getString(failure[0]));
        }
    }

    /** Registers a phone number as the register screen does: asks for the code, then registers (area code + number) with it. */
    static void registerByPhone(String areaCode, String phone, String password) {
        // The code is requested first, so Cloud.lastCode has one for this phone.
        succeeds(done -> LoginManager.requestPhoneCode(2, phone, "86", done));
        succeeds(done -> LoginManager.registerByPhone(areaCode, phone, password, Cloud.lastCode(phone), done));
    }

    /** The first view of the tree, the root first, that matches; null if none does. */
    static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        // Depth-first, each node before its children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Measures and lays the view out 480 pixels wide and this high. */
    static void layout(View view, int height) {
        // Exact specs fix the size whatever the content asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
    }

    /** ButterKnife takes a tap only after its re-enabling post ran; a test that ended before that leaves it off. */
    static void enableTaps() {
        try {
            // The switch is a static field; if it is ever renamed, the reflection fails as an
            // AssertionError.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Robolectric's bitmaps take only 4-byte pixels: the players draw in RGBA during each test, as before after it. */
    static TestRule playersDrawInRgba() {
        return new ExternalResource() {
            private int format;

            @Override
            protected void before() {
                // The old value is kept before it is overwritten, and after() puts it back for
                // other tests.
                format = PlayGlCore.FMT_RGB565;
                // Code reading FMT_RGB565 now gets the RGBA32 value.
                PlayGlCore.FMT_RGB565 = PlayGlCore.FMT_RGBA32;
            }

            @Override
            protected void after() {
                PlayGlCore.FMT_RGB565 = format;
            }
        };
    }
}
