/*
 * Media scanner callback for SaveImageActivity that only logs the scanned path and the content URI
 * that the scanner assigned to it.
 */
package calvilin.livecamera.effects;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener
{
    final SaveImageActivity activity;

    ScanCompletedListener(final SaveImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScanCompleted(final String path, final Uri uri) {
        // uri is null when the scan failed, which is logged as uri=null.
        Log.i("ASDF", "Scanned " + path + " -> uri=" + uri);
    }
}
