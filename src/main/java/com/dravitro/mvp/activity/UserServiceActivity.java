/*
 * Shows a web page inside the app under one of two titles, chosen from the launching intent.
 * initView binds the WebView with ButterKnife and reads the "type" extra to set the header title.
 * It then configures the WebView settings, installs a client that keeps link navigation in the
 * same view, and loads the page.
 */
package com.dravitro.mvp.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cswk.basic.app.BaseEventBean;
import com.dravitro.R;
import com.dravitro.app.BaseActivity;

public class UserServiceActivity extends BaseActivity {
    @BindView(R.id.user_webview)
    WebView userWebview;
    private int type;

    @Override
    protected String titleName() {
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.user_service_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // A missing extra defaults to 0, so that gives the user-agreement title, and any other
        // value gives the privacy-policy title.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            mHeadView.setTitle("用户协议");
        } else {
            mHeadView.setTitle("隐私政策");
        }
        //支持javascript
        WebSettings settings = userWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        settings.setSupportZoom(true);
        // 不显示缩放工具
        settings.setBuiltInZoomControls(false);
        settings.setDomStorageEnabled(true);
        // Renders text at 120% of the default size.
        settings.setTextZoom(120);

        // Together these lay the page out at its own viewport width and then zoom out so the whole
        // width fits the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // TEXT_AUTOSIZING is only used from API 19 (KITKAT) onward; older devices keep the default
        // layout algorithm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }
        userWebview.setWebViewClient(new WebViewController());
        userWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        userWebview.loadUrl("http://privacy-host.example/privacy.html");
    }

    /**
     * Returning true after loading the URL in the same view means clicked links open inside this
     * WebView instead of being passed to another app.
     */
    public class WebViewController extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }
}
