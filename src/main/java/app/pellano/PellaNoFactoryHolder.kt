package app.pellano

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory

/**
 * The DP SDK's widget factory, under both names that the plug-in uses.
 */
object PellaNoFactoryHolder {
    fun factory(): IDPWidgetFactory = DPSdk.factory()

    fun getInstance(): IDPWidgetFactory = factory()
}
