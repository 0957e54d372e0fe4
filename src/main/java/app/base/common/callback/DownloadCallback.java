package app.base.common.callback;

import okhttp3.Request;

public interface DownloadCallback<T> {
    void onFailure(Request request, Exception e, int code);

    void onSuccess(T t);
}
