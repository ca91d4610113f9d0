/*
 * Downloads the document named by the "url" intent extra into the app's external files directory
 * and shows it in a TbsReaderView that fills the layout's frame. A non-cancelable progress dialog
 * covers the download. The success callback passes the saved file path to TbsReaderUtils, and the
 * failure callback shows a toast. On destroy the reader is stopped and the dialog dismissed, and
 * resume and pause are reported to the analytics agent.
 */
package com.cyvalor.traffichelp.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvalor.traffichelp.R;
import com.cyvalor.traffichelp.base.BaseActivity;
import com.cyvalor.traffichelp.utils.DownloadUtils;
import com.cyvalor.traffichelp.utils.TbsReaderUtils;
import com.tencent.smtt.sdk.TbsReaderView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class TbsActivity extends BaseActivity {

    private TbsReaderView mTbsReaderView;
    String docUrl;
    FrameLayout mTbsView;
    private ImageButton ibClose;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tbs);
        mTbsView = this.findViewById(R.id.tbsView);
        // The reader's action callback is empty, so reader events are ignored.
        mTbsReaderView = new TbsReaderView(this, (actionType, args, result) -> {

        });
        mTbsView.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        ibClose = findViewById(R.id.ib_close);
        initDoc();
        close();
    }

    private void initDoc() {
        docUrl = getIntent().getStringExtra("url");
        // The extra must be present and contain a slash, and the file name is the text after the
        // last one. For example, "dir/doc/a.pdf" gives the index of the last slash, the substring
        // "/a.pdf", and then "a.pdf" once the slash is removed.
        int i = docUrl.lastIndexOf("/");
        String docName = docUrl.substring(i, docUrl.length());
        docName = docName.replace("/", "");
        Log.e("TAG", ">>>>>>>>>>>>>i：" + i);
        Log.e("TAG", ">>>>>>>>>>>>>docName：" + docName);
        String externalAppFilesPath = PathUtils.getExternalAppFilesPath();

        progressDialog = new ProgressDialog(TbsActivity.this);
        progressDialog.setMessage("文件正在下载");
        // The progress dialog cannot be cancelled. It is dismissed by the success or failure
        // callback, or when the screen is destroyed, after which the callbacks do nothing.
        progressDialog.setCancelable(false);
        progressDialog.show();
        DownloadUtils.getInstance().download(docUrl, docName, externalAppFilesPath, new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String cachePath) {
                if (isDestroyed()) return;
                // The file is opened before the dialog is dismissed, so the reader already holds
                // the document when the dialog goes away.
                TbsReaderUtils.openFileReader(mContext, mTbsReaderView, new File(cachePath));
                progressDialog.dismiss();
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed() {
                if (isDestroyed()) return;
                ToastUtils.showShort("文件下载失败");
                progressDialog.dismiss();
            }
        });
    }

    private void close() {
        // The close button finishes the screen, which leads to onDestroy below.
        ibClose.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // progressDialog is created in initDoc, called from onCreate, so it is set by the time
        // this runs.
        mTbsReaderView.onStop();
        progressDialog.dismiss();
    }

    private static String parseFormat(String fileUrl) {
        // Returns the text after the last dot, e.g. "a.pdf" gives "pdf"; without a dot,
        // lastIndexOf gives -1, so the whole string is returned.
        return fileUrl.substring(fileUrl.lastIndexOf(".") + 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause below so the analytics agent can measure time spent on this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void displayFile(File mFile) {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }
}
