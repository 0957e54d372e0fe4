package com.qianfanyun.base.pangolin.videoandarticle

/**
 * The widget calls that VideoService.dispatchVideoMethod hands on.
 */
enum class VideoMethodType {
    MethodType_Resume,
    MethodType_Pause,
    MethodType_UserVisibleHint,
    MethodType_HiddenChanged,
    MethodType_ScrollToTop,
    MethodType_Refresh,
    MethodType_Destroy
}
