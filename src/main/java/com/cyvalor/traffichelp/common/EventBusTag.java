/*
 * String tags that identify EventBus messages; the only one is the WeChat login tag.
 */
package com.cyvalor.traffichelp.common;

/**
 * @Description:EventBus传值标识
 */
public class EventBusTag {

    public static final String WECHAT_LOGIN = "wechat_login";


}
