/*
 * Lists the theme names from ThemesHoli with a preview image for each. A row's position maps to a
 * name, and the name maps to a drawable through its resource name.
 */
package com.zaldavik.holiapp.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zaldavik.holiapp.R;
import com.zaldavik.holiapp.custom_lib.ui_controls.CustomTextView;
import com.zaldavik.holiapp.data_class.ThemesHoli;
import com.zaldavik.holiapp.utils.ImageUtils;

public class ThemeListingAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    Context context;

    String[] theme_name;
    int selectedIndex=0;

    ThemesHoli thmesList;


    public ThemeListingAdapter(Context c,int selInd) {
        context=c;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        selectedIndex=selInd;
        thmesList=new ThemesHoli();
    // LinkedHashMap keys keep insertion order, so position 0 is "Default Theme" and the array
    // follows the order the themes were added.
    theme_name = thmesList.getThemes().keySet().toArray(new String[0]);
    }

    @Override
    public int getCount() {
        return theme_name.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, not a theme.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null)
            view=inflater.inflate(R.layout.themes_item_layout, null);

        CustomTextView themeName=(CustomTextView)view.findViewById(R.id.themeName);
        themeName.setText(theme_name[i]);
        ImageView imgThemeIcon = (ImageView)view.findViewById(R.id.imgThemeIcon);
        // The preview is decoded at about 75 by 125 on each bind.
        imgThemeIcon.setImageBitmap(ImageUtils.decodeSampledBitmapFromResource(context.getResources(), getResourceId(i),75,125));
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.drop_in_from_top);
        view.startAnimation(animation);

        return view;
    }

/**
 * Resolves a position to a drawable id by name. Index 0 gives "Default Theme", then "theme1", then
 * the id of drawable theme1; getIdentifier returns 0 if no such drawable exists.
 */
int  getResourceId(int index){
    Resources resources = context.getResources();
   return resources.getIdentifier(
            thmesList.getThemes().get(theme_name[index]),
            "drawable",
            context.getPackageName());
}
}
