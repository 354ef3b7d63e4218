// Stand-in for the maker's own ad SDK, which is not to be fetched. There is no ad network here: a load succeeds
// at once with a plain placeholder icon, and a touch on it shows the placeholder ad of AdsDialog.
package com.solritia.appacheads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

public class AdsIcon extends AdsDialog {
    private Bitmap image;

    @Override
    public void LoadAd(String adsId, Context context) {
        image = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.rgb(255, 160, 0));
        super.LoadAd(adsId, context);
    }

    public Bitmap getImage() {
        return image;
    }
}
