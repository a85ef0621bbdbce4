/*
 * Preview-and-save screen for the captured photo, showing the static
 * CameraPreviewActivity.rotatedBitmap. Both buttons first write that bitmap as a PNG into the app
 * folder through saveBitmap. Save then opens SaveFinalImageActivity with the file's base name,
 * while share sends the file through a chooser. saveBitmap sets savedTime and savedFile, which
 * onClick reads right afterwards, so it must run first. A banner and an interstitial ad load on
 * create.
 */
package calvilin.livecamera.effects;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImageActivity extends Activity implements View.OnClickListener {
	Button save_button, share_button;
	ImageView img;
	/**
	 * Passed to compress. PNG is lossless, so this value does not change the output.
	 */
	int quality = 100;
	Uri tempUri;
	long savedTime;
	InterstitialAd interAEffects;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_saveimage);
		
		//admob_make
				AdView adSaveImage = (AdView) this.findViewById(R.id.adView2);
		        AdRequest adRequest1 = new AdRequest.Builder().build();
		        adSaveImage.loadAd(adRequest1);
		        
		        
		        //interAEffects
		        interAEffects = new InterstitialAd(this);
				interAEffects.setAdUnitId(getString(R.string.Admob_interstitial));
				interAEffects.setAdListener(new SaveImageAdListener(this));
				AdRequest adReq = new AdRequest.Builder().build();
				interAEffects.loadAd(adReq);
      
        
		img = (ImageView) findViewById(R.id.save_img_effects);
		img.setImageBitmap(CameraPreviewActivity.rotatedBitmap);
		save_button = (Button) findViewById(R.id.save_but_effects);
		save_button.setOnClickListener(this);
		share_button = (Button) findViewById(R.id.share_but_effects);
		share_button.setOnClickListener(this);
	}

	/** For Store Image into SD CARD */
	File savedFile;

	/**
	 * Writes bmp as "Live_Cam" plus the current milliseconds plus ".png". savedTime and savedFile
	 * are set before writing so callers can rebuild the name. Returns false, after the failure toast,
	 * when the file could not be written.
	 */
	private boolean saveBitmap(Bitmap bmp) {
		// This is the same folder that SaveFinalImageActivity and the gallery read. mkdirs just
		// returns false when the folder already exists.
		String path = Environment.getExternalStorageDirectory()
				+ "/Live Camera With Effects";
		File dir = new File(path);
		dir.mkdirs();
		try {
			// Two saves within the same millisecond get the same name, and the later one replaces
			// the earlier file's content.
			savedTime=System.currentTimeMillis();
			savedFile = new File(path, "Live_Cam"+savedTime+".png");
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 5;
			File imageFile = new File(savedFile.getAbsolutePath());
			if (!imageFile.exists())
				imageFile.createNewFile();
			FileOutputStream fout = new FileOutputStream(imageFile);
			try {
				BufferedOutputStream bos = new BufferedOutputStream(fout);
				bmp.compress(Bitmap.CompressFormat.PNG, quality, bos);
				bos.flush();
				bos.close();
				// The media scanner is told about the file only after the buffered stream is
				// closed, so it indexes the complete image. ScanCompletedListener receives the
				// outcome.
				MediaScannerConnection.scanFile(SaveImageActivity.this,
						new String[] { imageFile.toString() }, null,
						new ScanCompletedListener(this));
			} catch (FileNotFoundException e) {
				Toast.makeText(this, "Save Failed!", Toast.LENGTH_SHORT).show();
				return false;
			} catch (IOException e) {
				Toast.makeText(this, "Save Failed!", Toast.LENGTH_SHORT).show();
				return false;
			} finally {
				// Closing the file stream releases the file even when flushing failed.
				fout.close();
			}
		} catch (FileNotFoundException e) {
			Toast.makeText(this, "Save Failed!", Toast.LENGTH_SHORT).show();
			return false;
		} catch (IOException e) {
			Toast.makeText(this, "Save Failed!", Toast.LENGTH_SHORT).show();
			return false;
		}
		// Reached only when every write step succeeded.
		Toast.makeText(this, "Save Success!", Toast.LENGTH_SHORT).show();

		return true;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.save_but_effects:
			// A failed save stays on this screen.
			if (!saveBitmap(CameraPreviewActivity.rotatedBitmap))
				break;
			
			// The extra carries the name without an extension; SaveFinalImageActivity appends
			// ".png". It uses the savedTime just set by saveBitmap.
			Intent intent=new Intent(SaveImageActivity.this, SaveFinalImageActivity.class);
			intent.putExtra("archivo", "Live_Cam"+savedTime);
			startActivity(intent);
			finish();
			break;
		case R.id.share_but_effects:

			// Share also writes a fresh copy first, so each tap creates a new file.
			if (!saveBitmap(CameraPreviewActivity.rotatedBitmap))
				break;

			Intent share = new Intent(Intent.ACTION_SEND);
			share.putExtra("sms_body", "Live Camera With Effects");
			share.setType("image/png");
			share.putExtra(Intent.EXTRA_SUBJECT, "Live Camera With Effects");
			// The URI comes from savedFile, which is the file this tap just wrote.
			tempUri = Uri.parse("file:" + savedFile);
			share.putExtra(Intent.EXTRA_STREAM, tempUri);
			startActivity(Intent.createChooser(share, "Share image by..."));
			break;
		}
	}
}
