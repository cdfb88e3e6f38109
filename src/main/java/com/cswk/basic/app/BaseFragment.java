/*
 * Base for fragments whose view is a LoadingPage, meaning a header bar above content inflated from
 * the subclass's layout. While the page is built, the fragment keeps the header, shows or hides
 * it, sets its title and hands the page to initView. The fragment is registered with the default
 * EventBus from onCreate until onDestroy. openActivity starts another screen with optional extras,
 * drops a start that follows too closely on the last call, and applies animations found by name.
 */
package com.cswk.basic.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cswk.basic.view.HeaderView;
import com.cswk.basic.view.LoadingPage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有Fragment的基类
 */
public abstract class BaseFragment extends Fragment {

    /** 标题栏 */
    protected HeaderView mHeadView;

    /** 点击的时间 */
    private long clickTime = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when a subscriber registers twice, and this check avoids that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // LoadingPage calls createSuccessView and then init from its own constructor, so mHeadView
        // is set and initView has run before onCreateView returns.
        return new LoadingPage(getActivity()) {

            @Override
            protected void init(View view) {
                LoadingPage page = (LoadingPage) view;
                // 设置标题栏
                mHeadView = page.getHeaderView();
                page.showHead(isShowTitle());
                mHeadView.setTitle(titleName());
                initView(page);
            }

            @Override
            public View createSuccessView() {
                // The layout is inflated without a parent, so the layout root's own layout
                // attributes are dropped; LoadingPage gives it full width and the height left
                // under the header.
                return View.inflate(getActivity(), initContentView(), null);
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void openActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    public void openActivity(Class<?> clazz, Bundle bundle) {
        if (!isRepeatClick()) {
            Intent intent = new Intent(getActivity(), clazz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
            // 无法引用R,按名称取动画
            String pkg = getActivity().getPackageName();
            getActivity().overridePendingTransition(
                    getResources().getIdentifier("slide_to_right", "anim", pkg),
                    getResources().getIdentifier("slide_out_stay", "anim", pkg));
        }
    }

    /** 判断是否快速点击(1000ms内) */
    private boolean isRepeatClick() {
        // Every call moves clickTime, rejected ones too. With calls at 0, 500 and 1200 ms only the
        // first starts anything, because 1200 is within 1000 ms of 500.
        if (System.currentTimeMillis() - clickTime < 1000) {
            clickTime = System.currentTimeMillis();
            return true;
        }
        clickTime = System.currentTimeMillis();
        return false;
    }

    /** 布局 */
    protected abstract int initContentView();

    /** 标题 */
    protected abstract String titleName();

    /** 初始化视图 */
    protected abstract void initView(View view);

    /** 是否显示标题栏 */
    public boolean isShowTitle() {
        return true;
    }

    /** 接收事件 */
    public abstract boolean onEventBus(BaseEventBean event);

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(BaseEventBean event) {
    }
}
