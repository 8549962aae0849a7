// Stand-in for AdMob's AdView, which no registry here serves: a plain view that the layouts inflate.
// It asks no ad service and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    /**
     * Ignores attrs; AdMob's AdView reads adSize and adUnitId.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
