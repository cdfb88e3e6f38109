/*
 * Feedback form. Submitting checks that the suggestion and contact fields are both non-empty,
 * otherwise it shows a prompt and stops. Otherwise it shows a loading dialog and posts message 1
 * to a handler with a 3-second delay. When that message arrives, the handler shows a success
 * toast, dismisses the dialog and closes the screen.
 */
package com.dravitro.mvp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cswk.basic.app.BaseEventBean;
import com.cswk.basic.utils.ToastUtils;
import com.cswk.basic.view.LoadingDialog;
import com.dravitro.R;
import com.dravitro.app.BaseActivity;

public class FeedActivity extends BaseActivity {
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.feed_content)
    EditText feedContent;
    @BindView(R.id.feed_phone)
    EditText feedPhone;
    private LoadingDialog loadingDialog;

    /**
     * 标题
     * @return
     */
    @Override
    protected String titleName() {
        return "意见反馈";
    }

    /**
     * Created with the no-argument constructor, so it runs on the thread that builds the activity.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ToastUtils.showToast("提交成功");
                // loadingDialog is assigned in onclick before message 1 is sent, so it is non-null
                // here.
                loadingDialog.dismiss();
                finish();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.sure})
    public void onclick() {

        // TextUtils.isEmpty checks only length, so whitespace-only input passes.
        if (TextUtils.isEmpty(feedContent.getText().toString())) {
            ToastUtils.showToast("请填写功能建议");
            return;

        }
        if (TextUtils .isEmpty(feedPhone.getText().toString())) {
            ToastUtils.showToast("请填写联系方式");
            return;

        }



        // A new dialog is created for each accepted submit.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // obtainMessage(1) sets what to 1, which handleMessage matches after 3000 ms.
        Message message = handler.obtainMessage(1);
        handler.sendMessageDelayed(message, 3000);
    }

    @Override
    protected int initContentView() {
        return R.layout.feed_activity;
    }



    @Override
    public boolean onEventBus(BaseEventBean event) {
        return false;
    }
}
