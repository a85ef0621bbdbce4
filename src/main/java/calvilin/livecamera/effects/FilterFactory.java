/*
 * Maps each FilterType to a GPUImage filter with fixed settings, reading tone-curve data and
 * overlay bitmaps from resources through the given Context. Every blend type goes through
 * createBlendFilter, which keeps the one current two-input blend filter in a static field and
 * tears down the previous one before building the next. Only the most recent blend filter
 * therefore stays usable. Non-blend types get a new object per call, and a type with no case
 * throws IllegalStateException.
 */
package calvilin.livecamera.effects;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.*;

public final class FilterFactory
{
    /**
     * Shared by all blend cases and null before the first one is built; if a later build fails
     * after the teardown, it still points at the destroyed filter.
     */
    static GPUImageTwoInputFilter blendFilter;

    // Releases the previous blend filter before creating the new one.
    private static GPUImageFilter createBlendFilter(Context context, Class<?> filterClass)
    {
        GPUImageTwoInputFilter bt1;
        try
        {
            if (blendFilter != null)
            {
                // Any caller still holding the filter from an earlier blend call must drop it,
                // because it is destroyed and its bitmap recycled here.
                blendFilter.destroy();
                blendFilter.recycleBitmap();
            }
            // filterClass needs a public no-argument constructor and must be a GPUImageTwoInputFilter;
            // any failure, including the cast, makes the method return null.
            blendFilter = (GPUImageTwoInputFilter)filterClass.newInstance();
            blendFilter.mFilterSourceTexture2 = -1;
            // Every blend case overlays the same image, read from
            // CameraPreviewActivity.filterIndex at the moment of the call.
            blendFilter.setBitmap(BitmapFactory.decodeResource(context.getResources(), CameraPreviewActivity.filterIndex));
            bt1 = blendFilter;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            // The null goes back unchanged through createFilter for every BLEND_ case.
            return null;
        }
        return bt1;
    }

