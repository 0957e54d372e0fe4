/*
 * Places novel SDK views into a caller's ViewGroup, turns the SDK's reading history into
 * NovelItems for a NovelCallback, and opens or closes SDK pages. Each public member ends in a call
 * on NovelSDK.b. Each view method builds a label from its kind and the NovelConstants names,
 * passes it to createView, and hands the result to show.
 */
package com.qianfanyun.cloudnovel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.plugin.base.sdk.novel.NovelCallback
import app.plugin.base.sdk.novel.NovelItem
import com.bytedance.novel.pangolin.NovelSDK
import com.qianfanyun.base.pangolin.novel.NovelConstants

/**
 * The app's bridge to the novel SDK: its views go into the caller's ViewGroup in place of what it
 * held, its reading history is the novel list.
 */
object NovelUtils {
    /**
     * Empties the group first, so after each call it holds exactly the one new view in place of
     * whatever was there before.
     */
    private fun show(viewGroup: ViewGroup, view: View) {
        viewGroup.removeAllViews()
        viewGroup.addView(view)
    }

    fun showNovelIcon(context: Context, type: NovelConstants, viewGroup: ViewGroup) =
        show(viewGroup, NovelSDK.b.createView(context, "icon $type"))

    fun showNovelEntry(context: Context, type: NovelConstants, viewGroup: ViewGroup) =
        show(viewGroup, NovelSDK.b.createView(context, "entry $type"))

    fun showNovelTab(context: Context, type: NovelConstants, viewGroup: ViewGroup) =
        show(viewGroup, NovelSDK.b.createView(context, "tab $type"))

    fun showNovelWidget(context: Context, type: NovelConstants, viewGroup: ViewGroup) =
        show(viewGroup, NovelSDK.b.createView(context, "widget $type"))

    fun showNovelBanner(context: Context, viewGroup: ViewGroup) =
        show(viewGroup, NovelSDK.b.createView(context, "banner"))

    /**
     * Enum values print as their names, so CARD_TYPE_LIST with CARD_STYLE_DARK gives the label
     * "card CARD_TYPE_LIST CARD_STYLE_DARK".
     */
    fun showNovelCard(context: Context, type: NovelConstants, style: NovelConstants, viewGroup: ViewGroup) =
        show(viewGroup, NovelSDK.b.createView(context, "card $type $style"))

    fun getNovelItems(callback: NovelCallback<List<NovelItem>>) {
        // In each history entry, position 0 becomes the id and position 1 the title. Only
        // IllegalStateException turns into onFailure(-1, message), and the early return keeps
        // onSuccess from also running. Other exceptions reach the caller. An exception thrown
        // inside onSuccess is not reported as a failure, since that call sits outside the try.
        val items = try {
            NovelSDK.b.getHistory().map { NovelItem(it[0], it[1]) }
        } catch (e: IllegalStateException) {
            callback.onFailure(-1, e.message)
            return
        }
        callback.onSuccess(items)
    }

    fun getNovelItemsAlt(callback: NovelCallback<List<NovelItem>>) = getNovelItems(callback)

    fun openNovel(id: String) = NovelSDK.b.openPage(id, "reader")

    fun openNovelDetail(context: Context, id: String) = NovelSDK.b.openPage(id, "detail")

    fun closeNovelDetail(id: String) = NovelSDK.b.closePage(id)

    fun openNovelUrl(context: Context, url: String) = NovelSDK.b.openPage(url, "web")

    fun getNovelFragment(): Fragment = NovelSDK.b.getFragment()

    fun prepareNovel(context: Context) = NovelSDK.b.prepare(context)

    fun release() = NovelSDK.b.release()
}
