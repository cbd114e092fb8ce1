/*
 * Starts the dream service against a real activity window and checks the window flags and the
 * single clock inside the bouncer. It then steps the main looper through ten seconds, checking
 * that the clock keeps moving, stays on screen, and reverses on both axes.
 */
package com.calsaza.ukrainianclock;

import static org.junit.Assert.*;
import static org.robolectric.util.ReflectionHelpers.*;

import android.app.Activity;
import android.view.*;
import android.widget.AnalogClock;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class Clock_Actions_DaydreamTest {
	@Test
	public void dreamBouncesOneClockInsideTheScreen() {
		// With the choreographer paused, frame callbacks follow the main looper clock that
		// idleMainLooper advances.
		ShadowChoreographer.setPaused(true);
		var dream = Robolectric.setupService(Clock_Actions_Daydream.class);
		var host = Robolectric.buildActivity(Activity.class);
		var window = host.get().getWindow();
		// Attach the dream to the activity window through its non-public members, so
		// onDreamingStarted runs once that window is attached.
		callInstanceMethod(dream, "onWindowCreated", ClassParameter.from(Window.class, window));
		setField(dream, "mDispatchAfterOnAttachedToWindow", (Runnable) dream::onDreamingStarted);
		host.setup();
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

		assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertFalse(dream.isScreenBright());
		ViewGroup bouncer = (Clock_Actions_For_DD) window.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
		View clock = bouncer.getChildAt(0);
		assertTrue(bouncer.getKeepScreenOn() && bouncer.getBackground() != null && bouncer.getChildCount() == 1);
		assertTrue(clock instanceof AnalogClock && clock.getWidth() == 300 && clock.getHeight() == 300);
		float x = 0, y = 0;
		boolean turnedX = false, turnedY = false;
		// Forty 250 ms steps give ten seconds of motion.
		for (int i = 0; i < 40; i++) {
			ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
			assertTrue(clock.getX() != x || clock.getY() != y);
			// A coordinate that decreases shows the clock travelling in the negative direction on
			// that axis, which here follows a reflection.
			turnedX |= clock.getX() < x;
			turnedY |= clock.getY() < y;
			x = clock.getX();
			y = clock.getY();
			// 300 is the clock size asserted above, so this checks that the whole clock stays
			// inside the bouncer.
			assertTrue(x >= 0 && y >= 0 && x + 300 <= bouncer.getWidth() && y + 300 <= bouncer.getHeight());
		}
		assertTrue(turnedX && turnedY);
	}
}
