/*
 * Robolectric tests of the main flow. They cover the home screen's three tabs and its double back
 * to exit, adding sports on the choose screen, and the plan list reloading on resume. They also
 * cover recording minutes through a dialog and recording a run on the map screen with simulated
 * locations and a stepped clock. Helpers add sports by choose-screen row, read a stored sport by
 * name, and find the single visible home fragment.
 */
package com.dravitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.bean.WeightBean;
import com.dravitro.mvp.activity.ChooseSportActivity;
import com.dravitro.mvp.activity.MapActivity;
import com.dravitro.mvp.fragment.PlanFragment;
import com.dravitro.mvp.fragment.SetFragment;
import com.dravitro.mvp.fragment.WeightFragment;
import com.dravitro.utils.SharedPreferencesUtil;
import com.dravitro.utils.TagUtils;
import com.dravitro.widget.AppDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4-8: home tabs, choosing sports, the plan list and recording by minutes or by route. */
public class PlanTest extends AppTestCase {

    /** Adds the sports at these rows of the choose screen (打篮球, 骑行, 跳绳, 跑步). */
    private static void addSports(int... rows) {
        ChooseSportActivity choose = Robolectric.buildActivity(ChooseSportActivity.class).setup().get();
        RecyclerView list = choose.findViewById(R.id.choose_recyler);
        for (int row : rows) {
            row(list, row, R.id.choose_btn).performClick();
            // Idling between clicks lets the posted re-enabling of clicks run, so the next row's
            // click is not dropped.
            idle();
        }
    }

