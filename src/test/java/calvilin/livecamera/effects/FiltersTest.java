/*
 * Checks that tapping each effect thumbnail puts on the expected filter, and that the vertical
 * slider changes that filter's setting. Thumbnails are found by building the id name
 * img<N>_effects. Thumbnails 1 to 23 map to EFFECTS at index N-1, and 24 to 41 map to overlay
 * drawables 1 to 18. The active filter is read from the static CameraPreviewActivity.gpuImage and
 * from the activity's currentFilter. currentFilter's adjuster is null for the effects in
 * NO_SETTING.
 */
package calvilin.livecamera.effects;

import static android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import calvilin.livecamera.effects.verticalslidevar.VerticalSeekBar;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

    /** The filter each of thumbnails 1 to 23 puts on, in order. */
    private static final List<Class<?>> EFFECTS = Arrays.asList(GPUImageContrastFilter.class,
            GPUImageColorInvertFilter.class, GPUImagePixelationFilter.class, GPUImageHueFilter.class,
            GPUImageGammaFilter.class, GPUImageBrightnessFilter.class, GPUImageSepiaFilter.class,
            GPUImageGrayscaleFilter.class, GPUImageSharpenFilter.class, GPUImageSobelEdgeDetection.class,
            GPUImage3x3ConvolutionFilter.class, GPUImageEmbossFilter.class, GPUImagePosterizeFilter.class,
            GPUImageFilterGroup.class, GPUImageSaturationFilter.class, GPUImageExposureFilter.class,
            GPUImageHighlightShadowFilter.class, GPUImageMonochromeFilter.class, GPUImageOpacityFilter.class,
            GPUImageRGBFilter.class, GPUImageWhiteBalanceFilter.class, GPUImageVignetteFilter.class,
            GPUImageToneCurveFilter.class);
    /** The effects with no setting for the slider. */
    private static final List<Integer> NO_SETTING = Arrays.asList(2, 8, 11, 14, 23);

    private CameraPreviewActivity activity;

    @Before
    public void openCameraScreen() {
        Device.setUp(CAMERA_FACING_BACK);
        activity = Device.start(CameraPreviewActivity.class);
    }

    private void tap(int thumbnail) {
        // Builds the id name at run time; thumbnail 7, for example, gives img7_effects, which is
        // looked up in the app package's resources.
        int id = activity.getResources().getIdentifier("img" + thumbnail + "_effects", "id", activity.getPackageName());
        activity.findViewById(id).performClick();
    }

    private void drag(VerticalSeekBar slider, float y) {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at x=5 is enough for the slider to set progress from y; no move or
        // up event follows.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
    }

    @Test
    public void effectThumbnailsPutTheirFilterOn() {
        for (int thumbnail = 1; thumbnail <= 23; thumbnail++) {
            tap(thumbnail);
            GPUImageFilter filter = CameraPreviewActivity.gpuImage;
            assertEquals("thumbnail " + thumbnail, EFFECTS.get(thumbnail - 1), filter.getClass());
            assertSame(filter, activity.currentFilter.filter);
            // adjuster must be null exactly for the thumbnails listed in NO_SETTING.
            assertEquals("thumbnail " + thumbnail, NO_SETTING.contains(thumbnail), activity.currentFilter.adjuster == null);
        }
        // a null filter changes nothing once one is set
        CameraPreviewActivity.switchFilter(activity, null);
        assertTrue(CameraPreviewActivity.gpuImage instanceof GPUImageToneCurveFilter);
    }

    @Test
    public void overlayThumbnailsBlendTheirDrawableAndReleaseThePreviousBlend() {
        android.graphics.Bitmap previous = null;
        for (int thumbnail = 24; thumbnail <= 41; thumbnail++) {
            tap(thumbnail);
            GPUImageFilter filter = CameraPreviewActivity.gpuImage;
            assertTrue(filter instanceof GPUImageOverlayBlendFilter);
            // Thumbnail 24 blends overlay1 and thumbnail 41 blends overlay18.
            int overlay = thumbnail - 23;
            android.graphics.Bitmap bitmap = ((GPUImageTwoInputFilter) filter).getBitmap();
            // The bitmap shadow's description ends with the drawable resource the bitmap was
            // decoded from.
            assertTrue(shadowOf(bitmap).getDescription().endsWith("drawable/overlay" + overlay));
            if (previous != null) {
                // Each tap must recycle the bitmap of the blend it replaces.
                assertTrue(previous.isRecycled());
            }
            previous = bitmap;
        }
    }

    @Test
    public void theSliderSetsTheCurrentFiltersSetting() {
        VerticalSeekBar slider = activity.findViewById(R.id.seekBar_effects);
        // Laying the slider out 200 pixels high lets a touch's y map to a progress value.
        slider.layout(0, 0, 40, 200);
        tap(1);
        GPUImageContrastFilter contrast = (GPUImageContrastFilter) CameraPreviewActivity.gpuImage;

        // y=100 on a 200-high vertical bar gives progress 50, which sets contrast 1.0. y=0, the
        // top, sets contrast 2.0, so the top is the maximum.
        drag(slider, 100);
        assertEquals(50, slider.getProgress());
        assertEquals(1.0F, (float) ReflectionHelpers.getField(contrast, "mContrast"), 0.001F);
        drag(slider, 0);
        assertEquals(2.0F, (float) ReflectionHelpers.getField(contrast, "mContrast"), 0.001F);
    }

    @Test
    public void theSliderChangesNothingWithNoFilterOrOneWithNoSetting() {
        VerticalSeekBar slider = activity.findViewById(R.id.seekBar_effects);
        slider.layout(0, 0, 40, 200);
        // With no current filter, the slider must not create one.
        activity.currentFilter = null;
        drag(slider, 100);
        assertNull(activity.currentFilter);

        // Thumbnail 2, color invert, has no setting, so dragging leaves the same filter type in
        // place.
        tap(2);
        drag(slider, 0);
        assertTrue(CameraPreviewActivity.gpuImage instanceof GPUImageColorInvertFilter);
    }

    @Test
    public void everyFilterTypeBuildsAFilter() {
        // filterIndex holds a real drawable id while every FilterType is built; the check is only
        // that each type yields a non-null filter.
        CameraPreviewActivity.filterIndex = R.drawable.overlay1;
        for (FilterType type : FilterType.values()) {
            assertNotNull(type.name(), FilterFactory.createFilter(RuntimeEnvironment.getApplication(), type));
        }
    }
}
