/*
 * Application subclass holding a process-wide static counter that starts at zero.
 */
package com.zaldavik.holiapp.application_class;

import android.app.Application;

public class Holi extends Application {

    public static int  AdDisplayCounter=0;
}
