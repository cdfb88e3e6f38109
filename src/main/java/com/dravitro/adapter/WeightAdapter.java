/*
 * Binds each WeightTrendsBean to an item_weight row with its time, trend value and current value.
 * Type 1 colours the trend green with the fall image; any other type uses red with the rise image.
 * Taps on the delete icon are reported as child clicks.
 */
package com.dravitro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravitro.R;
import com.dravitro.bean.WeightTrendsBean;

public class WeightAdapter extends BaseQuickAdapter<WeightTrendsBean, BaseViewHolder> {

    public WeightAdapter() {
        super(R.layout.item_weight);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeightTrendsBean item) {
        helper.setText(R.id.weight_tv, item.getTime());
        // Appending "" turns the number into a string, so the CharSequence overload of setText is
        // used rather than the one that treats an int as a resource id.
        helper.setText(R.id.num_tv, item.getTrends() + "");
        helper.setText(R.id.current_tv, item.getCurrent() + "");
        TextView num_tv = helper.getView(R.id.num_tv);
        ImageView fall_iv = helper.getView(R.id.fall_iv);
        // Both branches set the colour and the image, so recycled rows never keep the previous
        // trend's look.
        if (item.getType() == 1) {//1是下降 其他是上升
            num_tv.setTextColor(mContext.getResources().getColor(R.color.green_29B977));
            fall_iv.setBackgroundResource(R.mipmap.fall_img);
        } else {
            num_tv.setTextColor(mContext.getResources().getColor(R.color.red_FF4545));
            fall_iv.setBackgroundResource(R.mipmap.rise_img);
        }
        helper.addOnClickListener(R.id.delete_iv);
    }


}
