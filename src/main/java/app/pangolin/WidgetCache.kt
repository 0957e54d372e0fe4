/*
 * Keeps one DPSdk widget per caller-chosen key, so repeated requests for a key reuse the same
 * widget and its fragment. getNewsFragment and getVideoFragment create a widget through
 * PangolinFactoryHolder.factory() the first time a key is used, then store it. destroyWidget and
 * clear destroy widgets and remove them from the map. All callers share this one HashMap.
 */
package app.pangolin

import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.bytedance.sdk.dp.IDPWidget
import java.util.HashMap

object WidgetCache {
    private val widgets = HashMap<String, IDPWidget?>()

    fun clear() {
        // Destroys every stored widget before removing the entries; null entries are skipped.
        widgets.values.forEach { it?.destroy() }
        widgets.clear()
    }

    fun preloadNews() {
        PangolinFactoryHolder.factory().loadNativeNews(DPWidgetNewsParams.obtain().listener(NewsListener()), NativeDataListener())
    }

    fun getNewsFragment(key: String): Fragment {
        // News and video widgets share one key space. A key first used by getVideoFragment
        // therefore returns that video widget's fragment here, and the reverse also holds.
        val widget = if (widgets.containsKey(key)) widgets[key]!!
        else PangolinFactoryHolder.factory().createNewsWidget(DPWidgetNewsParams.obtain()
            .listener(FeedListener())
        ).also { widgets[key] = it }
        // A null widget or a null fragment makes !! throw NullPointerException.
        return widget?.getFragment()!!
    }

    fun getVideoFragment(key: String): Fragment {
        val widget = if (widgets.containsKey(key)) widgets[key]!!
        else PangolinFactoryHolder.factory().createVideoWidget(DPWidgetNewsParams.obtain()
            .listener(VideoFeedListener())
        ).also { widgets[key] = it }
        return widget?.getFragment()!!
    }

    /**
     * The entry leaves the map with destroy, so a later get with this key creates a new widget.
     */
    fun destroyWidget(key: String) {
        widgets.remove(key)?.destroy()
    }

    class NativeDataListener : IDPNativeData.DPNativeDataListener {
        override fun onDPNativeDataLoad(dpNativeData: List<IDPNativeData>) {
        }

        override fun onDPError(errorCode: Int, msg: String) {
        }
    }

    class NewsListener : IDPNewsListener() {
        override fun onDPRefreshStart() {
            super.onDPRefreshStart()
        }
    }

    class FeedListener : IDPNewsListener() {
        override fun onDPRefreshStart() {
            super.onDPRefreshStart()
        }
    }

    class VideoFeedListener : IDPNewsListener() {
        override fun onDPRefreshStart() {
            super.onDPRefreshStart()
        }
    }

}
