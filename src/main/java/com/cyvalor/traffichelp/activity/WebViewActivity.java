/*
 * Hosts the app's main H5 page in an AgentWeb-wrapped BridgeWebView and connects native features
 * to it through JsBridge handlers. On create it reads a stored privacy-agreement flag. When the
 * flag is set it starts push, TBS and analytics; when it is unset it runs a privacy version check
 * instead. loadH5Url then fetches the page address, and buildAgentWeb runs after it, creating the
 * web view, its handlers and cookies; only after that does checkAppUpdate run, which may offer an
 * APK download checked against this app's signature. Handlers open signature, camera and document
 * screens, their results return through onActivityResult, and the uploaded URLs go back to page
 * JavaScript through evaluateJavascript.
 */
package com.cyvalor.traffichelp.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.leon.channel.helper.ChannelReaderUtil;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.cyvalor.traffichelp.R;
import com.cyvalor.traffichelp.base.AdvanceLoadX5Service;
import com.cyvalor.traffichelp.base.BaseActivity;
import com.cyvalor.traffichelp.callback.OSSCallback;
import com.cyvalor.traffichelp.camera.CustomCameraActivity;
import com.cyvalor.traffichelp.common.AppConstants;
import com.cyvalor.traffichelp.common.LoginUser;
import com.cyvalor.traffichelp.event.LoadUserLocationEvent;
import com.cyvalor.traffichelp.model.AppUpdateBean;
import com.cyvalor.traffichelp.model.CancelInfoToApp;
import com.cyvalor.traffichelp.model.MessageDetailsBackBean;
import com.cyvalor.traffichelp.model.VersionUpdateBean;
import com.cyvalor.traffichelp.net.BaseGetRequest;
import com.cyvalor.traffichelp.net.BaseObserver;
import com.cyvalor.traffichelp.net.HttpManager;
import com.cyvalor.traffichelp.push.JPushManager;
import com.cyvalor.traffichelp.utils.AppGotoSettingUtils;
import com.cyvalor.traffichelp.utils.AppIsFirstStart;
import com.cyvalor.traffichelp.utils.AppUpdateUtils;
import com.cyvalor.traffichelp.utils.AskDialogUtil;
import com.cyvalor.traffichelp.utils.DownloadUtil;
import com.cyvalor.traffichelp.utils.EventBusUtils;
import com.cyvalor.traffichelp.utils.OSSUploadUtils;
import com.cyvalor.traffichelp.utils.RxLifecycleUtils;
import com.cyvalor.traffichelp.utils.X5Tbs;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zlc.season.rxdownload3.RxDownload;
import zlc.season.rxdownload3.core.Downloading;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Succeed;
import zlc.season.rxdownload3.core.Waiting;

/**
 * The fields are shared across the network callbacks, the web clients and the bridge handlers.
 * loadH5Url writes url before buildAgentWeb reads it through getUrl. getWebView creates
 * bridgeWebView once and every later caller reuses it. methodList collects the handler names that
 * are sent to the page after each load.
 */
public class WebViewActivity extends BaseActivity {
    private static final String TAG = "WebViewActivity";
    /**
     * Update dialog created in updateDialog. The download subscriber dismisses it when the
     * download fails, when the package is rejected and after installation has been started.
     */
    Dialog chooseAskDialog;
    /**
     * Progress bar inside the update dialog. It is assigned only in updateDialog, so downloadApk
     * depends on that dialog having been built first.
     */
    private QMUIProgressBar progressBar;
    private LinearLayout linearLayout;
    DownloadUtil.OnDownloadListener downloadListener;
    /**
     * Entry page address. It stays empty until loadH5Url succeeds, and buildAgentWeb and
     * syncCookie read it through getUrl.
     */
    String url = "";
    private FrameLayout flWeb;
    private ImageView iv_bg;
    private String faceUrl = null;
    /**
     * Request code for SignatureActivity. Its result carries imgFilePath, which is passed to
     * uploadSignImage.
     */
    public static final int REQUEST_CODE_SIGNATURE = 1000;
    public static final int REQUEST_CALL_PERMISSION = 10111;
    /**
     * Request code for CustomCameraActivity. Its result carries the imgfile bytes, which are
     * passed to uploadWaterMark.
     */
    public static final int REQUEST_CODE_WATER_CAMERA = 34;
    String imgFilePath;
    String firstPath;
    /**
     * Last URL seen by shouldOverrideUrlLoading. It is kept as a field so the asynchronous
     * permission callback can still dial it.
     */
    String phoneUrl;
    /**
     * Created lazily by getWebView and reused for every handler reply and every evaluateJavascript
     * call.
     */
    private BridgeWebView bridgeWebView;
    /**
     * Holds subscriptions that onDestroy clears.
     */
    protected CompositeDisposable mDisposablePool = new CompositeDisposable();
    /**
     * Written in onPageFinished when a meeting detail page loads. It is volatile so a read from
     * another thread sees the latest write.
     */
    private volatile String detailUrl;
    /**
     * Becomes true after the first successful getPrivacyVersion response. Only that first response
     * stores isAgreePrivacy as true.
     */
    private boolean isShow = false;
    /**
     * Compared with the server's privacy version in checkPrivacyVersion. A mismatch triggers
     * getPrivacyVersion.
     */
    private int privacyVersion = 0;
    /**
     * Callback of the latest loadUserLocation bridge call, kept so the reply can be sent later.
     * onDestroy drops it.
     */
    private CallBackFunction loadUserLocationFunction;
    private String userAgreementUrl = "https://agreement.example/h5/user_protocol.html";

    protected AgentWeb mAgentWeb;

