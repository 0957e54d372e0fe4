/*
 * Implements the plugin's novel service by forwarding each call to NovelUtils, or to
 * NovelSdkManager for setup and analytics. Every method except startAnalytics wraps its call in a
 * try that catches Exception and prints the stack trace, so SDK failures do not reach callers and
 * show up only in the log. Getters that return a Fragment hand back a new empty Fragment on
 * failure. initSdk starts the chain that ends with the novel SDK coming up in an asynchronous
 * callback, and nothing here waits for that before the other methods are used.
 */
package novel.sdk

import android.app.Application
import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.qianfanyun.base.pangolin.novel.NovelConstants
import com.qianfanyun.cloudnovel.NovelUtils

import app.plugin.base.sdk.novel.NovelCallback
import app.plugin.base.sdk.novel.NovelItem
import app.plugin.base.sdk.novel.NovelService

/**
 * 小说插件
 */
class NovelSdkWrapper : NovelService {
    /**
     * 释放资源
     */
    override fun release() {
        // Release errors are swallowed, so teardown in the caller can continue.
        try {
            NovelUtils.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 启动AppLog
     */
    override fun startAnalytics() {
        // Unlike the other methods, this call is not guarded by try, so an exception from
        // AppLog.start reaches the caller.
        NovelSdkManager.startAppLog()
    }

    /**
     * 小说图标
     */
    override fun showNovelIcon(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup) {
        try {
            NovelUtils.showNovelIcon(context, novelIconType, viewGroup)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 预加载小说
     */
    override fun prepareNovel(context: Context) {
        try {
            NovelUtils.prepareNovel(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取小说列表
     */
    override fun getNovelItems(callback: NovelCallback<List<NovelItem>>) {
        try {
            // If NovelUtils throws, the catch block does not invoke the callback, so the caller
            // gets neither a result nor an error through it.
            NovelUtils.getNovelItems(callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化sdk
     */
    override fun initSdk(
        application: Application,
        appId: String,
        isDebug: Boolean,
        sideId: String,
        appName: String,
        isTTVideo: Boolean,
        sdkJsonName: String,
        versionName: String,
        TTNovelSdk: Int
    ) {
        try {
            // isDebug is passed as AppLog's autoStart flag, so when it is false startAnalytics
            // must be called to start AppLog.
            NovelSdkManager.initAppLog(application,appId,isDebug)
            // isTTVideo becomes the ad SDK's debug flag, and sdkJsonName and versionName reach the
            // novel SDK as its aid and channel. Both calls share one try, so an exception in
            // initAppLog skips ad and novel setup.
            NovelSdkManager.initAdSdk(application, sideId, appName, isTTVideo, sdkJsonName,versionName, TTNovelSdk)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 底部banner
     */
    override fun showNovelBanner(context: Context, viewGroup: ViewGroup) {
        try {
            NovelUtils.showNovelBanner(context, viewGroup)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 小说入口
     */
    override fun showNovelEntry(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup) {
        try {
            NovelUtils.showNovelEntry(
                context, novelIconType, viewGroup
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打开小说
     */
    override fun openNovel(id: String) {
        try {
            NovelUtils.openNovel(id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 小说卡片
     */
    override fun showNovelCard(
        context: Context,
        novelCardType: NovelConstants,
        novelCardStyle: NovelConstants,
        viewGroup: ViewGroup
    ) {
        try {
            NovelUtils.showNovelCard(
                context,
                novelCardType,
                novelCardStyle, viewGroup
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取小说fragment，失败时返回空fragment
     */
    override fun getNovelFragment(): Fragment {
        return try {
            NovelUtils.getNovelFragment()
        } catch (e: Exception) {
            e.printStackTrace()
            // Callers get an empty Fragment here rather than an exception, so after a failure the
            // screen shows no novel content.
            Fragment()
        }
    }

    /**
     * 打开小说详情
     */
    override fun openNovelDetail(context: Context, id: String) {
        try {
            NovelUtils.openNovelDetail(context, id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 底部tab小说
     */
    override fun showNovelTab(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup) {
        try {
            NovelUtils.showNovelTab(
                context, novelIconType, viewGroup
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭小说详情
     */
    override fun closeNovelDetail(id: String) {
        try {
            NovelUtils.closeNovelDetail(id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取小说列表
     */
    override fun getNovelItemsAlt(callback: NovelCallback<List<NovelItem>>) {
        try {
            // This has the same failure behaviour as getNovelItems: on an exception the callback
            // is not called from here.
            NovelUtils.getNovelItemsAlt(callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 添加小说图标
     */
    override fun showNovelWidget(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup) {
        try {
            NovelUtils.showNovelWidget(
                context, novelIconType, viewGroup
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打开链接
     */
    override fun openNovelUrl(context: Context, url: String) {
        try {
            NovelUtils.openNovelUrl(context, url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
