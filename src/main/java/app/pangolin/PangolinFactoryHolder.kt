package app.pangolin

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory

/**
 * The DP SDK's widget factory.
 */
object PangolinFactoryHolder {
    fun factory(): IDPWidgetFactory = DPSdk.factory()
}
