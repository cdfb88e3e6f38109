/*
 * Shows the user's exercise plan. The stored WeightBean list is filtered to entries whose isType()
 * is true. That subset (wlist) feeds the adapter, and the full stored list (list) is kept for
 * saving. Tapping a child view of an unrecorded entry asks for minutes through AppDialog for 打篮球
 * and 跳绳, or opens MapActivity for 跑步 and 骑行. The dialog answers through query(), which updates
 * the entry in both lists and writes the full list back. The footer row opens ChooseSportActivity.
 */
package com.dravitro.mvp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cswk.basic.app.BaseEventBean;
import com.cswk.basic.app.BaseFragment;
import com.cswk.basic.utils.ToastUtils;
import com.dravitro.R;
import com.dravitro.adapter.PlanAdapter;
import com.dravitro.bean.WeightBean;
import com.dravitro.mvp.activity.ChooseSportActivity;
import com.dravitro.mvp.activity.MapActivity;
import com.dravitro.utils.SharedPreferencesUtil;
import com.dravitro.widget.AppDialog;

import java.util.ArrayList;
import java.util.List;

public class PlanFragment extends BaseFragment  implements BaseQuickAdapter.OnItemChildClickListener, AppDialog.OnQuery {
    @BindView(R.id.plan_recycler)
    RecyclerView planRecycler;
    private PlanAdapter planAdapter;
    private LinearLayout  add_Line;
    private List<WeightBean> list;
    /**
     * Filtered subset of list holding only isType() entries. Adapter positions index into wlist,
     * not into list.
     */
    private List<WeightBean> wlist;
    AppDialog  dialog;
    @Override
    protected int initContentView() {
        return R.layout.fragment_plan;
    }

    @Override
    public boolean isShowTitle() {
        return true;
    }

    @Override
    protected String titleName() {
        return "运动计划";
    }

    @Override
    public boolean onEventBus(BaseEventBean eventBus) {
        return false;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        mHeadView.setLeftIconVisibility(View.GONE);
        list = new ArrayList<>();
        wlist = new ArrayList<>();
        if(null!=SharedPreferencesUtil.getWeightBeanList()&&SharedPreferencesUtil.getWeightBeanList().size()>0) {
            for (int i = 0; i < SharedPreferencesUtil.getWeightBeanList().size(); i++) {
                if (SharedPreferencesUtil.getWeightBeanList().get(i).isType()) {
                    wlist.add(SharedPreferencesUtil.getWeightBeanList().get(i));
                }
            }
        }
        list=SharedPreferencesUtil.getWeightBeanList();
        planAdapter = new PlanAdapter();
        planRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        planRecycler.setAdapter(planAdapter);
        planAdapter.setNewData(wlist);
        planAdapter.setOnItemChildClickListener(this);
        addFooter();
    }

    /**
     * Rebuilds wlist from storage on every resume, so changes written while another screen was
     * open show up on return. list is reloaded too, so query() saves onto the latest stored data.
     */
    @Override
    public void onResume() {
        super.onResume();
        wlist.clear();
        if(null!=SharedPreferencesUtil.getWeightBeanList()&&SharedPreferencesUtil.getWeightBeanList().size()>0) {
            for (int i = 0; i < SharedPreferencesUtil.getWeightBeanList().size(); i++) {
                if (SharedPreferencesUtil.getWeightBeanList().get(i).isType()) {
                    wlist.add(SharedPreferencesUtil.getWeightBeanList().get(i));
                }
            }
        }
        planAdapter.setNewData(wlist);
        list=SharedPreferencesUtil.getWeightBeanList();
    }

    public void addFooter() {
        // The RecyclerView's parent is passed only for layout params (attachToRoot is false).
        // addFooterView then places the row after the last plan item.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.plan_footer, (ViewGroup) planRecycler.getParent(), false);
        add_Line = inflate.findViewById(R.id.add_Line);
        planAdapter.addFooterView(inflate);
        add_Line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(ChooseSportActivity.class);
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Entries already recorded ignore taps. The wlist position is handed to AppDialog so
        // query() updates the same entry. Names other than the four handled do nothing.
        if(!wlist.get(position).isRecordtype()) {
            switch (wlist.get(position).getName()) {
                case "打篮球":
                    dialog = new AppDialog(getContext(), this, position);
                    dialog.setTips("请输入锻炼的时间", "打篮球", "分钟");
                    dialog.show();
                    break;
                case "跳绳":
                    dialog = new AppDialog(getContext(), this, position);
                    dialog.setTips("请输入锻炼的时间", "跳绳", "分钟");
                    dialog.show();
                    break;
                case "跑步":
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("type", 3);
                    bundle1.putString("name", "跑步");
                    openActivity(MapActivity.class, bundle1);
                    break;
                case "骑行":
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("name", "骑行");
                    openActivity(MapActivity.class, bundle);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void query(String query, int position) {
        // Empty input records nothing. Otherwise the entry is marked recorded, its exercise time
        // is set to the value, and the value is added to getCumulativedays. daka is
        // value*400*60*12.3*0.0175/1000 to one decimal: "30" gives 154.98, stored as "155.0".
        if(!TextUtils.isEmpty(query)) {
            wlist.get(position).setRecordtype(true);
            wlist.get(position).setDaka(String.format("%.1f", Double.valueOf(query)*400*60*12.3*0.0175/1000));
            wlist.get(position).setExercisetime(Double.valueOf(query));
            wlist.get(position).setCumulativedays(Double.valueOf(query)+wlist.get(position).getCumulativedays());
            // The changes are copied to the list entry with the same id, because list, not wlist,
            // is what putWeightBeanList saves.
            for(int i=0; i<list.size(); i++){
                if(list.get(i).getId()==wlist.get(position).getId()){
                    list.get(i).setRecordtype(true);
                    list.get(i).setDaka(String.format("%.1f", Double.valueOf(query)*400*60*12.3*0.0175/1000));
                    list.get(i).setExercisetime(wlist.get(position).getExercisetime());
                    list.get(i).setCumulativedays(wlist.get(position).getCumulativedays());
                }
            }
            SharedPreferencesUtil.putWeightBeanList(list);
            planAdapter.setNewData(wlist);
          ToastUtils.showToast("操作成功");
        }
    }
}
