/*
 * Gallery grid tap handler. The tapped cell's position goes, together with the activity, to the
 * static PhotosActivity.showZoomDialog, which opens the zoom dialog for that picture.
 */
package calvilin.livecamera.effects;

import android.view.View;
import android.widget.AdapterView;

final class GridItemClickListener implements AdapterView.OnItemClickListener
{
    final PhotosActivity activity;

    GridItemClickListener(final PhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        PhotosActivity.showZoomDialog(this.activity, position);
    }
}
