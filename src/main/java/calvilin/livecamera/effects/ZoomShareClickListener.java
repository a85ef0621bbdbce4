/*
 * Share button in the zoom dialog that sends the file at the fixed position to another app through
 * a chooser.
 */
package calvilin.livecamera.effects;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

final class ZoomShareClickListener implements View.OnClickListener
{
    final PhotosActivity activity;
    private final int position;

    ZoomShareClickListener(final PhotosActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    /**
     * Shares the zoomed file, as SaveFinalImageActivity.onShare does.
     */
    @Override
    public final void onClick(final View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpg");
        // The stream is a file URI built from the path held at this position in FilePathStrings.
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(this.activity.FilePathStrings[this.position])));
        // createChooser makes the user pick a target every time, instead of going straight to a
        // default app.
        this.activity.startActivity(Intent.createChooser(share, "Share"));
    }
}
