/*
 * Builds DPSdk content widgets and video cards and hands them to screens, either as Fragments or
 * as Views placed into a caller's ViewGroup. The draw, grid and user-profile getters create a
 * widget once per string key, store it in widgetCache and return its fragment. Later calls with
 * the same key return the stored widget, and the destroy, hide, pause, resume, visibility, refresh
 * and scroll methods find it by that key and do nothing when no widget is stored. The card methods
 * cache nothing: each call asks the factory asynchronously and, on success, replaces the parent's
 * children with the returned view. Listener callbacks set up here are passed on to an optional
 * DPEventListener, so a null listener simply drops the events.
 */
package app.pangolin

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.listener.DPEventListener
import app.util.Logger
import com.bytedance.sdk.dp.DPPageState
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.DPWidgetGridParams
import com.bytedance.sdk.dp.DPWidgetUserProfileParam
import com.bytedance.sdk.dp.DPWidgetVideoCardParams
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPElement
import com.bytedance.sdk.dp.IDPGridListener
import com.bytedance.sdk.dp.IDPVideoCardListener
import com.bytedance.sdk.dp.IDPVideoSingleCardListener
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDPWidgetFactory
import java.util.HashMap

object PangolinManager {
    /**
     * One map holds the draw, grid and user-profile widgets, keyed by strings the caller chooses.
     * Because all three getters read the same map, a key first used for a grid widget makes
     * getDrawFragment return that grid widget's fragment. Entries leave the map only through
     * destroyWidget or clear.
     */
    private var widgetCache: HashMap<String, IDPWidget> = hashMapOf()

