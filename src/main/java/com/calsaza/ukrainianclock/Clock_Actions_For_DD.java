/*
 * A frame view that, while attached to a window, uses a time animator to move each child in a
 * straight line and reflect it off the frame's edges. Every tick moves each child by its own
 * stored direction, so children travel independently while sharing one speed.
 */
package com.calsaza.ukrainianclock;

import android.animation.TimeAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;

// Bounces each child around it at mSpeed px/s.
public class Clock_Actions_For_DD extends FrameLayout implements TimeAnimator.TimeListener {
	private final TimeAnimator mAnimator = new TimeAnimator();
	private float mSpeed;

	public Clock_Actions_For_DD(Context context) {
		super(context);
		mAnimator.setTimeListener(this);
	}

	public void setSpeed(float speed) {
		mSpeed = speed;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mAnimator.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancelling before detach stops ticks from moving children of a view that is no longer
		// shown.
		mAnimator.cancel();
		super.onDetachedFromWindow();
	}

	@Override
	public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
		// deltaTime is in milliseconds, so a speed of 200 and a 16 ms tick give a step of 3.2 px.
		float step = mSpeed * deltaTime / 1000f;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			PointF dir = (PointF) child.getTag();
			// The tag stores the child's direction; the default (0.6, 0.8) has length 1, so each
			// step covers exactly the step distance.
			if (dir == null) child.setTag(dir = new PointF(0.6f, 0.8f));
			float x = child.getX() + dir.x * step, y = child.getY() + dir.y * step;
			float maxX = getWidth() - child.getWidth(), maxY = getHeight() - child.getHeight();
			// Reverse the axis and clamp to the edge. If the child is wider than the frame, maxX
			// is negative and x is pinned to 0.
			if (x < 0 || x > maxX) { dir.x = -dir.x; x = Math.max(0, Math.min(x, maxX)); }
			if (y < 0 || y > maxY) { dir.y = -dir.y; y = Math.max(0, Math.min(y, maxY)); }
			child.setX(x);
			child.setY(y);
		}
	}
}
