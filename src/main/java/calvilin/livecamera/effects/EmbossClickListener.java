/*
 * Click handler for the emboss effect. It ignores the clicked view, tells the user with a short
 * toast and switches the preview activity's filter.
 */
package calvilin.livecamera.effects;

import android.view.View;
import android.widget.Toast;

final class EmbossClickListener implements View.OnClickListener
{
    final CameraPreviewActivity activity;
    
    EmbossClickListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        // The label shows before filter number 12 is applied.
        Toast.makeText(this.activity.getApplicationContext(), "Emboss", Toast.LENGTH_SHORT).show();
        this.activity.applyFilter(12);
    }
}
