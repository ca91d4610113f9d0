/*
 * Hosts a web page in an AgentWeb container backed by one JsBridge BridgeWebView, and exposes
 * native handlers the page can call by name. onCreate reads the url and hideShare extras, wires
 * the toolbar buttons, clears methodList and builds AgentWeb; that build calls getWebView, which
 * creates and configures the view once, registers each handler and records its name in methodList.
 * After a page finishes loading, the list is passed to the page's getLocalMethodList function. The
 * camera handler checks permission and opens CustomCameraActivity; onActivityResult uploads the
 * returned bytes through OSSUploadUtils and hands the resulting url to the page's
 * waterCameraResult function. Lifecycle callbacks and page handlers request or release audio focus
 * through the shared audioManager field.
 */
package com.cyvalor.traffichelp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.cyvalor.traffichelp.R;
import com.cyvalor.traffichelp.base.BaseActivity;
import com.cyvalor.traffichelp.callback.OSSCallback;
import com.cyvalor.traffichelp.camera.CustomCameraActivity;
import com.cyvalor.traffichelp.model.CancelInfoToApp;
import com.cyvalor.traffichelp.model.ShareInfoBean;
import com.cyvalor.traffichelp.utils.EventBusUtils;
import com.cyvalor.traffichelp.utils.OSSUploadUtils;
import com.cyvalor.traffichelp.utils.ShareUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses can change the page, progress indicator, web client or middleware by overriding the
 * protected getters that buildAgentWeb reads.
 */
public class StandardWebActivity extends BaseActivity {
    /**
     * Created once in buildAgentWeb. back() and onKeyDown delegate navigation to it, so it must
     * exist before any click or key event reaches them.
     */
    protected AgentWeb mAgentWeb;
    private TextView bar_title;
    ImageView ivShare;

    String url;
    /**
     * Read from the intent extra, defaulting to false. In shareInfoToApp, true makes the share
     * icon visible and false hides it.
     */
    private boolean hideShare;
    private FrameLayout flWeb;
    private ImageButton ibClose;
    private ImageButton ib_back;

    /**
     * Set in onCreate and again by the replayerMusic handler. abandonAudioFocus sets it to null,
     * and replayerMusic is the only place that fetches it again.
     */
    AudioManager audioManager;

