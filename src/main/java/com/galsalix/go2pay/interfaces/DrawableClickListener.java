package com.galsalix.go2pay.interfaces;

/**
 * Told which side's drawable was tapped; the four sides a drawable can be placed on.
 */
public interface DrawableClickListener {
    enum DrawablePosition {TOP, BOTTOM, LEFT, RIGHT}

    void onClick(DrawablePosition target);
}
