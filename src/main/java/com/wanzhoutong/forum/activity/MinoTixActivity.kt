/*
 * Fills the activity's content area with the draw fragment taken from the application's video
 * plug-in.
 */
package com.wanzhoutong.forum.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.wanzhoutong.forum.ForumApplication
import com.wanzhoutong.forum.R

/**
 * The launcher activity: shows the video plug-in's draw feed.
 */
class MinoTixActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start. After recreation the fragment manager restores the earlier
        // fragment, so skipping this avoids adding another draw fragment.
        if (savedInstanceState == null) {
            val videoService = (application as ForumApplication).videoService
            val drawFragment = videoService.getDrawFragment(getString(R.string.draw_feed_key), false, false, null)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, drawFragment).commit()
        }
    }
}
