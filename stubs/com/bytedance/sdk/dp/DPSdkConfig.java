/* Stand-in for the DP content SDK (com.bytedance.sdk.dp), which cannot be had here: called members only. */
package com.bytedance.sdk.dp;

public final class DPSdkConfig {
    InitListener initListener;

    public interface InitListener {
        void onInitComplete(boolean success, String message);
    }

    public static final class Builder {
        private final DPSdkConfig config = new DPSdkConfig();

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder needInitAppLog(boolean needInitAppLog) {
            return this;
        }

        public Builder initListener(InitListener listener) {
            config.initListener = listener;
            return this;
        }

        public DPSdkConfig build() {
            return config;
        }
    }
}
