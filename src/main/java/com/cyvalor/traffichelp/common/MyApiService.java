package com.cyvalor.traffichelp.common;

/**
 * @Description:接口地址定义
 */
public interface MyApiService {

    /**
     * 检查更新
     */
    String UPDATE = "traffic/traffic/version/public/update";
    /**
     * 下载接口
     */
    String DOWNLOAD_UPDATE = "traffic/traffic/version/public/update/log";


}
