/*
 * Sets up the analytics log, then the ad SDK, and brings up the novel SDK only inside the ad SDK's
 * success callback. Novel setup is therefore asynchronous and depends on ad init succeeding.
 * initAppLog is expected before startAppLog, which matters only when auto-start was turned off. A
 * failed ad init only logs the code and message, and leaves the novel SDK uninitialised with no
 * retry here.
 */
package novel.sdk

import android.app.Application

import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.novel.pangolin.NovelSDK
import com.bytedance.novel.pangolin.PangolinDocker
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

import h.f.j.k.a_2

import app.util.Logger

object NovelSdkManager {

    /**
     * 初始化小说sdk
     */
    private fun initNovelSdk(application: Application, appName: String, channel: String, templateId: Int, aid: String) {
        // 构建小说sdk配置
        val config = a_2.b()
            .b(appName)
            .d(channel)
            .c(templateId)
            .g("app_channel")
            .j(false)
            .k(false)
            .n(aid)
            .p("n")
            .r(1)
            .f()
        NovelSDK.b.a(PangolinDocker(config), application)
    }



    /**
     * 启动AppLog
     */
    fun startAppLog() {
        AppLog.start()
    }

    /**
     * 初始化AppLog
     */
    fun initAppLog(application: Application, appId: String, autoStart: Boolean) {
        // The channel is a fixed literal, independent of the channel the novel SDK later receives.
        val config = InitConfig(appId, "your_channel")
        config.setUriConfig(0)
        // This is a global AppLog switch rather than a field of config, and it is set before
        // AppLog.init runs.
        AppLog.setEncryptAndCompress(true)
        // When false, startAppLog has to be called separately to start AppLog.
        config.isAutoStart = autoStart
        AppLog.init(application, config)
    }

    /**
     * 初始化广告sdk，初始化成功后再初始化小说sdk
     */
    fun initAdSdk(application: Application, sideId: String, appName: String, isDebug: Boolean, jsonName: String, versionName: String, templateId: Int) {
        TTAdSdk.init(
            application,
            TTAdConfig
                .Builder().appId(sideId) //应用ID
                .useTextureView(true) // 使用TextureView播放视频
                .appName(appName) // 应用名称
                .titleBarTheme(1) // 落地页主题
                .allowShowNotify(true) // 是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) // 是否在锁屏场景支持展示广告落地页
                .debug(isDebug) // 是否输出debug日志
                .directDownloadNetworkType(
                    4,
                    3
                ) // 允许直接下载的网络状态集合
                .supportMultiProcess(true) // 是否支持多进程
                .needClearTaskReset()
                .build(),
            object : TTAdSdk.InitCallback {
                override fun success() {
                    // Arguments map by position, so versionName becomes the novel channel and
                    // jsonName becomes aid.
                    initNovelSdk(application, appName, versionName, templateId, jsonName)
                }

                override fun fail(code: Int, msg: String) {
                    Logger.log("===","fail--"+code+"--"+msg)
                }
            })
    }
}
