/*
 * A radio button that loads its text font from the app's assets when inflated, defaulting to the
 * lato_regular file unless MyView_typeface is set.
 */
package com.galsalix.go2pay.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.galsalix.go2pay.R;

import android.support.v7.widget.AppCompatRadioButton;

public class MyRadioButton extends AppCompatRadioButton {

    /**
     * With attrs null only the default is used; otherwise the styled attributes are read against
     * MyView and recycled before the typeface is set.
     */
    private void setAndApplyTypeFace(Context context, AttributeSet attrs){
        String fontName = getContext().getString(R.string.lato_regular);
        Typeface defaultTypeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
        if(attrs!=null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MyView);
            String typefaceAssetPath = a.getString(R.styleable.MyView_typeface);
            if (typefaceAssetPath != null) {
                defaultTypeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/"+typefaceAssetPath);
            }
            a.recycle();
        }
        setTypeface(defaultTypeFace);
    }

    @Override
    public boolean isInEditMode() {
        return super.isInEditMode();
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        // Setting the font after super replaces whatever typeface the superclass chose.
        super(context, attrs);
        setAndApplyTypeFace(context, attrs);
    }
}
