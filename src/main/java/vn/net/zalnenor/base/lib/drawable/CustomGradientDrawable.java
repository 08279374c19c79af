/*
 * GradientDrawable subclass with chainable setters for shape, stroke, gradient type and each
 * corner radius. Most constructors apply defaults: a rectangle, linear gradient, zero-width stroke
 * and square corners. Each corner is kept as an x/y pair in dp. Setting any corner recomputes all
 * eight pixel radii from the four stored pairs, so earlier corners are kept. Each setter calls
 * mutate() before changing the drawable. mStates is only stored and returned here; drawing does
 * not read it.
 */
package vn.net.zalnenor.base.lib.drawable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import vn.net.zalnenor.base.utility.UnitConverter;

public class CustomGradientDrawable extends GradientDrawable
{
    /**
     * Android state attribute ids re-exposed as public static fields for building state arrays.
     */
    public static int ENABLE_STATE = android.R.attr.state_enabled;
    public static int FOCUSED_STATE = android.R.attr.state_focused;
    public static int PRESSED_STATE = android.R.attr.state_pressed;
    public static int SELECTED_STATE = android.R.attr.state_selected;
    /**
     * Each corner array is read as {x, y} in dp; only indices 0 and 1 are used, and null means 0
     * on that corner.
     */
    private float[] mBottomLeftRadius;
    private float[] mBottomRightRadius;
    private Context mCtx;
    private int[] mStates;
    private float[] mTopLeftRadius;
    private float[] mTopRightRadius;

    /**
     * Unlike the other constructors, this one skips setDefault, so GradientDrawable's own defaults
     * apply.
     */
    public CustomGradientDrawable(Context context) {
        this.mCtx = context;
    }

    public CustomGradientDrawable(GradientDrawable.Orientation orientation, Context context) {
        // Defaults to a single white color.
        this(orientation, new int[]{Color.WHITE}, context);
    }

    public CustomGradientDrawable(int[] colors, Context context) {
        // Defaults to a bottom-to-top gradient.
        this(GradientDrawable.Orientation.BOTTOM_TOP, colors, context);
    }

    public CustomGradientDrawable(GradientDrawable.Orientation orientation, int[] colors, Context context)
    {
        super(orientation, colors);
        this.mCtx = context;
        setDefault();
    }

    public CustomGradientDrawable(int[] states, GradientDrawable.Orientation orientation, int[] colors, Context context)
    {
        super(orientation, colors);
        this.mCtx = context;
        this.mStates = states;
        setDefault();
    }

    /**
     * Fills the eight-value layout that setCornerRadii expects: top-left, top-right, bottom-right,
     * bottom-left, with x before y. Each dp value is cast to int before UnitConverter.pixelFromDp,
     * so 4.7 dp converts as 4. For example, only mTopLeftRadius = {8, 8} yields pixel values in
     * slots 0 and 1 and zeros elsewhere.
     */
    private float[] getRadii() {
        float[] radii = new float[8];
        if (this.mTopLeftRadius != null) {
            radii[0] = UnitConverter.pixelFromDp((int)this.mTopLeftRadius[0], this.mCtx);
            radii[1] = UnitConverter.pixelFromDp((int)this.mTopLeftRadius[1], this.mCtx);
        }
        if (this.mTopRightRadius != null) {
            radii[2] = UnitConverter.pixelFromDp((int)this.mTopRightRadius[0], this.mCtx);
            radii[3] = UnitConverter.pixelFromDp((int)this.mTopRightRadius[1], this.mCtx);
        }
        if (this.mBottomRightRadius != null) {
            radii[4] = UnitConverter.pixelFromDp((int)this.mBottomRightRadius[0], this.mCtx);
            radii[5] = UnitConverter.pixelFromDp((int)this.mBottomRightRadius[1], this.mCtx);
        }
        if (this.mBottomLeftRadius != null) {
            radii[6] = UnitConverter.pixelFromDp((int)this.mBottomLeftRadius[0], this.mCtx);
            radii[7] = UnitConverter.pixelFromDp((int)this.mBottomLeftRadius[1], this.mCtx);
        }
        return radii;
    }

    private void setDefault()
    {
        // mutate() gives this drawable its own state, so the changes below do not reach other
        // drawables sharing the same constant state.
        mutate();
        // A width of 0 draws no stroke.
        setStroke(0, 0);
        setShape(RECTANGLE);
        setGradientType(LINEAR_GRADIENT);
        // A zero corner radius clears any rounding, so corners start square.
        setCornerRadius(0.0F);
    }

    public Drawable getDrawable() {
        return this;
    }

    public int[] getStates() {
        return this.mStates;
    }

    public void setBackgroundStates(int[] states) {
        this.mStates = states;
    }

    /**
     * Stores this corner, then rebuilds all four corners from the stored arrays. After
     * setTopLeftRadius({8,8}) then this with {4,4}, slots 0–1 hold 8 dp and slots 6–7 hold 4 dp,
     * both converted to pixels.
     */
    public CustomGradientDrawable setBottomLeftRadius(float[] radius) {
        this.mBottomLeftRadius = radius;
        mutate();
        setCornerRadii(getRadii());
        return this;
    }

    public CustomGradientDrawable setBottomRightRadius(float[] radius) {
        this.mBottomRightRadius = radius;
        mutate();
        setCornerRadii(getRadii());
        return this;
    }

    /**
     * Takes a GradientDrawable gradient type such as LINEAR_GRADIENT, RADIAL_GRADIENT or
     * SWEEP_GRADIENT.
     */
    public CustomGradientDrawable setGradientMode(int gradientMode)
    {
        mutate();
        setGradientType(gradientMode);
        return this;
    }

    /**
     * Takes a GradientDrawable shape constant such as RECTANGLE or OVAL.
     */
    public CustomGradientDrawable setShapeView(int shapeType) {
        mutate();
        setShape(shapeType);
        return this;
    }

    /**
     * The width goes to setStroke as given, in pixels, whereas the corner setters take dp.
     */
    public CustomGradientDrawable setStrockShape(int width, int color) {
        mutate();
        setStroke(width, color);
        return this;
    }

    public CustomGradientDrawable setTopLeftRadius(float[] radius) {
        this.mTopLeftRadius = radius;
        mutate();
        setCornerRadii(getRadii());
        return this;
    }

    public CustomGradientDrawable setTopRightRadius(float[] radius) {
        this.mTopRightRadius = radius;
        mutate();
        setCornerRadii(getRadii());
        return this;
    }
}
