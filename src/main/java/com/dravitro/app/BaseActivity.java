/*
 * Base for the app's screens, generic over a presenter type. onCreate pushes the activity onto the
 * shared LynActivityManager stack, sets status-bar text colour and registers it with EventBus;
 * onDestroy undoes both. The screen is a LoadingPage that, once its init callback runs, becomes
 * the content view, configures the header and then calls the subclass's initView. Subclasses
 * supply the layout id, title and header visibility through hooks. The navigation helpers share a
 * one-second repeat-click guard and slide animations, and getResources pins font scale at 1.
 */
package com.dravitro.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.cswk.basic.app.BaseEventBean;
import com.cswk.basic.app.BasePresenter;
import com.cswk.basic.app.LynActivityManager;
import com.cswk.basic.view.HeaderView;
import com.cswk.basic.view.LoadingDialog;
import com.cswk.basic.view.LoadingPage;
import com.dravitro.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类说明 所有Activity的基类
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

	/**
	 * Log tag used by onResume.
	 */
	private static final String TAG = "BaseActivity";
	/** 用于存放展示需要的View */
	protected LoadingPage mLoadingPage;

	/** 标题栏 */
	protected HeaderView mHeadView;

	protected P mPresenter;

	/** 点击的时间 */
	private long clickTime = 0L;

	/** 统一缓冲框 */
	public LoadingDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//添加Activity到堆栈
		LynActivityManager.getScreenManager().pushActivity(this);
		// Called before any content view exists, so the flags apply to the window from the start;
		// true asks for dark status-bar icons.
		setStatusTextColor(true);

		progressDialog = new LoadingDialog(this);

		// EventBus throws if an already registered subscriber is registered again, so the check
		// keeps the call idempotent.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		/** 展示已经存在的View */
		mLoadingPage = new LoadingPage(this) {

			@Override
			protected void init(View view) {
				// The LoadingPage itself becomes the content view, so init must be handed that
				// LoadingPage or the cast below fails. The header is set up before initView, so
				// subclasses can rely on mHeadView being assigned.
				setContentView(view);

				// 设置标题栏
				initHead((LoadingPage) view);
				initView();   //初始化试图

			}


			@Override
			public View createSuccessView() {
				// Inflates the subclass layout with no parent, so the root's layout params are not
				// applied here.
				return View.inflate(BaseActivity.this, initContentView(), null);
			}

		};

	}

	//查看当前存在的Activity
	@Override
	protected void onResume() {
		super.onResume();
		// Logs the simple class name of whichever activity the manager currently reports as
		// current.
		Log.d(TAG, "onCreate: " + LynActivityManager.getScreenManager().currentActivity().getClass().getSimpleName());
	}

	/** 设置标题栏 */
	private void initHead(LoadingPage loadingPage) {

		// mHeadView stays null until LoadingPage invokes init, so subclass code must not touch it
		// earlier.
		mHeadView = loadingPage.getHeaderView();
		// 是否需要展示头部
		loadingPage.showHead(isShowTitle());
		// 设置标题栏
		mHeadView.setTitle(titleName());
		/**
		 * 设置标题左边的点击监听
		 */
		mHeadView.setLeftClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Routes the back arrow through the overridable onLeftClick, so a subclass can
				// change back behaviour without touching the header.
				onLeftClick();
			}

		});
	}

	/** 标题左边的点击监听 */
	public void onLeftClick() {
		// Goes through the overridden finish, so the keyboard is hidden and the exit animation
		// plays.
		finish();
	}

	/** 隐藏软键盘 */
	public void hideKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// getCurrentFocus is null when no view holds focus; the keyboard is then left alone.
		if (inputMethodManager != null && getCurrentFocus() != null) {
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}


	/**
	 * //设置沉浸式 状态栏文字颜色
	 * @param isLightStatusBar
	 */
	public void setStatusTextColor(boolean isLightStatusBar) {
		// The light-status-bar flag needs API 23, so older devices keep the default status bar
		// untouched.
		if (Build.VERSION.SDK_INT >= 23) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//设置透明状态栏,这样才能让 ContentView 向上
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			if (isLightStatusBar) {
				// setSystemUiVisibility replaces the whole flag set, so each branch repeats
				// LAYOUT_FULLSCREEN, and the value set just above is overwritten. true adds
				// LIGHT_STATUS_BAR for dark icons; false adds LAYOUT_STABLE instead.
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			} else {
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			}
		}
	}



	/**
	 * 关闭所有Activity
	 */
	public void finishBase(){
		// Delegates to the shared manager, so every activity it tracks is closed, not just this
		// one.
		LynActivityManager.getScreenManager().removeAllActivity();
	}

	/**
	 * 关闭所有Activity,除了指定的类名
	 */
	public void finishAll(Class clzss){
		// Closes tracked activities except those of the given class.
		LynActivityManager.getScreenManager().popAllActivityExceptOne(clzss);
	}

	@Override
	protected void onPause() {
		super.onPause();


	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters first so no EventBus delivery reaches an activity that has left the stack.
		EventBus.getDefault().unregister(this);
		//移除栈内管理
		LynActivityManager.getScreenManager().popActivity(this);

	}

	@Override
	public void finish() {
		super.finish();
		hideKeyboard();
		// The transition is set right after finish so it applies to this close.
		overridePendingTransition(R.anim.slide_in_stay, R.anim.slide_to_left);
	}

	/**
	 * 不带动画的finish
	 */
	public void finishNotAnimation() {
		// Calls the platform finish directly, bypassing the override and its slide animation.
		super.finish();
		hideKeyboard();
	}

	public void openActivity(Class<?> clazz) {
		openActivity(clazz, null);
	}

	public void openActivity(Class<?> clazz, Bundle bundle) {
		// Shares clickTime with openActivityResult, so opening one screen also blocks any other
		// open within the next second.
		if (!isRepeatClick()) {
			Intent intent = new Intent(this, clazz);
			if (bundle != null) {
				intent.putExtras(bundle);
			}
			startActivity(intent);
			overridePendingTransition(R.anim.slide_to_right, R.anim.slide_out_stay);
		}
	}

	// 跳转activity，接收返回结果，不带bundle
	public void openActivityResult(Class<?> clazz) {
		openActivityResult(clazz, null);
	}

	// 跳转activity，接收返回结果，带bundle
	public void openActivityResult(Class<?> clazz, Bundle bundle) {
		// Uses request code 0, so results from this overload arrive in onActivityResult with
		// requestCode 0.
		openActivityResult(clazz, bundle, 0);
	}

	// 跳转activity，接收返回结果，带bundle
	public void openActivityResult(Class<?> clazz, Bundle bundle, int request) {
		if (!isRepeatClick()) {
			Intent intent = new Intent(this, clazz);
			if (bundle != null) {
				intent.putExtras(bundle);
			}
			startActivityForResult(intent, request);
			overridePendingTransition(R.anim.slide_to_right, R.anim.slide_out_stay);
		}
	}

	/**
	 * 判断是否快速点击
	 */
	private boolean isRepeatClick() {
		// Example: clicks at 5000 ms and 5600 ms; 600 < 1000, so the second is blocked and
		// clickTime becomes 5600. A third click at 6400 is also blocked, because each blocked
		// click restarts the window. The first call passes because clickTime starts at 0.
		if (System.currentTimeMillis() - clickTime < 1000) {
			clickTime = System.currentTimeMillis();
			return true;
		}

		clickTime = System.currentTimeMillis();
		return false;
	}

	/**
	 * 固定APP字体大小，此处只改变字体大小 宽高大小不改变
	 */
	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		if (res != null) {
			Configuration config = res.getConfiguration();
			// Any non-default system font scale, e.g. 1.3, is reset to 1 and written back into
			// these Resources. This happens on every call, so sp text renders as at scale 1.
			if (config.fontScale != 1) {//非默认值
				config.fontScale = 1;
				res.updateConfiguration(config, res.getDisplayMetrics());
			}
		}
		return res;
	}

	/**
	 * 初始化视图
	 */
	protected abstract void initView();

	/**
	 * Layout resource id inflated by createSuccessView.
	 */
	protected abstract int initContentView();

	/**
	 * Text handed to the header's setTitle in initHead.
	 */
	protected abstract String titleName();

	/** 是否需要一进来就获取数据 */
	protected boolean isRequestData() {
		return false;
	}

	/** 是否显示标题栏 */
	public boolean isShowTitle() {
		// Read once in initHead; overriding it to false hides the header.
		return true;
	}

	/** 接收事件 */
	public abstract boolean onEventBus(BaseEventBean event);

	/**
	 * Gives every subclass a subscriber method, which EventBus.register requires. Because it is
	 * sticky, the last sticky BaseEventBean is delivered on the main thread when the activity
	 * registers.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onEvent(BaseEventBean event) {
	}

}
