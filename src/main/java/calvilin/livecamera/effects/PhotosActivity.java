/*
 * Gallery screen that shows every entry of the app's image folder as a thumbnail grid and opens a
 * tapped image in a full-screen dialog. onCreate uses the external folder when storage is mounted,
 * creating it if missing, and a private app directory otherwise. It then fills the parallel path
 * and name arrays that ThumbnailAdapter shows. showZoomDialog takes a grid position, which indexes
 * FilePathStrings, and passes that position to the share and delete buttons. Opening the screen
 * and each zoom each load a new interstitial ad.
 */
package calvilin.livecamera.effects;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class PhotosActivity extends Activity{
	
	/**
	 * fileNames and FilePathStrings are filled in the same order from imageFiles, so index i names
	 * the same file in both. All start empty, so the adapter always gets arrays.
	 */
	private String[] fileNames = new String[0];
	private File[] imageFiles = new File[0];
	GridView grid_fav;
	ThumbnailAdapter adapter;
	String[] FilePathStrings = new String[0];
	/**
	 * Static and reassigned on every onCreate, so it refers to the most recently created gallery's
	 * layout.
	 */
	static LinearLayout noFavLayout;
	File folder;
	boolean isMounted;
	Dialog zoomView;
	/**
	 * Starts true. MainActivity loads its interstitial only while this flag is false, then sets it
	 * back to true.
	 */
	public static boolean interstitialShown = true;
	InterstitialAd interAEffects;
	boolean isVisible=true;
	
	// Shows the tapped image full screen with share, home and delete buttons
	static void showZoomDialog(PhotosActivity activity, int position) {
		// Each call builds a new dialog and a new interstitial, replacing the activity's previous
		// references.
		activity.zoomView = new Dialog(activity);
		activity.zoomView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		activity.zoomView.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.zoomView.setContentView(R.layout.zoomimage_dialog);
		
		activity.interAEffects = new InterstitialAd(activity);
		activity.interAEffects.setAdUnitId(activity.getString(R.string.Admob_interstitial));
		activity.interAEffects.setAdListener(new ZoomInterstitialListener(activity));
		AdRequest adReq = new AdRequest.Builder().build();
		activity.interAEffects.loadAd(adReq);
		
		((ImageView) activity.zoomView.findViewById(R.id.SavedImage_effects))
				.setImageBitmap(BitmapFactory.decodeFile(activity.FilePathStrings[position]));
		activity.zoomView.show();
		// The window is sized after show. The share and delete listeners get the same position, so
		// they act on the file whose image is displayed.
		activity.zoomView.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);
		((ImageView) activity.zoomView.findViewById(R.id.btnshare_effects))
				.setOnClickListener(new ZoomShareClickListener(activity, position));
		((ImageView) activity.zoomView.findViewById(R.id.btnhome_effects))
				.setOnClickListener(new ZoomHomeClickListener(activity));
		((ImageView) activity.zoomView.findViewById(R.id.btndelete_effects))
				.setOnClickListener(new ZoomDeleteClickListener(activity, position));
	}
	
	@Override
	public void onBackPressed() {
		// Back always returns to the home screen and finishes the gallery, instead of revealing
		// whatever was underneath.
		isVisible=false;
		startActivity(new Intent(getApplicationContext(), MainActivity.class));
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		
		setContentView(R.layout.activity_photos);
		
				///Admob_make
				AdView adView = (AdView) this.findViewById(R.id.adView3);
		        AdRequest adRequest = new AdRequest.Builder().build();
		        adView.loadAd(adRequest);
		        
		        
	interAEffects = new InterstitialAd(this);
	interAEffects.setAdUnitId(getString(R.string.Admob_interstitial));
	interAEffects.setAdListener(new PhotosInterstitialListener(this));
	AdRequest adReq = new AdRequest.Builder().build();
	interAEffects.loadAd(adReq);
	
		        
		try {
			// Mounted storage means the shared folder is used. Otherwise getDir supplies a private
			// directory with the same name.
			isMounted = Environment.getExternalStorageState().equals(
					android.os.Environment.MEDIA_MOUNTED);
			if (isMounted) {
				folder = new File(
						Environment.getExternalStorageDirectory()
								.getAbsolutePath() + "/Live Camera With Effects/");
				if (!folder.exists()) {
					folder.mkdirs();
				}
			} else {

				folder = getDir("Live Camera With Effects",
						Context.MODE_PRIVATE);
			}

		} catch (Exception e) {
			e.toString();
		}
		noFavLayout=(LinearLayout) findViewById(R.id.ll_nofav__effects);
		
		// Only a directory is listed; in any other case the arrays stay empty.
		if (folder.isDirectory()) {

			// listFiles returns every entry, so subfolders and non-image files also become grid
			// items.
			imageFiles = folder.listFiles();
			FilePathStrings = new String[imageFiles.length];
			fileNames = new String[imageFiles.length];
			for (int i = 0; i < imageFiles.length; i++) {
				FilePathStrings[i] = imageFiles[i].getAbsolutePath();
				fileNames[i]=imageFiles[i].getName();
			}
		}
		
		// An empty folder, or a path that is no folder, shows the no-images layout; the grid is
		// still set up with empty arrays.
		if(imageFiles.length==0)
		{
			noFavLayout.setVisibility(View.VISIBLE);
		}


		grid_fav = (GridView) this.findViewById(R.id.gridview_effects);
		adapter = new ThumbnailAdapter(this, FilePathStrings, fileNames);
		grid_fav.setAdapter(adapter);
		
		grid_fav.setOnItemClickListener(new GridItemClickListener(this));
	}
}
