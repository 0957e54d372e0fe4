/*
 * Tests the app's novel service under Robolectric against the novel and AppLog stubs. The app's
 * start has already initialised the SDKs, so each test calls the service and checks what the stubs
 * recorded: the built config, the views put into a group, and the novel list returned through a
 * callback. The stubs keep their state in static singletons that outlive a test, so the init block
 * and the last test's finally stop that state from leaking between tests.
 */
package novel.sdk

import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.plugin.base.sdk.novel.NovelCallback
import app.plugin.base.sdk.novel.NovelItem
import com.bytedance.applog.AppLog
import com.bytedance.novel.pangolin.NovelSDK
import com.qianfanyun.base.pangolin.novel.NovelConstants
import com.wanzhoutong.forum.ForumApplication
import com.wanzhoutong.forum.R
import com.wanzhoutong.forum.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NovelSdkWrapperTest {
    private val app = RuntimeEnvironment.getApplication() as ForumApplication
    private val novel = app.novelService
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    init {
        // Empties the listed novels, as the third test asserts, so pages opened by an earlier test
        // in the shared NovelSDK.b are not listed here.
        novel.release()
    }

    private fun items(alt: Boolean = false): Any {
        // Stays "no answer" unless the service calls back before the listing call returns; a
        // failure becomes "failed: " plus its message, so every outcome is one comparable value.
        var answer: Any = "no answer"
        val callback = object : NovelCallback<List<NovelItem>> {
            override fun onSuccess(result: List<NovelItem>) { answer = result.map { it.id } }
            override fun onFailure(code: Int, msg: String?) { answer = "failed: $msg" }
        }
        if (alt) novel.getNovelItemsAlt(callback) else novel.getNovelItems(callback)
        return answer
    }

    @Test
    fun initBuildsTheNovelConfigAfterAppLogAndTheAdSdk() {
        val config = NovelSDK.b.docker.config
        assertEquals(app.getString(R.string.app_name), config.appName)
        assertEquals(app.getString(R.string.version_name), config.channel)
        assertEquals(app.getString(R.string.sdk_json_name), config.aid)
        assertEquals(app.resources.getInteger(R.integer.novel_version_code), config.templateId)
        assertEquals(app.getString(R.string.applog_app_id), AppLog.config.appId)
        // The stub's AppLog.init copies the config's auto-start flag into started, so false here
        // means analytics wait for startAnalytics.
        assertFalse(AppLog.started)
        novel.startAnalytics()
        assertTrue(AppLog.started)

        // A second initSdk with other arguments leaves the built config alone: aid still matches
        // the resource, not "other.json".
        novel.initSdk(app, "1", false, "", "Forum", false, "other.json", "2.0", 2)
        assertEquals(app.getString(R.string.sdk_json_name), NovelSDK.b.docker.config.aid)
    }

    @Test
    fun novelViewsReplaceWhatTheViewGroupHeld() {
        val group = FrameLayout(activity)
        // The extra TextView shows that each call clears the group first, leaving only the stub's
        // text "novel " plus the kind.
        group.addView(TextView(activity))
        novel.showNovelIcon(activity, NovelConstants.ICON_TYPE_SMALL, group)
        assertEquals(listOf("novel icon ICON_TYPE_SMALL"), texts(group))
        novel.showNovelEntry(activity, NovelConstants.ICON_TYPE_LARGE, group)
        assertEquals(listOf("novel entry ICON_TYPE_LARGE"), texts(group))
        novel.showNovelTab(activity, NovelConstants.ICON_TYPE_SMALL, group)
        assertEquals(listOf("novel tab ICON_TYPE_SMALL"), texts(group))
        novel.showNovelWidget(activity, NovelConstants.ICON_TYPE_SMALL, group)
        assertEquals(listOf("novel widget ICON_TYPE_SMALL"), texts(group))
        novel.showNovelBanner(activity, group)
        assertEquals(listOf("novel banner"), texts(group))
        novel.showNovelCard(activity, NovelConstants.CARD_TYPE_LIST, NovelConstants.CARD_STYLE_DARK, group)
        assertEquals(listOf("novel card CARD_TYPE_LIST CARD_STYLE_DARK"), texts(group))
    }

    @Test
    fun openedNovelsAreListedUntilClosedOrReleased() {
        novel.prepareNovel(activity)
        novel.openNovel("7")
        novel.openNovelDetail(activity, "8")
        novel.openNovelUrl(activity, "https://example.com/book/9")
        // Every way of opening lands in one list in opening order; the stub's openPage removes an
        // equal id before adding it, so a reopened id would move to the end rather than appear
        // twice.
        assertEquals(listOf("7", "8", "https://example.com/book/9"), items())
        novel.closeNovelDetail("8")
        assertEquals(listOf("7", "https://example.com/book/9"), items(alt = true))

        val fragment = novel.getNovelFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(listOf("novel reader"), texts(fragment.requireView()))

        novel.release()
        assertEquals(emptyList<String>(), items())
    }

    @Test
    fun listingBeforeTheSdkIsInitialisedFails() {
        val docker = NovelSDK.b.docker
        // With no docker the stub's checkInit throws IllegalStateException, and the listing must
        // hand that message to onFailure; the finally puts the docker back because later tests
        // need an initialised SDK.
        NovelSDK.b.docker = null
        try {
            assertEquals("failed: NovelSDK is not initialised", items())
        } finally {
            NovelSDK.b.docker = docker
        }
    }
}
