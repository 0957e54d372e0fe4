/* Stand-in for the DP content SDK (com.bytedance.sdk.dp), which cannot be had here: called members only. */
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * init keeps the context for a non-empty app id and answers the init listener before it returns.
 * Widgets show a plain view naming their kind; cards need init, since their views are made from
 * the kept context.
 */
public final class DPSdk {
    private static final IDPWidgetFactory factory = new Factory();

    public static void init(Context context, String appId, DPSdkConfig config) {
        boolean success = appId != null && !appId.isEmpty();
        if (success) {
            InnerManager.setContext(context);
        }
        if (config.initListener != null) {
            config.initListener.onInitComplete(success, success ? "success" : "empty app id");
        }
    }

    public static IDPWidgetFactory factory() {
        return factory;
    }

    static final class Factory implements IDPWidgetFactory {
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return new Widget("draw feed", params);
        }

        public IDPWidget createGrid(DPWidgetGridParams params) {
            return new Widget("grid feed", params);
        }

        public IDPWidget create(DPWidgetUserProfileParam params) {
            return new Widget("user profile", params);
        }

        public IDPWidget createNewsWidget(DPWidgetNewsParams params) {
            return new Widget("news feed", params);
        }

        public IDPWidget createVideoWidget(DPWidgetNewsParams params) {
            return new Widget("video list", params);
        }

        public void createVideoCardFeed(DPWidgetVideoCardParams params, Callback callback) {
            card("video card feed", params, params.dislike, callback);
        }

        public void createVideoCardStream(DPWidgetVideoCardParams params, Callback callback) {
            card("video card stream", params, params.dislike, callback);
        }

        public void createSmallVideoCard(DPWidgetVideoCardParams params, Callback callback) {
            card("small video card", params, params.dislike, callback);
        }

        public void createSingleVideoCard(DPWidgetVideoSingleCardParams params, Callback callback) {
            card("single video card", params, null, callback);
        }

        public void createSingleVideoCardInfo(DPWidgetVideoSingleCardParams params, Callback callback) {
            card("single video card info", params, null, callback);
        }

        /**
         * This stub answers at once with an empty list, unlike the real SDK, which loads the news
         * items from its servers.
         */
        public void loadNativeNews(DPWidgetNewsParams params, IDPNativeData.DPNativeDataListener listener) {
            listener.onDPNativeDataLoad(new ArrayList<IDPNativeData>());
        }

        private void card(String kind, DPParams<?> params, DPWidgetVideoCardParams.IDislikeListener dislike,
                          Callback callback) {
            Context context = InnerManager.getContext();
            if (context == null) {
                callback.onError(-1, "DPSdk is not initialised");
                return;
            }
            callback.onSuccess(new Element(context, kind, params, dislike));
        }
    }

    /** refresh() reports start, success and finish to the params' listener; destroy() drops the fragment. */
    static final class Widget implements IDPWidget {
        private final DPParams<?> params;
        private Fragment fragment;

        Widget(String kind, DPParams<?> params) {
            this.params = params;
            Bundle args = new Bundle();
            args.putString("kind", kind);
            fragment = new WidgetFragment();
            fragment.setArguments(args);
        }

        public Fragment getFragment() {
            return fragment;
        }

        /**
         * Fires the four callbacks at once with an empty result and fetches nothing, whereas the
         * real SDK's refresh requests new content from its servers.
         */
        public void refresh() {
            DPBaseListener listener = params.listener;
            if (listener != null) {
                listener.onDPRefreshStart();
                listener.onDPRequestStart(new HashMap<String, Object>());
                listener.onDPRequestSuccess(new ArrayList<java.util.Map<String, Object>>());
                listener.onDPRefreshFinish();
            }
        }

        public void scrollToTop() {
            if (fragment != null && fragment.getView() != null) {
                fragment.getView().scrollTo(0, 0);
            }
        }

        public void destroy() {
            fragment = null;
        }
    }

    /**
     * Shows only a text naming the widget kind, whereas the real SDK's fragments show its content
     * feeds.
     */
    public static class WidgetFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setText("DP " + requireArguments().getString("kind"));
            view.setGravity(Gravity.CENTER);
            return view;
        }
    }

    /** A card: a plain view naming its kind; a click on it is the card's dislike. */
    static final class Element implements IDPElement {
        private final TextView view;
        private final DPParams<?> params;

        Element(Context context, String kind, DPParams<?> params, DPWidgetVideoCardParams.IDislikeListener dislike) {
            this.params = params;
            view = new TextView(context);
            view.setText(kind);
            if (dislike != null) {
                view.setOnClickListener(v -> dislike.onSelected("dislike"));
            }
        }

        public View getView() {
            return view;
        }

        public void reportShow() {
            if (params.listener != null) {
                params.listener.onDPClientShow(new HashMap<String, Object>());
            }
        }
    }
}
