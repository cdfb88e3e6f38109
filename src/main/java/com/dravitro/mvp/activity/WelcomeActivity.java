/*
 * Decides where the app goes at launch. On the first onResume it asks a primary endpoint for a
 * remote activity record. If the request fails or returns a non-2xx status, it asks a backup
 * endpoint instead. A parsed record with openFlag set sends the user to its URL in a browser. Any
 * other outcome posts message 1 to the handler after one second, which leads to the privacy dialog
 * or straight to HomeActivity. OkHttp callbacks run off the main thread, so the UI steps are moved
 * back with runOnUiThread.
 */
package com.dravitro.mvp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.cswk.basic.app.BaseEventBean;
import com.dravitro.HomeActivity;
import com.dravitro.R;
import com.dravitro.app.BaseActivity;
import com.dravitro.bean.ResPonseBean;
import com.dravitro.utils.SharedPreferencesUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WelcomeActivity extends BaseActivity {
    @Override
    protected int initContentView() {
        return R.layout.continue_activity;
    }

    @Override
    public boolean isShowTitle() {
        return false;
    }

    @Override
    protected String titleName() {
        return null;
    }

    @Override
    public boolean onEventBus(BaseEventBean eventBus) {
        return false;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Makes the window edge-to-edge. The translucent flags are cleared so the layout flags and
        // bar colors take effect, content is laid out behind both system bars, and both bars are
        // painted with color 0, which is fully transparent.
        final Window window = getWindow();
//取消状态栏透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS|WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
//添加Flag把状态栏设为可绘制模式
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
//设置状态栏颜色
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
    }

    /**
     * Built during activity construction, so it runs on the main thread and can show the dialog.
     * Only what == 1 does anything.
     */
    final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://开始
                    showPrivacyPolicyDialog();
                    break;
                    default:
                        break;
            }
            super.handleMessage(msg);
        }
    };

    /** 只查询一次：从浏览器或协议页返回时不再重复跳转或弹窗 */
    private boolean fetched;

    @Override
    protected void onResume() {
        super.onResume();
        if (!fetched) {
            fetched = true;
            getData();
        }
    }

    /**
     * A 2xx reply is decided on here without trying the backup, even if it parses to null or has
     * openFlag false. Only a network failure or an error status reaches getDataFromBackup.
     */
    public void getData(){
        String url = "https://backend-one.example/appactivities/getAppActivityByAppIdAndName?appId=YOUR_APP_ID&name=应用宝";
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getDataFromBackup();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                // 错误状态的回复不是活动数据，按失败处理
                if (!response.isSuccessful()) {
                    // This calls this callback's own onFailure, so an error status takes the
                    // backup path just as a network failure does.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                final ResPonseBean bean = JSON.parseObject(result,ResPonseBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(null!=bean&&bean.isOpenFlag()){
                            openBrowser(bean.getUrl());
                        }else {
                            Message message = handler.obtainMessage(1);
                            handler.sendMessageDelayed(message, 1000);
                        }
                    }
                });
            }
        });
    }

    /**
     * This is the last attempt. Its onFailure schedules the dialog instead of retrying, so the
     * user still gets past this screen when both endpoints fail.
     */
    public void getDataFromBackup(){
        String url = "https://backend-two.example/appactivities/getAppActivityByAppIdAndName?appId=YOUR_APP_ID&name=应用宝";
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                // 错误状态的回复不是活动数据，按失败处理
                if (!response.isSuccessful()) {
                    // This goes to this callback's onFailure, which means straight to the delayed
                    // dialog with no further retry.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                final ResPonseBean bean = JSON.parseObject(result,ResPonseBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(null!=bean&&bean.isOpenFlag()){
                            openBrowser(bean.getUrl());
                        }else {
                            Message message = handler.obtainMessage(1);
                            handler.sendMessageDelayed(message, 1000);
                        }
                    }
                });
            }
        });
    }
    /**
     * The activity is not finished here. When the user returns from the browser, the fetched flag
     * stops onResume from running the lookup again.
     */
    public void openBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public void showPrivacyPolicyDialog() {
        // Only the agree button sets this flag to true, so false means the policy has not been
        // accepted yet. Once it is true, the dialog is skipped and HomeActivity opens at once.
        if (!SharedPreferencesUtil.getInstance().isFirst()) {
            View privacyPolicy = View.inflate(this, R.layout.agreement_pop, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Back and outside taps cannot dismiss the dialog, so the user must pick one of the
            // two buttons.
            builder.setCancelable(false);
            builder.setTitle("用户隐私政策");
            builder.setView(privacyPolicy);
            TextView agreement_tv = privacyPolicy.findViewById(R.id.agreement_tv);
            TextView privacy_tv = privacyPolicy.findViewById(R.id.privacy_tv);
            //用户服务协议
            agreement_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both links open UserServiceActivity, and the bundle's type tells the page
                    // apart: 0 here, 1 for the privacy link.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    openActivity(UserServiceActivity.class, bundle);
                }
            });
            //隐私协议
            privacy_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    openActivity(UserServiceActivity.class, bundle);
                }
            });
            builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The stored flag is left unset, so the next call to this method shows the
                    // dialog again.
                    finishBase();
                }
            });
            builder.setPositiveButton(Html.fromHtml("<font color='#FF7451'>同意</font>"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The flag is saved before leaving so later launches take the else branch.
                    // finish() closes this welcome screen.
                    SharedPreferencesUtil.getInstance().setFirst(true);
                    openActivity(HomeActivity.class);
                    finish();
                }
            });
            builder.show();
        } else {
            openActivity(HomeActivity.class);
            finish();
        }
    }
}
