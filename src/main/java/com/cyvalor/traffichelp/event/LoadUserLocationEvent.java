package com.cyvalor.traffichelp.event;

/**
 * 页面请求用户位置
 */
public class LoadUserLocationEvent {
}
