/*
 * Each click loads an interstitial ad, then shows or hides the activity's main panel. The
 * activity's capturing flag records which state the panel is in.
 */
package calvilin.livecamera.effects;

import android.view.View;
import android.view.animation.Animation;

final class ToggleAnimatedPanelListener
  implements View.OnClickListener
{
  final CameraPreviewActivity activity;
  private final Animation animation;
  
  ToggleAnimatedPanelListener(CameraPreviewActivity paramCameraPreviewActivity, Animation paramAnimation)
  {
    this.activity = paramCameraPreviewActivity;
    this.animation = paramAnimation;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // The ad load runs on every click, before the panel is shown or hidden.
    this.activity.loadInterstitialAd();
    if (!this.activity.capturing)
    {
      this.activity.mainLayout.setVisibility(View.VISIBLE);
      // Only showing the panel is animated; hiding it is immediate.
      this.activity.mainLayout.startAnimation(this.animation);
      this.activity.capturing = true;
      return;
    }
    // Always true when reached, because the show branch returns early.
    if (this.activity.capturing)
    {
      this.activity.mainLayout.setVisibility(View.GONE);
      this.activity.capturing = false;
    }
  }
}
