/*
 * Robolectric tests of the base screen behaviour and the stored data. They cover opening a screen
 * with its slide animation and repeat guard, closing activities through the stack, and EventBus
 * registration across an activity's life. They also round-trip sport, trend and weight-record data
 * through preferences as JSON.
 */
package com.dravitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSON;
import com.dravitro.bean.WeightBean;
import com.dravitro.bean.WeightRecordBean;
import com.dravitro.bean.WeightTrendsBean;
import com.dravitro.mvp.activity.AbousActivity;
import com.dravitro.mvp.activity.FeedActivity;
import com.dravitro.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Jobs 15-16: the base screens' opening, stack and EventBus, and the stored beans. */
public class BaseTest extends AppTestCase {

    /**
     * Both calls happen in the same instant, so the repeat guard drops the second and only
     * FeedActivity starts.
     */
    @Test
    public void openingSlidesInAndDropsARepeatWithinASecond() {
        AbousActivity about = Robolectric.buildActivity(AbousActivity.class).setup().get();
        about.openActivity(FeedActivity.class);
        about.openActivity(HomeActivity.class);
        assertStarted(about, FeedActivity.class);
        assertNull(shadowOf(about).getNextStartedActivity());
        // Confirms that the lookup by name found the app's real enter animation.
        assertEquals(R.anim.slide_to_right, shadowOf(about).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void stackClosesAllButOneOrAllAndEventBusFollowsTheLifecycle() {
        ActivityController<AbousActivity> about = Robolectric.buildActivity(AbousActivity.class).setup();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class).setup().get();
        // setup runs onCreate, which registers the screen with EventBus.
        assertTrue(EventBus.getDefault().isRegistered(about.get()));

        // Closing all but HomeActivity finishes the about and feed screens, including the feed
        // screen making the call, and leaves home open.
        feed.finishAll(HomeActivity.class);
        assertTrue(about.get().isFinishing() && feed.isFinishing());
        assertFalse(home.isFinishing());
        // Destroying the screen runs onDestroy, which has to unregister it.
        about.destroy();
        assertFalse(EventBus.getDefault().isRegistered(about.get()));
        // finishBase finishes the screen it is called on.
        home.finishBase();
        assertTrue(home.isFinishing());
    }

    @Test
    public void savedBeanListsAreWrittenAndReadBack() throws Exception {
        WeightBean sport = new WeightBean();
        sport.setId(4);
        sport.setName("跑步");
        sport.setType(true);
        sport.setDistance("1.00km");
        sport.setCumulativedays(0.5);
        List<WeightBean> sports = new ArrayList<>();
        sports.add(sport);
        SharedPreferencesUtil.putWeightBeanList(sports);
        WeightTrendsBean trend = new WeightTrendsBean();
        trend.setTime("2026-12-17");
        trend.setTrends(1.5);
        List<WeightTrendsBean> trends = new ArrayList<>();
        trends.add(trend);
        SharedPreferencesUtil.putWeightTrendsBeanList(trends);
        WeightRecordBean record = new WeightRecordBean();
        record.setTarget(60);
        SharedPreferencesUtil.putWeightRecordBean(record);

        // Reads the raw preferences file to show that the sport list is kept as JSON text in
        // object_table.
        File stored = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs/object_table.xml");
        assertTrue(new String(Files.readAllBytes(stored.toPath()), "UTF-8").contains("1.00km"));
        // The elements have to be real WeightBean objects, not generic JSON maps.
        assertTrue(SharedPreferencesUtil.getWeightBeanList().get(0) instanceof WeightBean);
        // The lists are compared as JSON text because the beans define no equals.
        assertEquals(JSON.toJSONString(sports), JSON.toJSONString(SharedPreferencesUtil.getWeightBeanList()));
        assertEquals(JSON.toJSONString(trends), JSON.toJSONString(SharedPreferencesUtil.getWeightTrendsBeanList()));
        // A delta of 0 requires exactly the stored target.
        assertEquals(60, SharedPreferencesUtil.getWeightRecordBean().getTarget(), 0);
    }
}
