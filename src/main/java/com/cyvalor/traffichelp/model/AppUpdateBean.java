/*
 * Carries update details: version, download URL, description and whether the update is forced.
 * With no setters or constructor, the fields get values only through reflection; toString prints
 * every field, strings in quotes.
 */
package com.cyvalor.traffichelp.model;

/**
 * @Description:应用及 H5 更新信息
 */
public class AppUpdateBean {

    private String version;
    private String url;
    private String description;
    private boolean forceUpdate;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    @Override
    public String toString() {
        return "AppUpdateBean{version='" + version + "', url='" + url + "', description='" + description
                + "', forceUpdate=" + forceUpdate + "}";
    }

}
