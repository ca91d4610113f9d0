/*
 * Base class for the app's screens. It fixes the orientation, makes the status bar translucent
 * with dark icons, registers each screen with ActivityManager, and wires an optional toolbar
 * title, right-side text and call icon from the layout. Overriding setContentView makes inflating
 * a layout also run the subclass hooks initView, initData and initListener, in that order.
 * Subclasses opt into the event bus or a brightness reset through boolean hooks, and a lazily
 * built loading dialog and a pool of Rx subscriptions are released in onDestroy.
 */
package com.cyvalor.traffichelp.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.cyvalor.traffichelp.R;
import com.cyvalor.traffichelp.common.LoginUser;
import com.cyvalor.traffichelp.utils.ActivityManager;
import com.cyvalor.traffichelp.utils.EventBusUtils;
import com.cyvalor.traffichelp.utils.RxLifecycleUtils;
import com.cyvalor.traffichelp.widget.StateView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.zhouyou.http.subsciber.IProgressDialog;

import io.reactivex.disposables.CompositeDisposable;

import me.jessyan.autosize.internal.CustomAdapt;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Implements CustomAdapt, so screen-size adaptation is decided per screen through isBaseOnWidth
 * and getSizeInDp.
 */
public abstract class BaseActivity extends SupportActivity implements CustomAdapt, View.OnClickListener {

    protected StateView mStateView;
    /**
     * Refers to the activity itself; it is set in onCreate and is null before that.
     */
    public Context mContext;

    /**
     * Created lazily by startLoadingDialog and reused afterwards.
     */
    protected Dialog mProgressDialog;

    private TextView mBarTitle, mBarRight;

    private ImageView mBarCall;

