/*
 * Mutable holder for one screen's layout values: a ViewGroup, a DisplayMetrics and seven ints
 * (yMenu, yTop, ySep, ySize, fontSize, butWidth, butHeight). The getters and setters only read and
 * write fields, with no checks or derived values. Uniform.initView takes the layout from the
 * Screen that setupScreen returns and casts it to RelativeLayout.
 */
package com.alrolin.peoplehours.telme.ui;

import android.util.DisplayMetrics;
import android.view.ViewGroup;

public class Screen {
    private ViewGroup layout;
    private DisplayMetrics metrics;
    private int yMenu;
    private int yTop;
    private int ySep;
    private int ySize;
    private int fontSize;
    private int butWidth;
    private int butHeight;

    /**
     * Arguments go straight to fields in declaration order; the seven ints share one type, so
     * mixing up their order compiles silently.
     */
    public Screen(ViewGroup layout, DisplayMetrics metrics, int yMenu, int yTop, int ySep, int ySize, int fontSize, int butWidth, int butHeight) {
        this.layout = layout;
        this.metrics = metrics;
        this.yMenu = yMenu;
        this.yTop = yTop;
        this.ySep = ySep;
        this.ySize = ySize;
        this.fontSize = fontSize;
        this.butWidth = butWidth;
        this.butHeight = butHeight;
    }

    /**
     * Leaves every field at its default, null for layout and metrics and 0 for the ints, until the
     * setters fill them.
     */
    public Screen () {
        super();
    }

    public ViewGroup getLayout() {
        return layout;
    }

    public void setLayout(ViewGroup layout) {
        this.layout = layout;
    }

    public DisplayMetrics getMetrics() {
        return metrics;
    }

    public void setMetrics(DisplayMetrics metrics) {
        this.metrics = metrics;
    }

    public int getyMenu() {
        return yMenu;
    }

    public void setyMenu(int yMenu) {
        this.yMenu = yMenu;
    }

    public int getyTop() {
        return yTop;
    }

    public void setyTop(int yTop) {
        this.yTop = yTop;
    }

    public int getySep() {
        return ySep;
    }

    public void setySep(int ySep) {
        this.ySep = ySep;
    }

    public int getySize() {
        return ySize;
    }

    public void setySize(int ySize) {
        this.ySize = ySize;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getButWidth() {
        return butWidth;
    }

    public void setButWidth(int butWidth) {
        this.butWidth = butWidth;
    }

    public int getButHeight() {
        return butHeight;
    }

    public void setButHeight(int butHeight) {
        this.butHeight = butHeight;
    }
}
