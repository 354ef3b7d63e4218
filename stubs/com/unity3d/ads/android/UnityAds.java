// Stand-in for Unity Ads 1.x, which no registry here serves. There is no ad network here: after init a video is
// ready at once, and show() plays a blank video through to its end, telling the listener each step. Before
// init, or with no listener, nothing can show.
package com.unity3d.ads.android;

import android.app.Activity;

public class UnityAds {
    private static Activity activity;
    private static IUnityAdsListener listener;

    public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
        UnityAds.activity = activity;
        UnityAds.listener = listener;
        if (listener != null) {
            listener.onFetchCompleted();
        }
    }

    public static void changeActivity(Activity activity) {
        UnityAds.activity = activity;
    }

    public static boolean canShow() {
        return listener != null;
    }

    public static boolean canShowAds() {
        return activity != null;
    }

    public static boolean show() {
        if (!canShow() || !canShowAds()) {
            return false;
        }
        listener.onShow();
        listener.onVideoStarted();
        listener.onVideoCompleted("video", false);
        listener.onHide();
        return true;
    }
}
