/*
 * Keeps one shared instance that wraps the app's private preferences file and reads and writes two
 * settings: a header image type string and a fragment animation flag. createInstance must run from
 * an Activity before getInstance, and each accessor reloads the file from the application context.
 */
package com.zaldavik.holiapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

@SuppressWarnings("unused")
public class PreferenceUtils {

    /**
     * Set only by createInstance, and each call replaces the earlier instance, though every
     * instance opens the same named file.
     */
    private static PreferenceUtils mInstance;
    Context context;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefEdit;

    public static final String SHARED_PREF_NAME = "HOLIAPP";
    
    public static void createInstance(Activity  act) {
        mInstance = new PreferenceUtils(act);
    }

    public static PreferenceUtils getInstance() {
        // Any call before createInstance ends here with a RuntimeException rather than a null
        // result.
        if(mInstance == null)
        {
        	throw new RuntimeException("Object has not been initialize for Preference Utils");
        }
        return mInstance;
    }

    private PreferenceUtils(Activity act) {
    	
        // The application context is stored instead of the Activity, so the instance does not keep
        // the Activity itself.
        context = act.getApplicationContext();
        prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    	prefEdit = prefs.edit();
    }

    
    public String getPreferenceForHeaderImageType()
    {
    	// Reloads prefs from the app context on every call. It returns "" when the key has never been
    	// set.
    	prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    	String type =  prefs.getString("header_img_type", "");
    	return type;
    }
    
    public void setPreferenceForHeaderImageType(String type)
    {
    	prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = prefs.edit();
    	editor.putString("header_img_type", type);
    	// apply() updates the in-memory values at once, so the next get sees them, while the disk
    	// write finishes in the background.
    	editor.apply();
    }
    
    
     /**
      * Defaults to false, so animations stay off until true has been stored; NavigationUtils reads
      * this before every fragment push.
      */
     public boolean getPreferenceForFragmentAnimation()
     {
    prefs =context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
     return  prefs.getBoolean("frag_anim", false);
     }


    public void setPreferenceForFragmentAnimation(boolean status)
	{
     prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
     SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("frag_anim", status);
	editor.apply();
	}
}
