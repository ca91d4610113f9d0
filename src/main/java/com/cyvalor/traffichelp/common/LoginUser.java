/*
 * Lazily created singleton that reads and writes the login token and the user JSON in the SPUtils
 * store named "user_json". Getters return whatever is stored and keep no copy in memory.
 */
package com.cyvalor.traffichelp.common;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cyvalor.traffichelp.model.UserBean;

/**
 * @Description:登录用户信息缓存
 */
public class LoginUser {
    private static final String USER_JSON = "user_json";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile LoginUser instance;

    public static LoginUser getInstance() {
        if (null == instance) {
            synchronized (LoginUser.class) {
                if (null == instance) {
                    instance = new LoginUser();
                }
            }
        }
        return instance;
    }

    public String getToken() {

        // Returns null when no token has been saved.
        return SPUtils.getInstance(USER_JSON).getString(AppConstants.KEY_TOKEN, null);
    }

    public void setToken(String token) {
        // A null or empty token is ignored, so the stored token cannot be cleared through this
        // method.
        if (!TextUtils.isEmpty(token)) {
            SPUtils.getInstance(USER_JSON).put(AppConstants.KEY_TOKEN, token);
        }
    }


    public UserBean getUser() {

        // The user is parsed again from the JSON under USER_DATA on every call.
        return GsonUtils.fromJson(SPUtils.getInstance(USER_JSON).getString(AppConstants.USER_DATA), UserBean.class);

    }

}