    /**
     * The same listener instance is passed to both requestAudioFocus and abandonAudioFocus, so the
     * system can match each release to its request. It only logs focus changes.
     */
    AudioManager.OnAudioFocusChangeListener listener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int i) {
            Log.e("audioManager", "onAudioFocusChange: " + i);
        }
    };
    /**
     * Holds the latest page title from onReceivedTitle. back() compares it with "登录" to choose
     * between in-page back navigation and finishing the activity.
     */
    String titleFlag = "";

    /**
     * Passed to AgentWeb in buildAgentWeb. It copies each received page title into the toolbar and
     * titleFlag, and hides the share icon when the title is "登录".
     */
    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.e("TAG", ">>>>>>>>>>加载标题：" + title);
            if ("登录".equals(title)) {
                ivShare.setVisibility(View.INVISIBLE);
            }
            bar_title.setText(title);
            titleFlag = title;

            if (!titleFlag.equals("隐私条款") && titleFlag.equals("用户服务协议")) {
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_web);
        url = getIntent().getStringExtra("url");
        hideShare = getIntent().getBooleanExtra("hideShare", false);
        flWeb = findViewById(R.id.fl_web);
        ibClose = findViewById(R.id.ib_close);
        ib_back = findViewById(R.id.ib_back);
        bar_title = findViewById(R.id.bar_title);
        ivShare = findViewById(R.id.ivShare);
        // The click listeners use the views found just above, so the findViewById calls must come
        // first.
        close();
        back();
        // Cleared before buildAgentWeb because getWebView appends each handler name as it
        // registers it.
        methodList.clear();
        // The AudioManager is fetched after this call. Handlers only reach it later, when the page
        // invokes them.
        buildAgentWeb();

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    }

    /**
     * Releases the focus held by listener and drops the reference. Because of the null check, a
     * repeated call does nothing.
     */
    private void abandonAudioFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(listener);
            audioManager = null;
        }
    }

    /**
     * Hook for subclasses. The default anonymous middleware adds no behavior of its own and sits
     * in AgentWeb's client chain.
     */
    protected MiddlewareWebClientBase getMiddleWareWebClient() {
        return new MiddlewareWebClientBase() {
        };
    }


    /**
     * Builds AgentWeb with flWeb as a full-size parent, a default indicator from getIndicatorColor
     * and getIndicatorHeight, the BridgeWebView from getWebView, the client from getWebViewClient
     * and webChromeClient, then loads getUrl(). getWebView runs while the builder arguments are
     * evaluated, so every handler is registered and named in methodList before the first load.
     */
    private void buildAgentWeb() {
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(getAgentWebParent(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getIndicatorColor(), getIndicatorHeight())
                .setWebView(getWebView())
                .setWebViewClient(getWebViewClient())
                .setWebChromeClient(webChromeClient)
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .useMiddlewareWebClient(getMiddleWareWebClient())
                .createAgentWeb()
                .ready()
                .go(getUrl());
    }

    private ViewGroup getAgentWebParent() {
        return flWeb;
    }

    /**
     * This value and getIndicatorHeight are both handed to useDefaultIndicator. Subclasses
     * override them to change the progress bar.
     */
    protected int getIndicatorColor() {
        return 0;
    }

    protected int getIndicatorHeight() {
        return 0;
    }

    /**
     * Returns the "url" extra read in onCreate, which is null when the extra is absent. syncCookie
     * also writes its cookies for this URL.
     */
    protected String getUrl() {
        return url;
    }

    /**
     * The client given to AgentWeb. tel: links go to ACTION_VIEW. Everything else, including page
     * start and finish, is forwarded to a BridgeWebViewClient so JsBridge messages still reach
     * bridgeWebView.
     */
    protected WebViewClient getWebViewClient() {
        return new WebViewClient() {
            // getWebView has already created and cached the view by the time this client is built,
            // so the bridge client and AgentWeb share the same BridgeWebView.
            BridgeWebViewClient mBridgeWebViewClient = new BridgeWebViewClient(StandardWebActivity.this.getWebView());

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.e("TAG", ">>>>>>>>>>>>>>>>>>>>>>1" + request);
                String url = request.getUrl().toString();
                // For example, tel:123 is opened through an ACTION_VIEW intent, and returning true
                // stops the WebView from loading it itself.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return mBridgeWebViewClient.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("TAG", ">>>>>>>>>>>>>>>>>>>>>>2");
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return mBridgeWebViewClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mBridgeWebViewClient.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Bridge setup runs first, then the handler names are sent to the page through
                // uploadMethodList.
                mBridgeWebViewClient.onPageFinished(view, url);
                uploadMethodList(methodList);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e("TAG", ">>>>>>>>>>>>>>>>>>>>>>3");
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Releases audio focus and destroys the cached BridgeWebView after the base class has done
        // its cleanup.
        super.onDestroy();
        Log.e("TAG", ">>>>>>>>>>>>onDestroy");
        abandonAudioFocus();
        bridgeWebView.destroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("TAG", ">>>>>>>>>>>>onStop");

        // Requests transient audio focus when the activity stops being visible, so other focus
        // holders receive a transient loss.
        getAudioManagerControl();
    }

    /**
     * Asks up to 10 times for transient focus on STREAM_MUSIC and stops at the first
     * AUDIOFOCUS_REQUEST_GRANTED. For example, if the third request is granted, i stops at 2 and
     * no further requests are made. Any exception, including one from a null audioManager, is
     * printed and swallowed.
     */
    public void getAudioManagerControl() {
        try {
            int i = 0;
            do {
                if (audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    Log.e("取到控制权", "取到控制权");
                    Log.e("AudioManager", "I get Audio right: ");
                    break;
                }
                i++;
            } while (i < 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true releases focus and false requests it through getAudioManagerControl. The replayerMusic
     * handler passes true and pauseMusic passes false.
     */
    public void controlMusic(boolean player) {
        if (player) {
            if (audioManager != null) {
                audioManager.abandonAudioFocus(listener);
            }
        } else {
            getAudioManagerControl();
        }
    }

    private boolean isPlayFlag = true;

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng analytics session tracking. This call and the one in onResume must stay paired.
        MobclickAgent.onPause(this);
        Log.e("TAG", ">>>>>>>>>>>>>>onPause " + isPlayFlag);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("TAG", ">>>>>>>>>>>>>>onRestart " + isPlayFlag);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    private void close() {
        ibClose.setOnClickListener(view -> finish());
    }

    private void back() {
        // On the "登录" page, the toolbar back button navigates back inside the WebView through
        // mAgentWeb.back(). On any other title, it closes the activity.
        ib_back.setOnClickListener(v -> {
            if ("登录".equals(titleFlag)) {
                mAgentWeb.back();
            } else {
                finish();
            }
        });
    }

    /**
     * Replaces the share icon's click listener so a tap uses the latest title, url and desc sent
     * by the page. The thumbnail is always the app logo.
     */
    private void share(String title, String url, String desc) {
        ivShare.setOnClickListener(v -> {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);//标题
            web.setThumb(new UMImage(mContext, R.mipmap.icon_app_logo));  //缩略图
            web.setDescription(desc);//描述
            ShareUtils.share(this, web);
        });
    }

    /**
     * The single BridgeWebView for this activity. It is created lazily in getWebView and reused by
     * the bridge client, the JavaScript calls after uploads and page loads, and onDestroy.
     */
    private BridgeWebView bridgeWebView;

    /**
     * Creates and configures the view only on the first call; later calls return the cached
     * instance. syncCookie runs on every call, so the cookies are written again each time.
     */
    protected BridgeWebView getWebView() {
        if (bridgeWebView != null) {
            return bridgeWebView;
        } else {
            bridgeWebView = new BridgeWebView(this);

            WebSettings webSetting = bridgeWebView.getSettings();
            // Appends " safety" to the platform user agent, so every request from this view
            // carries that suffix.
            webSetting.setUserAgentString(webSetting.getUserAgentString() + " safety");
            webSetting.setDomStorageEnabled(false);
            webSetting.setAppCacheEnabled(false);
            webSetting.setMediaPlaybackRequiresUserGesture(false);
            // Set directly on the view. Its onPageFinished lifts the network image block set
            // further down.
            bridgeWebView.setWebViewClient(new MonitorWebViewClient());
            bridgeWebView.setFocusable(true);
            bridgeWebView.setFocusableInTouchMode(true);
            webSetting.setJavaScriptEnabled(true);
            webSetting.setDomStorageEnabled(true); //开启dom storage API 功能
            webSetting.setAllowFileAccess(true); // 允许file协议
            webSetting.setUseWideViewPort(true); //将图片调整到适合webview的大小
            webSetting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            webSetting.setSupportZoom(true);
            webSetting.setBuiltInZoomControls(true); //支持手势缩放
            webSetting.setDisplayZoomControls(false);
            webSetting.setUseWideViewPort(true);
            webSetting.setDefaultTextEncodingName("UTF-8");
            // Images stay blocked until MonitorWebViewClient.onPageFinished clears this flag.
            webSetting.setBlockNetworkImage(true);
            webSetting.setAllowContentAccess(true);
            // SQLite database
            webSetting.setDatabaseEnabled(true);
            // 开启H5(APPCache)缓存功能
            webSetting.setAppCacheEnabled(true);
            webSetting.setSavePassword(false);
            webSetting.setSaveFormData(false);
            webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and above, an https page may not load http resources.
                webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                //禁用file协议
                webSetting.setAllowFileAccessFromFileURLs(false);
                // On API 16 and above, file: pages cannot read other file: URLs or cross-origin
                // content, although file access itself is allowed above.
                webSetting.setAllowUniversalAccessFromFileURLs(false);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //设置可以接收第三方cookies
                CookieManager.getInstance().setAcceptThirdPartyCookies(bridgeWebView, true);
                // Third-party cookies are accepted for this view on API 21 and above.
                webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            //返回  页面关闭和回退
            bridgeWebView.registerHandler("goback", (data, function) -> {
                // Replies "success" before calling finish(), so the page gets its callback before
                // the activity closes.
                function.onCallBack("success");
                Log.e("TAG", ">>>>>>>>>>>>>back");
                finish();
            });
            // Each registerHandler is paired with a methodList.add of the same name. A new handler
            // needs both, or the page will not see it in getLocalMethodList.
            methodList.add("goback");
            bridgeWebView.registerHandler("popNavBack", (data, function) -> {
                // Only acknowledges the call with "success". It neither navigates nor closes the
                // activity.
                function.onCallBack("success");
                Log.e("TAG", ">>>>>>>>>>>>>popNavBack");
            });
            methodList.add("popNavBack");

            //音频控制
            bridgeWebView.registerHandler("pauseMusic", (data, function) -> {
                // Requests transient focus through controlMusic(false). The page gets no reply
                // from this handler.
                Log.e("TAG", "pauseMusic >>>>>>>>>>>>暂停播放音频");
                controlMusic(false);
            });
            methodList.add("pauseMusic");

            bridgeWebView.registerHandler("replayerMusic", (data, function) -> {
                Log.e("TAG", "replayerMusic >>>>>>>>>>>>继续播放音频");
                // Fetches the AudioManager again before releasing focus, because abandonAudioFocus
                // may have set the field to null.
                audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                controlMusic(true);
            });
            methodList.add("replayerMusic");

            //分享
            bridgeWebView.registerHandler("shareInfoToApp", (data, function) -> {
                // Gson parses data into ShareInfoBean, whose title, url, desc and isNow fields
                // drive the rest of this handler.
                Log.e("TAG", ">>>>>>>>>>>>>11 shareInfoToApp" + data.toString());
                ShareInfoBean bean = GsonUtils.fromJson(data, ShareInfoBean.class);

                String title = bean.title;
                String url = bean.url;
                String desc = bean.desc;

                if (hideShare) {
                    ivShare.setVisibility(View.VISIBLE);
                } else {
                    ivShare.setVisibility(View.INVISIBLE);
                }

                // Sets up the share icon with these values, so a later tap shares them.
                share(title, url, desc);

                UMWeb web = new UMWeb(url);
                web.setTitle(title);//标题
                web.setThumb(new UMImage(mContext, R.mipmap.icon_app_logo));  //缩略图
                web.setDescription(desc);//描述

                // When isNow is true, the content is also shared at once, with the same UMWeb
                // fields the icon would use.
                if (bean.isNow) {
                    ShareUtils.share(this, web);
                    bean.isNow = true;
                }
            });
            methodList.add("shareInfoToApp");

            // Stores the callback so syncCookie can answer it. If the user is not logged in, no
            // reply is sent until some later syncCookie call, such as the next getWebView call.
            bridgeWebView.registerHandler("getuser", (data, function) -> {
                getUserCallBackFunction = function;
                if (isLogin()) {
                    syncCookie();
                }
            });
            methodList.add("getuser");

            bridgeWebView.registerHandler("cancelInfoToApp", (data, function) -> {
                // Posts a CancelInfoToApp event on the app's event bus. The page gets no reply.
                EventBusUtils.post(new CancelInfoToApp());
            });
            methodList.add("cancelInfoToApp");

            // Without CAMERA permission, shows a tip popup and requests the permission at runtime;
            // the popup is dismissed whether the request is granted or denied. With permission
            // already granted, it goes straight to OSS init and the camera.
            bridgeWebView.registerHandler("startWaterCamera", (data, function) -> {

                Log.e("BaseAgentWebActivity", "startWaterCamera==" + data);

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {

                    View popView = LayoutInflater.from(this)
                            .inflate(R.layout.dialog_tip, null);

                    TextView tvContent = popView.findViewById(R.id.tv_content);
                    tvContent.setText("隐患排查中需要使用相机权限");

                    PopupWindow mPopWindow = new PopupWindow(this);
                    mPopWindow.setContentView(popView);
                    mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#eeeeee")));

                    View viewToolbar = LayoutInflater.from(this)
                            .inflate(R.layout.toolbar, null);
                    mPopWindow.showAtLocation(viewToolbar, Gravity.TOP, 0, 0);

                    AndPermission.with(this)
                            .runtime()
                            .permission(Manifest.permission.CAMERA)
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    mPopWindow.dismiss();
                                    // OSSUploadUtils is initialized before the camera opens
                                    // because onActivityResult later uploads through its instance.
                                    OSSUploadUtils.init(getApplication());
                                    startWaterCamera(data);
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    mPopWindow.dismiss();
                                    Toast.makeText(mContext, "相机权限被拒，请前往设置", Toast.LENGTH_LONG).show();
                                }
                            })
                            .start();

                } else {
                    OSSUploadUtils.init(getApplication());
                    startWaterCamera(data);
                }
            });
            methodList.add("startWaterCamera");
        }
        syncCookie();
        return bridgeWebView;
    }

    /**
     * The last callback from getuser. Each new getuser call replaces it, and every syncCookie call
     * invokes it.
     */
    private CallBackFunction getUserCallBackFunction;

    /**
     * Writes six cookies for getUrl() through AgentWebConfig, for example from=app and
     * navHeight=20, plus appScheme from R.string.jsyjxjy_old and a token entry. It then answers
     * any pending getuser callback.
     */
    protected void syncCookie() {
        AgentWebConfig.syncCookie(getUrl(), "from=app");
        AgentWebConfig.syncCookie(getUrl(), "navHeight=20");
        AgentWebConfig.syncCookie(getUrl(), "statuHeight=30");
        AgentWebConfig.syncCookie(getUrl(), "tabHeight=60");
        AgentWebConfig.syncCookie(getUrl(), "appScheme=" + getResources().getString(R.string.jsyjxjy_old));
        AgentWebConfig.syncCookie(getUrl(), "token=");

        if (getUserCallBackFunction != null) {
            getUserCallBackFunction.onCallBack("");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If AgentWeb handles the key, the event is not passed on to the base activity.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Required by BaseActivity. All setup is done in onCreate instead.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    //获取到所有的WebView中的方法
    private List<String> methodList = new ArrayList<>();

    /**
     * 启动水印相机
     */
    public static final int REQUEST_CODE_WATER_CAMERA = 0x22;


    /**
     * Reads "name" from the page's JSON with optString, so a missing field falls back to the
     * default instead of throwing. It starts CustomCameraActivity with REQUEST_CODE_WATER_CAMERA.
     * If the JSON is malformed, the error is printed and no camera opens.
     */
    public void startWaterCamera(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String name = jsonObject.optString("name");

            Intent intent = new Intent();

            intent.putExtra("name", name);

            intent.setClass(this, CustomCameraActivity.class);
            startActivityForResult(intent, REQUEST_CODE_WATER_CAMERA);

        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for REQUEST_CODE_WATER_CAMERA is acted on. The photo is expected
        // as the "imgfile" byte array extra; if it is missing, a toast is shown and nothing is
        // uploaded.
        switch (requestCode) {
            case REQUEST_CODE_WATER_CAMERA:
                if (resultCode == RESULT_OK) {
                    try {
                        byte[] imgfile = data.getByteArrayExtra("imgfile");
                        Log.e("BaseAgentWebActivity", "imgfile==" + imgfile);
                        if (imgfile == null) {
                            ToastUtils.showShort("拍照失败，请重试！");
                            return;
                        }

                        uploadWaterMark("", imgfile);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort("上传照片失败，请重试！");
                    }
                }
                break;
        }
    }

    //上传水印文件
    public void uploadWaterMark(String name, byte[] imgfile) {
        // The object key is a random UUID string, so each upload gets a new key even when the
        // bytes are identical.
        if (imgfile == null) {
            ToastUtils.showShort("上传失败，请重试！");
            return;
        }

        OSSUploadUtils.getInstance().asyncPutImage(
                UUID.randomUUID().toString(),
                imgfile,
                null,
                new OSSCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(String url) {
                        Log.e("BaseAgentWebActivity", "上传返回地址：>>>>>>>>>>>>" + url);

                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("errorDesc", "-");
                            jsonObject.put("url", url);
                            // Hands the result to the page as one single-quoted JSON string, for
                            // example waterCameraResult('{"errorDesc":"-","url":"…"}'). On this
                            // success path, errorDesc is always "-".
                            final String call = "javascript:waterCameraResult('" + jsonObject.toString() + "')";
                            bridgeWebView.evaluateJavascript(call, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    //此处为 js 返回的结果
                                    Log.e("BaseAgentWebActivity", "js返回的数据：>>>>>>>>>>>>" + value);

                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String clientErrorMsg, String serviceErrorMsg) {
                        // On failure, the app only toasts and logs. The page's waterCameraResult
                        // is not called.
                        ToastUtils.showShort("上传图片失败");
                        Log.e("BaseAgentWebActivity", "上传图片失败：>>>>>>>>>>>>" + serviceErrorMsg);
                    }

                });

    }

    /**
     * Builds {"list":[…]} from the names, for example {"list":["goback","popNavBack",…]}, and
     * evaluates getLocalMethodList with it in single quotes. The JavaScript return value is only
     * logged. Both onPageFinished hooks call this method.
     */
    public void uploadMethodList(List<String> methodList) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("list", new JSONArray(methodList));
            Log.e("BaseAgentWebActivity", "uploadMethodList：>>>>>>>>>>>==" + jsonObject.toString());
            final String call = "javascript:getLocalMethodList('" + jsonObject.toString() + "')";
            bridgeWebView.evaluateJavascript(call, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    //此处为 js 返回的结果
                    Log.e("BaseAgentWebActivity", "js返回的数据：>>>>>>>>>>>>" + value);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面加载完成后放开图片加载，并把页面性能数据和本地方法列表传给页面
     */
    public class MonitorWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Lifts the image block set in getWebView, then asks the page to pass
            // window.performance.timing as JSON to android.sendResource before sending the handler
            // list.
            view.getSettings().setBlockNetworkImage(false);
            view.loadUrl("javascript:android.sendResource(JSON.stringify(window.performance.timing))");

            uploadMethodList(methodList);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Defers to the default implementation, so requests load without interception.
            return super.shouldInterceptRequest(view, request);
        }

    }


    /**
     * Only forwards titles to the default handler. The webChromeClient field is the chrome client
     * handed to AgentWeb.
     */
    public class MonitorWebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

    }

}
