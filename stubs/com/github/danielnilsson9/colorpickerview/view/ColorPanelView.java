/*
 * Stand-in for the colour panel view of the colorpickerview library, which no registry here
 * serves: it fills itself with the colour it is given.
 */
package com.github.danielnilsson9.colorpickerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ColorPanelView extends View {

    public ColorPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }
}
