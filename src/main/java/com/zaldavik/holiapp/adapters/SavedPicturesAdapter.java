/*
 * Adapts a list of bitmaps for a grid. getCount and getItem read the list directly, and getView
 * puts the bitmap at a position into the imgGmPicture view of a grid_picture_item row, reusing the
 * row view the grid hands back.
 */
package com.zaldavik.holiapp.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zaldavik.holiapp.R;

import java.util.List;

/**
 * Shows each thumbnail of the list it is given. The list is kept, not copied, so the caller's
 * removals show after notifyDataSetChanged.
 */
public class SavedPicturesAdapter extends BaseAdapter {

    List<Bitmap> savedPictures;
    LayoutInflater layoutInflater;

    public SavedPicturesAdapter(Context con, List<Bitmap> pictures) {
        savedPictures = pictures;
        layoutInflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return savedPictures.size();
    }

    @Override
    public Object getItem(int i) {
        return savedPictures.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids shift for every later bitmap when an earlier one
        // is removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A row is inflated only when there is none to recycle; a recycled row is reused and
            // only its bitmap is replaced.
            view = layoutInflater.inflate(R.layout.grid_picture_item, null);
        }
        ImageView imgGmPicture = (ImageView) view.findViewById(R.id.imgGmPicture);
        imgGmPicture.setImageBitmap(savedPictures.get(i));
        return view;
    }
}
