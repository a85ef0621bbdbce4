package calvilin.livecamera.effects;

import android.content.Intent;
import android.view.View;

import java.io.File;

/**
 * Delete button in the gallery's zoom dialog, tied to the picture at one fixed position.
 */
final class ZoomDeleteClickListener implements View.OnClickListener
{
    final PhotosActivity activity;
    private final int position;

    ZoomDeleteClickListener(final PhotosActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    /**
     * Deletes the zoomed file, then opens the gallery again so that it lists the folder without it.
     */
    @Override
    public final void onClick(final View view) {
        // The result of delete is not checked, so the gallery is reopened whether or not the file
        // was removed.
        new File(this.activity.FilePathStrings[this.position]).delete();
        // The dialog is dismissed before finish, so that it is not left attached to an activity
        // that is going away.
        this.activity.zoomView.dismiss();
        this.activity.startActivity(new Intent(this.activity, PhotosActivity.class));
        this.activity.finish();
    }
}