    /**
     * @param hideClose 是否隐藏关闭功能
     * @param hideChannelName 隐藏/显示横滑频道名称
     */
    fun getDrawFragment(
        key: String,
        hideClose: Boolean,
        hideChannelName: Boolean,
        eventListener: DPEventListener?
    ): Fragment {
        // Any exception while building the widget or reading its fragment is printed, and a new
        // empty Fragment is returned in its place. If the failure happens before widgetCache is
        // written, no entry is stored, and the next call with this key tries to build the widget
        // again.
        try {
            return createDrawWidget(key, hideClose, hideChannelName, eventListener).fragment
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Fragment()
    }

    /**
     * Returns the cached widget when key is present. In that case hideClose, hideChannelName and
     * eventListener take effect only on the first call for that key, and the listener captured
     * then keeps receiving events until the widget is destroyed.
     */
    private fun createDrawWidget(
        key: String,
        hideClose: Boolean,
        hideChannelName: Boolean,
        eventListener: DPEventListener?
    ): IDPWidget {
        if (widgetCache.containsKey(key)) {
            return widgetCache[key]!!
        }
        // Parameters are built only for a new widget. The content type, top margin and, further
        // down, the channel type values are passed to the SDK as they are.
        val param = DPWidgetDrawParams.obtain()
            .drawContentType(1)
            .titleTopMargin(40)
            .hideClose(hideClose, null)
            .listener(object : IDPDrawListener(){
                // Each override passes its SDK callback unchanged to the matching DPEventListener
                // method. With a null listener, the safe call turns every callback into a no-op.
                override fun onDPClickAuthorName(map: Map<String, Any>) {
                    eventListener?.onClickAuthorName(map)
                }

                override fun onDPClickAvatar(map: Map<String, Any>) {
                    eventListener?.onClickAvatar(map)
                }

                override fun onDPClickComment(map: Map<String, Any>) {
                    eventListener?.onClickComment(map)
                }

                override fun onDPClickLike(isLike: Boolean, map: Map<String, Any>) {
                    eventListener?.onClickLike(isLike, map)
                }

                override fun onDPClickShare(map: Map<String, Any>) {
                    eventListener?.onClickShare(map)
                }

                override fun onDPClose() {
                    eventListener?.onClose()
                }

                override fun onDPPageChange(position: Int) {
                    eventListener?.onPageChange(position)
                }

                override fun onDPRefreshFinish() {
                    eventListener?.onRefreshFinish()
                }

                // The request start, fail and success callbacks get nullable maps and lists from
                // the SDK and pass them on as received, nulls included.
                override fun onDPRequestFail(code: Int, msg: String?, map: MutableMap<String, Any>?) {
                    eventListener?.onRequestFail(code, msg, map)
                }

                override fun onDPRequestStart(map: MutableMap<String, Any>?) {
                    eventListener?.onRequestStart(map)
                }

                override fun onDPRequestSuccess(list: MutableList<MutableMap<String, Any>>?) {
                    eventListener?.onRequestSuccess(list)
                }

                override fun onDPVideoContinue(map: Map<String, Any>) {
                    eventListener?.onVideoContinue(map)
                }

                override fun onDPVideoOver(map: Map<String, Any>) {
                    eventListener?.onVideoOver(map)
                }

                override fun onDPVideoPause(map: Map<String, Any>) {
                    eventListener?.onVideoPause(map)
                }

                override fun onDPVideoPlay(map: Map<String, Any>) {
                    eventListener?.onVideoPlay(map)
                }
            })
        // Channel type and channel-name hiding are set only when hideChannelName is true. When it
        // is false, both stay unset on the params object, so hideChannelName(false) is never sent.
        if (hideChannelName) {
            param.drawChannelType(2)
                .hideChannelName(hideChannelName)
        }

        // Unlike the card methods below, the factory returns the widget directly here, with no
        // callback.
        val widget =
            PangolinFactoryHolder.factory().createDraw(param)
        // The widget is cached only after createDraw returns, so an exception from the factory
        // leaves the key free for a retry.
        widgetCache[key] = widget
        return widget
    }

    /**
     * Uses the same empty-Fragment fallback as getDrawFragment, and the grid widget is cached
     * under key in the same shared map.
     */
    fun getGridFragment(key: String, eventListener: DPEventListener?): Fragment {
        try {
            return createGridWidget(key, eventListener).fragment
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Fragment()
    }

    /**
     * 瀑布流
     */
    private fun createGridWidget(
        key: String,
        eventListener: DPEventListener?
    ): IDPWidget {
        // A cache hit skips all of the configuration below, so a different eventListener passed
        // later is ignored for this key.
        if (widgetCache.containsKey(key)) {
            return widgetCache[key]!!
        }
        val param = DPWidgetGridParams.obtain()
        val widget = PangolinFactoryHolder.factory().createGrid(
            param.cardStyle(2)
                .adListener(object : IDPAdListener() {
                    override fun onDPAdShow(map: Map<String, Any>) {
                    }
                })
                .listener(object : IDPGridListener() {
                    // Grid callbacks are passed on like the draw listener's. They add item-click,
                    // report-result, video-completion and client-show events, which the draw
                    // listener does not pass on.
                    override fun onDPRefreshFinish() {
                        eventListener?.onRefreshFinish()

                    }

                    override fun onDPReportResult(result: Boolean, map: Map<String, Any>) {
                        eventListener?.onReportResult(result, map)
                    }

                    // Unlike the draw listener, msg arrives here as a non-null String and the
                    // success list as a read-only List. Both are passed on unchanged.
                    override fun onDPRequestFail(code: Int, msg: String, maps: Map<String, Any>?) {
                        eventListener?.onRequestFail(code, msg, maps)
                    }

                    override fun onDPRequestStart(maps: Map<String, Any>?) {
                        eventListener?.onRequestStart(maps)
                    }

                    override fun onDPRequestSuccess(dramaInfoList: List<Map<String, Any>>) {
                        eventListener?.onRequestSuccess(dramaInfoList)
                    }

                    override fun onDPGridItemClick(map: Map<String, Any>) {
                        eventListener?.onGridItemClick(map)
                    }

                    override fun onDPClickAvatar(map: Map<String, Any>) {
                        eventListener?.onClickAvatar(map)
                    }

                    override fun onDPClickAuthorName(map: Map<String, Any>) {
                        eventListener?.onClickAuthorName(map)
                    }

                    override fun onDPClickComment(map: Map<String, Any>) {
                        eventListener?.onClickComment(map)
                    }

                    override fun onDPClickLike(like: Boolean, map: Map<String, Any>) {
                        eventListener?.onClickLike(like, map)
                    }

                    override fun onDPVideoCompletion(map: Map<String, Any>) {
                        eventListener?.onVideoCompletion(map)
                    }

                    override fun onDPVideoPause(map: Map<String, Any>) {
                        eventListener?.onVideoPause(map)
                    }

                    override fun onDPVideoOver(map: Map<String, Any>) {
                        eventListener?.onVideoOver(map)
                    }

                    override fun onDPVideoContinue(map: Map<String, Any>) {
                        eventListener?.onVideoContinue(map)
                    }

                    override fun onDPVideoPlay(map: Map<String, Any>) {
                        eventListener?.onVideoPlay(map)
                    }

                    override fun onDPClientShow(map: Map<String, Any>?) {
                        eventListener?.onClientShow(map)
                    }

                    override fun onDPClickShare(map: Map<String, Any>) {
                        eventListener?.onClickShare(map)
                    }

                    override fun onDPPageStateChanged(pageState: DPPageState) {
                    }

                })
        )
        widgetCache[key] = widget
        return widget
    }


    /**
     * 删除widget
     * @param key
     */
    fun destroyWidget(key: String) {
        // destroy runs before the entry is removed. If destroy throws, the remove is skipped and
        // the entry stays in widgetCache, so a later getter returns that same widget. An unknown
        // key does nothing.
        try {
            getWidget(key)?.destroy()
            widgetCache.remove(key)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清理所有的Widget
     */
    fun clear() {
        // Cached widgets are destroyed, as in destroyWidget, and later getters create new ones.
        widgetCache.values.forEach { it.destroy() }
        widgetCache.clear()
    }

    /**
     * fragment显示、隐藏与页面生命周期同步
     * @param key
     * @param hidden
     */
    fun setWidgetHidden(key: String, hidden: Boolean) {
        // Calls onHiddenChanged on the fragment directly rather than through a FragmentManager
        // transaction. Only the fragment's own handler runs, and its isHidden state is not
        // changed.
        try {
            getWidget(key)?.fragment?.onHiddenChanged(hidden)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 暂停Widget内的媒体播放
     * @param key
     */
    fun pauseWidget(key: String) {
        try {
            // Calls the fragment's lifecycle callback directly, as resumeWidget does. The caller
            // decides when these calls run, and nothing here checks the fragment's actual
            // lifecycle state. Missing keys are ignored.
            getWidget(key)?.fragment?.onPause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *
     * fragment显示，与响应生命周期同步
     *
     * @param key
     */
    fun resumeWidget(key: String) {
        try {
            getWidget(key)?.fragment?.onResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setWidgetUserVisible(key: String, isVisibleToUser: Boolean) {
        try {
            // Sets the fragment's userVisibleHint flag. A missing key, or a widget with no
            // fragment, does nothing.
            getWidget(key)?.fragment?.userVisibleHint = isVisibleToUser
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null for unknown keys. Each control method that takes only a key relies on this null
     * to make calls on absent widgets into no-ops.
     */
    private fun getWidget(key: String): IDPWidget? {
        return if (widgetCache.containsKey(key)) {
            widgetCache[key]
        } else null
    }

    /**
     * Shares widgetCache and its keys with the draw and grid getters. Unlike them, it has no
     * try/catch, so SDK errors reach the caller instead of producing an empty Fragment.
     */
    fun getUserProfileFragment(key: String): Fragment {
        val widget: IDPWidget
        if (widgetCache.containsKey(key)) {
            widget = widgetCache[key]!!
        } else {
            // Opens the user favourite-video page type. No listener is attached, so this widget
            // sends no events to a DPEventListener.
            val params = DPWidgetUserProfileParam.get()
                .pageType(DPWidgetUserProfileParam.PageType.USER_FAVORITE_VIDEO_PAGE)
            // Created through DPSdk.factory() directly rather than through PangolinFactoryHolder.
            widget = DPSdk.factory().create(params)
            widgetCache[key] = widget
        }
        return widget.fragment
    }

    /**
     * 刷新widget
     */
    fun refreshWidget(key: String) {
        try {
            // Reloads the content of a cached widget. Unknown keys are ignored, and SDK exceptions
            // are printed, not thrown.
            getWidget(key)?.refresh()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 页面返回到顶部
     */
    fun scrollWidgetToTop(key: String) {
        try {
            // Uses the same lookup and error handling as refreshWidget.
            getWidget(key)?.scrollToTop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests a feed-style video card asynchronously. Nothing is cached or returned: each call
     * creates a new card, and the view arrives later through the callback. needWindow goes to
     * hideTitle, so true hides the card title.
     */
    fun showVideoCardFeed(activity: Activity, parent:ViewGroup?, eventListener: DPEventListener?, needWindow: Boolean) {
        val params = DPWidgetVideoCardParams.obtain()
            .hideTitle(needWindow)
            .listener(object : IDPVideoCardListener() {
                override fun onDPClientShow(map: MutableMap<String, Any>?) {
                    super.onDPClientShow(map)
                    eventListener?.onClientShow(map)
                }

                override fun onDPRequestSuccess(list: MutableList<MutableMap<String, Any>>?) {
                    super.onDPRequestSuccess(list)
                    eventListener?.onRequestSuccess(list)
                }
            })
        // activity is passed to the dislike listener. When the user dislikes the card, a non-null
        // parent is emptied and set to GONE; with a null parent there is nothing to remove.
        PangolinFactoryHolder.factory().createVideoCardFeed(params.dislikeListener(activity,object : DPWidgetVideoCardParams.IDislikeListener{
            override fun onSelected(msg: String?) {
                // 点击不喜欢回调,可以在此处做自渲染Card内容移除逻辑
                if (parent == null) {
                    return
                }
                parent.removeAllViews()
                parent.visibility = View.GONE
            }
        }),object : IDPWidgetFactory.Callback {
            // Errors are only logged, so the parent keeps its previous children and visibility.
            override fun onError(code: Int, msg: String?) {
                Logger.log("===getSmallVideoCard", "$code--$msg")
            }

            // When the element, its view and parent are all non-null, the card view replaces all
            // of the parent's children. If any of them is null, the result is dropped silently.
            override fun onSuccess(data: IDPElement?) {
                if (data == null) {
                    return
                }
                val view = data.view
                if (view != null) {
                    parent?.run {
                        parent.removeAllViews()
                        // addView throws IllegalStateException if the view already has a parent,
                        // so that parent is emptied first. This also removes any other children
                        // that parent holds.
                        if (view.parent != null) {
                            (view.parent as ViewGroup).removeAllViews()
                        }
                        parent.addView(view)
                    }
                }
            }

        })
    }

    /**
     * Follows the same flow as showVideoCardFeed, but builds the card through
     * createVideoCardStream and logs errors under a different tag.
     */
    fun showVideoCardStream(activity: Activity, parent:ViewGroup?, eventListener: DPEventListener?, needWindow: Boolean) {
        val params = DPWidgetVideoCardParams.obtain()
            .hideTitle(needWindow)
            .listener(object : IDPVideoCardListener() {
                override fun onDPClientShow(map: MutableMap<String, Any>?) {
                    super.onDPClientShow(map)
                    eventListener?.onClientShow(map)
                }

                override fun onDPRequestSuccess(list: MutableList<MutableMap<String, Any>>?) {
                    super.onDPRequestSuccess(list)
                    eventListener?.onRequestSuccess(list)
                }
            })
        PangolinFactoryHolder.factory().createVideoCardStream(params.dislikeListener(activity,object : DPWidgetVideoCardParams.IDislikeListener{
            override fun onSelected(msg: String?) {
                // 点击不喜欢回调,可以在此处做自渲染Card内容移除逻辑
                if (parent == null) {
                    return
                }
                parent.removeAllViews()
                parent.visibility = View.GONE
            }
        }),object : IDPWidgetFactory.Callback {
            override fun onError(code: Int, msg: String?) {
                Logger.log("===getVideoCard", "$code--$msg")
            }

            override fun onSuccess(data: IDPElement?) {
                // A null element gives a null view through the safe call, which has the same no-op
                // effect as the explicit null checks in the sibling methods.
                val view = data?.view
                if (view != null) {
                    parent?.run {
                        parent.removeAllViews()
                        if (view.parent != null) {
                            (view.parent as ViewGroup).removeAllViews()
                        }
                        parent.addView(view)
                    }
                }
            }
        })
    }

    /**
     * Differs from the feed and stream cards by setting an explicit cardHeight from height and by
     * always hiding the title.
     */
    fun showSmallVideoCard(activity: Activity,parent: ViewGroup?, eventListener: DPEventListener?, needWindow: Boolean, height: Int) {
        val params = DPWidgetVideoCardParams.obtain()
            .cardHeight(height).hideTitle(true)
            .listener(object : IDPVideoCardListener() {
                override fun onDPClientShow(map: MutableMap<String, Any>?) {
                    super.onDPClientShow(map)
                    eventListener?.onClientShow(map)
                }

                override fun onDPRequestSuccess(list: MutableList<MutableMap<String, Any>>?) {
                    super.onDPRequestSuccess(list)
                    eventListener?.onRequestSuccess(list)
                }
            })
        PangolinFactoryHolder.factory().createSmallVideoCard(params.dislikeListener(activity,object : DPWidgetVideoCardParams.IDislikeListener{
            override fun onSelected(msg: String?) {
                // 点击不喜欢回调,可以在此处做自渲染Card内容移除逻辑
                if (parent == null) {
                    return
                }
                parent.removeAllViews()
                parent.visibility = View.GONE
            }
        }),object : IDPWidgetFactory.Callback {
            override fun onError(code: Int, msg: String?) {
                Logger.log("===getSmallVideoCard", "$code--$msg")
            }

            override fun onSuccess(data: IDPElement?) {
                if (data == null) {
                    return
                }
                val view = data.view
                if (view != null) {
                    parent?.run {
                        parent.removeAllViews()
                        if (view.parent != null) {
                            (view.parent as ViewGroup).removeAllViews()
                        }
                        parent.addView(view)
                    }
                }
            }

        })
    }

    /**
     * Builds a single video card with its play control and title shown. The callback fills
     * viewGroup the same way the other card methods fill parent, and nothing is cached.
     */
    fun showSingleVideoCard(viewGroup: ViewGroup?, eventListener: DPEventListener?) {
        PangolinFactoryHolder.factory().createSingleVideoCard( DPWidgetVideoSingleCardParams.obtain()
            .hidePlay(false)
            .hideTitle(false)
            .listener(object : IDPVideoSingleCardListener(){
                override fun onDPClientShow(map: MutableMap<String, Any>?) {
                    super.onDPClientShow(map)
                    eventListener?.onClientShow(map)
                }

                override fun onDPRequestSuccess(list: MutableList<MutableMap<String, Any>>?) {
                    super.onDPRequestSuccess(list)
                    eventListener?.onRequestSuccess(list)
                }
            }),object :IDPWidgetFactory.Callback{
            override fun onSuccess(data: IDPElement?) {
                // 单列卡片
                // 返回View
                if (data == null) {
                    return
                }
                val view = data.view
                if (view != null) {
                    viewGroup?.run {
                        viewGroup.removeAllViews()

                        if (view.parent != null) {
                            (view.parent as ViewGroup).removeAllViews()
                        }
                        viewGroup.addView(view)
                    }
                }
            }

            // A failure is only logged, and viewGroup keeps whatever it held before.
            override fun onError(code: Int, msg: String?) {
                Logger.log("===getVideoSingleCard", "$code--$msg")
            }
        })
    }

    /**
     * A variant of showSingleVideoCard that hides the title, shows the bottom info area and builds
     * the card through createSingleVideoCardInfo.
     */
    fun showSingleVideoCardInfo(viewGroup: ViewGroup?, eventListener: DPEventListener?) {
        PangolinFactoryHolder.factory().createSingleVideoCardInfo( DPWidgetVideoSingleCardParams.obtain()
            .hidePlay(false)
            .hideTitle(true)
            .hideBottomInfo(false)
            .listener(object : IDPVideoSingleCardListener(){
                override fun onDPClientShow(map: MutableMap<String, Any>?) {
                    super.onDPClientShow(map)
                    eventListener?.onClientShow(map)
                }

                override fun onDPRequestSuccess(list: MutableList<MutableMap<String, Any>>?) {
                    super.onDPRequestSuccess(list)
                    eventListener?.onRequestSuccess(list)
                }
            }),object :IDPWidgetFactory.Callback{
            override fun onSuccess(data: IDPElement?) {
                // 单列卡片
                // 返回View
                if (data == null) {
                    return
                }
                val view = data.view
                if (view != null) {
                    viewGroup?.run {
                        viewGroup.removeAllViews()
                        if (view.parent != null) {
                            (view.parent as ViewGroup).removeAllViews()
                        }
                        // Only this method reports the show, and only after the view has been
                        // added. If viewGroup or the view is null, the show is never reported.
                        viewGroup.addView(view)
                        // 上报卡片
                        data.reportShow()
                    }
                }
            }

            override fun onError(code: Int, msg: String?) {
                Logger.log("===getVideoSingleCard", "$code--$msg")
            }
        })
    }

}
