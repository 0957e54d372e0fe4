/* Stand-in for the AppLog analytics SDK (com.bytedance.applog), which cannot be had here: called members only. */
package com.bytedance.applog;

public final class InitConfig {
    public final String appId;
    public final String channel;
    private int uriConfig;
    private boolean autoStart = true;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }
}
