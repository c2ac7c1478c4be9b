/*
 * Shows a grid of images given as drawable resource ids. Each image is decoded down-sampled to
 * near 50 by 50, and a scale-up animation replays whenever a cell is bound.
 */
package com.zaldavik.holiapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zaldavik.holiapp.R;
import com.zaldavik.holiapp.utils.ImageUtils;

public class GridAdapter extends BaseAdapter {

    int[] pictureMsgsArrya;
    Context context;
    LayoutInflater layoutInflater;

    public GridAdapter(Context con, int[] resArray) {
        pictureMsgsArrya = resArray;
        context = con;
        layoutInflater = (LayoutInflater)con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return pictureMsgsArrya.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only a null view is inflated; recycled cells are rebound in place.
        if (view == null)
        {
            view = layoutInflater.inflate(R.layout.grid_picture_item, null);
        }

        ImageView imgGmPicture=(ImageView)view.findViewById(R.id.imgGmPicture);
        // Decoding runs on every bind, including when cells scroll back into view, since nothing
        // caches the bitmaps here.
        imgGmPicture.setImageBitmap(ImageUtils.decodeSampledBitmapFromResource(context.getResources(), pictureMsgsArrya[i],50,50));
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.scale_up_fast);
        // The animation starts on every getView call, so recycled cells animate again as they
        // scroll in.
        view.startAnimation(animation);
        return view;
    }
}
