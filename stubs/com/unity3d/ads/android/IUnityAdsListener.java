// Stand-in for Unity Ads 1.x's listener, which no registry here serves: the callbacks the app implements.
package com.unity3d.ads.android;

public interface IUnityAdsListener {
    void onHide();

    void onShow();

    void onVideoStarted();

    void onVideoCompleted(String rewardItemKey, boolean rewardSkipped);

    void onFetchCompleted();

    void onFetchFailed();
}
