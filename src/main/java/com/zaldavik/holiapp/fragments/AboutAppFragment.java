package com.zaldavik.holiapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldavik.holiapp.R;
import com.zaldavik.holiapp.activities.MainActivity;

/**
 * Class inherits BaseFragment and home is to show about this app text.
 */

public class AboutAppFragment extends BaseFragment {

    MainActivity homeActivity;

    View parentView;

    /**
     * Runs after onAttach, so the inherited activity field is already set here. The cast fails if
     * the host is not a MainActivity.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //initialize activity root view.
        homeActivity = (MainActivity) activity;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        parentView = inflater.inflate(R.layout.fragment_about_app, container, false);

        return parentView;
    }

    /**
     * Sets the title on every resume, so it is restored when this screen comes back from the back
     * stack.
     */
    @Override public void onResume() {
        super.onResume();

        homeActivity.setScreenTitle(R.string.title_about_app);
    }
}
