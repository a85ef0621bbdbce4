package calvilin.livecamera.effects;

import android.content.Intent;
import android.view.View;

final class GoHomeListener
        implements View.OnClickListener
{

    final Exit_Activity activity;

    GoHomeListener(Exit_Activity exit_activity)
    {
        activity = exit_activity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        // 0x4000000 is FLAG_ACTIVITY_CLEAR_TOP: an existing MainActivity in the task comes forward
        // and the activities above it finish.
        intent.addFlags(0x4000000);
        activity.startActivity(intent);
    }
}
