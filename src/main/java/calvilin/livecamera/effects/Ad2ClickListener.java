/*
 * Click handler on the home screen that parses the ad2_link string as a URI and hands it to
 * whichever app handles ACTION_VIEW for it.
 */
package calvilin.livecamera.effects;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class Ad2ClickListener implements View.OnClickListener
{
    /**
     * The screen that supplies the resources and launches the viewer.
     */
    final MainActivity activity;

    Ad2ClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the URI held in string resource ad2_link with ACTION_VIEW.
     */
    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(R.string.ad2_link)));
        activity.startActivity(intent);
    }
}
