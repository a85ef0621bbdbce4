/*
 * Home screen. It loads a banner ad and wires the rate, gallery, start and two ad buttons. Two
 * static flags, PhotosActivity.interstitialShown and SaveFinalImageActivity.homeAdAllowed, decide
 * whether an interstitial is loaded here. When a flag is false, an ad is requested with that
 * flag's listener and the flag is set back to true, so no further request follows until the flag
 * is cleared again. Back opens the exit screen and closes this one.
 */
package calvilin.livecamera.effects;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity implements View.OnClickListener{
	
	Button rateus, photos, start, ad1, ad2;
	InterstitialAd interAEffects;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main);
		
		//admob_make
		AdView adView = (AdView) this.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
       
		rateus=(Button) findViewById(R.id.rateus_effects);
		rateus.setOnClickListener(this);
		photos=(Button) findViewById(R.id.photos_effects);
		photos.setOnClickListener(this);
		start=(Button) findViewById(R.id.start_effects);
		start.setOnClickListener(new StartEffectsClickListener(this));
		
		ad1=(Button) findViewById(R.id.ad1);
		ad2=(Button) findViewById(R.id.ad2);
		ad1.setOnClickListener(new Ad1ClickListener(this));
		ad2.setOnClickListener(new Ad2ClickListener(this));
		
		//interAEffects
		if(PhotosActivity.interstitialShown == false)
		{
			interAEffects = new InterstitialAd(this);
			interAEffects.setAdUnitId(getString(R.string.Admob_interstitial));
			interAEffects.setAdListener(new MainInterstitialListener(this));
			AdRequest adReq = new AdRequest.Builder().build();
			interAEffects.loadAd(adReq);
			
			PhotosActivity.interstitialShown=true;
		}
		
		
		if(SaveFinalImageActivity.homeAdAllowed==false)
		{
			// If both flags were false, this second ad replaces interAEffects, and only the last
			// request stays referenced.
			interAEffects = new InterstitialAd(this);
			interAEffects.setAdUnitId(getString(R.string.Admob_interstitial));
			interAEffects.setAdListener(new SaveFinalInterstitialListener(this));
			AdRequest adReq = new AdRequest.Builder().build();
			interAEffects.loadAd(adReq);
			
			SaveFinalImageActivity.homeAdAllowed=true;
		}
	}

	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.rateus_effects:
			// The store app's own URI scheme is tried first. When no activity can handle it, the
			// same package page opens through the web instead.
			final String packagename = getPackageName();
			try {
			    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
			} 
			catch (ActivityNotFoundException anfe) {
			    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));
			}
			break;
		case R.id.photos_effects:
			// The gallery replaces this screen rather than stacking on top of it.
			startActivity(new Intent(MainActivity.this, PhotosActivity.class));
			finish();
			break;
		}
	}
	
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Only the first event of a held Back key opens the exit screen, and it is consumed so
            // that default handling does not call onBackPressed as well. Repeats fall through.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            	startActivity(new Intent(MainActivity.this, Exit_Activity.class));
        		finish();
        		return true;
            }
            return super.onKeyDown(keyCode, event);
    }
	
	/**
	 * Follows the same exit path as the Back key in onKeyDown: the exit screen opens and this one
	 * finishes.
	 */
	public void onBackPressed() {
		startActivity(new Intent(MainActivity.this, Exit_Activity.class));
		finish();
	}
	
	public void onActivityResult(int i, int j, Intent intent){
		super.onActivityResult(i, j, intent);
		// A result for request code 5 closes the home screen whatever its result code is. Other
		// request codes are ignored.
		if(i == 5)
		finish();
	}

}
