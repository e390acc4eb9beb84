package com.beldevo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part: opens the manifest's launcher, follows each activity it starts, prints and screenshots each screen
 * (and a dialog it shows), doing the user's part on the way: it agrees to the dialog, grants the permissions asked
 * for, and logs in without an account where a screen waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        // The pattern takes the first activity whose opening tag is followed directly by an
        // intent-filter that starts with the MAIN action. A filter that lists another element
        // before MAIN, or a single-quoted name, is not matched.
        Matcher m = Pattern.compile("<activity[^>]*android:name=\"([^\"]+)\"[^>]*>\\s*<intent-filter>\\s*<action android:name=\"android.intent.action.MAIN\"").matcher(manifest);
        if (!m.find()) throw new AssertionError("no launcher in the manifest");
        Intent intent = new Intent().setClassName("com.beldevo", m.group(1));
        new File("target/screens").mkdirs();
        // At most eight screens are followed, so a chain of screens that keep starting one another
        // still ends. A screen that starts nothing ends the walk earlier.
        for (int i = 0; i < 8 && intent != null; i++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            // Advances the main looper and its clock by 3 s, so work the new screen posts with a
            // delay runs before the screen is printed and drawn.
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            System.out.println("screen " + i + ": " + cls.getName());
            save(a.getWindow().getDecorView(), i + "-" + cls.getSimpleName());
            // The user's part: agree to a dialog, grant what is asked, and on a screen that waits for
            // the user, log in without an account.
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) {
                System.out.println("dialog on screen " + i);
                save(d.getWindow().getDecorView(), i + "-" + cls.getSimpleName() + "-dialog");
                click(d.getWindow().getDecorView(), "sn_login_dialog_ok_btn");
            }
            intent = Looping.next(a);
            // The login-without-account button is tried only when the screen started nothing by
            // itself. When the screen has no such view, click returns false, intent stays null and
            // the walk ends.
            if (intent == null && click(a.getWindow().getDecorView(), "ver117_Local_login")) {
                intent = Looping.next(a);
            }
        }
    }

    private static boolean click(View root, String idName) {
        // The id is looked up by name in the app's package, so a screen without that view gives
        // false instead of failing the run.
        View v = root.findViewById(root.getResources().getIdentifier(idName, "id", "com.beldevo"));
        if (v == null) return false;
        v.performClick();
        return true;
    }

    private static void save(View root, String name) throws Exception {
        // Every picture is 480 × 800 in ARGB_8888, whatever the view's own size. That is 480 × 800
        // × 4 = 1,536,000 bytes per bitmap.
        Bitmap bm = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Looping.layout(root, 800);
        root.draw(new Canvas(bm));
        try (FileOutputStream o = new FileOutputStream("target/screens/" + name + ".png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bm.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
