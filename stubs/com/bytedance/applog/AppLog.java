/* Stand-in for the AppLog analytics SDK (com.bytedance.applog), which cannot be had here: called members only. */
package com.bytedance.applog;

import android.content.Context;

/** Keeps the config; init starts it when the config auto-starts, start() starts an initialised one. */
public final class AppLog {
    public static InitConfig config;
    public static boolean started;
    static boolean encryptAndCompress;

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        started = initConfig.isAutoStart();
    }

    public static void start() {
        started = config != null;
    }
}
