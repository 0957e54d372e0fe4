/*
 * Declares what the app asks of the novel plug-in. It covers set-up with the app's identifiers,
 * placing SDK views into a caller's ViewGroup, fetching the novel list through a NovelCallback,
 * opening and closing pages by id or URL, and handing back a fragment. ForumApplication creates
 * the implementation and calls initSdk from its onCreate with values read from resources. The
 * NovelConstants arguments pick the icon type, card type and card style.
 */
package app.plugin.base.sdk.novel

import android.app.Application
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.qianfanyun.base.pangolin.novel.NovelConstants

/**
 * The novel plug-in as the app sees it.
 */
interface NovelService {
    fun initSdk(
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

    fun startAnalytics()
    fun release()
    fun prepareNovel(context: Context)
    fun showNovelIcon(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup)
    fun showNovelEntry(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup)
    fun showNovelTab(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup)
    fun showNovelWidget(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup)
    fun showNovelBanner(context: Context, viewGroup: ViewGroup)
    fun showNovelCard(context: Context, novelCardType: NovelConstants, novelCardStyle: NovelConstants, viewGroup: ViewGroup)
    fun getNovelItems(callback: NovelCallback<List<NovelItem>>)
    fun getNovelItemsAlt(callback: NovelCallback<List<NovelItem>>)
    fun openNovel(id: String)
    fun openNovelDetail(context: Context, id: String)
    fun closeNovelDetail(id: String)
    fun openNovelUrl(context: Context, url: String)
    fun getNovelFragment(): Fragment
}
