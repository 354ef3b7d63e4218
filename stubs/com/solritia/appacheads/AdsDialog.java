// Stand-in for the maker's own ad SDK, which is not to be fetched. There is no ad network here: a load succeeds
// at once, the dialog shows a plain placeholder ad, and closing it tells the listener.
package com.solritia.appacheads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class AdsDialog extends DialogFragment implements View.OnClickListener {
    private SolriTiaAdsListener listener;
    private boolean loaded;

    public void setListener(SolriTiaAdsListener listener) {
        this.listener = listener;
    }

    public void LoadAd(String adsId, Context context) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only its close button closes the ad.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button close = new Button(inflater.getContext());
        close.setText("Ad \u2715");
        close.setBackgroundColor(Color.rgb(255, 224, 130));
        close.setTextColor(Color.BLACK);
        close.setMinimumHeight(300);
        close.setOnClickListener(this);
        return close;
    }

    // An ad shows once per load.
    @Override
    public void onClick(View v) {
        dismiss();
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
