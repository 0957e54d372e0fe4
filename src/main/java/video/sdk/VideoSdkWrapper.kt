/*
 * Implements the plugin's short-video service by forwarding calls to PangolinManager, WidgetCache
 * and AdSdkManager. Every method except startAppLog catches Exception, prints its stack trace and
 * carries on, and each Fragment getter falls back to a new empty Fragment. Widgets are addressed
 * by a string key: getters take a key, and dispatchVideoMethod and removeVideo later act on a key.
 * release clears both PangolinManager and WidgetCache in one go.
 */
package video.sdk

import android.app.Activity
import android.app.Application
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType

import app.pangolin.AdSdkManager
import app.pangolin.PangolinManager
import app.pangolin.WidgetCache

import app.plugin.base.sdk.video.DPEventListener
import app.plugin.base.sdk.video.VideoService

/**
 * TT 穿山甲短视频插件
 */
class VideoSdkWrapper : VideoService {
    override fun release() {
        try {
            // Both clears share one try. If PangolinManager.clear throws, WidgetCache.clear is
            // skipped.
            PangolinManager.clear()
            WidgetCache.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun startAppLog() {
        // This call is not guarded by try, so an exception from AdSdkManager.startAppLog reaches
        // the caller.
        AdSdkManager.startAppLog()
    }

    override fun getDrawFragment(
        key: String,
        isHotsoon: Boolean,
        isFront: Boolean,
        listener: DPEventListener?
    ): Fragment {
        // On failure the caller gets an empty Fragment, so a blank page appears instead of a
        // crash.
        return try {
            PangolinManager.getDrawFragment(
                key,
                isHotsoon,
                isFront, listener
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Fragment()
        }
    }

    override fun getFeedFragment(key: String): Fragment {
        return try {
            // The feed fragment is built by PangolinManager.getUserProfileFragment for the given
            // key.
            PangolinManager.getUserProfileFragment(key)
        } catch (e: Exception) {
            e.printStackTrace()
            Fragment()
        }
    }

    override fun dispatchVideoMethod(
        videoMethodType: VideoMethodType,
        key: String,
        boolean: Boolean
    ) {
        try {
            // The boolean argument is read only by the UserVisibleHint and HiddenChanged branches
            // and is ignored by the others. Any type not listed falls through to the empty else
            // and does nothing.
            when (videoMethodType) {
                VideoMethodType.MethodType_Resume -> PangolinManager.resumeWidget(key)
                VideoMethodType.MethodType_Pause -> PangolinManager.pauseWidget(key)
                VideoMethodType.MethodType_UserVisibleHint -> PangolinManager.setWidgetUserVisible(
                    key,
                    boolean
                )
                VideoMethodType.MethodType_HiddenChanged -> PangolinManager.setWidgetHidden(
                    key,
                    boolean
                )
                VideoMethodType.MethodType_ScrollToTop -> PangolinManager.scrollWidgetToTop(key)
                VideoMethodType.MethodType_Refresh -> PangolinManager.refreshWidget(key)
                // Destroy goes to PangolinManager.destroyWidget, whereas removeVideo calls
                // WidgetCache.destroyWidget for its key.
                VideoMethodType.MethodType_Destroy -> PangolinManager.destroyWidget(key)
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showSmallVideoCard(
        activity: Activity,
        viewGroup: ViewGroup?,
        listener: DPEventListener?,
        isClear: Boolean,
        id: Int
    ) {
        try {
            // A null viewGroup and listener are passed through unchanged, and how they are handled
            // is up to PangolinManager.
            PangolinManager.showSmallVideoCard(
                activity,
                viewGroup,
                listener,
                isClear,
                id
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showSingleVideoCardInfo(viewGroup: ViewGroup?, listener: DPEventListener?) {
        try {
            PangolinManager.showSingleVideoCardInfo(viewGroup, listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showSingleVideoCard(viewGroup: ViewGroup?, listener: DPEventListener?) {
        try {
            PangolinManager.showSingleVideoCard(viewGroup, listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getGridFragment(key: String, listener: DPEventListener?): Fragment {
        return try {
            PangolinManager.getGridFragment(key, listener)
        } catch (e: Exception) {
            e.printStackTrace()
            Fragment()
        }
    }

    override fun initVideoSdk(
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
            // Both calls share one try, so if initAppLog throws, initAdSdk is not called. Argument
            // order mirrors NovelSdkWrapper.initSdk.
            AdSdkManager.initAppLog(application,appId,isDebug)
            AdSdkManager.initAdSdk(application, sideId, appName, isTTVideo, sdkJsonName,versionName, TTNovelSdk)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun getVideoListFragment(key: String): Fragment {
        return try {
            // This fragment comes from WidgetCache, not PangolinManager, so it is cleared by
            // WidgetCache.clear in release.
            WidgetCache.getVideoFragment(key)
        } catch (e: Exception) {
            e.printStackTrace()
            Fragment()
        }
    }

    override fun removeVideo(key: String) {
        try {
            // This goes to WidgetCache, which also serves getVideoListFragment and
            // getNewsFragment, and not to PangolinManager.
            WidgetCache.destroyWidget(key)
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    override fun showVideoCardFeed(activity: Activity, vg: ViewGroup?, listener: DPEventListener?, needPreRefresh: Boolean) {
        try {
            // needPreRefresh is forwarded as is, and Feed and Stream differ here only in which
            // PangolinManager method is called.
            PangolinManager.showVideoCardFeed(
                activity,
                vg,
                listener,
                needPreRefresh
            )
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    override fun showVideoCardStream(
        activity: Activity,
        vg: ViewGroup?,
        listener: DPEventListener?,
        needPreRefresh: Boolean
    ) {
        try {
            PangolinManager.showVideoCardStream(
                activity,
                vg,
                listener,
                needPreRefresh
            )
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    override fun getNewsFragment(key: String): Fragment {
        return try {
            // This fragment is also served by WidgetCache rather than PangolinManager.
            WidgetCache.getNewsFragment(key)
        } catch (e: Exception) {
            e.printStackTrace()
            Fragment()
        }
    }
}
