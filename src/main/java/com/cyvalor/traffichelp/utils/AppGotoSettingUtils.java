/*
 * Shows at once a dialog saying permission was refused: the positive button opens this app's
 * system settings page and the negative one only dismisses.
 */
package com.cyvalor.traffichelp.utils;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * 权限被拒后提示去系统设置开启
 */
public class AppGotoSettingUtils {
    public void setGotoSetting(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage("权限被拒绝，请前往设置中开启")
                .setPositiveButton("去设置", (dialog, which) -> PermissionUtils.launchAppDetailsSettings())
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
