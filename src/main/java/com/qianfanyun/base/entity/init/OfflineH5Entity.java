package com.qianfanyun.base.entity.init;

/**
 * One offline package: its name, its version and where to download it.
 */
public class OfflineH5Entity {
    private String name;
    private String ver;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
