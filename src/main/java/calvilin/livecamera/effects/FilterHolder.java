/*
 * Pairs a GPUImage filter with a slider callback, chosen once at construction by testing the
 * filter's concrete class. Each callback turns a slider position from 0 to 100 into a single
 * setter call through range, so moving the slider drives one parameter of that filter live. Each
 * lambda captures the filter it was made for, so an adjuster only ever changes the instance it is
 * stored with.
 */
package calvilin.livecamera.effects;

import jp.co.cyberagent.android.gpuimage.*;

/**
 * Holds the filter on screen and, when it has a setting, the adjuster that maps the slider's
 * 0 to 100 onto that setting.
 */
final class FilterHolder
{
    /**
     * Called with the slider's position. Each implementation writes exactly one parameter of the
     * held filter.
     */
    interface Adjuster
    {
        void adjust(int percentage);
    }

    final GPUImageFilter filter;
    /** Null for a filter with no setting. */
    final Adjuster adjuster;

    FilterHolder(final GPUImageFilter filter) {
        this.filter = filter;
        this.adjuster = createAdjuster(filter);
    }

    /** Maps a percentage onto the range start to end. */
    static float range(final int percentage, final float start, final float end) {
        // A linear map: brightness at 25 on -1 to 1 gives 2 * 25 / 100 - 1 = -0.5, while 0 gives
        // start and 100 gives end. A value outside 0 to 100 extrapolates past the ends.
        return (end - start) * percentage / 100.0F + start;
    }

    /**
     * The first instanceof that matches wins, so if one listed class extends another, the branch
     * higher in the chain is the one used; keep this in mind when adding entries.
     */
    private static Adjuster createAdjuster(final GPUImageFilter filter) {
        if (filter instanceof GPUImageContrastFilter) {
            return p -> ((GPUImageContrastFilter) filter).setContrast(range(p, 0.0F, 2.0F));
        } else if (filter instanceof GPUImageGammaFilter) {
            return p -> ((GPUImageGammaFilter) filter).setGamma(range(p, 0.0F, 3.0F));
        } else if (filter instanceof GPUImageBrightnessFilter) {
            return p -> ((GPUImageBrightnessFilter) filter).setBrightness(range(p, -1.0F, 1.0F));
        } else if (filter instanceof GPUImageHueFilter) {
            return p -> ((GPUImageHueFilter) filter).setHue(range(p, 0.0F, 360.0F));
        } else if (filter instanceof GPUImageSharpenFilter) {
            return p -> ((GPUImageSharpenFilter) filter).setSharpness(range(p, -4.0F, 4.0F));
        } else if (filter instanceof GPUImageSepiaFilter) {
            return p -> ((GPUImageSepiaFilter) filter).setIntensity(range(p, 0.0F, 2.0F));
        } else if (filter instanceof GPUImageEmbossFilter) {
            return p -> ((GPUImageEmbossFilter) filter).setIntensity(range(p, 0.0F, 4.0F));
        } else if (filter instanceof GPUImageMonochromeFilter) {
            return p -> ((GPUImageMonochromeFilter) filter).setIntensity(range(p, 0.0F, 1.0F));
        } else if (filter instanceof GPUImagePixelationFilter) {
            // A position of 0 gives a pixel size of 1, and 100 gives a pixel size of 100.
            return p -> ((GPUImagePixelationFilter) filter).setPixel(range(p, 1.0F, 100.0F));
        } else if (filter instanceof GPUImagePosterizeFilter) {
            // The cast truncates toward zero: 50 gives 49 * 50 / 100 + 1 = 25.5, stored as 25
            // levels; 100 gives 50 levels.
            return p -> ((GPUImagePosterizeFilter) filter).setColorLevels((int) range(p, 1.0F, 50.0F));
        } else if (filter instanceof GPUImageSaturationFilter) {
            return p -> ((GPUImageSaturationFilter) filter).setSaturation(range(p, 0.0F, 2.0F));
        } else if (filter instanceof GPUImageExposureFilter) {
            return p -> ((GPUImageExposureFilter) filter).setExposure(range(p, -10.0F, 10.0F));
        } else if (filter instanceof GPUImageHighlightShadowFilter) {
            // Only the shadows are driven; the highlights keep whatever value the filter already
            // has.
            return p -> ((GPUImageHighlightShadowFilter) filter).setShadows(range(p, 0.0F, 1.0F));
        } else if (filter instanceof GPUImageOpacityFilter) {
            return p -> ((GPUImageOpacityFilter) filter).setOpacity(range(p, 0.0F, 1.0F));
        } else if (filter instanceof GPUImageRGBFilter) {
            // Only the red channel follows the slider; green and blue are left untouched.
            return p -> ((GPUImageRGBFilter) filter).setRed(range(p, 0.0F, 1.0F));
        } else if (filter instanceof GPUImageWhiteBalanceFilter) {
            // The temperature runs from 2000 to 8000, so the middle of the slider sets 5000.
            return p -> ((GPUImageWhiteBalanceFilter) filter).setTemperature(range(p, 2000.0F, 8000.0F));
        } else if (filter instanceof GPUImageVignetteFilter) {
            return p -> ((GPUImageVignetteFilter) filter).setVignetteStart(range(p, 0.0F, 1.0F));
        } else if (filter instanceof GPUImageSobelEdgeDetection) {
            return p -> ((GPUImageSobelEdgeDetection) filter).setLineSize(range(p, 0.0F, 5.0F));
        }
        // Any other filter type, and a null filter (instanceof is false on null), gets no
        // adjuster.
        return null;
    }
}
