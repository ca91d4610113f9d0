/*
 * Shows an attachment inside an embedded web view: the bar title comes from the "title" extra and
 * the page from the "url" extra. The share icon is hidden, the back and close buttons both just
 * finish the screen, and analytics calls are paired on resume and pause.
 */
package com.cyvalor.traffichelp.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.cyvalor.traffichelp.R;
import com.cyvalor.traffichelp.base.BaseActivity;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.umeng.analytics.MobclickAgent;

/**
 * 附件预览：标题取 "title"，在网页中打开 "url"
 */
public class AttBrowsingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initView() {
        setBarTitle(getIntent().getStringExtra("title"));
        findViewById(R.id.ivShare).setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());
        findViewById(R.id.ib_close).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // The web view fills fl_web and uses a plain WebViewClient; the indicator gets 0 for both
        // arguments, and the "url" extra is loaded as soon as the instance is ready.
        AgentWeb.with(this)
                .setAgentWebParent(findViewById(R.id.fl_web), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(0, 0)
                .setWebViewClient(new WebViewClient())
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("url"));
    }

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
