/*
 * Picks a camera-info source once, by API level, and forwards each request for a camera index and
 * its callback to it.
 */
package calvilin.livecamera.effects;

import android.content.Context;
import android.os.Build;

public final class CompatWrapper
{
    final CameraSource delegate;
    
    public CompatWrapper(final Context context) {
        // API level 9 and above get ModernDelegate; older devices get LegacyDelegate, which needs
        // the context.
        if (Build.VERSION.SDK_INT >= 9) {
            this.delegate = new ModernDelegate();
            return;
        }
        this.delegate = new LegacyDelegate(context);
    }
    
    public final void dispatch(final int n, final Callback callback) {
        this.delegate.fillCameraInfo(n, callback);
    }
}
