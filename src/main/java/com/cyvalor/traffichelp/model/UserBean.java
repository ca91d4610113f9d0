package com.cyvalor.traffichelp.model;

/**
 * 登录用户；只用来判断是否已登录，不读取字段
 */
public class UserBean {
}
