/*
 * Wraps a constraint solver Barrier in a view that ConstraintLayout can hold, and turns the
 * relative barrier types 5 and 6 into absolute types according to the layout direction. init
 * creates the Barrier, applies the direction and gone-widget attributes, and publishes it as
 * mHelperWidget. setType stores the requested type and passes the resolved one to the Barrier. The
 * view itself is GONE, so it takes no space in layout.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import android.support.constraint.ConstraintHelper;
import android.support.constraint.R;
import android.support.constraint.solver.widgets.Barrier;

/**
 * Barrier helper whose relative direction is resolved against the layout direction.
 */
public final class BarrierView extends ConstraintHelper {
    private Barrier helper;

    private int barrierType;
    private int resolvedType;

    public BarrierView(Context context) {
        super(context);
        super.setVisibility(View.GONE);
    }

    @Override
    protected final void init(final AttributeSet attrs) {
        super.init(attrs);
        // Created before the attribute loop because setType, called from the loop, writes to it.
        helper = new Barrier();
        // Without attributes, barrierType stays 0 and the Barrier keeps its own defaults.
        if (attrs != null) {
            final TypedArray a =
                    getContext().obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);
            final int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.ConstraintLayout_Layout_barrierDirection) {
                    int type = a.getInt(attr, 0);
                    setType(type);
                } else if (attr ==
                        R.styleable.ConstraintLayout_Layout_barrierAllowsGoneWidgets) {
                    helper.setAllowsGoneWidget(a.getBoolean(attr, true));
                }
            }
        }
        // Makes this Barrier the widget ConstraintHelper uses for this helper.
        mHelperWidget = helper;
        validateParams();
    }

    /**
     * Return the Type of the barrier
     *
     * @return Integer Type of barrier
     */
    public final int getType() {
        // Returns the requested type, not the resolved one: a 5 set under a right-to-left layout
        // still reads back as 5.
        return barrierType;
    }

    /**
     * @param allowsGoneWidget - <i><b>true </b></i> Prevents GONE widget's
     *                         margin collapse
     */
    public final void setAllowsGoneWidget(final boolean allowsGoneWidget) {
        // helper exists only after init has run.
        helper.setAllowsGoneWidget(allowsGoneWidget);
    }

    /**
     * Set the Type of the direction from one of the possible values.
     *
     * @param type the barrier type
     */
    public final void setType(final int type) {
        barrierType = type;

        // the relative types 5 and 6 are resolved to the absolute types 0 and 1
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            switch (barrierType) {
                case 5:
                    resolvedType = 0;
                    break;
                case 6:
                    resolvedType = 1;
                    break;
                default:
                    resolvedType = barrierType;
            }
        } else {
            final boolean isRtl;
            final Resources res = getResources();
            final Configuration config = res.getConfiguration();
            // The direction is read only here; a later direction change takes effect only when
            // setType runs again.
            if (View.LAYOUT_DIRECTION_RTL == config.getLayoutDirection()) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            if (isRtl) {
                // Under RTL the pair swaps: 5 becomes 1 and 6 becomes 0, while any other type
                // passes through unchanged.
                switch (barrierType) {
                    case 5:
                        resolvedType = 1;
                        break;
                    case 6:
                        resolvedType = 0;
                        break;
                    default:
                        resolvedType = barrierType;
                }
            } else {
                switch (barrierType) {
                    case 5:
                        resolvedType = 0;
                        break;
                    case 6:
                        resolvedType = 1;
                        break;
                    default:
                        resolvedType = barrierType;
                }
            }
        }
        // Needs init to have run, since helper is null before it.
        helper.setBarrierType(resolvedType);
    }
}
