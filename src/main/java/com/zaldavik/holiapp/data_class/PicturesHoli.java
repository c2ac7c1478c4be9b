package com.zaldavik.holiapp.data_class;

import com.zaldavik.holiapp.R;

public class PicturesHoli {

    /**
     * Drawable ids of the pictures, in a fixed order; callers shuffle them for display.
     */
    int pictures[] = new int[]{
            R.drawable.picture1, R.drawable.picture2, R.drawable.picture3, R.drawable.picture4,
            R.drawable.picture5, R.drawable.picture6, R.drawable.picture7, R.drawable.picture8,
            R.drawable.picture9, R.drawable.picture10, R.drawable.picture11, R.drawable.picture12
    };

    public int[] getAllPictures() {
        return pictures;
    }
}
