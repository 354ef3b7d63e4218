/*
 * Finds the banner view in the activity's layout and starts loading an ad into it during
 * construction.
 */
package com.solritia.sixpack;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

//Баннер Google внизу экрана
public class GoogleAd {

    public GoogleAd(MainActivity activity) {
        AdView adView = activity.findViewById(R.id.adView);
        final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Marks the device whose ID is in string resources as a test device, so it gets test ads.
        adRequestBuilder.addTestDevice(activity.getString(R.string.tester_id));
        adView.loadAd(adRequestBuilder.build());
    }
}
