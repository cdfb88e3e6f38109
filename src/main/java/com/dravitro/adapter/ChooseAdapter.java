/*
 * Binds each WeightBean to an item_choose_sport row with its name and image resource, plus an add
 * button whose label and background reflect isType: true gives the added label on gray, false
 * gives the add label on orange. Button clicks are registered as child clicks, so the host's
 * item-child listener receives them.
 */
package com.dravitro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravitro.R;
import com.dravitro.bean.WeightBean;

public class ChooseAdapter extends BaseQuickAdapter<WeightBean,BaseViewHolder> {


    public ChooseAdapter(){
        super(R.layout.item_choose_sport);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeightBean item) {
        helper.setText(R.id.choose_tv,item.getName());
        ImageView iv = helper.getView(R.id.choose_iv);
        iv.setImageResource(item.getImg());
        TextView choose_btn = helper.getView(R.id.choose_btn);
        // Both branches set the text and the background because rows are recycled; skipping either
        // would leave the previous item's look.
        if (item.isType()){
            choose_btn.setText("已添加");
            choose_btn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_com_gray));
        }else {
            choose_btn.setText("添加");
            choose_btn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_com_orange));
        }
        helper.addOnClickListener(R.id.choose_btn);
    }
}
