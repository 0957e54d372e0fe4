/* Stand-in for the DP content SDK (com.bytedance.sdk.dp), which cannot be had here: called members only. */
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    interface Callback {
        void onError(int code, String msg);

        void onSuccess(IDPElement element);
    }

    IDPWidget createDraw(DPWidgetDrawParams params);

    IDPWidget createGrid(DPWidgetGridParams params);

    IDPWidget create(DPWidgetUserProfileParam params);

    IDPWidget createNewsWidget(DPWidgetNewsParams params);

    IDPWidget createVideoWidget(DPWidgetNewsParams params);

    void createVideoCardFeed(DPWidgetVideoCardParams params, Callback callback);

    void createVideoCardStream(DPWidgetVideoCardParams params, Callback callback);

    void createSmallVideoCard(DPWidgetVideoCardParams params, Callback callback);

    void createSingleVideoCard(DPWidgetVideoSingleCardParams params, Callback callback);

    void createSingleVideoCardInfo(DPWidgetVideoSingleCardParams params, Callback callback);

    void loadNativeNews(DPWidgetNewsParams params, IDPNativeData.DPNativeDataListener listener);
}
