/*
 * Holds display settings for an overlay, such as size, elevation, shadow, radius, alpha, slide
 * direction and touch flags. Instances come only from the nested Builder, which starts from the
 * private constructor's defaults. The Builder has setters only for the elevation ratio, height,
 * slide direction and enabled flag. Every other field keeps its default unless setElevation is
 * called on the built object. Readers use the getters, and hasSize tells whether explicit
 * dimensions were supplied.
 */
package com.syratix.chechengwang.widget.overlay;

import android.graphics.Color;

import com.syratix.chechengwang.widget.finder.ViewFinder;
import com.syratix.chechengwang.widget.slide.SlideStrategy;

public class OverlayConfig {
    private int width;
    private int height;
    private float elevation;
    private float alpha;
    private int shadowColor;
    private float radiusRatio;
    private float offsetX;
    private float maxRadius;
    private float edgeRatio;
    private float elevationRatio;
    private boolean enabled;
    private boolean autoDismiss;
    private boolean overlapping;
    private boolean touchable;
    private boolean focusable;
    private SlideStrategy direction;
    private ViewFinder animation;
    private TouchListener listener;

    private OverlayConfig() {
        // -1 marks a dimension as unset, which is what hasSize checks.
        this.width = -1;
        this.height = -1;
        this.elevation = 0;
        // setElevation reads this factor at call time, so changing it afterwards does not rescale
        // an elevation already stored.
        this.elevationRatio = 0.18f;
        this.alpha = 1;
        this.shadowColor = Color.BLACK;
        this.radiusRatio = 0.8f;
        this.offsetX = 0;
        this.maxRadius = 5;
        this.edgeRatio = 0.25f;
        this.enabled = true;
        this.autoDismiss = true;
        this.overlapping = true;
        this.direction = SlideStrategy.LEFT;
        this.animation = ViewFinder.identity;
        this.touchable = true;
        this.focusable = true;
    }

    public int getWidth() {
        return width;
    }

    // The given value is scaled by the configured elevation ratio
    public void setElevation(float elevation) {
        // With the default ratio of 0.18, setElevation(10) stores 1.8.
        this.elevation = elevationRatio * elevation;
    }

    public int getHeight() {
        return height;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public float getRadiusRatio() {
        return radiusRatio;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public SlideStrategy getDirection() {
        return this.direction;
    }

    public float getElevation() {
        return elevation;
    }

    public float getMaxRadius() {
        return maxRadius;
    }

    public float getEdgeRatio() {
        return edgeRatio;
    }

    public float getAlpha() {
        return alpha;
    }

    public TouchListener getListener() {
        return listener;
    }

    public boolean hasSize() {
        // True only when both dimensions differ from the -1 default; setting the height alone is
        // not enough.
        return width != -1 && height != -1;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    public boolean isOverlapping() {
        return overlapping;
    }

    public ViewFinder getAnimation() {
        return animation;
    }

    public boolean isTouchable() {
        return touchable;
    }

    public boolean isFocusable() {
        return focusable;
    }

    public static class Builder {
        /**
         * This is the single instance being filled in; build returns it rather than a copy, so
         * setters called after build still change the returned config.
         */
        private OverlayConfig config;

        public Builder() {
            config = new OverlayConfig();
        }

        public Builder setElevationRatio(float ratio) {
            // Set this before calling setElevation on the built config, because the ratio is read
            // when the elevation is set.
            config.elevationRatio = ratio;
            return this;
        }

        public Builder setHeight(int height) {
            config.height = height;
            return this;
        }

        public Builder setSlide(SlideStrategy direction) {
            config.direction = direction;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public OverlayConfig build() {
            return config;
        }
    }
}
