// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.animation.Easing.
package com.github.mikephil.charting.animation;

/** How an animated chart's drawing progresses over time. */
public class Easing {

    public enum EasingOption {
        /** Evenly over the duration. */
        Linear;

        /** Progress (0..1) at the given share (0..1) of the duration. */
        public float getInterpolation(float input) {
            return input;
        }
    }
}
