/*
 * Runs once when the process starts. It stores the application context, initialises MMKV and loads
 * the expressions. It then builds both plug-in wrappers and initialises each with the same nine
 * arguments, all identifiers and flags coming from resources.
 */
package com.wanzhoutong.forum

import android.app.Application
import app.expression.ExpressionManager
import app.plugin.base.sdk.novel.NovelService
import app.plugin.base.sdk.video.VideoService
import app.util.AppContext
import com.tencent.mmkv.MMKV
import novel.sdk.NovelSdkWrapper
import video.sdk.VideoSdkWrapper

/**
 * The app's start: sets the app context, loads the expressions, then creates the video and novel
 * plug-ins and initialises them from the settings.
 */
class ForumApplication : Application() {
    lateinit var videoService: VideoService
    lateinit var novelService: NovelService

    override fun onCreate() {
        super.onCreate()
        AppContext.setContext(this)
        // Runs before loadLocalSmails because the expression manager keeps its version and data in
        // MMKV, where ExpressionManagerTest reads them after start-up.
        MMKV.initialize(this)
        ExpressionManager.getInstance().loadLocalSmails()
        videoService = VideoSdkWrapper()
        novelService = NovelSdkWrapper()
        val appId = getString(R.string.applog_app_id)
        val isDebug = resources.getBoolean(R.bool.sdk_debug)
        val sideId = getString(R.string.ad_app_id)
        val appName = getString(R.string.app_name)
        val isTTVideo = resources.getBoolean(R.bool.tt_video)
        val sdkJsonName = getString(R.string.sdk_json_name)
        val versionName = getString(R.string.version_name)
        // Read as an integer and passed as the last argument, TTNovelSdk, to both the video and
        // the novel set-up.
        val novelVersion = resources.getInteger(R.integer.novel_version_code)
        videoService.initVideoSdk(this, appId, isDebug, sideId, appName, isTTVideo, sdkJsonName, versionName, novelVersion)
        novelService.initSdk(this, appId, isDebug, sideId, appName, isTTVideo, sdkJsonName, versionName, novelVersion)
    }
}
