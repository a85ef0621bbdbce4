/*
 * Opens the fourth rate-us link from string resources in whatever app handles a view intent.
 */
package calvilin.livecamera.effects;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateLink4Listener
        implements View.OnClickListener
{

    final Exit_Activity activity;

    RateLink4Listener(Exit_Activity exit_activity)
    {
        activity = exit_activity;
    }

    @Override
    public final void onClick(View view)
    {
        // Uri.parse does not validate the string; if no app handles the intent, startActivity
        // throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(R.string.rate_us_link_4)));
        activity.startActivity(intent);
    }
}
