/*
 * Static "about us" screen showing activity_abous under a visible header. It binds no fields of
 * its own and ignores bus events, returning false.
 */
package com.dravitro.mvp.activity;

import butterknife.ButterKnife;

import com.cswk.basic.app.BaseEventBean;
import com.dravitro.R;
import com.dravitro.app.BaseActivity;

public class AbousActivity extends BaseActivity {


    @Override
    protected void initView() {
        // Binds after the base class has installed the inflated layout, so annotated views can be
        // found.
        ButterKnife.bind(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_abous;
    }

    @Override
    protected String titleName() {
        return "关于我们";
    }

    @Override
    public boolean isShowTitle() {
        return true;
    }

    @Override
    public boolean onEventBus(BaseEventBean event) {
        return false;
    }
}
