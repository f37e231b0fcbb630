/*
 * Draws a row of fixed-size digit boxes that mirror the text of one hidden EditText, forming a PIN
 * entry field. The constructor reads the attributes once to fix the digit count, sizes, colors,
 * mask and accent style. setupViews then adds one DigitView per digit and the EditText as the last
 * child. A touch focuses the EditText and opens the keyboard; its TextWatcher copies each
 * character, or the mask, into the matching box, and both it and the focus listener set each box's
 * selected state, which DigitView draws as an accent bar. The typed text survives configuration
 * changes through SavedState.
 */
package com.galsalix.go2pay.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.galsalix.go2pay.R;


public class PinEntryView extends ViewGroup {

    public interface OnPinEnteredListener {
    }

    /**
     * Shown in each filled box instead of the typed character; a missing mask attribute keeps this
     * default, and an empty mask makes the boxes show the real characters.
     */
    private String mask = "*";

    /**
     * Number of boxes and the LengthFilter cap on the hidden EditText; children 0 to digits-1 are
     * boxes and child digits is the EditText.
     */
    private int digits;
    private int digitWidth;
    private int digitHeight;
    private int digitSpacing;
    private int digitTextSize;
    private int inputType;
    private int digitTextColor;
    private int digitBackground;
    /**
     * Adds shadow room in layout and measurement: boxes shift right by it and down by half of it.
     */
    private int digitElevation;
    /**
     * Any value other than 1 or 2, including the default 0, leaves every box unselected.
     */
    private int accentType;
    private int accentWidth;
    private int accentColor;
    /**
     * When false, DigitView draws the accent bar on every box regardless of selection.
     */
    private boolean accentRequiresFocus;
    /**
     * Holds the real text; created in setupViews, so it is non-null once construction finishes.
     */
    private EditText input;

    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PinEntryView);
        // Defaults are 4 digits, numeric input and accent type 0.
        digits = a.getInt(R.styleable.PinEntryView_numDigits, 4);
        inputType = a.getInt(R.styleable.PinEntryView_pinInputType, InputType.TYPE_CLASS_NUMBER);
        accentType = a.getInt(R.styleable.PinEntryView_accentType, 0);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Defaults are converted from dp (sp for text size) to pixels with the display metrics,
        // e.g. 50dp on a density-2 screen gives 100px.
        digitWidth = a.getDimensionPixelSize(R.styleable.PinEntryView_digitWidth,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, metrics));
        digitHeight = a.getDimensionPixelSize(R.styleable.PinEntryView_digitHeight,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, metrics));
        digitSpacing = a.getDimensionPixelSize(R.styleable.PinEntryView_digitSpacing,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics));
        digitTextSize = a.getDimensionPixelSize(R.styleable.PinEntryView_digitTextSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, metrics));
        accentWidth = a.getDimensionPixelSize(R.styleable.PinEntryView_accentWidth,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, metrics));
        // Below API 21 elevation is never read and stays 0, so no shadow room is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            digitElevation = a.getDimensionPixelSize(R.styleable.PinEntryView_digitElevation,
                0);
        }

        Resources.Theme theme = getContext().getTheme();
        TypedValue typedValue = new TypedValue();

        // If the window background resolves to no resource, resourceId is 0 and
        // setBackgroundResource(0) leaves the boxes without a background.
        theme.resolveAttribute(android.R.attr.windowBackground, typedValue, true);
        digitBackground = a.getResourceId(R.styleable.PinEntryView_digitBackground,
            typedValue.resourceId);

        typedValue = new TypedValue();
        theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
        // A positive resourceId means the theme attribute points to a color resource, which is
        // loaded; otherwise data already holds the raw color.
        digitTextColor = a.getColor(R.styleable.PinEntryView_digitTextColor, typedValue.resourceId > 0 ?
                getResources().getColor(typedValue.resourceId) : typedValue.data);

        typedValue = new TypedValue();
        theme.resolveAttribute(R.attr.colorAccent, typedValue, true);
        accentColor = a.getColor(R.styleable.PinEntryView_pinAccentColor, typedValue.resourceId > 0 ?
                getResources().getColor(typedValue.resourceId) : typedValue.data);

        // The local variable shadows the field, hence this.mask below.
        String mask = a.getString(R.styleable.PinEntryView_mask);
        if (mask != null) {
            this.mask = mask;
        }

        accentRequiresFocus = a.getBoolean(R.styleable.PinEntryView_accentRequiresFocus, true);
        // Recycled only after the last read; the TypedArray must not be used afterwards.
        a.recycle();

        // Must run last, since it builds the children from the fields read above.
        setupViews();
    }

    private void setupViews() {
        TextView digitView;
        // Boxes are added first so their child indices equal digit positions, which the listeners
        // and onLayout rely on.
        for (int i = 0; i < digits; i++) {
            digitView = new DigitView(getContext());
            digitView.setWidth(digitWidth);
            digitView.setHeight(digitHeight);
            digitView.setBackgroundResource(digitBackground);
            digitView.setTextColor(digitTextColor);
            // digitTextSize is already in pixels, so COMPLEX_UNIT_PX prevents a second sp scaling.
            digitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitTextSize);
            digitView.setGravity(Gravity.CENTER);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                digitView.setElevation(digitElevation);
            }
            addView(digitView);
        }

        // the edittext used to capture pin entry
        // the last view in the viewgroup is always the one and only EditText
        input = new EditText(getContext());
        // Transparent background and text plus a hidden cursor keep the EditText invisible while
        // it still takes keyboard input.
        input.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        input.setTextColor(getResources().getColor(android.R.color.transparent));
        input.setCursorVisible(false);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(digits)});
        input.setInputType(inputType);
        // Keeps the keyboard from opening a full-screen extract editor in place of the boxes.
        input.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        input.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // select the first empty field
                // accent type 1 selects every digit, accent type 2 only the current one
                int position = input.getText().length();
                for (int i = 0; i < digits; i++) {
                    getChildAt(i).setSelected(hasFocus && (accentType == 1
                            || (accentType == 2
                            && (i == position ||
                            (i == (digits - 1) && position == digits)))));
                }
                // Puts the caret at the end so new characters append and backspace removes the
                // last one.
                input.setSelection(position);

                // Reported with this view as the source, since the EditText, not this ViewGroup,
                // actually holds focus.
                if (focusChangeListener != null) {
                    focusChangeListener.onFocusChange(PinEntryView.this, hasFocus);
                }
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int numOfEnteredDigits = s.length();
                for (int i = 0; i < digits; i++) {
                    if (s.length() > i) {
                        // Example with 4 digits: mask "*" and text "12" show *, *, empty, empty;
                        // with an empty mask the first two boxes show 1 and 2.
                        String text = mask == null || mask.length() == 0 ? String.valueOf(s.charAt(i)) : mask;
                        ((TextView) getChildAt(i)).setText(text);
                    } else {
                        ((TextView) getChildAt(i)).setText("");
                    }

                    // i only need to update the selected state of the digits
                    // when focus is taken by this field. otherwise, this operation is useless
                    if (input.hasFocus()) {
                        // Same rule as the focus listener, with the new text length as the caret
                        // position.
                        getChildAt(i).setSelected(accentType == 1
                                || (accentType == 2
                                && (i == numOfEnteredDigits ||
                                (i == (digits - 1) && numOfEnteredDigits == digits))));
                    }
                }

                // the listener interface declares no callback, so a complete pin is not reported
                if (numOfEnteredDigits == digits) {
                    if (onPinEnteredListener != null) {
                        OnPinEnteredListener listener = onPinEnteredListener;
                    }
                }
            }
        });

        // Added last so it sits at child index digits, outside the box range the loops use.
        addView(input);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // This view does not scroll, so child pressed state need not be delayed.
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // keep all subviews inside this view horizontally
        for (int i = 0; i < digits; i++) {
            View view = getChildAt(i);
            // Example with digitWidth 50 and digitSpacing 20: box 0 starts at 0 and box 2 at 140;
            // the i > 0 branch gives the same as digitSpacing * i.
            int offsetLeft = digitWidth * i + (i > 0 ? (digitSpacing * i) : 0);
            // The elevation shift here matches the 2 * digitElevation added in onMeasure.
            view.layout(getPaddingLeft() + offsetLeft + digitElevation,
                    getPaddingTop() + digitElevation / 2,
                    getPaddingLeft() + offsetLeft + digitElevation + digitWidth,
                    getPaddingTop() + digitElevation / 2 + digitHeight);
        }
        // keep the last view, which is 'input', hidden
        getChildAt(digits).layout(0, 0, 1, getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming measure specs are ignored; e.g. 4 digits of 50px with 20px spacing give
        // 4*50 + 3*20 = 260px, plus padding and twice digitElevation.
        int allViewsWidth = digits * digitWidth + (digitSpacing * (digits - 1));
        int allViewsHeight = digitHeight;
        setMeasuredDimension(
                getPaddingLeft() + allViewsWidth + getPaddingRight() + digitElevation * 2,
                allViewsHeight + getPaddingTop() + getPaddingBottom() + digitElevation * 2);

        // Every child is measured at the whole view's height; onLayout then places boxes from
        // digitWidth and digitHeight, not from these measured sizes.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(),
                MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            child.measure(allViewsWidth, childHeightSpec);
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the SavedState built by onSaveInstanceState; setting the text runs the
        // TextWatcher, which refills the boxes.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        input.setText(ss.pin);
        input.setSelection(ss.pin.length());
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.pin = input.getText().toString();
        return ss;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled; returning true claims the gesture so its later events also
        // come here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            input.requestFocus();
            ((InputMethodManager) getContext().getSystemService
                    (Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 0);
            return true;
        }
        return super.onTouchEvent(event);
    }

    public int getAccentColor() {
        return accentColor;
    }

    public boolean getAccentRequiresFocus() {
        return accentRequiresFocus;
    }

    public int getAccentType() {
        return accentType;
    }

    public int getAccentWidth() {
        return accentWidth;
    }

    public int getDigitBackground() {
        return digitBackground;
    }

    public int getDigitElevation() {
        return digitElevation;
    }

    public int getDigitHeight() {
        return digitHeight;
    }

    public int getDigitSpacing() {
        return digitSpacing;
    }

    public int getDigitTextColor() {
        return digitTextColor;
    }

    public int getDigitTextSize() {
        return digitTextSize;
    }

    public int getDigitWidth() {
        return digitWidth;
    }

    public int getDigits() {
        return digits;
    }

    public int getInputType() {
        return inputType;
    }

    public String getMask() {
        return mask;
    }

    /**
     * Returns the EditText's live Editable; editing it updates the boxes through the TextWatcher.
     */
    public Editable getText() {
        return input.getText();
    }

    /**
     * Set the text. Extra text (exceeding {@link #getDigits()}) will be ignored.
     *
     * @param text The text to set.
     */
    public void setText(CharSequence text) {
        // Example with 4 digits: "123456" becomes "1234". A null text throws NullPointerException
        // at length().
        text = text.length() > digits
                ? text.subSequence(0, digits)
                : text; // only fill as many as there are digits
        input.setText(text);
    }

    private OnPinEnteredListener onPinEnteredListener;
    /**
     * Receives the hidden EditText's focus changes, not those of this ViewGroup.
     */
    private OnFocusChangeListener focusChangeListener;

    public OnPinEnteredListener getOnPinEnteredListener() {
        return onPinEnteredListener;
    }

    public void setOnPinEnteredListener(OnPinEnteredListener onPinEnteredListener) {
        this.onPinEnteredListener = onPinEnteredListener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // Stores the listener instead of registering it on this view, so only the EditText's focus
        // changes reach it.
        focusChangeListener = l;
    }

    @Override
    public OnFocusChangeListener getOnFocusChangeListener() {
        return focusChangeListener;
    }

    /**
     * As an inner class it reads accentColor, accentWidth and accentRequiresFocus from the
     * enclosing view.
     */
    final class DigitView extends TextView {

        private Paint paint;

        public DigitView(Context context) {
            super(context, null, 0);
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            // The accent color is copied into the Paint once, at construction.
            paint.setColor(accentColor);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (isSelected() || !accentRequiresFocus) {
                // Bar of height accentWidth along the bottom edge; with height 50 and accentWidth
                // 3 it spans y 47 to 50.
                canvas.drawRect(0, getHeight() - accentWidth, getWidth(), getHeight(), paint);
            }
        }
    }

    /**
     * This saves the state of the pin.
     */
    static class SavedState extends BaseSavedState {
        /**
         * Written and read after the superclass state, in the same order in writeToParcel and the
         * Parcel constructor.
         */
        String pin;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            pin = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(pin);
        }

        /**
         * Required by Parcelable so a SavedState can be rebuilt from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