    /**
     * Reads the sport from storage, not from any screen, and fails with its name when it is
     * absent.
     */
    private static WeightBean saved(String name) {
        for (WeightBean bean : SharedPreferencesUtil.getWeightBeanList()) {
            if (bean.getName().equals(name)) {
                return bean;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Returns the one non-hidden fragment; it fails if two are visible and returns null if none
     * is.
     */
    private static Fragment shown(HomeActivity home) {
        Fragment visible = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                assertEquals(null, visible);
                visible = fragment;
            }
        }
        return visible;
    }

    @Test
    public void homeShowsOneTabAtATimeAndTwoBacksExit() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        View plan = home.findViewById(R.id.tv_plan);
        View weight = home.findViewById(R.id.tv_weight);
        View set = home.findViewById(R.id.tv_set);
        // The plan tab is shown and selected on first launch.
        assertTrue(shown(home) instanceof PlanFragment);
        assertTrue(plan.isSelected());

        weight.performClick();
        idle();
        assertTrue(shown(home) instanceof WeightFragment);
        set.performClick();
        idle();
        assertTrue(shown(home) instanceof SetFragment);
        // Exactly one tab label is selected, and it matches the shown fragment.
        assertTrue(set.isSelected() && !plan.isSelected() && !weight.isSelected());
        plan.performClick();
        idle();
        assertTrue(shown(home) instanceof PlanFragment);
        // There are still three fragments after visiting each tab, so switching reuses them
        // instead of adding more.
        assertEquals(3, home.getSupportFragmentManager().getFragments().size());

        // Recreated on the weight tab, the screen takes back its tabs and starts on the plan tab.
        weight.performClick();
        idle();
        home = controller.recreate().get();
        assertTrue(shown(home) instanceof PlanFragment);
        // The restored fragments are reused rather than joined by new ones.
        assertEquals(3, home.getSupportFragmentManager().getFragments().size());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed, shows the exit hint and leaves the screen open.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // A second press straight after the first finishes the screen.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void chooseSportsSeedsFourOnceAndMarksOneAdded() {
        ChooseSportActivity choose = Robolectric.buildActivity(ChooseSportActivity.class).setup().get();
        RecyclerView list = choose.findViewById(R.id.choose_recyler);
        assertEquals(4, list.getAdapter().getItemCount());
        TextView button = row(list, 3, R.id.choose_btn);
        // Row 3 is 跑步, and before adding, its button reads 添加.
        assertEquals("添加", button.getText());
        button.performClick();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The added flag reaches storage at once, and the row relabels without the screen
        // reopening.
        assertTrue(saved("跑步").isType());
        assertEquals("已添加", ((TextView) row(list, 3, R.id.choose_btn)).getText());

        ChooseSportActivity again = Robolectric.buildActivity(ChooseSportActivity.class).setup().get();
        // A second opening keeps four stored sports rather than seeding them again, and still
        // shows the row as added.
        assertEquals(4, SharedPreferencesUtil.getWeightBeanList().size());
        assertEquals("已添加", ((TextView) row(again.findViewById(R.id.choose_recyler), 3, R.id.choose_btn)).getText());
        again.findViewById(R.id.back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void planListShowsAddedSportsOnResumeAndFooterOpensChoose() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView list = home.get().findViewById(R.id.plan_recycler);
        // With nothing added, the list holds only the footer row, whose add view opens the choose
        // screen.
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0, R.id.add_Line).performClick();
        assertStarted(home.get(), ChooseSportActivity.class);

        // 跳绳 hides its distance; 骑行, listed above it later, is bound to that same row view.
        addSports(2);
        // Pausing and resuming makes the plan list reload the stored sports.
        home.pause().resume();
        idle();
        assertEquals("跳绳", ((TextView) row(list, 0, R.id.plan_tv)).getText());
        assertEquals(View.GONE, row(list, 0, R.id.distance_line).getVisibility());
        addSports(1);
        home.pause().resume();
        idle();
        // Two sports plus the footer make three rows, and 骑行 sits above 跳绳 although it was added
        // after it.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("骑行", ((TextView) row(list, 0, R.id.plan_tv)).getText());
        // A sport not yet recorded shows the 记录 button, 0大卡 and, for 骑行, a distance of 0km.
        assertEquals("记录", ((TextView) row(list, 0, R.id.plan_btn)).getText());
        assertEquals("0大卡", ((TextView) row(list, 0, R.id.daka_tv)).getText());
        // The distance row has to be made visible again rather than left hidden from the 跳绳
        // binding.
        assertEquals(View.VISIBLE, row(list, 0, R.id.distance_line).getVisibility());
        assertEquals("0km", ((TextView) row(list, 0, R.id.distance_tv)).getText());
        // 跳绳, now at row 1, still hides its distance.
        assertEquals(View.GONE, row(list, 1, R.id.distance_line).getVisibility());
    }

    @Test
    public void minutesAreRecordedWithCaloriesAndAnEmptyEntryRecordsNothing() {
        addSports(0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.plan_recycler);

        row(list, 0, R.id.plan_btn).performClick();
        // Confirming with the entry left empty records nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_query).performClick();
        assertFalse(saved("打篮球").isRecordtype());

        row(list, 0, R.id.plan_btn).performClick();
        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        assertEquals("打篮球", ((TextView) dialog.findViewById(R.id.dialog_name)).getText());
        ((EditText) dialog.findViewById(R.id.tv_tips)).setText("30");
        dialog.findViewById(R.id.tv_query).performClick();
        // A valid entry closes the dialog and confirms with a toast.
        assertFalse(dialog.isShowing());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        WeightBean bean = saved("打篮球");
        assertTrue(bean.isRecordtype());
        // Calories are 30 × 400 × 60 × 12.3 × 0.0175 / 1000 = 154.98, stored as 155.0; the time
        // and the running total both hold 30.
        assertEquals("155.0", bean.getDaka());
        assertEquals(30, bean.getExercisetime(), 0);
        assertEquals(30, bean.getCumulativedays(), 0);
        // Idling lets the list rebind before its row is read.
        idle();
        assertEquals("已记录", ((TextView) row(list, 0, R.id.plan_btn)).getText());
        // The row shows the 30 minutes as 0.5小时 and, for 打篮球, shows no distance.
        assertEquals("0.5小时", ((TextView) row(list, 0, R.id.exercise_day_tv)).getText());
        assertEquals(View.GONE, row(list, 0, R.id.distance_line).getVisibility());
    }

