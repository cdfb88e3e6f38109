/*
 * Shows three pages in one container and switches between them by hiding every page, then either
 * showing the chosen one or creating and adding it the first time it is needed. initView binds the
 * views, picks up any fragments the fragment manager restored, selects the plan tab and shows page
 * 0. Each tab click clears all three selections, hides the pages, selects the clicked tab and
 * shows its page. The three fragment fields are shared state: null means the page has not been
 * added yet. The back key needs a second press within two seconds before it closes every activity.
 */
package com.dravitro;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cswk.basic.app.BaseEventBean;
import com.cswk.basic.app.LynActivityManager;
import com.cswk.basic.utils.ToastUtils;
import com.dravitro.app.BaseActivity;
import com.dravitro.mvp.fragment.PlanFragment;
import com.dravitro.mvp.fragment.SetFragment;
import com.dravitro.mvp.fragment.WeightFragment;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_set)
    TextView tvSet;

    /**
     * Set in initFragment; hideFragments and getFragment dereference it, so initFragment must run
     * before either of them.
     */
    private FragmentManager fragmentManager;
    /**
     * Starts at 0, so the first back press always has a gap far above 2000 ms and only shows the
     * toast.
     */
    private long currentBackPressedTime = 0;
    private static final int BACK_PRESSED_INTERVAL = 2000;
    private PlanFragment planFragment;
    private WeightFragment weightFragment;
    private SetFragment setFragment;

    private String permission_img;

    @Override
    protected String titleName() {
        return null;
    }

    @Override
    public boolean isShowTitle() {
        return false;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    public boolean onEventBus(BaseEventBean eventBase) {
        return false;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Must run before hideFragments and getFragment, otherwise fragmentManager is null and
        // restored pages would be added a second time.
        initFragment();
        tvPlan.setSelected(true);
        // After a rebuild, restored pages may still be visible, so they are hidden before page 0
        // is shown.
        hideFragments();
        getFragment(0);
    }

    @OnClick({R.id.tv_plan, R.id.tv_weight, R.id.tv_set})
    public void onclick(View view) {

        switch (view.getId()) {

            case R.id.tv_plan:
                // Hiding and showing are two separate transactions, each committed on its own; the
                // selection is cleared first so exactly one tab ends up selected.
                clear();
                hideFragments();
                tvPlan.setSelected(true);
                getFragment(0);
                break;
            case R.id.tv_weight:
                clear();
                hideFragments();
                tvWeight.setSelected(true);
                getFragment(1);

                break;
            case R.id.tv_set:
                clear();
                hideFragments();
                tvSet.setSelected(true);
                getFragment(2);

                break;
        }
    }

    /**
     * 获取FragmentManager
     */
    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        // 重建时取回已恢复的页面，不再重复添加
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof PlanFragment) {
                planFragment = (PlanFragment) fragment;
            } else if (fragment instanceof WeightFragment) {
                weightFragment = (WeightFragment) fragment;
            } else if (fragment instanceof SetFragment) {
                setFragment = (SetFragment) fragment;
            }
        }
    }

    /**
     * 显示指定位置的主页fragment
     */
    private void getFragment(int position) {
        // A position outside 0 to 2 matches no case and commits an empty transaction.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (position) {
            case 0:
                // A null field means this page was neither restored nor added yet; the first visit
                // adds it and later visits only show it.
                if (planFragment == null) {
                    planFragment = new PlanFragment();
                    fragmentTransaction.add(R.id.main_content, planFragment);
                } else {
                    fragmentTransaction.show(planFragment);
                }
                break;
            case 1:
                if (weightFragment == null) {
                    weightFragment = new WeightFragment();
                    Bundle bundle = new Bundle();
                    weightFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.main_content, weightFragment);
                } else {
                    fragmentTransaction.show(weightFragment);
                }
                break;
            case 2:
                if (setFragment == null) {
                    setFragment = new SetFragment();
                    fragmentTransaction.add(R.id.main_content, setFragment);
                } else {
                    fragmentTransaction.show(setFragment);
                }
                break;

        }

        // Commits even after the state has been saved; a change made then may be lost if the
        // activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * 隐藏全部
     */
    private void hideFragments() {
        // Only pages already added are hidden, so this is harmless before any page exists.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //隐藏固定页面
        if (null != planFragment) {
            fragmentTransaction.hide(planFragment);
        }
        if (null != weightFragment) {
            fragmentTransaction.hide(weightFragment);
        }
        if (null != setFragment) {
            fragmentTransaction.hide(setFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 清空所有选中状态
     */
    private void clear() {
        tvPlan.setSelected(false);
        tvWeight.setSelected(false);
        tvSet.setSelected(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: last press stored at 10000, new press at 11500 gives a gap of 1500, which is
        // not above 2000, so all activities are removed. A press at 13000 gives 3000, so the time
        // is stored, the toast is shown and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 如果两次按键时间间隔大于2000毫秒，则不退出
            if (System.currentTimeMillis() - currentBackPressedTime > BACK_PRESSED_INTERVAL) {
                currentBackPressedTime = System.currentTimeMillis();
                ToastUtils.showToast("再按一次退出程序");
                return true;
            }
            // 退出程序
            LynActivityManager.getScreenManager().removeAllActivity();
        }
        // Other keys, and the back press that triggered the exit, fall through to default
        // handling.
        return super.onKeyDown(keyCode, event);
    }
}
