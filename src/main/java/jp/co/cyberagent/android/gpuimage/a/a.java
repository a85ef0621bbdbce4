package jp.co.cyberagent.android.gpuimage.a;

import jp.co.cyberagent.android.gpuimage.Rotation;

public final class a {
    // texture coordinates without rotation
    public static final float[] a = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f
    };

    // texture coordinates rotated by 90 degrees
    public static final float[] b = {
            1.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            0.0f, 0.0f
    };

    // texture coordinates rotated by 180 degrees
    public static final float[] c = {
            1.0f, 0.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 1.0f
    };

    // texture coordinates rotated by 270 degrees
    public static final float[] d = {
            0.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 0.0f,
            1.0f, 1.0f
    };

    /**
     * Flips one coordinate across the texture: 0 becomes 1 and any other value becomes 0, so it is
     * exact only for the 0 and 1 values in these tables.
     */
    private static float a(final float i) {
        if (i == 0.0f) {
            return 1.0f;
        }
        return 0.0f;
    }

    /**
     * Without flips the shared static table itself is returned, so callers must not write into the
     * result.
     */
    public static float[] a(final Rotation rotation,
    		final boolean flipHorizontal, final boolean flipVertical) {
        float[] rotatedTex;
        switch (rotation) {
            case ROTATION_90: 
            	rotatedTex = b; 
            	break;
            case ROTATION_180: 
            	rotatedTex = c; 
            	break;
            case ROTATION_270: 
            	rotatedTex = d; 
            	break;
            case NORMAL: 
            default: 
            	rotatedTex = a; 
            	break;
        }
        
        if (flipHorizontal) {
            rotatedTex = new float[]{
            		a(rotatedTex[0]), rotatedTex[1],
            		a(rotatedTex[2]), rotatedTex[3],
            		a(rotatedTex[4]), rotatedTex[5],
            		a(rotatedTex[6]), rotatedTex[7],
            };
        }
        // This runs after the horizontal flip. Both flips on NORMAL give {1,0, 0,0, 1,1, 0,1},
        // which is the same as c.
        if (flipVertical) {
            rotatedTex = new float[]{
            		rotatedTex[0], a(rotatedTex[1]),
            		rotatedTex[2], a(rotatedTex[3]),
            		rotatedTex[4], a(rotatedTex[5]),
            		rotatedTex[6], a(rotatedTex[7]),
            };
        }
        return rotatedTex;
    }
}
