// Stand-in for the maker's own ad SDK, which is not to be fetched: the listener the app implements.
package com.solritia.appacheads;

public interface SolriTiaAdsListener {
    void onFailed();

    void onAdLoaded();

    void onAdClosed();
}
