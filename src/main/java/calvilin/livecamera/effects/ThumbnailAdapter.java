/*
 * Feeds the gallery GridView one cell per path. A gridview_item layout is inflated only when no
 * recycled cell is given, and each picture is decoded twice: once for its size only, then
 * downsampled.
 */
package calvilin.livecamera.effects;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The gallery grid's cells: one for each file, its thumbnail over its name.
 */
final class ThumbnailAdapter extends BaseAdapter
{
    final PhotosActivity activity;
    private final String[] paths;
    /**
     * These are parallel arrays in which names[i] labels paths[i]. getCount relies on paths alone,
     * so names must be at least as long.
     */
    private final String[] names;

    ThumbnailAdapter(final PhotosActivity activity, final String[] paths, final String[] names) {
        this.activity = activity;
        this.paths = paths;
        this.names = names;
    }

    @Override
    public int getCount() {
        return paths.length;
    }

    @Override
    public Object getItem(final int position) {
        // Items are the file paths, and item ids are simply their positions.
        return paths[position];
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View cell = convertView;
        // A recycled cell is reused as it is; only its image and its text are replaced below.
        if (cell == null) {
            cell = activity.getLayoutInflater().inflate(R.layout.gridview_item, parent, false);
        }
        // The bounds pass finds the size; the picture is then decoded at a power of two below it,
        // keeping its longer side near 200 pixels.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(paths[position], opt);
        int inSampleSize = 1;
        // For a 4000 by 3000 picture, the loop doubles the sample size while 4000 / (2 * size)
        // stays at 200 or more, stopping at 16, so the longer side decodes to 250. A picture whose
        // longer side is under 400 keeps a sample size of 1.
        while (Math.max(opt.outWidth, opt.outHeight) / (inSampleSize * 2) >= 200) {
            inSampleSize *= 2;
        }
        opt.inJustDecodeBounds = false;
        opt.inSampleSize = inSampleSize;
        ((ImageView) cell.findViewById(R.id.grid_image_effects)).setImageBitmap(BitmapFactory.decodeFile(paths[position], opt));
        ((TextView) cell.findViewById(R.id.grid_name_effects)).setText(names[position]);
        return cell;
    }
}
