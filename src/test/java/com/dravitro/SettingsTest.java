/*
 * Drives the settings page inside HomeActivity, the feedback form, the agreement and privacy
 * pages, the about page and three dialogs through Robolectric, checking saved preferences, toasts,
 * started intents and dialog callbacks. Each test builds its own activity and waits on the main
 * looper with the inherited idle and later helpers before it asserts.
 */
package com.dravitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Switch;

import com.cswk.basic.view.LoadingDialog;
import com.dravitro.mvp.activity.AbousActivity;
import com.dravitro.mvp.activity.FeedActivity;
import com.dravitro.mvp.activity.UserServiceActivity;
import com.dravitro.mvp.fragment.SetFragment;
import com.dravitro.utils.SharedPreferencesUtil;
import com.dravitro.widget.AppDialog;
import com.dravitro.widget.FeedbackDialog;
import com.dravitro.widget.ScoreDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 10-14: settings, feedback, the document pages, about, and the dialogs. */
public class SettingsTest extends AppTestCase {

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT collects every view whose text contains the
     * given text, ignoring case. Only the first match is checked, so this is true only if at least
     * one view matched and that view and all its ancestors are visible.
     */
    private static boolean shows(android.app.Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }

    @Test
    public void switchIsSavedAndRowsOpenTheirScreens() throws Exception {
        // The tv_set click, followed by idle, has to bring up the page that holds btnSwitch and
        // the rows clicked below.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_set).performClick();
        idle();
        Switch notify = home.findViewById(R.id.btnSwitch);
        // The switch starts checked, which matches the isSwitch default of true that LaunchTest
        // checks at app start.
        assertTrue(notify.isChecked());
        notify.performClick();
        // No idle comes between the click and this read, so the toggle has to reach
        // SharedPreferencesUtil inside the click itself.
        assertFalse(SharedPreferencesUtil.getInstance().isSwitch());

        // rows and screens are parallel arrays: rows[i] must open screens[i]. The score and share
        // rows both open UserServiceActivity.
        int[] rows = {R.id.score_tv, R.id.share_tv, R.id.feedback_tv, R.id.abous_tv};
        Class<?>[] screens = {UserServiceActivity.class, UserServiceActivity.class, FeedActivity.class, AbousActivity.class};
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            idle();
            Intent opened = assertStarted(home, screens[i]);
            // Only the first two rows carry a type extra: the score row sends 0 and the share row
            // sends 1. The default of -1 would show that the extra is missing.
            if (i < 2) {
                assertEquals(i, opened.getIntExtra("type", -1));
            }
            Thread.sleep(1000);
        }
    }

    /**
     * Validation runs in a fixed order: the suggestion text is checked before the contact field,
     * and each rejected submit shows only a toast.
     */
    @Test
    public void feedbackNeedsContentAndContactThenReportsSuccess() {
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class).setup().get();
        View submit = feed.findViewById(R.id.sure);
        submit.performClick();
        idle();
        assertEquals("请填写功能建议", ShadowToast.getTextOfLatestToast());
        ((EditText) feed.findViewById(R.id.feed_content)).setText("多加几种运动");
        submit.performClick();
        idle();
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) feed.findViewById(R.id.feed_phone)).setText("13800000000");
        submit.performClick();
        // The loading dialog has to appear during the click itself, because no idle comes before
        // this read.
        LoadingDialog loading = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The two steps add up to 3000 ms and pin the timing of the submit. At 2900 ms the screen
        // is still open. At 3000 ms the success toast, the dismissed dialog and the finish must
        // all be in place.
        later(2900);
        assertFalse(feed.isFinishing());
        later(100);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isShowing());
        assertTrue(feed.isFinishing());
    }

    @Test
    public void documentPageIsTitledByTypeAndLoadsThePolicy() {
        Intent privacy = new Intent().putExtra("type", 1);
        UserServiceActivity page = Robolectric.buildActivity(UserServiceActivity.class, privacy).setup().get();
        assertTrue(shows(page, "隐私政策"));
        WebView web = page.findViewById(R.id.user_webview);
        // getLastLoadedUrl returns the last URL passed to the WebView's loadUrl.
        assertEquals("http://privacy-host.example/privacy.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(shows(Robolectric.buildActivity(UserServiceActivity.class).setup().get(), "用户协议"));
    }

    @Test
    public void aboutIsTitledAndItsHeaderBackClosesItWithTheSlideOut() {
        AbousActivity about = Robolectric.buildActivity(AbousActivity.class).setup().get();
        assertTrue(shows(about, "关于我们"));
        ArrayList<View> back = new ArrayList<>();
        // The back control is found by its text, 返回, in the page header.
        about.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        assertTrue(about.isFinishing());
        // The exit animation set by overridePendingTransition has to be slide_to_left.
        assertEquals(R.anim.slide_to_left, shadowOf(about).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void dialogsReturnTheirValueOnConfirmAndNothingOnCancel() {
        // The dialogs need an activity window to show in, so this about page only serves as their
        // host.
        AbousActivity host = Robolectric.buildActivity(AbousActivity.class).setup().get();
        List<String> got = new ArrayList<>();
        // The callback gets the entered text and the position given as the third constructor
        // argument, 2, and records them as "text@position".
        AppDialog minutes = new AppDialog(host, (text, position) -> got.add(text + "@" + position), 2)
                .setTips("请输入锻炼的时间", "跳绳", "分钟");
        minutes.show();
        // The first setTips argument becomes the hint of the tv_tips field.
        assertEquals("请输入锻炼的时间", ((EditText) minutes.findViewById(R.id.tv_tips)).getHint());
        ((EditText) minutes.findViewById(R.id.tv_tips)).setText("5");
        // Cancel dismisses the dialog without calling back, even though "5" has been typed.
        minutes.findViewById(R.id.tv_cancel).performClick();
        assertFalse(minutes.isShowing());
        assertTrue(got.isEmpty());
        // The same dialog is shown again. The confirm then reports "5", so the typed text survived
        // the cancel.
        minutes.show();
        minutes.findViewById(R.id.tv_query).performClick();
        assertEquals("[5@2]", got.toString());

        // setOnlyQuery(true) has to hide llOperation. The rating of 4 reaches the callback as the
        // float text "4.0".
        ScoreDialog score = new ScoreDialog(host, text -> got.add(text)).setOnlyQuery(true);
        score.show();
        assertEquals(View.GONE, score.findViewById(R.id.llOperation).getVisibility());
        ((RatingBar) score.findViewById(R.id.ratingbar)).setRating(4);
        score.findViewById(R.id.tvSure).performClick();
        // got keeps the AppDialog result, so this also checks the order of both callbacks.
        assertEquals("[5@2, 4.0]", got.toString());

        // SetFragment takes the feedback and rating callbacks.
        FeedbackDialog feedback = new FeedbackDialog(host, new SetFragment(), 0).setTips("好用");
        feedback.show();
        // Confirming with the tip "好用" has to end in the English toast shown in the next line.
        feedback.findViewById(R.id.tv_query).performClick();
        assertEquals("Submit successfully", ShadowToast.getTextOfLatestToast());
    }
}
