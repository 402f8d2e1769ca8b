/*
 * Starts the KidsMath libGDX game in a fullscreen Android activity with no title bar, and lays a
 * banner ad over the game's top-right corner inside one RelativeLayout.
 */
package com.cylerex.kidsmath;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.cylerex.kidsmath.first.KidsMath;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MainActivity extends AndroidApplication {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		RelativeLayout layout = new RelativeLayout(this);

		// The no-title feature has to be requested before setContentView runs at the end of
		// onCreate, or Android rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// With useGL20 false, the libGDX backend creates an OpenGL ES 1.x context rather than ES
		// 2.0.
		cfg.useGL20 = false;

		View gameView = initializeForView(new KidsMath(), cfg);

		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

		adView.loadAd(new AdRequest());

		// The game view is added before the ad view, so the ad is drawn above the game.
		layout.addView(gameView);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// These two rules pin the wrap-content banner to the top-right corner.
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(adView, params);

		setContentView(layout);
	}
}
