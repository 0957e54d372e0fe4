/* Stand-in for the DP content SDK (com.bytedance.sdk.dp), which cannot be had here: called members only. */
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/** The events of the widgets and cards; each listener class overrides those it wants. */
public abstract class DPBaseListener {
    public void onDPRefreshStart() {}
    public void onDPRefreshFinish() {}
    public void onDPRequestStart(Map<String, Object> map) {}
    public void onDPRequestSuccess(List<Map<String, Object>> list) {}
    public void onDPRequestFail(int code, String msg, Map<String, Object> map) {}
    public void onDPClientShow(Map<String, Object> map) {}
    public void onDPClickAuthorName(Map<String, Object> map) {}
    public void onDPClickAvatar(Map<String, Object> map) {}
    public void onDPClickComment(Map<String, Object> map) {}
    public void onDPClickLike(boolean isLike, Map<String, Object> map) {}
    public void onDPClickShare(Map<String, Object> map) {}
    public void onDPVideoPlay(Map<String, Object> map) {}
    public void onDPVideoPause(Map<String, Object> map) {}
    public void onDPVideoContinue(Map<String, Object> map) {}
    public void onDPVideoOver(Map<String, Object> map) {}
    public void onDPVideoCompletion(Map<String, Object> map) {}
    public void onDPClose() {}
    public void onDPPageChange(int position) {}
    public void onDPGridItemClick(Map<String, Object> map) {}
    public void onDPReportResult(boolean result, Map<String, Object> map) {}
    public void onDPPageStateChanged(DPPageState pageState) {}
}
