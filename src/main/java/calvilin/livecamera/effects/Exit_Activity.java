/*
 * Exit screen with yes, no and rate buttons and four pulsing tiles, each wired to its own listener
 * in onCreate. Both the Back key and onBackPressed end the app outright: the task moves to the
 * back, the activity finishes and the process is killed.
 */
package calvilin.livecamera.effects;

import android.app.Activity;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;

public class Exit_Activity extends Activity {
	
	Button b1, b2, b3;
	RelativeLayout lay1, lay2, lay3, lay4;
	
	@Override
	public void onBackPressed() {
    	// The same shutdown sequence is repeated in onKeyDown, so either path closes the app.
    	moveTaskToBack(true);
		finish();
		Process.killProcess(Process.myPid());
        System.exit(0);
    }

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_activity);
		
		b1=(Button) findViewById(R.id.btnyes);
		b2=(Button) findViewById(R.id.btnno);
		b3=(Button) findViewById(R.id.btnrate);
		
		lay1 = (RelativeLayout) findViewById(R.id.main_lay1);
		lay2 = (RelativeLayout) findViewById(R.id.main_lay2);
		lay3 = (RelativeLayout) findViewById(R.id.main_lay3);
		lay4 = (RelativeLayout) findViewById(R.id.main_lay4);
		
		// One animation object drives all four tiles, so they pulse in step. Opacity goes from 0.5
		// to 1 over 300 ms after a 150 ms offset, then reverses, with no end.
		AlphaAnimation alpha = new AlphaAnimation(0.5F, 1F);
		alpha.setInterpolator(new AccelerateInterpolator()); 
		alpha.setStartOffset(150);
		alpha.setDuration(300); 
		alpha.setRepeatCount(Animation.INFINITE); 
		alpha.setRepeatMode(Animation.REVERSE);
		lay1.startAnimation(alpha);
		lay2.startAnimation(alpha);
		lay3.startAnimation(alpha);
		lay4.startAnimation(alpha);
		
		
		b1.setOnClickListener(new ExitYesClickListener(this));

		b2.setOnClickListener(new GoHomeListener(this));
			
		b3.setOnClickListener(new ExitRateClickListener(this));
		
		// Each tile gets a different link listener, so the four tiles open different targets.
		lay1.setOnClickListener(new RateLink1Listener(this));
		lay2.setOnClickListener(new RateLink7Listener(this));
		lay3.setOnClickListener(new RateLink2Listener(this));
		lay4.setOnClickListener(new RateLink4Listener(this));
		
	}	
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Back is handled here with the full shutdown. Any other key goes to default handling
            // but is still reported as consumed, because true is returned regardless.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
            	keyCode = 8;
            	super.moveTaskToBack(true);
            	finish();
        		Process.killProcess(Process.myPid());
                System.exit(0);
            }
            super.onKeyDown(keyCode, event);
            return true;
    }

	
}
