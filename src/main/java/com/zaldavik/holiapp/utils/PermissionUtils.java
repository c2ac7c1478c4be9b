package com.zaldavik.holiapp.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zaldavik.holiapp.activities.MainActivity;

/**
 * This Class is use to help the Activity to check If an App Required Permission is Already grant
 * by the user or not.
 */

public class PermissionUtils {

        /**
         * On API 23 and above, returns false and starts a permission request with request code 3
         * when not granted. The answer arrives later through the activity's permission callback.
         * Below API 23, it always returns true.
         */
        public static boolean isWritePermissionGiven(MainActivity homeActivity) {
            boolean isGiven = false;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

                if(homeActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                     homeActivity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},3);
                    } else {
                  isGiven = true;
                    }
            } else { isGiven = true;}
            return  isGiven;
        }
}
