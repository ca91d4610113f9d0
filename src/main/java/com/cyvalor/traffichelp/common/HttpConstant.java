/*
 * Holds the server addresses as mutable statics, so they can be pointed elsewhere at run time
 * before clients read them.
 */
package com.cyvalor.traffichelp.common;

/**
 * @Description:服务器地址；运行和测试时指向本机的服务
 */
public class HttpConstant {

    /**
     * 接口根地址
     */
    public static String BASE_URL = "https://api.traffichelp.example/";

    /**
     * 对象存储的地址和桶
     */
    public static String OSS_ENDPOINT = "https://oss.traffichelp.example/";
    public static String OSS_BUCKET = "traffichelp";

}
