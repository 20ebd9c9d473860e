package com.lemon.android.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Stand-in for the click animation library: a short press (the view shrinks a little and comes
 * back), then the listener.
 */
public class LemonAnimationUtils {

	public interface DoingAnimationListener {
		void onDoingAnimationEnd();
	}

	public static void doingClickAnimation(View view, final DoingAnimationListener listener) {
		ScaleAnimation press = new ScaleAnimation(1f, 0.95f, 1f, 0.95f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		press.setDuration(100);
		press.setRepeatCount(1);
		press.setRepeatMode(Animation.REVERSE);
		view.startAnimation(press);
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				listener.onDoingAnimationEnd();
			}
		}, 200);
	}
}
