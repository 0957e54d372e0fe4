/*
 * Sets up the TTAdSdk ad SDK, the DPSdk content SDK and AppLog for an Application. initAdSdk
 * starts TTAdSdk with a fixed configuration and passes it an SdkInitCallback. DPSdk is initialized
 * only from that callback's success, through initDPSdkInternal, and the outcome is logged. AppLog
 * is set up separately through initAppLog, and startAppLog starts it when called. The calls that
 * must come first are initAdSdk, before DPSdk can start, and initAppLog, before AppLog is started.
 */
package app.pangolin

import android.app.Application
import app.util.Logger
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

object AdSdkManager {
    /**
     * Returns the flag as the init listener has left it when DPSdk.init returns. If the listener
     * has not run by then, the result is false. The listener's message is ignored.
     */
    private fun initDPSdkInternal(application: Application, appId: String, debug: Boolean): Boolean {
        var isDPInited = false

        fun onDPInitResult(success: Boolean, message: String?) {
            isDPInited = success
        }

        DPSdk.init(
            application,
            appId,
            DPSdkConfig.Builder()
                .debug(debug)
                .needInitAppLog(false)
                .initListener { success, message -> onDPInitResult(success, message) }
                .build()
        )
        return isDPInited
    }

    fun startAppLog() {
        AppLog.start()
    }

    fun initAppLog(application: Application, appId: String, autoStart: Boolean) {
        val config = InitConfig(appId, "your_channel")
        config.setUriConfig(0)
        AppLog.setEncryptAndCompress(true)
        config.setAutoStart(autoStart)
        AppLog.init(application, config)
    }

    fun initAdSdk(application: Application, sideId: String, appName: String, debug: Boolean, jsonName: String, versionName: String, @Suppress("UNUSED_PARAMETER") versionCode: Int) {
        TTAdSdk.init(
            application,
            TTAdConfig.Builder()
                .appId(sideId)
                .useTextureView(true)
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(debug)
                .directDownloadNetworkType(
                    4,
                    3,
                )
                .supportMultiProcess(true)
                .needClearTaskReset()
                .build(),
            SdkInitCallback(application, jsonName, debug)
        )
    }

    class SdkInitCallback(val application: Application, val jsonName: String, val debug: Boolean) : TTAdSdk.InitCallback {
        override fun success() {
            // jsonName is passed to DPSdk.init as its appId, and the Boolean result is appended to
            // the log text.
            Logger.log("===", "initVideo--" + initDPSdkInternal(application, jsonName, debug))
        }

        override fun fail(code: Int, msg: String) {
            Logger.log("===", "fail--$code--$msg")
        }
    }
}
