/*
 * Starts the app the way the launcher would, prints every TextView's text and saves a PNG of the
 * window for inspecting the screen by hand. It asserts nothing; launchApp and texts are shared
 * with other tests.
 */
package com.wanzhoutong.forum

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Starts the app as a phone would, prints the texts on screen and writes target/screenshot.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {
    @Test
    fun run() {
        val activity = launchApp()
        val screen = activity.window.decorView
        texts(screen).forEach { println("on screen: $it") }
        // Native graphics mode makes drawing into this bitmap produce real pixels; the bitmap
        // takes the decor view's laid-out size.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screenshot.png")
    }
}

/** The launcher activity from the manifest, started after the manifest's Application, the main looper idle. */
@Suppress("UNCHECKED_CAST")
fun launchApp(): Activity {
    val app = RuntimeEnvironment.getApplication()
    // The launch intent names the manifest's launcher activity, which is loaded here by class
    // name.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val cls = Class.forName(intent.component!!.className) as Class<Activity>
    // setup() takes the activity through create, start and resume and makes it visible; idling the
    // main looper then runs work posted during start-up.
    val activity = Robolectric.buildActivity(cls, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/**
 * Walks the tree depth-first in child order; TextView is matched before ViewGroup, and other views
 * add nothing.
 */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
