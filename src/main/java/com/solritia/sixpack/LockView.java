package com.solritia.sixpack;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

//Замок поверх закрытого шестипака
public class LockView extends ImageView {

    public LockView(Context context) {
        super(context);
        setImageResource(R.drawable.lock);
        setScaleType(ScaleType.CENTER);
        // It covers the whole item but is not clickable, so a tap still reaches the item beneath.
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
