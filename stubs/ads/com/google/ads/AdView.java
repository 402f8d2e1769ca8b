// Stand-in for the AdMob banner service, which is not rebuilt here: an empty view of the banner's
// size that never loads or shows an ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
    private final AdSize size;

    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
        this.size = size;
    }

    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(size.width * density), Math.round(size.height * density));
    }
}
