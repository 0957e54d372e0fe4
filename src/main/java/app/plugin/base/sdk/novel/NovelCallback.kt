/*
 * Carries a T result, or an integer failure code with a message that may be null.
 */
package app.plugin.base.sdk.novel

interface NovelCallback<T> {
    fun onSuccess(result: T)
    fun onFailure(code: Int, msg: String?)
}
