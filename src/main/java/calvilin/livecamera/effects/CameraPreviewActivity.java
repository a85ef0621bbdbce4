/*
 * Shows a live camera preview through a GPUImage GL surface, lets the user pick one of many
 * filters from a scrolling panel of image views, and captures photos. onCreate wires the layout,
 * creates the GPUImage before attaching its GLSurfaceView, and builds the CompatWrapper before the
 * CameraController, which reaches it through this activity. It also gives each effect image its
 * own click listener. A chosen filter is installed by switchFilter, which keeps it in the static
 * gpuImage field shared by all instances and wraps it in currentFilter. The camera is opened in
 * onResume and released in onPause. The helper methods size, sample and rotate an image file saved
 * on disk.
 */
package calvilin.livecamera.effects;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

import calvilin.livecamera.effects.verticalslidevar.VerticalSeekBar;

public class CameraPreviewActivity extends Activity implements View.OnClickListener {
	
    /**
     * Static, so the last installed filter outlives this activity instance; switchFilter treats
     * null here as "nothing installed yet".
     */
    public static GPUImageFilter gpuImage;
   
    /**
     * Read by computeScaledSize and loadScaledBitmap, so it must be assigned before either runs; a
     * null value makes computeScaledSize throw when it calls getAbsolutePath.
     */
    File imageFile;
    
	/**
	 * Its delegate answers camera count and availability; the swap-camera branch of onClick
	 * reaches it through previewController.activity, so it must be set before that controller is
	 * used.
	 */
	CompatWrapper cameraManager;

	/**
	 * Owns the open Camera and the current cameraId; every camera change here is a releaseCamera
	 * followed by setUpCamera.
	 */
	private CameraController previewController;
	
	boolean interstitialAdLoaded = false;

	boolean capturing = false;
	/**
	 * Read only by rotateBitmap, and only in landscape, to choose between a 180 degree turn and no
	 * turn.
	 */
	boolean isFrontCamera;

	InterstitialAd interstitialAd;

	RelativeLayout mainLayout;

	LinearLayout imageLayout;

	ScrollView overlayScroll;
	ScrollView imageScroll;

	Display display;

	int screenWidth;
	int screenHeight;
	/**
	 * Captured once in onCreate, so rotateBitmap uses the orientation the activity was created in.
	 */
	int orientation;

	/**
	 * Static bitmaps are shared by every instance of this activity; loadScaledBitmap overwrites
	 * scaledBitmap on each successful call.
	 */
	static Bitmap cachedBitmap=null, scaledBitmap=null, thumbnailBitmap=null;
	/**
	 * Written only by rotateBitmap; because it is static, its earlier value survives between
	 * calls.
	 */
	static Bitmap rotatedBitmap;
	
	ImageView effectImage1, effectImage2, effectImage3, effectImage4, effectImage5,
	effectImage6, effectImage7, effectImage8, effectImage9, effectImage10,
	effectImage11, effectImage12, effectImage13, effectImage14, effectImage15,
	effectImage16, effectImage17, effectImage18, effectImage19, effectImage20, 
	effectImage21, effectImage22, effectImage23, effectImage24, effectImage25, 
	effectImage26, effectImage27, effectImage28, effectImage29, effectImage30, 
	effectImage31, effectImage32, effectImage33, effectImage34, effectImage35, 
	effectImage36, effectImage37, effectImage38, effectImage39, effectImage40, 
	effectImage41;
	
	/**
	 * Filled by computeScaledSize, with the longer side set to 500, and used by loadScaledBitmap
	 * as the target size, so computeScaledSize must run first.
	 */
	int scaledWidth;
	int scaledHeight;

	/**
	 * Replaced with a new holder on each successful switchFilter call.
	 */
	FilterHolder currentFilter;

	final Context context = this;

	Button effectsButton;
	Button topButton;
	Button topButton2;
	
	GPUImage gpuImageView;
	
