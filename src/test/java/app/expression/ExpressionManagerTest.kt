/*
 * Exercises the expression manager singleton against its MMKV store and a local stub server. The
 * tests cover the first load from the bundled asset, reloading from saved data, error reporting,
 * downloading a newer package and skipping an older one. A last test checks how ResultCallback
 * routes answers. The tests share the singleton with the app start's own load and update check,
 * which is why the download tests wait before starting the server.
 */
package app.expression

import app.base.common.callback.ResultCallback
import com.alibaba.fastjson.JSON
import com.qianfanyun.base.entity.BaseEntity
import com.tencent.mmkv.MMKV
import apiserver.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.nio.file.Files
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Call
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ExpressionManagerTest {
    private val manager = ExpressionManager.getInstance()
    /**
     * A getter, so each read fetches the default MMKV instance again rather than keeping one from
     * construction.
     */
    private val kv get() = MMKV.defaultMMKV()

    /**
     * Pairs each folder name with its expression count, for example default to 2.
     */
    private fun dirs() = manager.classifications.map { it.currentDir to it.allExpression.size }

    /**
     * Polls every 50 ms and fails, naming what, once ten seconds pass; used for work that finishes
     * on another thread.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
        }
    }

    @Test
    fun firstRunGroupsTheAssetAndSavesItThenLaterRunsReadWhatWasSaved() {
        // The app's start ran the first load.
        assertEquals("1", kv.decodeString(ExpressionManager.KEY_VERSION))
        // The asset holds two expressions under default and one under animal; cry.png is the
        // second of default, and its local path points into the qfsmails asset folder.
        assertEquals(listOf("default" to 2, "animal" to 1), dirs())
        assertEquals("qfsmails/default/cry.png", manager.classifications[0].allExpression[1].localSmilePath)

        // Dropping the first group, saving and reloading brings back only animal, which shows that
        // later loads read the saved data, not the asset.
        manager.classifications.removeAt(0)
        manager.saveClassifications()
        manager.loadLocalSmails()
        assertEquals(listOf("animal" to 1), dirs())
    }

    @Test
    fun anUnreadableAssetIsReported() {
        val context = manager.context
        // A null context leaves the asset unreadable; the finally block restores it so the shared
        // singleton still works for the other tests.
        manager.context = null
        try {
            manager.loadLocalSmails()
        } finally {
            manager.context = context
        }
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").isNotEmpty())
    }

    @Test
    fun aNewerPackageIsDownloadedUnzippedGroupedAndSaved() {
        Thread.sleep(1000) // lets the start's own update check fail before the server is up
        // Serves the stub package folder on port 8090; the finally block stops it even if the wait
        // times out.
        val server = ApiServer.start(8090, File("stubs/apiserver/smiles"))
        try {
            // The local version 1 is older than the stub's version 2, so the package is fetched.
            manager.checkOnlineUpdate("1")
            // the data is saved after the version
            waitFor("the new data") { kv.decodeString(ExpressionManager.KEY_DATA)!!.contains("dog.png") }
        } finally {
            server.stop(0)
        }
        assertEquals("2", kv.decodeString(ExpressionManager.KEY_VERSION))
        // The new package adds dog.png to animal, its file now sits under smailDir, and the saved
        // data equals the in-memory groups written as JSON.
        assertEquals(listOf("default" to 2, "animal" to 2), dirs())
        val dog = manager.classifications[1].allExpression[1].localSmilePath
        assertEquals(ExpressionManager.smailDir + "animal/dog.png", dog)
        assertTrue(File(dog).isFile)
        assertEquals(JSON.toJSONString(manager.classifications), kv.decodeString(ExpressionManager.KEY_DATA))
    }

    @Test
    fun versionsCompareAsNumbersSoAnOlderPackageIsNotDownloaded() {
        val folder = Files.createTempDirectory("smiles").toFile()
        // As strings, "9" sorts after "10", but as numbers 10 is at least 9, so no download should
        // start.
        File(folder, "face.json").writeText("""{"version":"9","face":[]}""")
        Thread.sleep(1000) // lets the start's own update check (local version 1) fail before the server is up
        val server = ApiServer.start(8090, folder)
        try {
            manager.checkOnlineUpdate("10")
            // Waits for that exact message under the manager's log tag, then checks that the saved
            // version is still 1.
            waitFor("the version check") {
                ShadowLog.getLogsForTag(ExpressionManager.logTag).any { it.msg == "当前版本不低于网络版本" }
            }
        } finally {
            server.stop(0)
        }
        assertEquals("1", kv.decodeString(ExpressionManager.KEY_VERSION))
    }

    @Test
    fun resultCallbackSortsAnswersByReturnCode() {
        val calls = mutableListOf<String>()
        val callback = object : ResultCallback<BaseEntity<String>>() {
            override fun onSuc(t: BaseEntity<String>) { calls += "suc" }
            override fun onOtherRet(t: BaseEntity<String>, errCode: Int) { calls += "other $errCode" }
            override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable, errCode: Int) { calls += "fail $errCode" }
            override fun onAfter() { calls += "after" }
        }
        fun entity(ret: Int) = BaseEntity<String>().apply { this.ret = ret }
        // ret 0 reaches onSuc, ret 5 reaches onOtherRet with 5, an HTTP 500 reaches onFail with
        // 500, and a thrown failure reaches onFail with -1. onAfter follows each answer, which
        // gives the eight entries below.
        callback.onResponse(null, Response.success(entity(0)))
        callback.onResponse(null, Response.success(entity(5)))
        callback.onResponse(null, Response.error(500, "".toResponseBody()))
        callback.onFailure(null, RuntimeException())
        assertEquals(listOf("suc", "after", "other 5", "after", "fail 500", "after", "fail -1", "after"), calls)
    }
}
