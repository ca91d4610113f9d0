/*
 * Gson model whose title, from, message, url and hideShare fields each bind to the JSON key of the
 * same name; a missing key leaves its field null or false.
 */
package com.cyvalor.traffichelp.model;

import com.google.gson.annotations.SerializedName;

public class MessageDetailsBackBean {

    @SerializedName("title")
    public String title;
    @SerializedName("from")
    public String from;
    @SerializedName("message")
    public String message;
    @SerializedName("url")
    public String url;
    @SerializedName("hideShare")
    public boolean hideShare;
}
