package calvilin.livecamera.effects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.a.a;

import org.junit.Test;

public class TextureRotationTest {

    @Test
    public void coordinatesFollowRotationAndFlips() {
        assertSame(a.a, a.a(Rotation.NORMAL, false, false));
        assertSame(a.b, a.a(Rotation.ROTATION_90, false, false));
        assertSame(a.d, a.a(Rotation.ROTATION_270, false, false));
        assertArrayEquals(new float[] {1, 1, 0, 1, 1, 0, 0, 0}, a.a(Rotation.NORMAL, true, false), 0);
        assertArrayEquals(new float[] {0, 0, 1, 0, 0, 1, 1, 1}, a.a(Rotation.NORMAL, false, true), 0);
        assertArrayEquals(a.c, a.a(Rotation.NORMAL, true, true), 0);
        assertArrayEquals(new float[] {0, 0, 1, 0, 0, 1, 1, 1}, a.a(Rotation.ROTATION_180, true, false), 0);
    }
}
