/*
 * Read-only holder for a version, its URL and a description, with no setters, so values arrive
 * only by reflection.
 */
package com.cyvalor.traffichelp.model;

/**
 * @Description:版本信息（隐私政策版本）
 */
public class VersionUpdateBean {

    private String version;
    private String url;
    private String description;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

}
