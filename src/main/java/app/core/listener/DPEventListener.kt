package app.core.listener

/**
 * Events of the video plug-in's widgets and cards; implement the ones you need.
 */
interface DPEventListener {
    fun onClickAuthorName(map: Map<String, Any>) {}
    fun onClickAvatar(map: Map<String, Any>) {}
    fun onClickComment(map: Map<String, Any>) {}
    fun onClickLike(isLike: Boolean, map: Map<String, Any>) {}
    fun onClickShare(map: Map<String, Any>) {}
    fun onClose() {}
    fun onPageChange(position: Int) {}
    fun onRefreshFinish() {}
    fun onRequestFail(code: Int, msg: String?, map: Map<String, Any>?) {}
    fun onRequestStart(map: Map<String, Any>?) {}
    fun onRequestSuccess(list: List<Map<String, Any>>?) {}
    fun onVideoContinue(map: Map<String, Any>) {}
    fun onVideoOver(map: Map<String, Any>) {}
    fun onVideoPause(map: Map<String, Any>) {}
    fun onVideoPlay(map: Map<String, Any>) {}
    fun onVideoCompletion(map: Map<String, Any>) {}
    fun onReportResult(result: Boolean, map: Map<String, Any>) {}
    fun onGridItemClick(map: Map<String, Any>) {}
    fun onClientShow(map: Map<String, Any>?) {}
}
