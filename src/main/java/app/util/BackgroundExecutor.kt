/*
 * Runs submitted Runnables on one shared cached thread pool and returns each task's Future.
 */
package app.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

object BackgroundExecutor {
    private val executorService: ExecutorService = Executors.newCachedThreadPool()
    fun submit(runnable: Runnable): Future<*> {
        return executorService.submit(runnable)
    }
}
