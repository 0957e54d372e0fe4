/*
 * Callback contract that reports a state change as an integer paired with a boolean.
 */
package novel.listener

interface ResultListener {
    fun onStateChanged(integer: Int, boolean: Boolean)
}
