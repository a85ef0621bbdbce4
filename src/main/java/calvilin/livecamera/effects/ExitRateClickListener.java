/*
 * Rate button on the exit screen. It builds a store link from the running app's own package name
 * and opens that link with ACTION_VIEW.
 */
package calvilin.livecamera.effects;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ExitRateClickListener implements View.OnClickListener
{
    final Exit_Activity activity;

    ExitRateClickListener(final Exit_Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens this app's store page, and the web listing when nothing handles market: links.
     */
    @Override
    public final void onClick(final View view) {
        final String packagename = activity.getPackageName();
        try {
            // The market link is tried first so that a store app opens the listing. startActivity
            // throws ActivityNotFoundException when no installed app handles that scheme, which
            // leads to the web address below.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));
        }
    }
}
