/*
 * Gson model of share content: title, desc and url strings plus an isNow flag, each bound to its
 * same-named JSON key; a missing key leaves its default value.
 */
package com.cyvalor.traffichelp.model;

import com.google.gson.annotations.SerializedName;

/**
 * @Description:分享内容实体
 */

public class ShareInfoBean {

    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String desc;
    @SerializedName("url")
    public String url;
    @SerializedName("isNow")
    public boolean isNow;
}
