/*
 * Tests the app's video service under Robolectric against the DP and AppLog stubs. The service
 * keeps one DP widget per string key: getters return that widget's fragment, while
 * dispatchVideoMethod and removeVideo act on it by key, and card methods fill a given view group.
 * The listener records which callbacks arrive, shown hosts a fragment so its view exists, and
 * dpLogs reads what was logged under the tag "===", including logs from the app's own start.
 */
package video.sdk

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.listener.DPEventListener
import com.bytedance.applog.AppLog
import com.bytedance.sdk.dp.utils.InnerManager
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType
import com.wanzhoutong.forum.ForumApplication
import com.wanzhoutong.forum.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class VideoSdkWrapperTest {
    private val app = RuntimeEnvironment.getApplication() as ForumApplication
    private val video = app.videoService
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val events = mutableListOf<String>()
    /**
     * Records callbacks in arrival order; JUnit makes a new instance for each test, so every test
     * starts with an empty list.
     */
    private val listener = object : DPEventListener {
        override fun onRequestStart(map: Map<String, Any>?) { events += "start" }
        override fun onRequestSuccess(list: List<Map<String, Any>>?) { events += "success" }
        override fun onRefreshFinish() { events += "finish" }
        override fun onClientShow(map: Map<String, Any>?) { events += "show" }
    }

    init {
        video.release()
    }

    private fun shown(fragment: Fragment): List<String> {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return texts(fragment.requireView())
    }

    private fun dpLogs() = ShadowLog.getLogsForTag("===").map { it.msg }

    @Test
    fun initStartsAppLogThenTheAdSdkThenTheDpSdk() {
        // The app's start ran initVideoSdk with sdk_debug false: AppLog waits for startAppLog.
        assertFalse(AppLog.started)
        assertEquals(listOf("initVideo--true"), dpLogs().filter { it.startsWith("initVideo") })
        // The DP stub keeps the context only for a non-empty app id, so this shows the app's start
        // reached DP init with one.
        assertSame(app, InnerManager.getContext())
        video.startAppLog()
        assertTrue(AppLog.started)
    }

    @Test
    fun aFailedAdSdkLeavesTheDpSdkAlone() {
        // Clearing first drops the start's logs; the failure must then be the only line, with no
        // initVideo line, so DP init is skipped once the ad SDK fails.
        ShadowLog.clear()
        video.initVideoSdk(app, "1", false, "", "Forum", false, "dp.json", "1.0", 1)
        assertEquals(listOf("fail--4000--empty app id"), dpLogs())
    }

    @Test
    fun eachKeyKeepsOneWidgetWhoseFragmentShows() {
        val draw = video.getDrawFragment("draw", false, true, listener)
        assertSame(draw, video.getDrawFragment("draw", true, false, null))
        // The key decides, whatever kind the second getter asks for.
        assertSame(draw, video.getGridFragment("draw", null))
        // Each text is the stub's "DP " plus the factory kind, showing which factory method a
        // getter used: the feed getter makes a user-profile widget.
        assertEquals(listOf("DP draw feed"), shown(draw))
        assertEquals(listOf("DP grid feed"), shown(video.getGridFragment("grid", listener)))
        assertEquals(listOf("DP user profile"), shown(video.getFeedFragment("feed")))
        val list = video.getVideoListFragment("list")
        assertSame(list, video.getVideoListFragment("list"))
        assertEquals(listOf("DP video list"), shown(list))
        assertEquals(listOf("DP news feed"), shown(video.getNewsFragment("news")))
    }

    @Test
    fun dispatchedMethodsReachTheWidgetOfTheirKey() {
        val draw = video.getDrawFragment("draw", false, false, listener)
        video.dispatchVideoMethod(VideoMethodType.MethodType_Refresh, "draw", false)
        // The stub's Widget.refresh fires refresh start, request start, request success and
        // refresh finish in that order; the listener records the last three.
        assertEquals(listOf("start", "success", "finish"), events)
        video.dispatchVideoMethod(VideoMethodType.MethodType_UserVisibleHint, "draw", false)
        assertFalse(draw.userVisibleHint)
        for (type in listOf(VideoMethodType.MethodType_Resume, VideoMethodType.MethodType_Pause,
                VideoMethodType.MethodType_HiddenChanged, VideoMethodType.MethodType_ScrollToTop)) {
            // These are only expected not to throw; the draw fragment was never hosted, and the
            // stub's scrollToTop skips a fragment without a view.
            video.dispatchVideoMethod(type, "draw", true)
        }
        video.dispatchVideoMethod(VideoMethodType.MethodType_Destroy, "draw", false)
        assertNotSame(draw, video.getDrawFragment("draw", false, false, listener))
    }

    @Test
    fun aRemovedVideoComesBackAsANewWidget() {
        val list = video.getVideoListFragment("list")
        video.removeVideo("list")
        val afterRemove = video.getVideoListFragment("list")
        assertNotSame(list, afterRemove)
        assertEquals(listOf("DP video list"), shown(afterRemove))
    }

    @Test
    fun cardsFillTheirViewGroupAndADislikeClearsAndHidesIt() {
        val parent = FrameLayout(activity)
        parent.addView(View(activity))
        // Card views are made from the context the DP stub kept at the app's start, so without it
        // the stub would answer onError. The existing child must give way to the card.
        video.showVideoCardFeed(activity, parent, listener, false)
        assertEquals(listOf("video card feed"), texts(parent))
        // A click on the stub's card is its dislike, after which the service must empty the group
        // and hide it.
        parent.getChildAt(0).performClick()
        assertEquals(0, parent.childCount)
        assertEquals(View.GONE, parent.visibility)

        video.showVideoCardStream(activity, parent, listener, false)
        assertEquals(listOf("video card stream"), texts(parent))
        video.showSmallVideoCard(activity, parent, listener, false, 200)
        assertEquals(listOf("small video card"), texts(parent))
        video.showSingleVideoCard(parent, listener)
        assertEquals(listOf("single video card"), texts(parent))
        video.showSingleVideoCardInfo(parent, listener)
        assertEquals(listOf("single video card info"), texts(parent))
        // Across the five cards exactly one client-show event reaches the listener, and no other
        // event does.
        assertEquals(listOf("show"), events)
    }
}
