/*
 * An autocomplete text field that applies an asset font at construction and turns a press on its
 * left or right compound drawable into a callback. setCompoundDrawables keeps its own copies of
 * the four drawables, and onTouchEvent hit-tests ACTION_DOWN against their bounds, reporting to
 * the listener set with setDrawableClickListener. Without a listener, or for presses elsewhere,
 * the event goes to the normal text-field handling.
 */
package com.galsalix.go2pay.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.interfaces.DrawableClickListener;

import android.support.v7.widget.AppCompatAutoCompleteTextView;

public class MyAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    private Drawable rightDrawable;
    private Drawable leftDrawable;
    private Drawable topDrawable;
    private Drawable bottomDrawable;

    /**
     * Null means drawable presses are treated like any other touch.
     */
    private DrawableClickListener drawableClickListener;

    /**
     * Coordinates of the latest ACTION_DOWN in view pixels, truncated to int; other actions leave
     * them unchanged.
     */
    int touchX;
    int touchY;

    /**
     * Loads the font named by the lato_regular string from assets/fonts/, replaced by the
     * MyView_typeface attribute when the layout sets it; the TypedArray is recycled once read.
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
    protected void finalize() throws Throwable {

        rightDrawable = null;
        bottomDrawable = null;
        leftDrawable = null;
        topDrawable = null;

        super.finalize();
    }

    @Override
    public boolean isInEditMode() {
        return super.isInEditMode();
    }

    public MyAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAndApplyTypeFace(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();
            // Presses on the top or bottom drawable get the default handling before the left and
            // right checks run.
            if (bottomDrawable != null && bottomDrawable.getBounds().contains(touchX, touchY)) {
                return super.onTouchEvent(event);
            }

            if (topDrawable != null && topDrawable.getBounds().contains(touchX, touchY)) {
                return super.onTouchEvent(event);
            }

            if (leftDrawable != null) {
                Rect bounds = leftDrawable.getBounds();
                // With density 2.0 the size below is (int)(26.5) = 26 pixels.
                final float scale = getResources().getDisplayMetrics().density;
                // -> dp to px conversion:
                int size = (int)(13 * scale + 0.5);
                int x, y;
                if (bounds.contains(touchX, touchY)) {
                    x = touchX;
                    y = touchY;
                } else {
                    // A miss is retried nearer the origin: each coordinate is shifted back by
                    // size, kept as is if that reaches zero or below, and y is then capped at x.
                    // For a touch at (40, 90) with size 26 this gives (14, 64), then (14, 14).
                    x = touchX - size;
                    y = touchY - size;
                    if (x <=0) x = touchX;
                    if (y <=0) y = touchY;
                    if (x <y) y =x;
                }

                if (bounds.contains(x, y)) {
                    if (drawableClickListener == null) {
                        return super.onTouchEvent(event);
                    } else {
                        drawableClickListener.onClick(DrawableClickListener.DrawablePosition.LEFT);
                        // With a listener set, the listener is told, then the down event becomes a
                        // cancel and is reported unhandled, so no later events of this gesture come
                        // to this view.
                        event.setAction(MotionEvent.ACTION_CANCEL);//have to cancel event
                        return false;
                    }
                }
            }

            if (rightDrawable != null) {
                Rect bounds = rightDrawable.getBounds();

                int x, y;
                // The right-hand test measures from the view's right edge: x becomes the width
                // minus touchX minus 13, with 13 added back if that is zero or below, and y is 13
                // above the touch unless that is zero or below. With width 400 and a touch at
                // (360, 50) the point tested is (27, 37).
                x = touchX + 13;
                y = touchY - 13;
                x = getWidth() - x;
                if (x <=0) x += 13;
                if (y <=0) y = touchY;
                if (bounds.contains(x, y)) {
                    if (drawableClickListener == null) {
                        return super.onTouchEvent(event);
                    } else {
                        drawableClickListener.onClick(DrawableClickListener.DrawablePosition.RIGHT);
                        event.setAction(MotionEvent.ACTION_CANCEL);//have to cancel event
                        return false;
                    }
                }
            }
        }
        // Non-down events, and downs that matched no drawable test, arrive here.
        return super.onTouchEvent(event);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.drawableClickListener = listener;
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {

        // A null argument clears the stored drawable, as the superclass no longer shows it.
        leftDrawable = left;
        rightDrawable = right;
        topDrawable = top;
        bottomDrawable = bottom;
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
