/*
 * Lists the sports a user can pick and remembers which were added. On first use, or when the
 * stored list is null or empty, it seeds four default sports (ids 1–4), all unselected, and saves
 * them at once. Later runs show the stored list. Tapping an item's child view marks that sport as
 * added, saves the whole list and refreshes the adapter. The header is hidden; the layout's own
 * back button closes the screen.
 */
package com.dravitro.mvp.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cswk.basic.app.BaseEventBean;
import com.cswk.basic.utils.ToastUtils;
import com.dravitro.R;
import com.dravitro.adapter.ChooseAdapter;
import com.dravitro.app.BaseActivity;
import com.dravitro.bean.WeightBean;
import com.dravitro.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseSportActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    private ChooseAdapter chooseAdapter;
    /**
     * The same list object feeds the adapter and is written to preferences, so adapter positions
     * index straight into it.
     */
    private List<WeightBean> list = new ArrayList<>();

    @BindView(R.id.choose_recyler)
    RecyclerView chooseRecyler;


    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // A null or empty stored list both trigger seeding.
        if (SharedPreferencesUtil.getWeightBeanList() == null || SharedPreferencesUtil.getWeightBeanList().size() == 0) {
            WeightBean weightBean = new WeightBean();
            // Each default gets a distinct id and image. It starts unselected (type false), with
            // recordtype false, zero cumulative days and zero exercise time.
            weightBean.setId(1);
            weightBean.setImg(R.mipmap.basketball_img);
            weightBean.setName("打篮球");
            weightBean.setType(false);
            weightBean.setRecordtype(false);
            weightBean.setCumulativedays(0);
            weightBean.setExercisetime(0);
            list.add(weightBean);

            WeightBean weightBean1 = new WeightBean();
            weightBean1.setId(2);
            weightBean1.setImg(R.mipmap.cycling_img);
            weightBean1.setName("骑行");
            weightBean1.setType(false);
            weightBean1.setCumulativedays(0);
            weightBean1.setRecordtype(false);
            weightBean1.setExercisetime(0);
            list.add(weightBean1);

            WeightBean weightBean2 = new WeightBean();
            weightBean2.setId(3);
            weightBean2.setImg(R.mipmap.jump_rope_img);
            weightBean2.setName("跳绳");
            weightBean2.setType(false);
            weightBean2.setCumulativedays(0);
            weightBean2.setRecordtype(false);
            weightBean2.setExercisetime(0);
            list.add(weightBean2);

            WeightBean weightBean3 = new WeightBean();
            weightBean3.setId(4);
            weightBean3.setImg(R.mipmap.jogging_img);
            weightBean3.setCumulativedays(0);
            weightBean3.setRecordtype(false);
            weightBean3.setName("跑步");
            weightBean3.setType(false);
            weightBean3.setExercisetime(0);
            list.add(weightBean3);

            // Saved right away, so the next launch takes the else branch and keeps the user's
            // choices.
            SharedPreferencesUtil.putWeightBeanList(list);

        }else {
            // Replaces the empty field list with the stored one, keeping its saved type flags.
            list= SharedPreferencesUtil.getWeightBeanList();
        }




        chooseAdapter = new ChooseAdapter();
        chooseRecyler.setLayoutManager(new LinearLayoutManager(this));
        chooseRecyler.setAdapter(chooseAdapter);
        chooseAdapter.setNewData(list);
        // Child-view clicks inside rows reach onItemChildClick with the row's position.
        chooseAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_choose_sport;
    }

    /**
     * 标题
     * @return
     */
    @Override
    protected String titleName() {
        // No title is supplied; the header is hidden, and navigation uses the R.id.back button
        // instead.
        return null;
    }

    /**
     * 是否显示标题
     * @return
     */
    @Override
    public boolean isShowTitle() {
        return false;
    }

    /**
     * 获取事件
     * @param event
     * @return
     */
    @Override
    public boolean onEventBus(BaseEventBean event) {
        return false;
    }


    @OnClick(R.id.back)
    public void onclick() {
        // Closes through BaseActivity.finish, which hides the keyboard and plays the exit slide.
        finish();
    }



    /**
     * 子条目点击
     *
     * @param adapter
     * @param view
     * @param position 记录你点击那个Item
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only an unselected sport changes. Tapping one already added does nothing and
                // shows no toast.
                if (!list.get(position).isType()){
                    list.get(position).setType(true);
                    // The whole list is rewritten, so the stored copy always matches what the
                    // adapter shows.
                    SharedPreferencesUtil.putWeightBeanList(list);
                    chooseAdapter.setNewData(list);
                    ToastUtils.showToast("添加成功");
                }

    }
}
