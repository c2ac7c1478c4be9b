package com.zaldavik.holiapp.utils;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.zaldavik.holiapp.R;

/**
 * 
 * <p>
 * This class is responsible for handling all animations which are needed for the application.
 * Call createInstance() once, then use <code>getInstance()</code> to access it.
 * 
 * </p>
 *
 */
public class AnimationUtils {

	 /**
	  * Single shared instance holding an Activity. A later createInstance replaces it.
	  */
	 private static AnimationUtils mInstance =null;
	 Activity mainActivity;
	 
	 public static void createInstance(Activity activity){
		 mInstance = new AnimationUtils(activity);
	 }
	 
	 /**
	  * Throws until createInstance has been called.
	  */
	 public static AnimationUtils getInstance(){
		 if(mInstance == null){
			 throw new RuntimeException("Object has not been initialize for Preference Utils");
		 }
		 return mInstance;
	 }
	 private AnimationUtils(Activity act){
		 mainActivity=act;
	 }
	 
	 
	 /**
	  * This method is used to run the animations for the home dashboard menu.
	  * @param lLayoutMenu 
	  * 
	  * 
	  */
	public void animateDashBoardMenu(LinearLayout lLayoutMenu, int menuPosition) {
		int animStartDelay = 150;
		Animation animDashboardMenuItem = android.view.animation.AnimationUtils
				.loadAnimation(mainActivity,R.anim.dash_menu_anim);
		// The start offset grows 150 ms per step, e.g. menuPosition 3 gives 450 ms, so menus
		// passed increasing values animate in one after another.
		animDashboardMenuItem.setStartOffset(menuPosition*animStartDelay);
		lLayoutMenu.startAnimation(animDashboardMenuItem);
		// The layout is made visible right after the animation starts, so it appears as the
		// animation plays.
		lLayoutMenu.setVisibility(View.VISIBLE);
	}
	
	/**
	 * As the name suggests, this method will be used to scale 
	 * the view on the basis of information provided.
	 * @param v
	 * @param startScale
	 * @param endScale
	 */
	public void scaleView(View v, float startScale, float endScale) {
	    // Only the height scales, and the pivot is the bottom edge, so the view grows or shrinks
	    // toward its bottom over 1000 ms.
	    Animation anim = new ScaleAnimation(
	            1f, 1f, // Start and end values for the X axis scaling
	            startScale, endScale, // Start and end values for the Y axis scaling
	            Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
	            Animation.RELATIVE_TO_SELF, 1f); // Pivot point of Y scaling
	    anim.setFillAfter(true); // Needed to keep the result of the animation
	    anim.setDuration(1000);
	    v.startAnimation(anim);
	}
}
