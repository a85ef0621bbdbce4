/*
 * Shows a just-saved PNG from the app folder. The PNG is named by the "archivo" extra, which has
 * no extension. Share, gallery and home actions run through onShare, onGallery and onHome, each
 * taking a View, as layout-declared click handlers do. A banner and an interstitial ad load on
 * create. onHome clears homeAdAllowed so that MainActivity requests its interstitial when it
 * starts.
 */
package calvilin.livecamera.effects;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class SaveFinalImageActivity extends Activity{
	
	ImageView resultImageView;
	Bitmap bitmap;
	String fileName;
	/**
	 * Static and shared with MainActivity. onHome clears it here, and MainActivity sets it back to
	 * true after requesting its ad.
	 */
	public static boolean homeAdAllowed = true;
	InterstitialAd interAEffects;
	
	@Override
	public void onBackPressed() {
		// Home starts before this screen finishes, so Back always lands on the home screen.
		startActivity(new Intent(SaveFinalImageActivity.this, MainActivity.class));
		finish();
		 super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_save_final_image);
		
		//Admob_make
		AdView adSaveFinal = (AdView) this.findViewById(R.id.adView4);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adSaveFinal.loadAd(adRequest2);
        
        
        //interAEffects
        interAEffects = new InterstitialAd(this);
		interAEffects.setAdUnitId(getString(R.string.Admob_interstitial));
		interAEffects.setAdListener(new SaveFinalAdListener(this));
		AdRequest adReq = new AdRequest.Builder().build();
		interAEffects.loadAd(adReq);

		resultImageView=(ImageView) findViewById(R.id.imgResultImage_effects);
		fileName=getIntent().getStringExtra("archivo");
		// The path must match where SaveImageActivity wrote the file: the app folder plus the name
		// plus ".png".
		bitmap=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Live Camera With Effects/"+fileName+".png");
		
		// Below API level 11 the bitmap is halved in each dimension with filtering; for example,
		// 1000x800 becomes 500x400.
		if (android.os.Build.VERSION.SDK_INT < 11) {
		    bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
		}
		
		resultImageView.setImageBitmap(bitmap);
	}
	public void onShare(View view)
	{
		// Shares the same file path that onCreate decoded, through the system chooser.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpg");
		share.putExtra(Intent.EXTRA_STREAM, 
				Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Live Camera With Effects/"+fileName+".png")));
		startActivity(Intent.createChooser(share, "Share"));
	}
	
	public void onGallery(View view)
	{
		// The gallery replaces this screen.
		startActivity(new Intent(SaveFinalImageActivity.this, PhotosActivity.class));
		finish();
	}
	public void onHome(View view)
	{
		// Clearing the flag makes MainActivity load an interstitial in its onCreate.
		homeAdAllowed=false;
		startActivity(new Intent(SaveFinalImageActivity.this, MainActivity.class));
		finish();
	}
}
