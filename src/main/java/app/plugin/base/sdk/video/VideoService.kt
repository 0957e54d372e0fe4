/*
 * Declares what the app asks of the video plug-in. It covers set-up with the same identifiers the
 * novel plug-in gets, fragments for several feed kinds looked up by a key string, and view cards
 * placed into a ViewGroup. Widget calls are forwarded through dispatchVideoMethod with a
 * VideoMethodType.
 */
package app.plugin.base.sdk.video

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType

/**
 * The video plug-in as the app sees it.
 */
interface VideoService {
    fun initVideoSdk(
        application: Application,
        appId: String,
        isDebug: Boolean,
        sideId: String,
        appName: String,
        isTTVideo: Boolean,
        sdkJsonName: String,
        versionName: String,
        TTNovelSdk: Int
    )

    fun startAppLog()
    fun release()
    /**
     * MinoTixActivity calls this with the draw_feed_key string, both flags false and no listener,
     * then puts the fragment in its content area.
     */
    fun getDrawFragment(key: String, isHotsoon: Boolean, isFront: Boolean, listener: DPEventListener?): Fragment
    fun getFeedFragment(key: String): Fragment
    fun getGridFragment(key: String, listener: DPEventListener?): Fragment
    fun getVideoListFragment(key: String): Fragment
    fun getNewsFragment(key: String): Fragment
    fun dispatchVideoMethod(videoMethodType: VideoMethodType, key: String, boolean: Boolean)
    fun removeVideo(key: String)
    fun showVideoCardFeed(activity: Activity, vg: ViewGroup?, listener: DPEventListener?, needPreRefresh: Boolean)
    fun showVideoCardStream(activity: Activity, vg: ViewGroup?, listener: DPEventListener?, needPreRefresh: Boolean)
    fun showSmallVideoCard(activity: Activity, viewGroup: ViewGroup?, listener: DPEventListener?, isClear: Boolean, id: Int)
    fun showSingleVideoCard(viewGroup: ViewGroup?, listener: DPEventListener?)
    fun showSingleVideoCardInfo(viewGroup: ViewGroup?, listener: DPEventListener?)
}
