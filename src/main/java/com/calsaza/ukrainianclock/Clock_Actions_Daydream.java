/*
 * Shows a screensaver (daydream): when dreaming starts, a full-window Clock_Actions_For_DD holding
 * the main layout becomes the dream's content, and once the window is attached the dream goes
 * fullscreen and dimmed.
 */
package com.calsaza.ukrainianclock;

import android.content.Context;
import android.service.dreams.DreamService;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Clock_Actions_Daydream extends DreamService {
	private Clock_Actions_For_DD mBouncer;
    @Override
    public void onDreamingStarted () {
        super.onDreamingStarted();
        // Each inflated child is added with this fixed 300-by-300 size.
        FrameLayout.LayoutParams clockParams = new FrameLayout.LayoutParams(300, 300);
       mBouncer = new Clock_Actions_For_DD(this); 
       mBouncer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
       mBouncer.setSpeed(100f);
       mBouncer.setBackgroundResource(R.drawable.background); 
       mBouncer.setKeepScreenOn(true);          
       // The bound is 1, so the body runs once (i = 0) and adds a single view.
       for (int i = 0; 1 > i; i++) { 
    	   final LayoutInflater inflater = (LayoutInflater) getSystemService(
                   Context.LAYOUT_INFLATER_SERVICE);
    	   // Inflating with a null parent leaves the child's size to the params passed to addView.
    	   View myView = inflater.inflate(R.layout.main, null);
           mBouncer.addView(myView, clockParams); 
       } 
       setContentView(mBouncer);

    }
    @Override
    public void onAttachedToWindow() {
     super.onAttachedToWindow();
    // Hide the system UI while dreaming
     setFullscreen(true);
    // Keep the screen dimmed
     setScreenBright(false);
	}
}
