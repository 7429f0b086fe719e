/*
 * Keeps a static reference to the Cocos2d-x activity and uses its window to hide the system bars.
 * setActivity or setApp must run before hideStateBar, because hideStateBar dereferences the stored
 * activity.
 */
package com.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import org.cocos2dx.lib.Cocos2dxActivity;

public class JniUtil {
   /**
    * Shared by all callers, and both setActivity and setApp overwrite it.
    */
   private static Cocos2dxActivity app;
    
	public static void setActivity(Cocos2dxActivity activity) {
		app=activity;
		
	}
	public static Cocos2dxActivity getApp() {
		return app;
	}
	public static void setApp(Cocos2dxActivity app) {
		JniUtil.app = app;
		
	} 
	   /** 
	    * Hides the system bars with the visibility flags available on the
	    * running API level.
	    */ 
	   @SuppressLint("NewApi")
	   public static void hideStateBar() {
	      // API 19 and up get sticky immersive fullscreen with navigation hidden. API 16 to 18
	      // hide only the status bar and lay out beneath it. API 14 to 15 dim the bars and hide
	      // navigation. Older levels are left unchanged.
	      if(android.os.Build.VERSION.SDK_INT  >= android.os.Build.VERSION_CODES.KITKAT){ 
	         app.getWindow().getDecorView().setSystemUiVisibility( 
	        		  View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY  
	        	        | View.SYSTEM_UI_FLAG_FULLSCREEN  
	        	        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION); 
	      } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){ 
	         app.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN 
	        		 | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN); 
	      } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) { 
	    	    app.getWindow().getDecorView().setSystemUiVisibility(
	    	        View.SYSTEM_UI_FLAG_LOW_PROFILE
	    	        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
	      } 
	   }
}
