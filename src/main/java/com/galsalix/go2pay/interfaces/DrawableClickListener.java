package com.galsalix.go2pay.interfaces;

/**
 * The four sides a drawable can be placed on. No callback method is declared here.
 */
public interface DrawableClickListener {
    enum DrawablePosition {TOP, BOTTOM, LEFT, RIGHT}

}
