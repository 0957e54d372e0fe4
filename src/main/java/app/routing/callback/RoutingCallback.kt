/*
 * Declares two worker-thread callbacks, each given nullable routing info and a nullable exception.
 */
package app.routing.callback

import androidx.annotation.WorkerThread

interface RoutingCallback {

    @WorkerThread
    fun onRoutingFailure(routingInfo: Map<String, String>?, exception: Exception?)

    @WorkerThread
    fun onRoutingError(routingInfo: Map<String, String>?, exception: Exception?)
}
