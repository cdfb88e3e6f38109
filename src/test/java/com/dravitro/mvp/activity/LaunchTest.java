package com.dravitro.mvp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cswk.basic.utils.CrashHandler;
import com.dravitro.AppTestCase;
import com.dravitro.HomeActivity;
import com.dravitro.R;
import com.dravitro.app.WkApplication;
import com.dravitro.backend.ActivityBackend;
import com.dravitro.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Jobs 1-3: app start, the launch switch through the backend stand-in, privacy consent. */
public class LaunchTest extends AppTestCase {
    /**
     * This stays null in tests that never call serve, which is why stopBackend checks it.
     */
    private ActivityBackend backend;

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    private void serve(File data) throws Exception {
        backend = ActivityBackend.start(443, new File("target/backend.jks"), "changeit".toCharArray(), data);
    }

    /** Launches the launcher activity and waits until the app has taken the backend's answer. */
    private ActivityController<WelcomeActivity> launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dravitro");
        // Also checks that the manifest's launcher entry is WelcomeActivity.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        WelcomeActivity welcome = controller.get();
        // Returns once handler message 1 is queued, the path to the dialog, or once any activity
        // has been started, the browser path.
        waitFor(() -> welcome.handler.hasMessages(1) || shadowOf(welcome).peekNextStartedActivity() != null);
        return controller;
    }

    /** The user comes back from the screen that covered the launch screen; any answer is let in. */
    private static void comeBack(ActivityController<WelcomeActivity> controller) throws Exception {
        // Takes the activity through pause, stop, restart and back to resumed, as when the user
        // returns from another app. The real sleep and later(1000) then let any work posted by
        // that return run.
        controller.pause().stop().restart().start().resume();
        Thread.sleep(1000);
        later(1000);
    }

    /**
     * The dialog must be missing at 900 ms and showing at 1000 ms, so its delay falls in that
     * window.
     */
    private AlertDialog privacyDialogAfterOneSecond(WelcomeActivity welcome) {
        later(900);
        assertNull(ShadowDialog.getLatestDialog());
        later(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("用户隐私政策", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        return dialog;
    }

    @Test
    public void appStartSetsUpCrashHandlerPreferencesAndScreenSize() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WkApplication);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        // W and H have to hold a positive screen size once the application has started.
        assertTrue(WkApplication.W > 0 && WkApplication.H > 0);
        assertTrue(SharedPreferencesUtil.getInstance().isSwitch());
    }

    @Test
    public void openFlagOpensTheUrlInABrowser() throws Exception {
        File data = File.createTempFile("activities", ".json");
        // The backend answers with this entry only when both the appId and the name sent by the
        // app equal these values. Otherwise it replies openFlag false and no browser is opened.
        Files.write(data.toPath(), ("[{\"appId\":\"YOUR_APP_ID\",\"name\":\"应用宝\",\"openFlag\":true,"
                + "\"url\":\"https://promo.example/a\"}]").getBytes(StandardCharsets.UTF_8));
        serve(data);
        ActivityController<WelcomeActivity> controller = launch();
        Intent browser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://promo.example/a", browser.getDataString());
        // Coming back from the browser does not send the user there again.
        comeBack(controller);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void firstLaunchAsksConsentAndAgreeingOpensHome() throws Exception {
        serve(new File("stubs/backend/activities.json"));
        ActivityController<WelcomeActivity> controller = launch();
        WelcomeActivity welcome = controller.get();
        AlertDialog dialog = privacyDialogAfterOneSecond(welcome);
        dialog.findViewById(R.id.agreement_tv).performClick();
        // The agreement link opens type 0 and the privacy link opens type 1.
        assertEquals(0, assertStarted(welcome, UserServiceActivity.class).getIntExtra("type", -1));
        // Back from the agreement, the same dialog stays alone.
        comeBack(controller);
        // assertSame proves that resuming did not create a second dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        dialog.findViewById(R.id.privacy_tv).performClick();
        assertEquals(1, assertStarted(welcome, UserServiceActivity.class).getIntExtra("type", -1));
        Thread.sleep(1000);

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(SharedPreferencesUtil.getInstance().isFirst());
        assertStarted(welcome, HomeActivity.class);
        assertTrue(welcome.isFinishing());

        // Later launches skip the dialog.
        ShadowDialog.reset();
        WelcomeActivity again = launch().get();
        later(1000);
        assertNull(ShadowDialog.getLatestDialog());
        assertStarted(again, HomeActivity.class);
    }

    @Test
    public void backendDownStillLeadsToConsentAndDisagreeingClosesEverything() throws Exception {
        // An unrelated open activity shows that refusing closes every activity, not just the
        // launch screen. No server is started here, so the lookup fails.
        HomeActivity other = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WelcomeActivity welcome = launch().get();
        AlertDialog dialog = privacyDialogAfterOneSecond(welcome);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(welcome.isFinishing());
        assertTrue(other.isFinishing());
        assertFalse(SharedPreferencesUtil.getInstance().isFirst());
    }

    @Test
    public void backendErrorStillLeadsToConsent() throws Exception {
        File data = File.createTempFile("activities", ".json");
        // This text makes the backend's parse throw JSONException, so it answers 500, and consent
        // must still follow.
        Files.write(data.toPath(), "not json".getBytes(StandardCharsets.UTF_8));
        serve(data);
        privacyDialogAfterOneSecond(launch().get());
    }
}