    @Test
    public void aRunIsTimedMeasuredAndSavedToThePlan() {
        addSports(3);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView list = home.get().findViewById(R.id.plan_recycler);
        row(list, 0, R.id.plan_btn).performClick();
        Intent intent = assertStarted(home.get(), MapActivity.class);
        // The plan row opens the map screen with type 3, and the same intent then builds that
        // screen, so its extras reach it.
        assertEquals(3, intent.getIntExtra("type", 0));
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();

        // Without the permission the button asks for it; granting it starts the recording.
        map.findViewById(R.id.locationbtn).performClick();
        // The request uses the code that the result handler checks.
        assertEquals(TagUtils.TYPE3, shadowOf(map).getLastRequestedPermission().requestCode);
        // Grants the permission in the shadow app before delivering the result, so start runs as
        // it would after a real grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        map.onRequestPermissionsResult(TagUtils.TYPE3, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, map.findViewById(R.id.top_line).getVisibility());

        LocationManager manager = (LocationManager) map.getSystemService(Context.LOCATION_SERVICE);
        Location start = fix(30.0, 120.0);
        // Locations are fed through the shadowed system location service; the first one only sets
        // the reference point.
        shadowOf(manager).simulateLocation(start);
        // 600 one-second steps run the tick 600 times, which is ten minutes.
        for (int second = 0; second < 600; second++) {
            later(1000);
        }
        Location end = fix(30.009, 120.0);
        shadowOf(manager).simulateLocation(end);
        idle();
        // The expected text uses the same distanceTo, so the test does not depend on the exact
        // number of metres.
        String km = String.format("%.2fkm", start.distanceTo(end) / 1000);
        assertEquals("00:10:00", ((TextView) map.findViewById(R.id.time_tv)).getText());
        // Ten minutes at 5.166 per minute is 51.66, shown as 51.7.
        assertEquals("51.7", ((TextView) map.findViewById(R.id.ka_tv)).getText());
        assertEquals(km, ((TextView) map.findViewById(R.id.show_all_dis)).getText());

        // A second press stops recording and shows the summary.
        map.findViewById(R.id.locationbtn).performClick();
        assertEquals(View.VISIBLE, map.findViewById(R.id.bottom_line).getVisibility());
        assertEquals(km, ((TextView) map.findViewById(R.id.kilometre_tv)).getText());
        assertEquals("51.7", ((TextView) map.findViewById(R.id.bottom_ka_tv)).getText());
        assertEquals("00:10:00", ((TextView) map.findViewById(R.id.bottom_time_tv)).getText());
        // 600 s is one-sixth of an hour, so the speed is the kilometres times 6.
        assertEquals(String.format("%.2fkm/h", start.distanceTo(end) / 1000 * 6),
                ((TextView) map.findViewById(R.id.speed_tv)).getText());

        // Confirming saves to the stored 跑步 and closes the map screen.
        map.findViewById(R.id.sure_tv).performClick();
        assertTrue(map.isFinishing());
        home.pause().resume();
        idle();
        assertEquals("已记录", ((TextView) row(list, 0, R.id.plan_btn)).getText());
        // 600 s is 0.1667 h, saved rounded to 0.17.
        assertEquals("0.17小时", ((TextView) row(list, 0, R.id.exercise_day_tv)).getText());
        assertEquals("51.7", ((TextView) row(list, 0, R.id.daka_tv)).getText());
        // Calories and distance reach the plan row as the summary texts.
        assertEquals(km, ((TextView) row(list, 0, R.id.distance_tv)).getText());
    }

    /**
     * Builds a GPS location whose time and elapsed-realtime fields are both set from the
     * elapsed-realtime clock.
     */
    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(android.os.SystemClock.elapsedRealtime());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return location;
    }
}
