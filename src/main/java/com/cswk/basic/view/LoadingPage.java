/*
 * Vertical page with a HeaderView on top and subclass-supplied content below it; the constructor
 * builds both and then calls init, and callers can reach the header or hide it.
 */
package com.cswk.basic.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 页面容器: 标题栏 + 内容View
 */
public abstract class LoadingPage extends LinearLayout {

    private final HeaderView headerView;

    public LoadingPage(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 内容留在状态栏下方
        setFitsSystemWindows(true);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        headerView = new HeaderView(context);
        addView(headerView);
        // Because this runs inside the constructor, a subclass's createSuccessView and init run
        // before that subclass's own field initialisers. Height 0 with weight 1 lets the content
        // take whatever height the header leaves.
        addView(createSuccessView(), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // 页面构建完成
        init(this);
    }

    /** 内容View */
    public abstract View createSuccessView();

    /** 构建完成后回调 */
    protected void init(View view) {
    }

    public HeaderView getHeaderView() {
        return headerView;
    }

    /** 是否显示标题栏 */
    public void showHead(boolean show) {
        headerView.setVisibility(show ? VISIBLE : GONE);
    }
}
