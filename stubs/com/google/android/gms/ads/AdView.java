// Stand-in for the ads SDK's banner AdView, which no registry here serves: a loaded ad is a plain
// solid bar, and no server is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        setBackgroundColor(Color.rgb(0, 120, 215));
    }
}
