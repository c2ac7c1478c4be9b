/*
 * Stand-in for the colour picker view of the colorpickerview library, which no registry here
 * serves. It draws a field of colours (hue across, saturation down, full brightness) and takes
 * its colour from where it is touched, telling its OnColorChangedListener.
 */
package com.github.danielnilsson9.colorpickerview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int newColor);
    }

    private static final int FIELD_STEPS = 64;

    private OnColorChangedListener listener;
    private int color = Color.BLACK;
    private Bitmap field;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color, boolean callback) {
        this.color = color;
        if (callback && listener != null) {
            listener.onColorChanged(color);
        }
    }

    /** The colour of the field at x, y: hue from the left edge, saturation from the top. */
    private int colorAt(float x, float y) {
        float hue = 360f * Math.max(0f, Math.min(1f, x / getWidth()));
        float saturation = 1f - Math.max(0f, Math.min(1f, y / getHeight()));
        return Color.HSVToColor(new float[]{hue, saturation, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (field == null) {
            field = Bitmap.createBitmap(FIELD_STEPS, FIELD_STEPS, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < FIELD_STEPS; x++) {
                for (int y = 0; y < FIELD_STEPS; y++) {
                    field.setPixel(x, y, colorAt((x + 0.5f) * getWidth() / FIELD_STEPS, (y + 0.5f) * getHeight() / FIELD_STEPS));
                }
            }
        }
        canvas.drawBitmap(field, null, new Rect(0, 0, getWidth(), getHeight()), null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            setColor(colorAt(event.getX(), event.getY()), true);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
