package calvilin.livecamera.effects;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import java.util.LinkedList;
import java.util.List;

public final class FilterFactory
{
    /**
     * Shared by every blend case: only the most recent blend filter is kept here, and the object
     * returned to callers is this same instance.
     */
    static jp.co.cyberagent.android.gpuimage.bt blendFilter;

    // Releases the previous blend filter before creating the new one.
    private static jp.co.cyberagent.android.gpuimage.ab createBlendFilter(Context context, Class<?> filterClass)
    {
        jp.co.cyberagent.android.gpuimage.bt bt1;
        try
        {
            if (blendFilter != null)
            {
                blendFilter.d();
                blendFilter.e();
            }
            // filterClass needs a public no-argument constructor and must be a bt subtype; any
            // failure, including the cast, makes the method return null.
            blendFilter = (jp.co.cyberagent.android.gpuimage.bt)filterClass.newInstance();
            blendFilter.j = -1;
            // Every blend case overlays the same image, read from
            // CameraPreviewActivity.blendImageResId at the moment of the call.
            blendFilter.a(BitmapFactory.decodeResource(context.getResources(), CameraPreviewActivity.blendImageResId));
            bt1 = blendFilter;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
        return bt1;
    }

    /**
     * Builds a new filter on each call, except the blend cases, which replace the shared
     * blendFilter. A null type throws NullPointerException at the switch.
     */
    static jp.co.cyberagent.android.gpuimage.ab createFilter(Context context, FilterType filtertype)
    {
        switch (filtertype)
        {
            case CONTRAST:
                return new jp.co.cyberagent.android.gpuimage.s(2.0F);

            case GRAYSCALE:
                return new jp.co.cyberagent.android.gpuimage.aj();

            case SHARPEN:
            {
                jp.co.cyberagent.android.gpuimage.bl sharpenFilter = new jp.co.cyberagent.android.gpuimage.bl();
                sharpenFilter.a(2.0F);
                return sharpenFilter;
            }

            case SEPIA:
                return new jp.co.cyberagent.android.gpuimage.bk();

            case SOBEL_EDGE_DETECTION:
                return new jp.co.cyberagent.android.gpuimage.bm();

            case THREE_X_THREE_CONVOLUTION:
            {
                jp.co.cyberagent.android.gpuimage.h convolutionFilter = new jp.co.cyberagent.android.gpuimage.h();
                // Nine weights, three per row; each row sums to zero (-1 + 0 + 1, -2 + 0 + 2, -1 +
                // 0 + 1), so the whole kernel sums to zero.
                convolutionFilter.a(new float[] {
                    -1.0F, 0.0F, 1.0F, -2F, 0.0F, 2.0F, -1F, 0.0F, 1.0F
                });
                return convolutionFilter;
            }

            case FILTER_GROUP:
            {
                // Each member is a new instance, so the group shares no filter object with other
                // cases.
                List filters = new LinkedList();
                filters.add(new jp.co.cyberagent.android.gpuimage.s());
                filters.add(new jp.co.cyberagent.android.gpuimage.v());
                filters.add(new jp.co.cyberagent.android.gpuimage.aj());
                return new jp.co.cyberagent.android.gpuimage.ah(filters);
            }

            case EMBOSS:
                return new jp.co.cyberagent.android.gpuimage.y();

            case POSTERIZE:
                return new jp.co.cyberagent.android.gpuimage.az();

            case GAMMA:
                return new jp.co.cyberagent.android.gpuimage.ai(2.0F);

            case BRIGHTNESS:
                return new jp.co.cyberagent.android.gpuimage.l(1.5F);

            case INVERT:
                return new jp.co.cyberagent.android.gpuimage.q();

            case HUE:
                return new jp.co.cyberagent.android.gpuimage.an((byte)0);

            case PIXELATION:
                return new jp.co.cyberagent.android.gpuimage.ay();

            case SATURATION:
                return new jp.co.cyberagent.android.gpuimage.bi((byte)0);

            case EXPOSURE:
                return new jp.co.cyberagent.android.gpuimage.aa(0.0F);

            case HIGHLIGHT_SHADOW:
                return new jp.co.cyberagent.android.gpuimage.al((byte)0);

            case MONOCHROME:
                return new jp.co.cyberagent.android.gpuimage.at(new float[] {
                    0.6F, 0.45F, 0.3F, 1.0F
                });

            case OPACITY:
                return new jp.co.cyberagent.android.gpuimage.aw((byte)0);

            case RGB:
                return new jp.co.cyberagent.android.gpuimage.ba((byte)0);

            case WHITE_BALANCE:
                return new jp.co.cyberagent.android.gpuimage.bw((byte)0);

            case VIGNETTE:
            {
                PointF pointf = new PointF();
                pointf.x = 0.5F;
                pointf.y = 0.5F;
                return new jp.co.cyberagent.android.gpuimage.bv(pointf, new float[] {
                    0.0F, 0.0F, 0.0F
                });
            }

            case TONE_CURVE:
            {
                jp.co.cyberagent.android.gpuimage.bq toneCurveFilter = new jp.co.cyberagent.android.gpuimage.bq();
                // The tone curve is read from the raw resource cover_sample each time this case
                // runs.
                toneCurveFilter.a(context.getResources().openRawResource(R.raw.cover_sample));
                return toneCurveFilter;
            }

            // Every blend case can return null when creation fails, so a caller may receive null
            // from this method.
            case BLEND_COLOR_BURN:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.o.class);

            case BLEND_COLOR_DODGE:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.p.class);

            case BLEND_DARKEN:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.t.class);

            case BLEND_DIFFERENCE:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.u.class);

            case BLEND_DISSOLVE:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.w.class);

            case BLEND_EXCLUSION:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.z.class);

            case BLEND_SOURCE_OVER:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.bo.class);

            case BLEND_HARD_LIGHT:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.ak.class);

            case BLEND_LIGHTEN:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.ao.class);

            case BLEND_ADD:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.j.class);

            case BLEND_DIVIDE:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.x.class);

            case BLEND_MULTIPLY:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.au.class);

            case BLEND_OVERLAY:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.ax.class);

            case BLEND_SCREEN:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.bj.class);

            case BLEND_ALPHA:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.k.class);

            case BLEND_COLOR:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.n.class);

            case BLEND_HUE:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.am.class);

            case BLEND_SATURATION:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.bh.class);

            case BLEND_LUMINOSITY:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.ar.class);

            case BLEND_LINEAR_BURN:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.ap.class);

            case BLEND_SOFT_LIGHT:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.bn.class);

            case BLEND_SUBTRACT:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.bp.class);

            case BLEND_CHROMA_KEY:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.m.class);

            case BLEND_NORMAL:
                return createBlendFilter(context, jp.co.cyberagent.android.gpuimage.av.class);

            // Not built through createBlendFilter: it uses R.drawable.newbg, and the shared
            // blendFilter is left untouched.
            case LOOKUP_AMATORKA:
            {
                // The cast requires aq to extend bt; a mismatch throws ClassCastException, which
                // is not caught here.
                jp.co.cyberagent.android.gpuimage.ab lookupFilter = new jp.co.cyberagent.android.gpuimage.aq();
                ((jp.co.cyberagent.android.gpuimage.bt)lookupFilter).a(BitmapFactory.decodeResource(context.getResources(), R.drawable.newbg));
                return lookupFilter;
            }

            // Reached by any FilterType value that has no case above.
            default:
                throw new IllegalStateException("No filter of that type!");
        }
    }

}
