/*
 * Builds a fresh update dialog on each call, with the transparent style and the update layout, and
 * shows it before returning so callers can look up its views at once.
 */
package com.cyvalor.traffichelp.utils;

import android.app.Dialog;
import android.content.Context;

import com.cyvalor.traffichelp.R;

/**
 * 版本更新弹窗
 */
public class AskDialogUtil {

    private final Context context;

    public AskDialogUtil(Context context) {
        this.context = context;
    }

    /**
     * 创建并显示更新弹窗，调用方再通过 id 取 btn_n、btn、tv_des、tv_version、progressBar
     */
    public Dialog showUpdateDialog() {
        Dialog dialog = new Dialog(context, R.style.TransparentDialog);
        dialog.setContentView(R.layout.dialog_update);
        dialog.show();
        return dialog;
    }
}