	/**
	 * applyFilter's parameter has the same name and shadows this field, so applyFilter neither
	 * reads nor writes it.
	 */
	static int filterIndex;
	
	/**
	 * Sets the given filter on the GPUImage renderer, unless a filter is already set
	 * and the given one is null
	 * @param activity, activity holding the GPUImage
	 * @param filter, filter to apply
	 */
	static void switchFilter(CameraPreviewActivity activity, GPUImageFilter filter) {
		// The first call installs the filter even when it is null; after that, a null filter is
		// ignored and the current one stays. For example, null then null gives null, while sepia
		// then null keeps sepia.
		if (gpuImage == null || filter != null) {
			gpuImage = filter;
			// gpuImageView is created in onCreate, so this must not be called on an activity that
			// has not been created yet.
			activity.gpuImageView.setFilter(gpuImage);
			activity.currentFilter = new FilterHolder(gpuImage);
		}
	}
	
	/**
	 * Create a time stamped jpg file in the public pictures folder
	 * @return the file, or null if the folder can't be created
	 */
	static File getOutputMediaFile() {
		// The folder sits under the shared public pictures directory, not in app-private storage.
		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"MyCameraApp");
		File mediaFile;
		// mkdirs runs only when the folder is missing; if it still cannot be created, the method
		// returns null and callers must check for it.
		if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
			Log.d("MyCameraApp", "failed to create directory");
			mediaFile = null;
		} else {
			// The timestamp has one-second resolution, so two calls within the same second return
			// the same path.
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
			mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
		}
		return mediaFile;
	}
	
	/**
	 * Switch camera and capture photo button click method
	 */
	@Override
	public void onClick(View v) {
		// Views whose ids match neither case are ignored.
		switch(v.getId()) {
			case R.id.front_but_effects:
				// switch to the next camera
				previewController.releaseCamera();
				// The current camera is released first so the device can be reopened. The modulo
				// cycles through the ids: with two cameras, id 1 becomes (1 + 1) % 2 = 0. A camera
				// count of zero would throw ArithmeticException here.
				previewController.cameraId = (previewController.cameraId + 1)
						% previewController.activity.cameraManager.delegate.getCameraCount();
				// Opens the newly chosen id; the same id is reused by onResume after a pause.
				previewController.setUpCamera(previewController.cameraId);
				break;
				
			case R.id.capture_but_effects: {
			
				// The camera must be open, which holds between onResume and onPause; otherwise
				// previewController.camera cannot supply parameters.
				Camera.Parameters parameters = previewController.camera.getParameters();
				// In continuous-picture mode the lens is already focusing, so the shot is taken at
				// once; in any other mode an autofocus pass runs first and its result goes to an
				// AutoFocusListener holding this activity.
				if (parameters.getFocusMode().equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
					capturePhoto();
				}
				else {
					previewController.camera.autoFocus(new AutoFocusListener(this));
				}
				break;
			}
		}
	}
	
	/**
	 * Capture Photo
	 */
	final void capturePhoto() {
		// Writes the camera's current parameters back unchanged before the shot.
		previewController.camera.setParameters(previewController.camera.getParameters());

		// Logs each supported picture size; it does not change any camera setting.
		for (Camera.Size s : previewController.camera.getParameters().getSupportedPictureSizes()) {
			Log.i("ASDF", "Supported: " + s.width + "x" + s.height);
		}

		// The shutter and raw callbacks are null, so only the JPEG callback, PictureTakenHandler,
		// receives the image data.
		previewController.camera.takePicture(null, null, new PictureTakenHandler(this));
	}

	/**
	 * Rotate image according to the screen orientation and camera
	 * @param image, Input image
	 * @return rotated image
	 */
	protected final Bitmap rotateBitmap(Bitmap image) {
		// Portrait turns the image 90 degrees. Landscape turns it 180 degrees for the front camera
		// and leaves it unturned for the back camera. Any other orientation value skips both
		// branches and returns the previous rotatedBitmap, which may be null.
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
	        Matrix matrix = new Matrix();
	        matrix.postRotate(90);
	        rotatedBitmap = Bitmap.createBitmap(image, 0, 0, image.getWidth(),
	                image.getHeight(), matrix, true);
	    } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
	    	if (isFrontCamera) {
	            Matrix matrix = new Matrix();
	            matrix.postRotate(180);
	            rotatedBitmap = Bitmap.createBitmap(image, 0, 0, image.getWidth(),
	                    image.getHeight(), matrix, true);
	    	}
	    	else {
	    		// An identity matrix still routes the image through createBitmap but keeps its
	    		// pixel layout.
	    		Matrix matrix = new Matrix();
	            rotatedBitmap = Bitmap.createBitmap(image, 0, 0, image.getWidth(),
	                    image.getHeight(), matrix, true);
	    	}
	    }

	    return rotatedBitmap;
	}
	
	/**
	 *  Loading of AdMob interstitial ad. Set the listener for the ad and send the request
	 */
	public final void loadInterstitialAd() {
	
		// A new ad object is created on each call, replacing any earlier one held in
		// interstitialAd.
		interstitialAd = new InterstitialAd(this);
	
		// The ad unit id comes from a string resource, so it can differ per build without code
		// changes.
		interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
	
		final InterstitialAdListener adListener = new InterstitialAdListener(this);
	
		// The listener is attached before loadAd so that it receives the outcome of this load
		// request.
		interstitialAd.setAdListener(adListener);
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
	
	/**
	 * Apply the filter with the given index
	 * @param filterIndex, index of the filter
	 */
	protected final void applyFilter(final int filterIndex) {

		// A fresh EffectSelectListener is made per call and receives the filter built by
		// FilterFactory for this activity.
		final EffectSelectCallback filterAdjuster = new EffectSelectListener(this);

		// Indices 1 to 44 map to a FilterType; any other index does nothing. Indices 24 through 44
		// all request BLEND_OVERLAY from the factory.
		if (filterIndex == 1) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.CONTRAST));

		} else if (filterIndex == 2) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.INVERT));

		} else if (filterIndex == 3) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.PIXELATION));

		} else if (filterIndex == 4) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.HUE));

		}else if (filterIndex == 5) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.GAMMA));

		}else if (filterIndex == 6) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.BRIGHTNESS));

		} else if (filterIndex == 7) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.SEPIA));

		}else if (filterIndex == 8) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.GRAYSCALE));
			
			final GPUImage3x3ConvolutionFilter filter = new GPUImage3x3ConvolutionFilter();
			float[] emboss = new float[]{
				    -1.0f, 0.0f, 1.0f,
				    -2.0f, 0.0f, 2.0f,
				    -1.0f, 0.0f, 1.0f};
			filter.setConvolutionKernel(emboss);

		} else if (filterIndex == 9) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.SHARPEN));

		} else if (filterIndex == 10) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.SOBEL_EDGE_DETECTION));

		}else if (filterIndex == 11) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.THREE_X_THREE_CONVOLUTION));

		}else if (filterIndex == 12) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.EMBOSS));

		} else if (filterIndex == 13) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.POSTERIZE));

		} else if (filterIndex == 14) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.FILTER_GROUP));
			
		} else if (filterIndex == 15) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.SATURATION));
			
		} else if (filterIndex == 16) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.EXPOSURE));
			
		} else if (filterIndex == 17) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.HIGHLIGHT_SHADOW));
			
		} else if (filterIndex == 18) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.MONOCHROME));
			
		} else if (filterIndex == 19) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.OPACITY));
			
		} else if (filterIndex == 20) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.RGB));
			
		} else if (filterIndex == 21) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.WHITE_BALANCE));
			
		} else if (filterIndex == 22) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.VIGNETTE));
			
		} else if (filterIndex == 23) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.TONE_CURVE));
			
		} else if (filterIndex == 24) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.BLEND_OVERLAY));
			
		} else if (filterIndex == 25) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.BLEND_OVERLAY));
			
		} else if (filterIndex == 26) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.BLEND_OVERLAY));
			
		} else if (filterIndex == 27) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.BLEND_OVERLAY));
			
		} else if (filterIndex == 28) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.BLEND_OVERLAY));
			
		} else if (filterIndex == 29) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.BLEND_OVERLAY));
			
		} else if (filterIndex == 30) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.BLEND_OVERLAY));
			
		} else if (filterIndex == 31) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.BLEND_OVERLAY));
			
		} else if (filterIndex == 32) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.BLEND_OVERLAY));
			
		} else if (filterIndex == 33) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.BLEND_OVERLAY));
			
		} else if (filterIndex == 34) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.BLEND_OVERLAY));
			
		} else if (filterIndex == 35) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.BLEND_OVERLAY));
			
		} else if (filterIndex == 36) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.BLEND_OVERLAY));
			
		} else if (filterIndex == 37) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.BLEND_OVERLAY));
			
		} else if (filterIndex == 38) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.BLEND_OVERLAY));
			
		} else if (filterIndex == 39) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.BLEND_OVERLAY));
			
		} else if (filterIndex == 40) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.BLEND_OVERLAY));
			
		} else if (filterIndex == 41) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.BLEND_OVERLAY));
			
		} else if (filterIndex == 42) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.BLEND_OVERLAY));
			
		} else if (filterIndex == 43) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.BLEND_OVERLAY));
			
		} else if (filterIndex == 44) {
			
			filterAdjuster.onFilterSelected(FilterFactory.createFilter(this, FilterType.BLEND_OVERLAY));
			
		} 
	}
	
	/**
	 * Calculate the scaledWidth & scaledHeight so that the longer side is 500
	 */
	protected final void computeScaledSize(){
		
		// With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
		// no pixels.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imageFile.getAbsolutePath(), opt);

		float width, height;
		// With a 4000x3000 image the ratio is 1.333, giving 500 by 375. With a 3000x4000 image the
		// ratio is 0.75, giving 375 by 500. A square image has a ratio of exactly 1 and takes the
		// else branch, giving 500 by 500.
		final float rapportImage = (float) opt.outWidth / (float) opt.outHeight;

		if (rapportImage > 1) {
			width = 500;
			height = width / rapportImage;

		} else {
			height = 500;
			width = height * rapportImage;
		}

		// The casts truncate: a ratio of 1.5 gives 500 / 1.5 = 333.33, stored as 333.
		scaledWidth = (int) width;
		scaledHeight = (int) height;	
	}

	/**
	 *load the scaledBitmap for Effects
	 * @return scaledBitmap
	 */
	protected final Bitmap loadScaledBitmap() {
		
		try {

			// The decoder's sample size is grown here in powers of two.
			int inSampleSize = 1;

			BitmapFactory.Options opt = new BitmapFactory.Options();
			// The first pass reads only the bounds, so the sample size can be chosen before any
			// pixels are allocated.
			opt.inJustDecodeBounds = true;
			FileInputStream in = new FileInputStream(imageFile);
			BitmapFactory.decodeStream(in, null, opt);
			in.close();

			int imageHeight = opt.outHeight;
			int imageWidth = opt.outWidth;

			// Halves while half the width still exceeds the target. With a 4000 px width and a
			// target of 500: 4000 becomes 2000, then 1000, and stops because 500 is not greater
			// than 500. That leaves inSampleSize 4 and a decode about 1000 px wide.
			while (imageWidth / 2 > scaledWidth) {
				imageWidth /= 2;
				imageHeight /= 2;
				inSampleSize *= 2;
			}

			// The second pass decodes real pixels with the chosen sample size; inScaled set to
			// false stops density scaling from changing the size.
			opt.inJustDecodeBounds = false;
			opt.inDither = false;
			opt.inSampleSize = inSampleSize;
			opt.inScaled = false;
			// ARGB_8888 keeps full 8-bit channels and alpha for the filters.
			opt.inPreferredConfig = Bitmap.Config.ARGB_8888;

			in = new FileInputStream(imageFile);
			final Bitmap sampledSrcBitmap = BitmapFactory.decodeStream(in, null, opt);
			in.close();
			final Matrix matrix = new Matrix();

			// The scale factors use the halved bounds tracked in the loop: in the 1000 px example
			// the factor is 500 / 1000 = 0.5, bringing the image to scaledWidth by scaledHeight.
			matrix.postScale((float) scaledWidth / imageWidth, (float) scaledHeight / imageHeight);
			// A rotation of 0 degrees leaves the scaled image unturned.
			matrix.postRotate(0);

			// The last argument turns on filtering for smoother downscaling; the result is kept in
			// the static scaledBitmap as well as returned.
			scaledBitmap = Bitmap.createBitmap(sampledSrcBitmap, 0, 0, sampledSrcBitmap.getWidth(), sampledSrcBitmap.getHeight(), matrix, true);
			return scaledBitmap;

		} catch (IOException ignored) {
			// A missing file is a FileNotFoundException, which is an IOException, so it also lands
			// here; callers get null for any read failure.
			return null;
		}
	}

	@Override
	public void onBackPressed() {
		// Back opens MainActivity and finishes this one, so this activity is not left on the back
		// stack.
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below.
		setContentView(R.layout.activity_camerapreview);

		// The ad request starts as soon as the screen is created, so the ad can be ready before it
		// is needed.
		loadInterstitialAd();

		display = getWindowManager().getDefaultDisplay();
		
		// The screen size is read once, in pixels, at creation.
		screenHeight = display.getHeight();
		screenWidth = display.getWidth();
		
		mainLayout = (RelativeLayout) findViewById(R.id.main_lay_effects);
		// The main layout starts hidden.
		mainLayout.setVisibility(View.GONE);
		
		// Read once here and never refreshed.
		orientation = getResources().getConfiguration().orientation;

		imageLayout = (LinearLayout) findViewById(R.id.img_layout_effects);

		overlayScroll = (ScrollView) findViewById(R.id.over_scr_effects);
		imageScroll = (ScrollView) findViewById(R.id.img_scr_effects);

		findViewById(R.id.capture_but_effects).setOnClickListener(this);

		VerticalSeekBar slider = (VerticalSeekBar) findViewById(R.id.seekBar_effects);
		// The slider's listener holds this activity, which gives it access to the current filter
		// state.
		slider.setOnSeekBarChangeListener(new SliderChangeListener(this));
		
		// GPUImage must exist before it is wired to the surface below.
		gpuImageView = new GPUImage(this);
		
		///// GL SURFACE FOR THE FILTERED IMAGE /////
		
		gpuImageView.setGLSurfaceView((GLSurfaceView) findViewById(R.id.surfaceView));
		
		///CAMERA PREVIEW/////
		
		cameraManager = new CompatWrapper(this);

		// Made after cameraManager because the swap code reaches cameraManager through the
		// controller's activity; the camera itself is opened in onResume, not here.
		previewController = new CameraController(this, (byte) 0);

		///// HIDE SWAP BUTTON UNLESS BOTH FRONT AND BACK CAMERAS EXIST
		View swapCamera = findViewById(R.id.front_but_effects);
		swapCamera.setOnClickListener(this);
		// The swap button is hidden when either the front or the back camera is missing, since
		// cycling then has nothing useful to switch to.
		if (!cameraManager.delegate.isCameraAvailable(Camera.CameraInfo.CAMERA_FACING_FRONT) 
				|| !cameraManager.delegate.isCameraAvailable(Camera.CameraInfo.CAMERA_FACING_BACK)) {
			swapCamera.setVisibility(View.GONE);
		}
		
		///// IMAGE CONTROLS /////
		
		effectImage1 = (ImageView) findViewById(R.id.img1_effects);
		// Fields effectImage1 to effectImage41 are bound in order to views img1_effects to
		// img41_effects.
		effectImage2 = (ImageView) findViewById(R.id.img2_effects);
		effectImage3 = (ImageView) findViewById(R.id.img3_effects);
		effectImage4 = (ImageView) findViewById(R.id.img4_effects);
		effectImage5 = (ImageView) findViewById(R.id.img5_effects);
		effectImage6 = (ImageView) findViewById(R.id.img6_effects);
		effectImage7 = (ImageView) findViewById(R.id.img7_effects);
		effectImage8 = (ImageView) findViewById(R.id.img8_effects);
		effectImage9 = (ImageView) findViewById(R.id.img9_effects);
		effectImage10 = (ImageView) findViewById(R.id.img10_effects);
		effectImage11 = (ImageView) findViewById(R.id.img11_effects);
		effectImage12 = (ImageView) findViewById(R.id.img12_effects);
		effectImage13 = (ImageView) findViewById(R.id.img13_effects);
		effectImage14 = (ImageView) findViewById(R.id.img14_effects);
		effectImage15 = (ImageView) findViewById(R.id.img15_effects);
		effectImage16 = (ImageView) findViewById(R.id.img16_effects);
		effectImage17 = (ImageView) findViewById(R.id.img17_effects);
		effectImage18 = (ImageView) findViewById(R.id.img18_effects);
		effectImage19 = (ImageView) findViewById(R.id.img19_effects);
		effectImage20 = (ImageView) findViewById(R.id.img20_effects);
		effectImage21 = (ImageView) findViewById(R.id.img21_effects);
		effectImage22 = (ImageView) findViewById(R.id.img22_effects);
		effectImage23 = (ImageView) findViewById(R.id.img23_effects);
		effectImage24 = (ImageView) findViewById(R.id.img24_effects);
		effectImage25 = (ImageView) findViewById(R.id.img25_effects);
		effectImage26 = (ImageView) findViewById(R.id.img26_effects);
		effectImage27 = (ImageView) findViewById(R.id.img27_effects);
		effectImage28 = (ImageView) findViewById(R.id.img28_effects);
		effectImage29 = (ImageView) findViewById(R.id.img29_effects);
		effectImage30 = (ImageView) findViewById(R.id.img30_effects);
		effectImage31 = (ImageView) findViewById(R.id.img31_effects);
		effectImage32 = (ImageView) findViewById(R.id.img32_effects);
		effectImage33 = (ImageView) findViewById(R.id.img33_effects);
		effectImage34 = (ImageView) findViewById(R.id.img34_effects);
		effectImage35 = (ImageView) findViewById(R.id.img35_effects);
		effectImage36 = (ImageView) findViewById(R.id.img36_effects);
		effectImage37 = (ImageView) findViewById(R.id.img37_effects);
		effectImage38 = (ImageView) findViewById(R.id.img38_effects);
		effectImage39 = (ImageView) findViewById(R.id.img39_effects);
		effectImage40 = (ImageView) findViewById(R.id.img40_effects);
		effectImage41 = (ImageView) findViewById(R.id.img41_effects);
		
		//// LISTENERS /////
		
		effectImage1.setOnClickListener(new SelectFilter1Listener(this));
		// Each effect view gets its own listener class holding this activity. The class names do
		// not follow the view numbers throughout: view 12 uses EmbossClickListener, and views 36
		// to 41 use Overlay13 to Overlay18.
		effectImage2.setOnClickListener(new SelectFilter2Listener(this));
		effectImage3.setOnClickListener(new SelectFilter3Listener(this));
		effectImage4.setOnClickListener(new SelectFilter4Listener(this));
		effectImage5.setOnClickListener(new SelectFilter5Listener(this));
		effectImage6.setOnClickListener(new SelectFilter6Listener(this));
		effectImage7.setOnClickListener(new SelectFilter7Listener(this));
		effectImage8.setOnClickListener(new SelectFilter8Listener(this));
		effectImage9.setOnClickListener(new Effect9ClickListener(this));
		effectImage10.setOnClickListener(new Effect10ClickListener(this));
		effectImage11.setOnClickListener(new Effect11ClickListener(this));
		effectImage12.setOnClickListener(new EmbossClickListener(this));
		effectImage13.setOnClickListener(new Effect13ClickListener(this));
		effectImage14.setOnClickListener(new Effect14ClickListener(this));
		effectImage15.setOnClickListener(new SelectFilter15Listener(this));
		effectImage16.setOnClickListener(new SelectFilter16Listener(this));
		effectImage17.setOnClickListener(new Effect17ClickListener(this));
		effectImage18.setOnClickListener(new Effect18ClickListener(this));
		effectImage19.setOnClickListener(new Effect19ClickListener(this));
		effectImage20.setOnClickListener(new Effect20ClickListener(this));
		effectImage21.setOnClickListener(new Effect21ClickListener(this));
		effectImage22.setOnClickListener(new Effect22ClickListener(this));
		effectImage23.setOnClickListener(new Effect23ClickListener(this));
		effectImage24.setOnClickListener(new Effect24ClickListener(this));
		effectImage25.setOnClickListener(new Effect25ClickListener(this));
		effectImage26.setOnClickListener(new Effect26ClickListener(this));
		effectImage27.setOnClickListener(new Effect27ClickListener(this));
		effectImage28.setOnClickListener(new Effect28ClickListener(this));
		effectImage29.setOnClickListener(new Effect29ClickListener(this));
		effectImage30.setOnClickListener(new Effect30ClickListener(this));
		effectImage31.setOnClickListener(new Effect31ClickListener(this));
		effectImage32.setOnClickListener(new Effect32ClickListener(this));
		effectImage33.setOnClickListener(new Effect33ClickListener(this));
		effectImage34.setOnClickListener(new Effect34ClickListener(this));
		effectImage35.setOnClickListener(new Effect35ClickListener(this));
		effectImage36.setOnClickListener(new Overlay13ClickListener(this));
		effectImage37.setOnClickListener(new Overlay14ClickListener(this));
		effectImage38.setOnClickListener(new Overlay15ClickListener(this));
		effectImage39.setOnClickListener(new Overlay16ClickListener(this));
		effectImage40.setOnClickListener(new Overlay17ClickListener(this));
		effectImage41.setOnClickListener(new Overlay18ClickListener(this));

		///// PANEL ANIMATION & BUTTON CONTROLS/////
		
		Animation fx = AnimationUtils.loadAnimation(this, R.anim.falling);

		// The falling animation is loaded once and handed to the toggle listener, which applies it
		// when the effects panel is shown or hidden.
		effectsButton = (Button) findViewById(R.id.fx_but_effects);
		effectsButton.setOnClickListener(new ToggleAnimatedPanelListener(this, fx));
		
		// One top button shows the panel and the other hides it; each listener holds this
		// activity.
		topButton = (Button) findViewById(R.id.top_but_effects);
		topButton.setOnClickListener(new ShowPanelClickListener(this));
				
		topButton2 = (Button) findViewById(R.id.top_but2_effects);
		topButton2.setOnClickListener(new HidePanelClickListener(this));
	}
	
	@Override
	protected void onPause() {
		// The camera is released before the superclass pause runs, so the device is free while
		// this screen is not in front.
		previewController.releaseCamera();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reopens the last used cameraId, so a camera chosen with the swap button is kept across
		// pause and resume.
		previewController.setUpCamera(previewController.cameraId);
	}
	
}
