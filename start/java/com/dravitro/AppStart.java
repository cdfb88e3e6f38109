/*
 * Runs as a single Robolectric test that serves stubs/backend/activities.json over HTTPS on local
 * port 443. It resolves the launcher activity from the manifest and polls for up to ten seconds
 * for a dialog or a started activity. If a dialog appears it prints its title and presses the
 * positive button, then it prints what was opened. The server is stopped in finally even when a
 * step throws.
 */
package com.dravitro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravitro.backend.ActivityBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/**
 * The start: launches the app as a phone's launcher does, with the activity-switch backend
 * stand-in answering on this machine, and prints the screens it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ActivityBackend backend = ActivityBackend.start(443, new File("target/backend.jks"),
                "changeit".toCharArray(), new File("stubs/backend/activities.json"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // asSubclass throws ClassCastException if the manifest's launcher class is not an
            // Activity.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity welcome = Robolectric.buildActivity(launcher, launch).setup().get();
            System.out.println("Application: " + app.getClass().getName());
            System.out.println("Launcher: " + welcome.getClass().getSimpleName());
            // The deadline is wall-clock time. Each round advances the main looper by 100 ms and
            // sleeps 50 ms so the server thread can answer.
            long end = System.currentTimeMillis() + 10000;
            while (ShadowDialog.getLatestDialog() == null && shadowOf(welcome).peekNextStartedActivity() == null
                    && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null) {
                TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
                System.out.println("Dialog: " + title.getText());
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent next = shadowOf(welcome).getNextStartedActivity();
            // An explicit intent prints its short class name, while an implicit one, such as a
            // browser view, prints its action and data.
            System.out.println("Opened: " + (next == null ? "nothing" : next.getComponent() != null
                    ? next.getComponent().getShortClassName() : next.getAction() + " " + next.getData()));
        } finally {
            backend.stop();
        }
    }
}