    /**
     * 管理所有被观察者
     */
    protected CompositeDisposable mDisposablePool = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that dialogs built later from mContext have a context.
        mContext = this;
        //设置透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The status bar is made translucent only from Android 7.0 (API 24); older versions
            // keep the default bar.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ActivityManager.getInstance().addActivity(this);
        // Runs in onCreate, so a subclass override of isPortraitScreen decides the orientation
        // before any layout is shown.
        setPortraitScreen();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The hooks below run inside this call, so in a subclass's onCreate, any field assigned
        // after setContentView is still unset while initView, initData and initListener run.
        super.setContentView(layoutResID);
        mStateView = StateView.inject(this, true);
        initStatusBar();
        // Toolbar views are looked up only once the layout is inflated; layouts without them leave
        // the fields null, which the setters below check for.
        initToolBar();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 在需要的地方通过重载此方法来区分是否使用事件总线
        if (isRegisterEvent()) {
            // Registration happens on every start, while unregistration happens only in onDestroy.
            EventBusUtils.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        //恢复系统默认亮度
        if (isLight()) {
            // Puts the window brightness back to the system value before teardown, undoing any
            // override on this window.
            setWindowBrightness(this, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
        }
        // After this, clear() disposes every subscription in the pool but leaves the pool itself
        // usable.
        super.onDestroy();
        //对所有的订阅清空
        mDisposablePool.clear();
        // 在需要的地方通过重载此方法来区分是否使用事件总线
        if (isRegisterEvent()) {
            EventBusUtils.unregister(this);
        }
        //关闭进度条
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Removal comes last, so the manager still lists the screen while its cleanup runs.
        ActivityManager.getInstance().removeActivity(this);
    }

    /**
     * 设置屏幕方向, 默认为竖屏
     */
    public void setPortraitScreen() {
        if (isPortraitScreen()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        // Portrait screens are adapted by width and landscape screens by height.
        return isPortraitScreen();
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    /**
     * 是否竖屏,默认为true, 如果要转成横屏, 请重载此方法并返回false
     */
    public boolean isPortraitScreen() {
        return true;
    }

    /**
     * 是否使用事件总线, 默认为false
     */
    protected boolean isRegisterEvent() {
        return false;
    }

    /**
     * 销毁时是否恢复系统默认亮度, 默认为false
     */
    public boolean isLight() {
        return false;
    }

    public boolean isShowBacking() {
        return true;
    }

    public void startActivity(Class<? extends AppCompatActivity> toActivity) {
        startActivity(toActivity, false);
    }

    public void startActivity(Class<? extends AppCompatActivity> toActivity, boolean isFinish) {
        // With isFinish true, this screen closes right after the new one starts, so the back
        // button does not return to it.
        ActivityUtils.startActivity(this, toActivity);
        if (isFinish) {
            finish();
        }
    }

    private void initToolBar() {
        //要在setContentView() 之后
        mBarTitle = findViewById(R.id.bar_title);
        mBarRight = findViewById(R.id.bar_right);
        mBarCall = findViewById(R.id.bar_call);
        if (getToolbar() != null) {
            // The listener is attached only when the layout has both a toolbar and a call icon.
            if (isShowBacking() && mBarCall != null) {
                mBarCall.setOnClickListener(v -> {
                });
            }
        }
    }

    /**
     * 显示进度条
     */
    public void startLoadingDialog() {
        // Built on first use; later calls reuse the same dialog and return early if it is already
        // visible.
        if (mProgressDialog == null) {
            initLoadingDialog();
        }
        if (mProgressDialog.isShowing()) {
            return;
        }
        mProgressDialog.show();
    }

    /**
     * 进度条消失
     */
    public void stopLoadingDialog() {
        if (mProgressDialog == null) {
            return;
        }
        // A screen that is finishing is skipped here; its dialog is dismissed in onDestroy
        // instead.
        if (mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 设置主标题
     */
    public void setBarTitle(CharSequence title) {
        if (mBarTitle != null) {
            mBarTitle.setText(title);
        }
    }

    public void setBarTitle(CharSequence title, @ColorInt int colorInt) {
        if (mBarTitle != null) {
            mBarTitle.setText(title);
            mBarTitle.setTextColor(colorInt);
        }
    }

    /**
     * 给右边设置文字
     */
    public void setBarRightText(CharSequence subTitle) {
        if (mBarRight != null) {
            mBarRight.setText(subTitle);
        }
    }

    public TextView getBarRight() {
        if (mBarRight != null) {
            return mBarRight;
        }
        // Returns null when the layout has no right-side text view.
        return null;
    }

    public boolean isLogin() {
        LoginUser loginUser = LoginUser.getInstance();
        // Counts as logged in only when the stored token is non-empty and a user object is
        // present; if either is missing, the result is false.
        if (!TextUtils.isEmpty(loginUser.getToken()) && loginUser.getUser() != null) {
            return true;
        }
        return false;
    }

    public void setBarCallVisibility(Boolean isShow) {
        if (mBarCall != null) {
            if (isShow) {
                mBarCall.setVisibility(View.VISIBLE);
            } else {
                mBarCall.setVisibility(View.GONE);

            }
        }

    }

    public void setBarRightText(CharSequence subTitle, @ColorInt int colorInt) {
        if (mBarRight != null) {
            mBarRight.setText(subTitle);
            mBarRight.setTextColor(colorInt);
        }
    }

    public void setBarRightText(CharSequence subTitle, @ColorInt int colorInt, int textSize) {
        if (mBarRight != null) {
            mBarRight.setText(subTitle);
            mBarRight.setTextColor(colorInt);
            mBarRight.setTextSize(textSize);
        }
    }

    public void setOnClickRightTextListener(View.OnClickListener listener) {
        if (mBarRight != null && listener != null) {
            mBarRight.setOnClickListener(listener);
        }
    }

    /**
     * 获取toolbar对象
     */
    public Toolbar getToolbar() {
        // Looked up on every call and null when the layout has no view with this id, so
        // setNavigationIcon needs a toolbar in the layout.
        return findViewById(R.id.toolbar);
    }

    public void initStatusBar() {
        BarUtils.setStatusBarLightMode(this, true);
    }

    protected <T> LifecycleTransformer<T> bindLifecycle() {
        return RxLifecycleUtils.bindLifecycle(this);
    }

    /******
     * ToolBar 设置方法
     *******/
    public void setNavigationIcon(int resId) {
        getToolbar().setNavigationIcon(resId);
    }

    public void setNavigationOnClickListener() {
        // Calling this closes the screen at once; it registers no listener.
        finish();
    }

    /**
     * 加载框
     */
    private void initLoadingDialog() {
        mProgressDialog = getProgressDialog();
    }

    public IProgressDialog getIProgressDialog() {
        // Each call of the returned supplier builds a new dialog rather than reusing
        // mProgressDialog.
        return () -> getProgressDialog();
    }

    public Dialog getProgressDialog() {
        // A new loading tip dialog is built on every call from mContext, so this must run after
        // onCreate.
        return  new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("加载中")
                .create(false);
    }

    /**
     * 更改屏幕亮度
     */
    private void setWindowBrightness(Activity activity, float brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness;     // 0 - 1.0之间, -1为系统默认
        window.setAttributes(lp);
    }

    /**
     * 点击返回键的点击事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the loading dialog is closed here; the event is still passed on, so the default
            // back handling runs afterwards.
            stopLoadingDialog();
        }
        return super.onKeyDown(keyCode, event);
    }

    /************************* View事件 *********************************/
    @Override
    public void onClick(View v) {

    }

    /**************
     * 抽象方法
     **************/
    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化监听器
     */
    protected abstract void initListener();

    /**
     * 初始化view
     */
    protected abstract void initView();

    public static boolean isActivityDestroy(Activity activity) {
        // isDestroyed exists only from API 17, so on older versions only the null and finishing
        // checks apply.
        return activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }
}