    /**
     * The context is only used to read resources, in the tone-curve, lookup and blend cases.
     */
    static GPUImageFilter createFilter(Context context, FilterType filtertype)
    {
        switch (filtertype)
        {
            case CONTRAST:
                // A contrast of 2.0 doubles contrast relative to the neutral 1.0.
                return new GPUImageContrastFilter(2.0F);

            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();

            case SHARPEN:
            {
                GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter();
                // Overrides the library's default sharpness with 2.0.
                sharpenFilter.setSharpness(2.0F);
                return sharpenFilter;
            }

            case SEPIA:
                return new GPUImageSepiaFilter();

            case SOBEL_EDGE_DETECTION:
                return new GPUImageSobelEdgeDetection();

            case THREE_X_THREE_CONVOLUTION:
            {
                GPUImage3x3ConvolutionFilter convolutionFilter = new GPUImage3x3ConvolutionFilter();
                // Row-major 3x3 kernel whose weights sum to zero (-1+1-2+2-1+1 = 0), so flat areas
                // come out black and only left-to-right brightness changes show.
                convolutionFilter.setConvolutionKernel(new float[] {
                    -1.0F, 0.0F, 1.0F, -2F, 0.0F, 2.0F, -1F, 0.0F, 1.0F
                });
                return convolutionFilter;
            }

            case FILTER_GROUP:
            {
                // The group runs its filters in list order: contrast, then directional edge
                // detection, then grayscale.
                List filters = new LinkedList();
                filters.add(new GPUImageContrastFilter());
                filters.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
                filters.add(new GPUImageGrayscaleFilter());
                return new GPUImageFilterGroup(filters);
            }

            case EMBOSS:
                return new GPUImageEmbossFilter();

            case POSTERIZE:
                return new GPUImagePosterizeFilter();

            case GAMMA:
                // A gamma of 2.0 darkens midtones; 1.0 would leave the image unchanged.
                return new GPUImageGammaFilter(2.0F);

            case BRIGHTNESS:
                return new GPUImageBrightnessFilter(1.5F);

            case INVERT:
                return new GPUImageColorInvertFilter();

            case HUE:
                return new GPUImageHueFilter();

            case PIXELATION:
                return new GPUImagePixelationFilter();

            case SATURATION:
                return new GPUImageSaturationFilter();

            case EXPOSURE:
                // Exposure 0.0 is the neutral setting, so this filter starts with no visible
                // change.
                return new GPUImageExposureFilter(0.0F);

            case HIGHLIGHT_SHADOW:
                return new GPUImageHighlightShadowFilter();

            case MONOCHROME:
                // Intensity 1.0 applies the tint fully; the array is the RGBA tint colour with
                // alpha 1.0.
                return new GPUImageMonochromeFilter(1.0F, new float[] {
                    0.6F, 0.45F, 0.3F, 1.0F
                });

            case OPACITY:
                return new GPUImageOpacityFilter();

            case RGB:
                return new GPUImageRGBFilter();

            case WHITE_BALANCE:
                return new GPUImageWhiteBalanceFilter();

            case VIGNETTE:
            {
                PointF pointf = new PointF();
                pointf.x = 0.5F;
                pointf.y = 0.5F;
                // Centre (0.5, 0.5) is the middle of the frame in normalised coordinates; the
                // black vignette begins at 0.3 of the distance from the centre and is complete at
                // 0.75.
                return new GPUImageVignetteFilter(pointf, new float[] {
                    0.0F, 0.0F, 0.0F
                }, 0.3F, 0.75F);
            }

            case TONE_CURVE:
            {
                GPUImageToneCurveFilter toneCurveFilter = new GPUImageToneCurveFilter();
                // A new raw-resource stream is opened each time this case runs and is read for the
                // curve points.
                toneCurveFilter.setFromCurveFileInputStream(context.getResources().openRawResource(R.raw.cover_sample));
                return toneCurveFilter;
            }

            case BLEND_COLOR_BURN:
                // This case and every other BLEND_ case can return null when createBlendFilter
                // fails.
                return createBlendFilter(context, GPUImageColorBurnBlendFilter.class);

            case BLEND_COLOR_DODGE:
                return createBlendFilter(context, GPUImageColorDodgeBlendFilter.class);

            case BLEND_DARKEN:
                return createBlendFilter(context, GPUImageDarkenBlendFilter.class);

            case BLEND_DIFFERENCE:
                return createBlendFilter(context, GPUImageDifferenceBlendFilter.class);

            case BLEND_DISSOLVE:
                return createBlendFilter(context, GPUImageDissolveBlendFilter.class);

            case BLEND_EXCLUSION:
                return createBlendFilter(context, GPUImageExclusionBlendFilter.class);

            case BLEND_SOURCE_OVER:
                return createBlendFilter(context, GPUImageSourceOverBlendFilter.class);

            case BLEND_HARD_LIGHT:
                return createBlendFilter(context, GPUImageHardLightBlendFilter.class);

            case BLEND_LIGHTEN:
                return createBlendFilter(context, GPUImageLightenBlendFilter.class);

            case BLEND_ADD:
                return createBlendFilter(context, GPUImageAddBlendFilter.class);

            case BLEND_DIVIDE:
                return createBlendFilter(context, GPUImageDivideBlendFilter.class);

            case BLEND_MULTIPLY:
                return createBlendFilter(context, GPUImageMultiplyBlendFilter.class);

            case BLEND_OVERLAY:
                return createBlendFilter(context, GPUImageOverlayBlendFilter.class);

            case BLEND_SCREEN:
                return createBlendFilter(context, GPUImageScreenBlendFilter.class);

            case BLEND_ALPHA:
                return createBlendFilter(context, GPUImageAlphaBlendFilter.class);

            case BLEND_COLOR:
                return createBlendFilter(context, GPUImageColorBlendFilter.class);

            case BLEND_HUE:
                return createBlendFilter(context, GPUImageHueBlendFilter.class);

            case BLEND_SATURATION:
                return createBlendFilter(context, GPUImageSaturationBlendFilter.class);

            case BLEND_LUMINOSITY:
                return createBlendFilter(context, GPUImageLuminosityBlendFilter.class);

            case BLEND_LINEAR_BURN:
                return createBlendFilter(context, GPUImageLinearBurnBlendFilter.class);

            case BLEND_SOFT_LIGHT:
                return createBlendFilter(context, GPUImageSoftLightBlendFilter.class);

            case BLEND_SUBTRACT:
                return createBlendFilter(context, GPUImageSubtractBlendFilter.class);

            case BLEND_CHROMA_KEY:
                return createBlendFilter(context, GPUImageChromaKeyBlendFilter.class);

            case BLEND_NORMAL:
                return createBlendFilter(context, GPUImageNormalBlendFilter.class);

            case LOOKUP_AMATORKA:
            {
                // The cast requires GPUImageLookupFilter to extend GPUImageTwoInputFilter; a mismatch throws ClassCastException, which
                // is not caught here.
                GPUImageFilter lookupFilter = new GPUImageLookupFilter();
                ((GPUImageTwoInputFilter)lookupFilter).setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.newbg));
                return lookupFilter;
            }

            default:
                // Reached only by a FilterType with no case above, such as an enum constant added
                // without a matching case here.
                throw new IllegalStateException("No filter of that type!");
        }
    }

}
