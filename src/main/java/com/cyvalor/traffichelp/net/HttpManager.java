package com.cyvalor.traffichelp.net;

/**
 * @Description:网络请求入口
 */
public class HttpManager {

    /**
     * GET 请求，path 相对于 EasyHttp 的 baseUrl
     */
    public static BaseGetRequest get(String path) {
        return new BaseGetRequest(path);
    }

}
