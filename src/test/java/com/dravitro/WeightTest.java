/*
 * Seeds one older weight trend in SharedPreferencesUtil, opens the weight tab, and edits the
 * header fields of row 0 of its RecyclerView. It then checks the saved WeightRecordBean, the
 * per-day WeightTrendsBean list and how the trend rows are drawn. Positions after 0 show the trend
 * entries in stored order, so position 1 is trends[0] and position 2 is trends[1].
 */
package com.dravitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.bean.WeightRecordBean;
import com.dravitro.bean.WeightTrendsBean;
import com.dravitro.utils.SharedPreferencesUtil;
import com.dravitro.utils.Tools;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Job 9: the weight record's header fields and its daily trend list. */
public class WeightTest extends AppTestCase {

    /**
     * Each call builds a fresh HomeActivity, so a second call shows only what was saved in
     * preferences.
     */
    private static RecyclerView openWeightTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_weight).performClick();
        idle();
        return home.findViewById(R.id.weight_recyler);
    }

    @Test
    public void editsAreSavedWithOneTrendEntryADayThatCanBeDeleted() {
        // The seeded entry from 2020 makes sure today's edit appends a second entry and does not
        // replace the existing one.
        WeightTrendsBean earlier = new WeightTrendsBean();
        earlier.setTime("2020-01-01");
        earlier.setType(1);
        List<WeightTrendsBean> trends = new ArrayList<>();
        trends.add(earlier);
        SharedPreferencesUtil.putWeightTrendsBeanList(trends);

        RecyclerView list = openWeightTab();
        EditText initial = row(list, 0, R.id.initial_et);
        // The pencil image has to enable the initial field before it can be edited.
        row(list, 0, R.id.initial_et_img).performClick();
        assertTrue(initial.isEnabled());
        // A field that holds only the start of a number saves nothing yet.
        for (int field : new int[]{R.id.initial_et, R.id.target_et, R.id.current_et, R.id.disparity_et}) {
            ((EditText) row(list, 0, field)).setText(".");
        }
        // With "." in all four fields no record has been written yet.
        assertNull(SharedPreferencesUtil.getWeightRecordBean());
        initial.setText("70");
        ((EditText) row(list, 0, R.id.target_et)).setText("60");
        ((EditText) row(list, 0, R.id.current_et)).setText("65.5");

        // With initial 70, target 60 and current 65.5, the disparity is 65.5 - 60 = 5.5. It is
        // saved and also written back into disparity_et.
        WeightRecordBean record = SharedPreferencesUtil.getWeightRecordBean();
        assertEquals(70, record.getInitial(), 0);
        assertEquals(60, record.getTarget(), 0);
        assertEquals(65.5, record.getCurrent(), 0);
        assertEquals(5.5, record.getDisparity(), 0);
        assertEquals("5.5", ((EditText) row(list, 0, R.id.disparity_et)).getText().toString());

        // Today's entry is added once, then updated: a fall is green, a rise red.
        trends = SharedPreferencesUtil.getWeightTrendsBeanList();
        // Today's entry is appended after the seeded one. Its change is 70 - 65.5 = 4.5, a fall,
        // stored as type 1.
        assertEquals(2, trends.size());
        assertEquals(Tools.getDateString(System.currentTimeMillis(), "yyyy-MM-dd"), trends.get(1).getTime());
        assertEquals(1, trends.get(1).getType());
        assertEquals(4.5, trends.get(1).getTrends(), 0);
        ((EditText) row(list, 0, R.id.current_et)).setText("72");
        idle();
        trends = SharedPreferencesUtil.getWeightTrendsBeanList();
        assertEquals(2, trends.size());
        assertEquals(2, trends.get(1).getType());
        TextView change = row(list, 2, R.id.num_tv);
        assertEquals("2.0", change.getText().toString());
        assertEquals(list.getResources().getColor(R.color.red_FF4545), change.getCurrentTextColor());
        assertEquals(list.getResources().getColor(R.color.green_29B977),
                ((TextView) row(list, 1, R.id.num_tv)).getCurrentTextColor());

        // The delete on row 1 removes the seeded entry, so only today's entry with current 72 is
        // left.
        row(list, 1, R.id.delete_iv).performClick();
        trends = SharedPreferencesUtil.getWeightTrendsBeanList();
        assertEquals(1, trends.size());
        assertEquals(72, trends.get(0).getCurrent(), 0);

        // A new visit shows the saved values.
        RecyclerView again = openWeightTab();
        // The saved initial weight is shown as "70.0". The item count of 2 is the header plus the
        // one remaining trend.
        assertEquals("70.0", ((EditText) row(again, 0, R.id.initial_et)).getText().toString());
        assertEquals(2, again.getAdapter().getItemCount());
    }
}
