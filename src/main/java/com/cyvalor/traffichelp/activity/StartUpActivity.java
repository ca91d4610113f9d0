/*
 * Decides at launch whether to show the privacy consent dialog before opening WebViewActivity. If
 * a stored "isAgreePrivacy" flag is set, the web screen opens after a short delay. If not, two GET
 * requests to the same version endpoint run one after the other, and the second saves the policy
 * version and link to SPUtils and shows a non-cancelable dialog. Agreeing stores the flag and
 * moves on, while refusing closes the screen.
 */
package com.cyvalor.traffichelp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cyvalor.traffichelp.R;
import com.cyvalor.traffichelp.base.BaseActivity;
import com.cyvalor.traffichelp.model.VersionUpdateBean;
import com.cyvalor.traffichelp.net.BaseGetRequest;
import com.cyvalor.traffichelp.net.BaseObserver;
import com.cyvalor.traffichelp.net.HttpManager;
import com.cyvalor.traffichelp.utils.RxLifecycleUtils;
import com.zhouyou.http.exception.ApiException;

public class StartUpActivity extends BaseActivity {

    /**
     * Set to true after the first successful getPrivacyVersion response, so later responses only
     * refresh the stored values and never build a second dialog.
     */
    private boolean isShow = false;
    private String userAgreementUrl = "https://app.example/h5/jtb_user_protocol.html";

    private ImageView iv_bg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is visible, including while the network calls
        // below are pending.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_start_up);
        iv_bg = findViewById(R.id.iv_bg);
        iv_bg.setVisibility(View.VISIBLE);
        // The flag is written only by the agree button in privacyDialog, so it reads false, the
        // default for a missing key, until the user has accepted once.
        if (SPUtils.getInstance().getBoolean("isAgreePrivacy")) {
            // The Handler is bound to the looper of the thread running onCreate, so after 200 ms
            // the web screen starts on the UI thread; finish() then removes this screen from the
            // back stack.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.setClass(StartUpActivity.this, WebViewActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 200);
        } else {
            checkPrivacyVersion(StartUpActivity.this);
        }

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
     * 获取隐私政策版本信息，未同意隐私政策时再次获取并弹窗
     */
    public void checkPrivacyVersion(AppCompatActivity context) {
        // The request is bound to the activity lifecycle, so a response that arrives after the
        // screen is destroyed is not delivered.
        BaseGetRequest request = (BaseGetRequest) HttpManager.get("admin/sys/version/public/last")
                .params("terminal", "PROTOCOL_JTB");
        request.execute(VersionUpdateBean.class)
                .compose(RxLifecycleUtils.bindLifecycle(context))
                .subscribe(new BaseObserver<VersionUpdateBean>() {
                    @Override
                    public void onSuccess(VersionUpdateBean versionUpdateBean) {
                        //isAgreePrivacy 是否同意隐私政策  privacyVersion 隐私政策版本号
                        if (!SPUtils.getInstance().getBoolean("isAgreePrivacy")) {
                            // The flag is read again because it may have changed while the request
                            // was in flight, and only a still-missing agreement leads to the
                            // second request; the response itself is not used here.
                            getPrivacyVersion(StartUpActivity.this);
                        }
                    }

                    // On failure nothing is shown and no second request is made.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * 获取隐私政策版本信息并显示隐私政策弹窗
     */
    public void getPrivacyVersion(AppCompatActivity context) {
        BaseGetRequest request = (BaseGetRequest) HttpManager.get("admin/sys/version/public/last")
                .params("terminal", "PROTOCOL_JTB");
        request.execute(VersionUpdateBean.class)
                .compose(RxLifecycleUtils.bindLifecycle(context))
                .subscribe(new BaseObserver<VersionUpdateBean>() {
                    @Override
                    public void onSuccess(VersionUpdateBean versionUpdateBean) {
                        //隐私政策版本号
                        SPUtils.getInstance().put("privacyVersion", versionUpdateBean.getVersion());
                        // The link is saved only when present, so a null link leaves any earlier
                        // "privateKey" value in place and the dialog's link click then does
                        // nothing.
                        if (versionUpdateBean.getUrl() != null)
                            SPUtils.getInstance().put("privateKey", versionUpdateBean.getUrl());
                        if (!isShow) {
                            //是否显示隐私政策
                            privacyDialog(versionUpdateBean.getDescription(), versionUpdateBean.getUrl());
                        }

                        isShow = true;
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * Builds the consent dialog from the server text and optional link and returns it already
     * showing. The views are looked up only after show(), once the inflated layout has been
     * installed in the dialog.
     */
    public Dialog privacyDialog(String content, String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(StartUpActivity.this);
        View view = View.inflate(StartUpActivity.this, R.layout.privacy_dialog, null);
        builder.setView(view);
        // Non-cancelable, so back presses and outside touches do not close it; only the agree and
        // cancel buttons dismiss it.
        builder.setCancelable(false);
        Dialog dialog = builder.create();
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        TextView tvYes = dialog.findViewById(R.id.btn_agree);
        TextView tvCancel = dialog.findViewById(R.id.btn_cancel);
        TextView tvLook = dialog.findViewById(R.id.tv_url);
        TextView tvUserAgreement = dialog.findViewById(R.id.userAgreementTv);
        tvUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(userAgreementUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        TextView tvContent = dialog.findViewById(R.id.tv_content);
        // content must be non-null; surrounding whitespace in the server text is trimmed before
        // display.
        tvContent.setText(content.trim());
        tvLook.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // url comes from the same response; with no link the click is ignored rather than
                // parsing null.
                if (url == null) return;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Agreement is saved before navigating, so the next launch takes the short-delay
                // path in onCreate.
                SPUtils.getInstance().put("isAgreePrivacy", true);
                Intent intent = new Intent();
                intent.setClass(StartUpActivity.this, WebViewActivity.class);
                startActivity(intent);
                finish();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refusing saves nothing, so the dialog appears again on the next launch.
                dialog.dismiss();
                finish();
            }
        });
        return dialog;
    }
}
