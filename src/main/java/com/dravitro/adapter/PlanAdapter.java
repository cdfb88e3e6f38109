/*
 * Binds each WeightBean to an item_plan row: image, name, and a record button showing the recorded
 * state from isRecordtype. Statistics depend on the item name. Two names print their time values
 * as they are, followed by the hours suffix, and show a distance row. The other two divide their
 * time values by 60, print them to one decimal and hide the distance row. A calorie or distance
 * value that is null falls back to a zero string. Clicks on the record button are reported as
 * child clicks.
 */
package com.dravitro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravitro.R;
import com.dravitro.bean.WeightBean;

public class PlanAdapter extends BaseQuickAdapter<WeightBean, BaseViewHolder> {

    public PlanAdapter() {
        super(R.layout.item_plan);

    }

    @Override
    protected void convert(BaseViewHolder helper, WeightBean item) {
        ImageView plan_img = helper.getView(R.id.plan_img);
        plan_img.setImageResource(item.getImg());
        helper.setText(R.id.plan_tv, item.getName());
        TextView plan_btn = helper.getView(R.id.plan_btn);
        // Both label and background are reset each time so recycled rows do not keep a previous
        // item's state.
        if (item.isRecordtype()) {
            plan_btn.setText("已记录");
            plan_btn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_com_gray));
        } else {
            plan_btn.setText("记录");
            plan_btn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_com_orange));
        }


        // A name that matches no case leaves the statistic views holding whatever a recycled row
        // last showed.
        switch (item.getName()) {
            case "跑步":
                helper.setText(R.id.exercise_day_tv, item.getExercisetime() + "小时");
                helper.setText(R.id.cumulative_day_tv, item.getCumulativedays() + "小时");
                helper.setText(R.id.daka_tv, item.getDaka() != null ? item.getDaka() : "0大卡");
                helper.setText(R.id.distance_tv, item.getDistance() != null ? item.getDistance() : "0km");
                // With BaseViewHolder.setGone, true makes the distance row visible and false hides
                // it (GONE).
                helper.setGone(R.id.distance_line, true);

                break;
            case "跳绳":
                // Example: an exercise time of 90 becomes 90 / 60d = 1.5 and prints as "1.5小时";
                // the format uses the default locale, so the decimal separator can vary.
                helper.setText(R.id.exercise_day_tv, String.format("%.1f", item.getExercisetime() / 60d) + "小时");
                helper.setText(R.id.cumulative_day_tv, String.format("%.1f", item.getCumulativedays() / 60d) + "小时");
                helper.setText(R.id.daka_tv, item.getDaka() != null ? item.getDaka() : "0大卡");
                helper.setGone(R.id.distance_line, false);

                break;
            case "骑行":
                helper.setText(R.id.exercise_day_tv, item.getExercisetime() + "小时");
                helper.setText(R.id.cumulative_day_tv, item.getCumulativedays() + "小时");
                helper.setText(R.id.daka_tv, item.getDaka() != null ? item.getDaka() : "0大卡");
                helper.setText(R.id.distance_tv, item.getDistance() != null ? item.getDistance() : "0km");
                helper.setGone(R.id.distance_line, true);
                break;
            case "打篮球":
                helper.setText(R.id.exercise_day_tv, String.format("%.1f", item.getExercisetime() / 60d) + "小时");
                helper.setText(R.id.cumulative_day_tv, String.format("%.1f", item.getCumulativedays() / 60d) + "小时");
                helper.setText(R.id.daka_tv, item.getDaka() != null ? item.getDaka() : "0大卡");
                helper.setGone(R.id.distance_line, false);
                break;


        }
        helper.addOnClickListener(R.id.plan_btn);
    }

}
