/*
 * Applies a fixed Typeface to spanned text both when measuring and when drawing, so the measured
 * width matches what is painted. Where the paint's previous style asked for bold or italic that
 * the new typeface lacks, it simulates them on the paint.
 */
package com.galsalix.go2pay.widgets;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

@SuppressLint("ParcelCreator")
public class CustomTypefaceSpan extends TypefaceSpan {
    /**
     * Both update methods use this in place of the family name handed to TypefaceSpan.
     */
    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    /**
     * Sets the typeface, faking bold and italic where the paint's old style had them but the new typeface lacks them.
     */
    private static void applyTypeface(Paint ds, Typeface typeface) {
        int oldStyle;

        Typeface old = ds.getTypeface();
        if (old == null) {
            oldStyle = Typeface.NORMAL;
        } else {
            oldStyle = old.getStyle();
        }

        // These are the style bits the old typeface had and the new one lacks. Old BOLD_ITALIC
        // with a BOLD typeface gives only ITALIC, so only the skew is applied.
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            ds.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            ds.setTextSkewX(-0.25f);
        }

        ds.setTypeface(typeface);
    }
}
