package com.zaldavik.holiapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Its a base fragment class which handles fragments
 * basic functionality such as keeping the host activity
 */

public class BaseFragment extends Fragment{

    /**
     * Set in onAttach. It stays null until the fragment is attached, so subclasses read it only
     * from onCreate onwards.
     */
    protected Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }
}
