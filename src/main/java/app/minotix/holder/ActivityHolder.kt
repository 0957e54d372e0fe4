/*
 * Holds one replaceable MinoTixActivity reference; setActivity swaps it, and currentActivity and
 * getActivity both return the last one set.
 */
package app.minotix.holder

import com.wanzhoutong.forum.activity.MinoTixActivity

class ActivityHolder(
    private var activity: MinoTixActivity
) {

    fun currentActivity(): MinoTixActivity {
        return this.activity
    }

    fun setActivity(activity: MinoTixActivity) {
        this.activity = activity
    }

    fun getActivity(): MinoTixActivity {
        return this.activity
    }
}
