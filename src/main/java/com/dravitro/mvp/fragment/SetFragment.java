/*
 * Settings screen. A switch mirrors a boolean stored through SharedPreferencesUtil, four text rows
 * open other screens, and the two dialog callbacks answer with a toast.
 */
package com.dravitro.mvp.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cswk.basic.app.BaseEventBean;
import com.cswk.basic.app.BaseFragment;
import com.cswk.basic.utils.ToastUtils;
import com.dravitro.R;
import com.dravitro.mvp.activity.AbousActivity;
import com.dravitro.mvp.activity.FeedActivity;
import com.dravitro.mvp.activity.UserServiceActivity;
import com.dravitro.utils.SharedPreferencesUtil;
import com.dravitro.widget.FeedbackDialog;
import com.dravitro.widget.ScoreDialog;

public class SetFragment extends BaseFragment implements FeedbackDialog.OnQuery, ScoreDialog.OnQuery {
    @BindView(R.id.share_tv)
    TextView shareTv;
    @BindView(R.id.feedback_tv)
    TextView feedbackTv;
    @BindView(R.id.score_tv)
    TextView scoreTv;
    @BindView(R.id.abous_tv)
    TextView abousTv;
    @BindView(R.id.btnSwitch)
    Switch btnSwitch;

    @Override
    protected int initContentView() {
        return R.layout.fragment_set;
    }

    @Override
    public boolean isShowTitle() {
        return true;
    }

    @Override
    protected String titleName() {
        return "设置";
    }

    @Override
    public boolean onEventBus(BaseEventBean eventBus) {
        return false;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        mHeadView.setLeftIconVisibility(View.GONE);
        // The stored value is applied before the listener is attached, so restoring it does not
        // write it straight back. After that, each toggle is saved at once.
        btnSwitch.setChecked(SharedPreferencesUtil.getInstance().isSwitch());
        btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.getInstance().setSwitch(isChecked);
            }
        });
    }

    /**
     * Clicks arrive through the generated binding. score_tv and share_tv both open
     * UserServiceActivity, told apart by type 0 and 1, the same values WelcomeActivity's agreement
     * and privacy links pass.
     */
    @OnClick({R.id.share_tv, R.id.feedback_tv, R.id.score_tv, R.id.abous_tv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.score_tv:
                Bundle bundleRat = new Bundle();
                bundleRat.putInt("type", 0);
                openActivity(UserServiceActivity.class, bundleRat);
                break;
            case R.id.abous_tv:
                openActivity(AbousActivity.class);
                break;
            case R.id.share_tv:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                openActivity(UserServiceActivity.class, bundle);
                break;
            case R.id.feedback_tv:
                openActivity(FeedActivity.class);
                break;
        }
    }

    @Override
    public void query(String query, int position) {
        ToastUtils.showToast("Submit successfully");
    }

    @Override
    public void queryrat(String query) {
        ToastUtils.showToast("Submit successfully");
    }
}
