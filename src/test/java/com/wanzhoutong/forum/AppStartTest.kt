/*
 * Launches the app and checks the start-up chain end to end. The launcher must be MinoTixActivity
 * showing only the draw feed text, and the expressions must have loaded both folders. Each SDK
 * must have received the app's resource values or context.
 */
package com.wanzhoutong.forum

import app.expression.ExpressionManager
import com.bytedance.applog.AppLog
import com.bytedance.novel.pangolin.NovelSDK
import com.bytedance.sdk.dp.utils.InnerManager
import com.wanzhoutong.forum.activity.MinoTixActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startShowsTheDrawFeedAfterLoadingExpressionsAndPlugins() {
        val app = RuntimeEnvironment.getApplication()
        val activity = launchApp()

        assertTrue(activity is MinoTixActivity)
        // The draw feed's label must be the only text on screen, so any other TextView in the
        // window fails this check.
        assertEquals(listOf("DP draw feed"), texts(activity.window.decorView))
        assertEquals(listOf("default", "animal"), ExpressionManager.getInstance().classifications.map { it.currentDir })
        assertEquals(app.getString(R.string.applog_app_id), AppLog.config.appId)
        assertEquals(app, InnerManager.getContext())
        assertEquals(app.getString(R.string.sdk_json_name), NovelSDK.b.docker.config.aid)
    }
}