    /**
     * Copies every received page title into the activity title.
     */
    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.e(TAG, ">>>>>>>>>>主页标题：" + title);
            setTitle(title);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);
        flWeb = findViewById(R.id.fl_web);
        iv_bg = findViewById(R.id.iv_bg);
        iv_bg.setVisibility(View.GONE);
        // Created before any bridge handler can run, because the saveImgToLocal denial path uses
        // it.
        appGotoSettingUtils = new AppGotoSettingUtils();
        // The third-party SDKs start only when agreement was stored on an earlier run. Otherwise
        // the privacy check runs; if it sets the flag, the SDKs start on the next onCreate.
        boolean isAgreePrivacy = SPUtils.getInstance().getBoolean("isAgreePrivacy");
        if (!isAgreePrivacy) {
            checkPrivacyVersion(this);
        } else {
            initPermission();
            initJPush();
            initTXTBS();
            initUMeng();
            Log.e(TAG, "initUMeng==启动+开始初始化第三方");
        }
        // Cleared before loadH5Url leads to getWebView, which refills the list with the handler
        // names.
        methodList.clear();
        // Fetches the page address. The web view is built only inside its success callback.
        loadH5Url();
    }

    /**
     * Shows the update dialog with the version prefixed by v, so 13 is shown as v13. A forced
     * update hides the dismiss button and stops outside taps from closing the dialog, which leaves
     * only the download button. Tapping download requests storage read permission. On grant it
     * starts downloadApk, calls appUpdateLog with false and stores that an APK install is pending;
     * on denial it only shows a toast.
     */
    private void updateDialog(String downloadUrl, String des, String version, boolean isForceUpdated) {
        downloadListener = new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                Log.e(TAG, ">>>>>>>>>>>>onDownloadSuccess：");
            }

            @Override
            public void onDownloading(int progress) {
                Log.e(TAG, ">>>>>>>>>>>>onDownloading：" + progress);
            }

            @Override
            public void onDownloadFailed() {
                Log.e(TAG, ">>>>>>>>>>>>onDownloadFailed：");
            }
        };

        // The dialog's views are looked up by id inside the dialog returned by showUpdateDialog.
        // The progress bar is stored in a field so downloadApk can update it.
        AskDialogUtil askDialogUtil = new AskDialogUtil(this);
        chooseAskDialog = askDialogUtil.showUpdateDialog();
        TextView btnNo = chooseAskDialog.findViewById(R.id.btn_n);
        TextView btn = chooseAskDialog.findViewById(R.id.btn);
        TextView tvDes = chooseAskDialog.findViewById(R.id.tv_des);
        TextView tvVersion = chooseAskDialog.findViewById(R.id.tv_version);
        progressBar = chooseAskDialog.findViewById(R.id.progressBar);

        if (isForceUpdated) {//强制更新
            chooseAskDialog.setCanceledOnTouchOutside(false);
            btnNo.setVisibility(View.GONE);
            btn.setBackgroundResource(R.drawable.btn_update_force);
        }

        tvDes.setText(des);
        tvVersion.setText("v" + version);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAskDialog.dismiss();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission request is asynchronous, so the download starts only from the
                // grant callback.
                AndPermission.with(WebViewActivity.this)
                        .runtime()
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                downloadApk(downloadUrl, btn);
                                // The Succeed branch of downloadApk later calls appUpdateLog with
                                // true.
                                AppUpdateUtils.getInstance().appUpdateLog(false);
                                SPUtils.getInstance(AppConstants.APP_UPDATE).put(AppConstants.KEY_IS_INSTALL_APK, true);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Toast.makeText(mContext, "升级所需存储权限被拒，请前往设置", Toast.LENGTH_LONG).show();
                            }
                        }).start();
            }
        });
    }

    /**
     * Fetches the latest privacy protocol record. It stores the version under privacyVersion and,
     * when the URL is present, stores the URL under privateKey. The request is bound to the given
     * activity's lifecycle through RxLifecycleUtils. Errors are ignored, so a failed request
     * leaves the agreement flag unchanged.
     */
    public void getPrivacyVersion(AppCompatActivity mContext) {
        ((BaseGetRequest) HttpManager.get("admin/sys/version/public/last").params("terminal", "PROTOCOL_JTB")).execute(VersionUpdateBean.class)
                .compose(RxLifecycleUtils.bindLifecycle(mContext)).subscribe(new BaseObserver<VersionUpdateBean>() {
            @Override
            public void onSuccess(VersionUpdateBean versionUpdateBean) {
                //获取隐私协议版本号
                SPUtils.getInstance().put("privacyVersion", versionUpdateBean.getVersion());
                if (versionUpdateBean.getUrl() != null) {
                    SPUtils.getInstance().put("privateKey", versionUpdateBean.getUrl());
                }
                Log.e(TAG, ">>>>>>>>>>>>>>>>>>>isShow=" + isShow);
                // isShow is false only on the first success, so later responses in the same
                // activity do not write the flag again.
                if (!isShow) {
                    SPUtils.getInstance().put("isAgreePrivacy", true);
                }
                isShow = true;
                Log.e(TAG, ">>>>>>>>>>隐私" + versionUpdateBean.getDescription());
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Asks the same endpoint for the server version and parses it as an int. A missing or
     * non-numeric version falls back to 0. Example: server version "3" with privacyVersion still
     * at its initial 0 gives a mismatch, so getPrivacyVersion runs and stores the data.
     */
    public void checkPrivacyVersion(AppCompatActivity mContext) {
        ((BaseGetRequest) HttpManager.get("admin/sys/version/public/last").params("terminal", "PROTOCOL_JTB")).execute(VersionUpdateBean.class)
                .compose(RxLifecycleUtils.bindLifecycle(mContext)).subscribe(new BaseObserver<VersionUpdateBean>() {
            @Override
            public void onSuccess(VersionUpdateBean versionUpdateBean) {
                //获取隐私协议版本号
                String version = versionUpdateBean.getVersion();
                int serverVersion = 0;
                try {
                    serverVersion = Integer.parseInt(version);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                boolean isAgreePrivacy = SPUtils.getInstance().getBoolean("isAgreePrivacy");
                // The second request also runs whenever isAgreePrivacy is still false, even when
                // the versions match.
                if (!isAgreePrivacy || privacyVersion != serverVersion) {
                    getPrivacyVersion(WebViewActivity.this);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Starts push through JPushManager, tags it with the install channel read by
     * ChannelReaderUtil, and registers the social platform app keys with PlatformConfig. It runs
     * only from onCreate, and only when privacy was already agreed.
     */
    private void initJPush() {
        Log.e("devuser", "初始化极光AAA");
        JPushManager.getInstance().initJPush(getApplicationContext(), false);
        JPushInterface.setChannel(this.getApplicationContext(), ChannelReaderUtil.getChannel(getApplicationContext()));
        PlatformConfig.setWeixin(AppConstants.WX_APP_ID, AppConstants.WX_APP_APPSECRET);
        PlatformConfig.setQQZone(AppConstants.QQ_APP_ID, AppConstants.QQ_APP_KEY);
    }


    /**
     * Initializes analytics with the same channel that push uses. It turns off SDK logging and
     * exception capture and selects legacy automatic page collection, which pairs with the
     * onResume and onPause calls below.
     */
    private void initUMeng() {
        String channel = ChannelReaderUtil.getChannel(getApplicationContext());
        UMConfigure.init(getApplicationContext(), AppConstants.UMENG_APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setCatchUncaughtExceptions(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
        Log.e(TAG, "initUMeng==" + "initUMeng");
    }

    /**
     * Downloads the APK into the app's external files directory, named after the package, and
     * updates the dialog from each status. The stream fails after 60 seconds without an emission,
     * is resubscribed up to three times on error, and is bound to the activity lifecycle. Work
     * runs on the io scheduler and statuses arrive on the main thread, so views can be touched
     * directly.
     */
    private void downloadApk(String downloadUrl, TextView btn) {
        String appName = AppUtils.getAppPackageName() + ".apk";
        String appSavePath = PathUtils.getExternalAppFilesPath();
        Mission mission = new Mission(downloadUrl, appName, appSavePath, true, false);
        RxDownload.INSTANCE.create(mission, true)
                .compose(bindLifecycle())
                .timeout(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(status -> {
                    Log.e(TAG, ">>>" + status + "");
                    if (status instanceof Waiting) {
                        // Waiting only reveals the progress bar. Download numbers arrive with the
                        // later statuses.
                        progressBar.setVisibility(View.VISIBLE);

                    } else if (status instanceof Downloading) {
                        //获取百分比
                        btn.setText("正在下载中...");
                        btn.setEnabled(false);
                        // Multiplying by 1.0F makes the division floating point. Example:
                        // 2,500,000 of 10,000,000 bytes gives 25.0, which is shown as 25% and set
                        // as progress 25.
                        float percent = status.getDownloadSize() * 1.0F * 100.0F / status.getTotalSize();
                        // The text generator captures this status's percent, so the label follows
                        // the most recent update.
                        progressBar.setQMUIProgressBarTextGenerator((progressBar, value, maxValue) -> (int) percent + "%");
                        progressBar.setProgress((int) percent);
                    } else if (status instanceof Failed) {
                        // A failure re-enables outside taps before dismissing, so a forced-update
                        // dialog does not stay stuck on screen.
                        ToastUtils.showShort("下载安装包失败");
                        progressBar.setVisibility(View.GONE);
                        if (linearLayout != null) {
                            linearLayout.setVisibility(View.VISIBLE);
                        }
                        btn.setText("下载失败");
                        if (chooseAskDialog != null) {
                            chooseAskDialog.setCanceledOnTouchOutside(true);
                            chooseAskDialog.dismiss();
                        }
                    } else if (status instanceof Succeed) {
                        // Same path the Mission was given: the save directory plus the package
                        // name and .apk.
                        String filepath = appSavePath + File.separator + appName;
                        progressBar.setVisibility(View.GONE);
                        // A package that fails the signature and package-name check is deleted and
                        // never installed.
                        if (!isSignedLikeThisApp(filepath)) {
                            new File(filepath).delete();
                            ToastUtils.showShort("安装包校验失败");
                            btn.setText("下载失败");
                            chooseAskDialog.setCanceledOnTouchOutside(true);
                            chooseAskDialog.dismiss();
                            return;
                        }
                        // Installation starts only after the check passes. The dialog is then
                        // closed and appUpdateLog is called with true.
                        AppUtils.installApp(filepath);
                        chooseAskDialog.setCanceledOnTouchOutside(true);
                        chooseAskDialog.dismiss();
                        AppUpdateUtils.getInstance().appUpdateLog(true);
                    }
                });
    }

    /**
     * Returns true only when all of these hold: the downloaded archive can be parsed, it carries
     * at least one signature, it has this app's package name, and its signature array equals the
     * installed app's, element by element and in the same order. Any missing piece or any thrown
     * exception yields false.
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            // Arrays.equals compares each Signature in order, so a different signer or signer
            // order fails the check.
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Fetches the native app version record. It opens updateDialog only when the installed version
     * code is lower than the server version parsed as an int: installed 12 with server "13" opens
     * it, while server "12" does not. Errors are only logged.
     */
    private void checkAppUpdate() {
        ((BaseGetRequest) HttpManager.get("traffic/traffic/version/public/update").params("terminal", "TRAFFIC_ANDROID")).execute(new SimpleCallBack<AppUpdateBean>() {
            @Override
            public void onError(ApiException e) {
                Log.e(TAG, ">>>>>>>>" + e.getMessage());
            }

            @Override
            public void onSuccess(AppUpdateBean bean) {
                Log.e(TAG, "VersionCode_1=" + AppUtils.getAppVersionCode());
                Log.e(TAG, "VersionCode_2=" + bean.toString());
                if (AppUtils.getAppVersionCode() < Integer.parseInt(bean.getVersion())) {
                    updateDialog(bean.getUrl(), bean.getDescription(), bean.getVersion(), bean.isForceUpdate());
                }
            }
        });
    }

    /**
     * Fetches the H5 entry record from the same version endpoint, using a different terminal
     * value. On success it stores the URL, rewrites one fixed host prefix to another, builds the
     * web view and only then checks for an app update. On error it shows the message, and no page
     * is built.
     */
    private void loadH5Url() {

        ((BaseGetRequest) HttpManager.get("traffic/traffic/version/public/update").params("terminal", "TRAFFIC_ANDROID_H5")).execute(new SimpleCallBack<AppUpdateBean>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onSuccess(AppUpdateBean bean) {
                Log.e(TAG, "VersionCode_H5=" + bean.toString());
                url = bean.getUrl();
                // Replaces only the host prefix; the path and query are kept.
                if (url.contains("http://203.0.113.1:8088")) {
                    url = url.replace("http://203.0.113.1:8088", "http://203.0.113.2:8088");
                }
                // Must follow the url assignment, because buildAgentWeb loads getUrl and
                // getWebView syncs cookies for that address.
                buildAgentWeb();
                // Runs only after a successful page fetch, so a failed fetch also skips the app
                // update check.
                checkAppUpdate();
            }
        });

    }

    /**
     * Middleware chrome client that remembers the current page title, shortened, and uses it to
     * decide whether a file chooser needs a permission tip. The openFileChooser overloads only log
     * and delegate.
     */
    protected MiddlewareWebChromeBase getMiddleWareWebChrome() {
        return new MiddlewareWebChromeBase() {
            String mTitle;

            //H5打开原生标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Example: a 12-character title becomes its first 10 characters plus ..., 13
                // characters in all. The titles checked in onShowFileChooser are short enough to
                // stay unchanged.
                if (title.length() > 10) {
                    title = title.substring(0, 10).concat("...");
                }
                mTitle = title;
                Log.e(TAG, ">>>>>>>>>>>>getMiddleWareWebChrome 标题：" + title);
            }


            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile) {
                super.openFileChooser(uploadFile);
                Log.i("TAG", ">>>>>>>>>>>测试执行0");
            }

            @Override
            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                super.openFileChooser(valueCallback, acceptType);
                Log.i("TAG", ">>>>>>>>>>>测试执行1");
            }


            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                super.openFileChooser(uploadFile, acceptType, capture);
                Log.i("TAG", ">>>>>>>>>>>测试执行3");
            }

            // For the listed pages it shows a tip naming whichever of camera and storage
            // permission is missing, and requests both. The chooser is passed on to super in every
            // case, so it opens whether or not a tip is shown.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.i("TAG", ">>>>>>>>>>>测试执行2" + fileChooserParams.getTitle() + " " + fileChooserParams.getAcceptTypes()[0] + " " + webView.getTitle() + "   mTitle=" + mTitle);
                // Compares against mTitle, the possibly shortened title stored above, not the raw
                // page title.
                if ("更换头像".equals(mTitle) || "车辆编辑".equals(mTitle) || "安全例会".equals(mTitle) || "司机约谈".equals(mTitle) || "企业用户注册".equals(mTitle)) {
                    if (ContextCompat.checkSelfPermission(mContext, cameraPermissions.toString()) != PackageManager.PERMISSION_GRANTED) {
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            showDialogPermissionTip(mTitle + "需要使用相机权限");
                        } else if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            showDialogPermissionTip(mTitle + "需要使用存储空间权限");
                        } else if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            showDialogPermissionTip(mTitle + "需要使用相机权限和存储空间权限");
                        }
                    }
                }
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
        };
    }

    /**
     * Adds no behavior. It exists so the AgentWeb builder receives a middleware client.
     */
    protected MiddlewareWebClientBase getMiddleWareWebClient() {
        return new MiddlewareWebClientBase() {
        };
    }


    /**
     * Builds AgentWeb inside flWeb, filling the parent, with these parts: the default indicator
     * set from getIndicatorColor and getIndicatorHeight, the shared BridgeWebView, the client from
     * getWebViewClient and both middlewares. It then loads getUrl. Because getWebView is first
     * called here, handler registration and cookie sync happen during this build.
     */
    private void buildAgentWeb() {
        mAgentWeb = AgentWeb.with(this)
                //传入AgentWeb 的父控件
                .setAgentWebParent(getAgentWebParent(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                //使用默认进度条
                .useDefaultIndicator(getIndicatorColor(), getIndicatorHeight())
                //使用自定义的 WebView
                .setWebView(getWebView())
                //自己定义客户端
                .setWebViewClient(getWebViewClient())
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .useMiddlewareWebChrome(getMiddleWareWebChrome())
                .useMiddlewareWebClient(getMiddleWareWebClient())
                .createAgentWeb()//
                .ready()
                .go(getUrl());//开始加载页面
    }

    private ViewGroup getAgentWebParent() {
        return flWeb;
    }


    /**
     * Overridable source of the page address. It returns the field set by loadH5Url.
     */
    protected String getUrl() {
        return this.url;
    }

    /**
     * Client that handles tel: links itself. It forwards every other navigation and page event to
     * a BridgeWebViewClient bound to the same shared web view, so the bridge's own URLs and
     * page-finished work still run.
     */
    protected WebViewClient getWebViewClient() {
        return new WebViewClient() {
            BridgeWebViewClient mBridgeWebViewClient = new BridgeWebViewClient(getWebView());

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.e(TAG, ">>>>>>>>>>>>>>>>>>>>>> test" + request);
                phoneUrl = request.getUrl().toString();
                // A tel: link never loads in the page; true is returned in both permission
                // branches.
                if (phoneUrl.startsWith("tel:")) {
                    // Without call permission, a tip popup stays at the top while the runtime
                    // request is pending. It is dismissed on either answer.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        View popView = LayoutInflater.from(WebViewActivity.this).inflate(R.layout.dialog_tip, null);
                        PopupWindow popupWindow = new PopupWindow(mContext);
                        popupWindow.setContentView(popView);
                        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#eeeeee")));
                        TextView textView = popView.findViewById(R.id.tv_content);
                        textView.setText("拨打电话需要使用电话权限");
                        View rootView = LayoutInflater.from(WebViewActivity.this)
                                .inflate(R.layout.toolbar, null);
                        popupWindow.showAtLocation(rootView, Gravity.TOP, 0, 0);
                        AndPermission.with(WebViewActivity.this)
                                .runtime()
                                .permission(Manifest.permission.CALL_PHONE)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        popupWindow.dismiss();
                                        // Checked again because phoneUrl is a field that a later
                                        // navigation may have replaced before the user answered.
                                        if (phoneUrl.startsWith("tel:")) {
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(phoneUrl));
                                            startActivity(intent);
                                        }

                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        popupWindow.dismiss();
                                        Toast.makeText(WebViewActivity.this, "拨打电话权限被拒，请前往设置", Toast.LENGTH_SHORT).show();
                                    }
                                }).start();
                    } else {
                        // With permission already granted, the dialer opens at once.
                        if (phoneUrl.startsWith("tel:")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(phoneUrl));
                            startActivity(intent);
                        }
                    }
                    return true;
                }
                // Every other URL goes to the bridge client, which decides whether to consume it.
                return mBridgeWebViewClient.shouldOverrideUrlLoading(view, request);
            }

            // Older string overload. It opens tel: links directly with no permission step and
            // forwards the rest to the bridge client.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(TAG, ">>>>>>>>>>>>>>>>>>>>>>2");
                if (url.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return mBridgeWebViewClient.shouldOverrideUrlLoading(view, url);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mBridgeWebViewClient.onPageStarted(view, url, favicon);
                Log.e(TAG, ">>>>>>>>>>>>onPageStarted=" + view.getTitle());
                Log.e(TAG, ">>>>>>>>>>>>onPageStarted=" + url);
            }

            // After the bridge client's own handling, this does four things. It re-runs the
            // privacy check while agreement is still missing, sends the handler list to the page
            // again, records meeting detail URLs, and on the work-order detail page asks for
            // location permission.
            @Override
            public void onPageFinished(WebView view, String url) {
                mBridgeWebViewClient.onPageFinished(view, url);
                boolean isAgreePrivacy = SPUtils.getInstance().getBoolean("isAgreePrivacy");
                if (!isAgreePrivacy) {
                    checkPrivacyVersion(WebViewActivity.this);
                }
                uploadMethodList(methodList);
                Log.e(TAG, ">>>>>>>>>>>>onPageFinished=" + view.getTitle());
                Log.e(TAG, ">>>>>>>>>>>>onPageFinished=" + url);
                // The match needs both the URL and the page title. detailUrl keeps the most recent
                // match.
                if (url.contains("detail") && view.getTitle().equals("安全例会")) {
                    detailUrl = url;
                }

                if ("工单详情".equals(view.getTitle()) && url.contains("dangerOrderDetails")) {//工单去整改需要打开定位
                    showLocationDialogPermissionTip("工单详情去整改需要使用位置信息权限");
                }
            }

            // Only logs after the default handling.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e(TAG, ">>>>>>>>>>>>onReceivedError=" + view.getTitle());
                Log.e(TAG, ">>>>>>>>>>>>onReceivedError=" + view.getUrl());
            }
        };
    }


    /**
     * Indicator color and height passed to useDefaultIndicator. Both return 0 here, and both are
     * protected so a subclass can supply other values.
     */
    protected int getIndicatorColor() {
        return 0;
    }

    protected int getIndicatorHeight() {
        return 0;
    }


    /**
     * Created in onCreate. It is used when image saving is denied, to send the user to the
     * settings screen.
     */
    AppGotoSettingUtils appGotoSettingUtils;
    /**
     * Camera and storage read, the pair that showDialogPermissionTip requests.
     */
    private String[] cameraPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Shows the tip text in a full-width popup at the top while camera and storage permission are
     * requested together, and closes it on grant or denial. Nothing else happens on grant. On
     * denial only the first denied name is logged.
     */
    private void showDialogPermissionTip(String tip) {
        if (ContextCompat.checkSelfPermission(mContext, cameraPermissions.toString()) != PackageManager.PERMISSION_GRANTED) {
            View popView = LayoutInflater.from(WebViewActivity.this).inflate(R.layout.dialog_tip, null);
            PopupWindow popupWindow = new PopupWindow(mContext);
            popupWindow.setContentView(popView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#eeeeee")));
            TextView textView = popView.findViewById(R.id.tv_content);
            textView.setText(tip);
            View rootView = LayoutInflater.from(WebViewActivity.this)
                    .inflate(R.layout.toolbar, null);
            popupWindow.showAtLocation(rootView, Gravity.TOP, 0, 0);
            AndPermission.with(WebViewActivity.this)
                    .runtime()
                    .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            popupWindow.dismiss();
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            popupWindow.dismiss();
                            Log.i("TAG", ">>>>>测试被拒权限：" + permissions.size() + "    =" + permissions.get(0));
                        }
                    }).start();
        }
    }

    /**
     * Coarse and fine location. The tip below appears when either one is missing.
     */
    private String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Same popup pattern for location. The popup is shown when either location permission is
     * missing and dismissed on either answer, and a denial adds a toast pointing to settings.
     */
    private void showLocationDialogPermissionTip(String tip) {
        if (ContextCompat.checkSelfPermission(mContext, locationPermissions[0]) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, locationPermissions[1]) != PackageManager.PERMISSION_GRANTED) {
            View popView = LayoutInflater.from(WebViewActivity.this).inflate(R.layout.dialog_tip, null);
            PopupWindow popupWindow = new PopupWindow(mContext);
            popupWindow.setContentView(popView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#eeeeee")));
            TextView textView = popView.findViewById(R.id.tv_content);
            textView.setText(tip);
            View rootView = LayoutInflater.from(WebViewActivity.this)
                    .inflate(R.layout.toolbar, null);
            popupWindow.showAtLocation(rootView, Gravity.TOP, 0, 0);
            AndPermission.with(WebViewActivity.this)
                    .runtime()
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            popupWindow.dismiss();
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            popupWindow.dismiss();
                            Log.i("TAG", ">>>>>>>>>被拒权限为：" + permissions.get(0) + "  :" + permissions.size());
                            Toast.makeText(mContext, "位置信息权限被拒，请前往设置", Toast.LENGTH_SHORT).show();
                        }
                    }).start();
        }
    }

    /**
     * The user counts as logged in only when the stored login token is non-empty. A null or empty
     * token counts as logged out.
     */
    @Override
    public boolean isLogin() {
        return !TextUtils.isEmpty(LoginUser.getInstance().getToken());
    }

    /**
     * Reports a save result to the page by calling saveImgResult with JSON: {"res":"1"} for
     * success or {"res":"0"} for failure. Any exception while building or sending it is only
     * printed.
     */
    private void saveImgCallback(String result) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("res", result);
            String call = "javascript:saveImgResult('" + jsonObject.toString() + "')";
            bridgeWebView.evaluateJavascript(call, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    Log.e("BaseAgentWebActivity", "js返回的数据：>>>>>>>>>>>>" + s);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 into the Camera folder under DCIM, named by the
     * current time to the second. It then broadcasts a media scan so the gallery lists the file.
     * Two saves within the same second share a name, and the later one overwrites the file. Any
     * failure, including a null bitmap or a missing folder, reports 0 to the page.
     */
    private void saveImgToLocal(Bitmap bitmap) {
//保存图片文件夹路径
        String saveDir = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String filename = format.format(date);
        File file = new File(saveDir, filename + ".jpg");
        try {
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            }
//通知图库更新
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scannerIntent.setData(Uri.fromFile(file));
            sendBroadcast(scannerIntent);
            // Success is reported only after the stream has closed and the scan broadcast has been
            // sent.
            saveImgCallback("1");
        } catch (Exception e) {
            saveImgCallback("0");
        }
    }

    /**
     * Decodes Base64 text with default flags into bytes and then into a bitmap. BitmapFactory
     * returns null when the bytes are not an image, and saveImgToLocal then reports that as a
     * failure.
     */
    public Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Creates the BridgeWebView once and returns the same instance afterwards. As a result,
     * settings, handler registration, the methodList entries and cookie sync each happen a single
     * time per activity. Each handler name is appended to methodList right after its registration,
     * so the list the page receives matches the registered handlers.
     */
    protected BridgeWebView getWebView() {
        if (bridgeWebView != null) {
            return bridgeWebView;
        }
        bridgeWebView = new BridgeWebView(this);


        WebSettings webSettings = bridgeWebView.getSettings();
        // Appends a marker to the default user agent so pages can tell they are running inside the
        // app.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " safety");
        webSettings.setDomStorageEnabled(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setMediaPlaybackRequiresUserGesture(true);

        // MonitorWebViewClient is set directly on the view, while the client from getWebViewClient
        // is handed to AgentWeb separately.
        bridgeWebView.setWebViewClient(new MonitorWebViewClient());
        bridgeWebView.setFocusable(true);
        bridgeWebView.setFocusableInTouchMode(true);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // 页面加载完成后再放开网络图片
        webSettings.setBlockNetworkImage(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Pages loaded from file URLs cannot read other files or other origins.
            webSettings.setAllowFileAccessFromFileURLs(false); //避免远程代码执行漏洞
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  //android 5.0以上
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(bridgeWebView, true);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Replies success to the page and does nothing else.
        bridgeWebView.registerHandler("goback", (data, function) -> {
            function.onCallBack("success");
            Log.e(TAG, ">>>>>>>>>>>>>back");
        });
        methodList.add("goback");
        // Closes this activity without replying to the page.
        bridgeWebView.registerHandler("popNavBack", (data, function) -> {
            Log.e(TAG, ">>>>>>>>>>>>>popNavBack");
            finish();
        });
        methodList.add("popNavBack");
        // Parses the data as MessageDetailsBackBean and routes by a substring of its url.
        // onlinePreview goes to AttBrowsingActivity with url and title. Office or PDF extensions
        // go to TbsActivity after storage permission. Anything else goes to StandardWebActivity
        // with url and hideShare.
        bridgeWebView.registerHandler("openUrlWithWebVc", (data, function) -> {
            Log.e(TAG, ">>>>>>>>>>>>>openUrlWithWebVc" + data.toString());
            MessageDetailsBackBean bean = GsonUtils.fromJson(data, MessageDetailsBackBean.class);
            Log.e(TAG, ">>>>>>>>>>>>>openUrlWithWebVc" + bean.url + " 标题：" + bean.title + " m:" + bean.message + "  :" + bean.from);
            Log.e(TAG, ">>>>>>>>>>>>>openUrlWithWebVc==url==" + bean.url);
            // The checks run in order, so a URL containing both onlinePreview and .pdf opens the
            // preview screen.
            if (bean.url.contains("onlinePreview")) {
                Intent intent = new Intent(this, AttBrowsingActivity.class);
                intent.putExtra("url", bean.url);
                intent.putExtra("title", bean.title);
                startActivity(intent);
            } else if (bean.url.contains(".pdf") || bean.url.contains(".doc") || bean.url.contains(".docx") || bean.url.contains(".pptx") || bean.url.contains(".ppt") || bean.url.contains(".xlsx") || bean.url.contains(".xls")) {
                AndPermission.with(this)
                        .runtime()
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Intent intent = new Intent(WebViewActivity.this, TbsActivity.class);
                                intent.putExtra("url", bean.url);
                                startActivity(intent);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Toast.makeText(mContext, "存储权限被拒，请前往设置", Toast.LENGTH_SHORT).show();
                            }
                        }).start();
            } else {
                Log.e(TAG, ">>>>>>>>>>>>>>>>url:" + bean.url + " title:" + bean.title + " desn:" + bean.message);

                Intent intent = new Intent(this, StandardWebActivity.class);
                intent.putExtra("url", bean.url);
                intent.putExtra("hideShare", bean.hideShare);
                startActivity(intent);
            }
        });
        methodList.add("openUrlWithWebVc");
        bridgeWebView.registerHandler("openNewWebController", (data, function) -> {
            Log.e(TAG, ">>>>>>>>>>>>openNewWebController");


        });
        methodList.add("openNewWebController");
        bridgeWebView.registerHandler("loadNetWorkStatus", (data, function) -> {
            Log.e(TAG, ">>>>>>>>>>>>loadNetWorkStatus");
        });
        methodList.add("loadNetWorkStatus");
        bridgeWebView.registerHandler("setNetWorkStatus", (data, function) -> {
            Log.e(TAG, ">>>>>>>>>>>>setNetWorkStatus");
        });
        methodList.add("setNetWorkStatus");
        bridgeWebView.registerHandler("loadPickImgVc", (data, function) -> {
            Log.e(TAG, ">>>>>>>>>>>>>loadPickImgVc");

        });
        methodList.add("loadPickImgVc");
        // Keeps the bridge callback for a later reply and posts LoadUserLocationEvent. A second
        // call replaces the stored callback.
        bridgeWebView.registerHandler("loadUserLocation", (data, function) -> {
            Log.e(TAG, "loadUserLocation>>");
            loadUserLocationFunction = function;
            EventBusUtils.post(new LoadUserLocationEvent());

        });
        methodList.add("loadUserLocation");
        // Opens SignatureActivity for REQUEST_CODE_SIGNATURE. When storage read permission is
        // missing, it first requests it with a tip popup, and a denial only closes the popup. The
        // drawn signature comes back through onActivityResult.
        bridgeWebView.registerHandler("startSignUesrName", (data, function) -> {
            Log.e(TAG, ">>>>>>>>>>>>>startSignUesrName" + data.toString());
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                View popView = LayoutInflater.from(this).inflate(R.layout.dialog_tip, null);
                PopupWindow popupWindow = new PopupWindow(this);
                popupWindow.setContentView(popView);
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#eeeeee")));
                TextView textView = popView.findViewById(R.id.tv_content);
                textView.setText("签名需要使用存储空间权限");
                View rootView = LayoutInflater.from(this)
                        .inflate(R.layout.activity_signature, null);
                popupWindow.showAtLocation(rootView, Gravity.TOP, 0, 0);
                AndPermission.with(this)
                        .runtime()
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                popupWindow.dismiss();
                                Log.i("TAG", ">>>>>>>>>>>签名权限执行1");
                                Intent intent = new Intent(WebViewActivity.this, SignatureActivity.class);
                                startActivityForResult(intent, REQUEST_CODE_SIGNATURE);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                popupWindow.dismiss();
                                Log.i("TAG", ">>>>>>>>>>>签名权限执行2");
                            }
                        }).start();
            } else {
                Intent intent = new Intent(WebViewActivity.this, SignatureActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SIGNATURE);
            }

        });
        methodList.add("startSignUesrName");
        // The data is the image as Base64. Saving needs both storage permissions; a denial sends
        // the user to the app settings through appGotoSettingUtils.
        bridgeWebView.registerHandler("saveImgToLocal", (data, function) -> {
            Log.e("BaseAgentWebActivity", "saveImgToLocal==" + data);
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {

                            // Decoding happens only after permission is granted, on the data
                            // captured from this call.
                            saveImgToLocal(base64ToBitmap(data));
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            appGotoSettingUtils.setGotoSetting(WebViewActivity.this);
                        }
                    }).start();


        });
        methodList.add("saveImgToLocal");
        bridgeWebView.registerHandler("getContactInfo", (data, function) -> {
            Log.e(TAG, ">>>>>>>>>>>>>getContactInfo" + data.toString());
        });
        methodList.add("getContactInfo");
        bridgeWebView.registerHandler("pauseLocalRecord", (data, function) -> {

        });
        methodList.add("pauseLocalRecord");
        bridgeWebView.registerHandler("resumeLocalRecord", (data, function) -> {
        });
        methodList.add("resumeLocalRecord");
        //取消操作
        bridgeWebView.registerHandler("cancelInfoToApp", (data, function) -> {
            // Posts CancelInfoToApp for subscribers and sends no reply to the page.
            EventBusUtils.post(new CancelInfoToApp());
        });
        methodList.add("cancelInfoToApp");
        // Opens the watermark camera, first asking for camera permission with a tip when it is
        // missing.
        bridgeWebView.registerHandler("startWaterCamera", (data, function) -> {
            Log.e("BaseAgentWebActivity", "startWaterCamera==" + data);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                View popView = LayoutInflater.from(this).inflate(R.layout.dialog_tip, null);
                TextView textView = popView.findViewById(R.id.tv_content);
                textView.setText("隐患排查中需要使用相机权限");
                PopupWindow popupWindow = new PopupWindow(this);
                popupWindow.setContentView(popView);
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#eeeeee")));
                View rootView = LayoutInflater.from(this)
                        .inflate(R.layout.toolbar, null);
                popupWindow.showAtLocation(rootView, Gravity.TOP, 0, 0);
                AndPermission.with(this)
                        .runtime()
                        .permission(Manifest.permission.CAMERA)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                popupWindow.dismiss();
                                // OSSUploadUtils is initialized on both paths before the camera
                                // starts, because onActivityResult uploads the photo through it.
                                OSSUploadUtils.init(WebViewActivity.this.getApplication());
                                startWaterCamera(data);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                popupWindow.dismiss();
                                Toast.makeText(mContext, "相机权限被拒，请前往设置", Toast.LENGTH_LONG).show();
                            }
                        }).start();
            } else {
                OSSUploadUtils.init(getApplication());
                startWaterCamera(data);
            }
        });
        methodList.add("startWaterCamera");
        // Runs last, so the cookies are set for the address already stored in url.
        syncCookie();
        return bridgeWebView;
    }

    /**
     * Writes cookies for the page address: the app origin marker, the bar heights, the app scheme
     * from a string resource and an empty token. Each call sets one name=value pair for getUrl.
     */
    protected void syncCookie() {
        AgentWebConfig.syncCookie(getUrl(), "from=app");
        AgentWebConfig.syncCookie(getUrl(), "navHeight=20");
        AgentWebConfig.syncCookie(getUrl(), "statuHeight=30");
        AgentWebConfig.syncCookie(getUrl(), "tabHeight=60");
        AgentWebConfig.syncCookie(getUrl(), "appScheme=" + getResources().getString(R.string.jsyjxjy_old));
        AgentWebConfig.syncCookie(getUrl(), "token=");
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        return super.onKeyShortcut(keyCode, event);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Names of all registered bridge handlers, in registration order. uploadMethodList sends them
     * to the page as JSON.
     */
    private List<String> methodList = new ArrayList<>();

    /**
     * After the base class has run, clears pending subscriptions, drops the stored location
     * callback and destroys the web view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposablePool.clear();
        if (loadUserLocationFunction != null) {
            loadUserLocationFunction = null;
        }
        if (bridgeWebView != null) {
            bridgeWebView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves through the page history. The activity's default back handling runs
        // only when there is no history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && bridgeWebView != null && bridgeWebView.canGoBack()) { //表示按返回键时的操作
            bridgeWebView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Signature results give imgFilePath, which is copied into imgFilePath and firstPath and then
     * uploaded. Watermark camera results give the JPEG bytes under imgfile. Cancelled results of
     * either kind do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SIGNATURE) {
            Bundle bundle = data.getExtras();
            byte[] outimage = bundle.getByteArray("bitmap_byte");
            imgFilePath = bundle.getString("imgFilePath");
            Log.e(TAG, ">>>>>>>>>>>>>>地址：" + imgFilePath);
            firstPath = imgFilePath;
            uploadSignImage(firstPath);
        }

        if (requestCode == REQUEST_CODE_WATER_CAMERA) {
            if (resultCode == RESULT_OK) {
                try {
                    byte[] imgfile = data.getByteArrayExtra("imgfile");
                    Log.e("BaseAgentWebActivity", "imgfile==" + imgfile);
                    // Missing bytes stop here with a retry toast, so uploadWaterMark is never
                    // called without a photo.
                    if (imgfile == null) {
                        ToastUtils.showShort("拍照失败，请重试！");
                        return;
                    }
                    // The watermark name is passed as an empty string.
                    uploadWaterMark("", imgfile);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("上传照片失败，请重试！");
                }
            }
        }
    }


    /**
     * Skips show when the dialog is already showing, so repeated calls leave a single dialog.
     */
    @Override
    public void startLoadingDialog() {
        if (mProgressDialog.isShowing()) {
            return;
        }
        mProgressDialog.show();
    }

    /**
     * Dismisses only when the dialog exists, is showing, and the activity is not finishing.
     */
    @Override
    public void stopLoadingDialog() {
        if (mProgressDialog == null) {
            return;
        }

        if (mProgressDialog.isShowing() && !this.isFinishing()) {
            mProgressDialog.dismiss();
        }
    }


    /**
     * Client set directly on the view in getWebView. On each finished page it lifts the network
     * image block set during setup and asks the page to pass its navigation timing, as JSON, to a
     * JavaScript object named android. It then sends methodList to the page.
     */
    public class MonitorWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Lifts the network image block set in getWebView, so images load only after the page
            // itself has finished.
            view.getSettings().setBlockNetworkImage(false);
            view.loadUrl("javascript:android.sendResource(JSON.stringify(window.performance.timing))");
            uploadMethodList(methodList);

        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }
    }

    /**
     * Subfolder of the app's external files directory that is cleared after a signature upload.
     */
    private static final String IN_PATH = "/jiaotongbang/pic/";


    /**
     * Deletes everything under that folder. It is called after the signature upload either
     * succeeds or fails.
     */
    private void deletePic() {
        String filePath = getExternalFilesDir(null) + IN_PATH;
        removeFileByTime(filePath);
    }

    /**
     * Removes every direct entry of the folder, with no age check. Each entry is deleted in its
     * own try, so one failure is logged and the remaining entries are still deleted. A missing
     * folder gives an empty list, and nothing happens.
     */
    public void removeFileByTime(String filepath) {
        List<File> fileList = getDirAllFile(new File(filepath));
        for (File file : fileList) {
            try {
                deleteFile(file);
            } catch (Exception e) {
                Log.e(TAG, "dataformat exeption e " + e.toString());
            }


        }
    }


    /**
     * Deletes depth first: a directory's children are removed before the directory itself, because
     * File.delete fails on a non-empty directory. A plain file is deleted only if it exists.
     */
    public static void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
            file.delete();
        } else {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Lists only the direct children of dir. listFiles returns null for a missing or unreadable
     * folder, and that yields an empty list.
     */
    public static List<File> getDirAllFile(File dir) {
        List<File> fileList = new ArrayList<File>();
        File[] fs = dir.listFiles();
        if (fs == null) return fileList;
        for (File f : fs) {
            fileList.add(f);
        }
        return fileList;
    }

    /**
     * Passes the signature file to OSSUploadUtils under a random UUID key. On success, on API 19
     * and above, it calls signUserNameCompele with the returned URL and deletes the local pictures
     * once the page answers. On error it logs and deletes them.
     */
    public void uploadSignImage(String path) {
        OSSUploadUtils.getInstance().asyncPutImage(UUID.randomUUID().toString(), path, null, new OSSCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(String url) {
                Log.e(TAG, "上传返回地址：>>>>>>>>>>>>" + url);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    String call = "javascript:signUserNameCompele('" + url + "')";
                    bridgeWebView.evaluateJavascript(call, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            Log.e(TAG, "js返回的数据：>>>>>>>>>>>>" + s);
                            // Deletion waits for the page's reply, so the local file outlives the
                            // JavaScript call.
                            deletePic();

                        }
                    });
                }

            }

            @Override
            public void onError(String clientMsg, String serviceMsg) {
                Log.e(TAG, "上传图片失败：>>>>>>>>>>>>" + serviceMsg);
                deletePic();
            }
        });
    }

    /**
     * Reads the watermark text from the name field of the JSON data, using an empty string when
     * the field is absent. It then opens CustomCameraActivity for REQUEST_CODE_WATER_CAMERA. Data
     * that is not a JSON object is printed, and no camera opens.
     */
    public void startWaterCamera(String data) {
        try {
            JSONObject obj = new JSONObject(data);
            String watermarks = obj.optString("name");
            Intent intent = new Intent();
            intent.putExtra("name", watermarks);
            intent.setClass(this, CustomCameraActivity.class);
            startActivityForResult(intent, REQUEST_CODE_WATER_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the photo bytes to OSSUploadUtils under a random UUID key. On success it calls the
     * page's waterCameraResult with JSON like {"errorDesc":"-","url":<returned url>}. A failure
     * only shows a toast, and the page is not called.
     */
    public void uploadWaterMark(String name, byte[] imgfile) {
        if (imgfile == null) {
            ToastUtils.showShort("上传失败，请重试！");
            return;
        }
        OSSUploadUtils.getInstance().asyncPutImage(UUID.randomUUID().toString(), imgfile, null, new OSSCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(String url) {
                Log.e("BaseAgentWebActivity", "上传返回地址：>>>>>>>>>>>>" + url);
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("errorDesc", "-");
                    obj.put("url", url);
                    String call = "javascript:waterCameraResult('" + obj.toString() + "')";
                    bridgeWebView.evaluateJavascript(call, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            Log.e("BaseAgentWebActivity", "js返回的数据：>>>>>>>>>>>>" + s);

                        }
                    });
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }

            @Override
            public void onError(String clientMsg, String serviceMsg) {
                ToastUtils.showShort("上传图片失败");
                Log.e("BaseAgentWebActivity", "上传图片失败：>>>>>>>>>>>>" + serviceMsg);
            }
        });
    }

    /**
     * Wraps the names as {"list":[...]} and passes it to the page's getLocalMethodList; the first
     * two entries give {"list":["goback","popNavBack"]}. It is called from the onPageFinished of
     * both web clients, so a reloaded page receives the list again.
     */
    public void uploadMethodList(List<String> infoList) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("list", new JSONArray(infoList));
            Log.e("BaseAgentWebActivity", "uploadMethodList：>>>>>>>>>>>" + "==" + jsonObject.toString());
            String call = "javascript:getLocalMethodList('" + jsonObject.toString() + "')";
            bridgeWebView.evaluateJavascript(call, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    Log.e("BaseAgentWebActivity", "js返回的数据：>>>>>>>>>>>>" + s);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initializes OSS and starts the preload service first. Next comes the X5 environment, with a
     * callback that only logs whether the view core is ready, and X5Tbs last.
     */
    private void initTXTBS() {
        initX5();
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean success) {
                LogUtils.d("初始化腾讯TBS服务" + success);
            }

            @Override
            public void onCoreInitFinished() {
            }
        });
        X5Tbs.initX5Tbs(this);
    }

    /**
     * A failure to start the service is printed and does not stop the remaining initialization.
     */
    private void initX5() {
        OSSUploadUtils.init(getApplicationContext());
        try {
            startService(new Intent(this, AdvanceLoadX5Service.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initPermission() {
        if (AppIsFirstStart.isTodayFirstStartApp(this)) {
        } else {

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    /**
     * Paired with onPause, so the analytics session covers each period the screen is in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
