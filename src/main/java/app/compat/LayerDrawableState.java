/*
 * Holds the configuration-change masks for a LayerDrawable and rebuilds one from them: the
 * constructor copies both masks from another state, and newDrawable passes this state to a new
 * LayerDrawable.
 */
package app.compat;

import app.annotations.Nullable;

import android.graphics.drawable.Drawable;

final class LayerDrawableState extends Drawable.ConstantState {
    int changingConfigurations;
    int childrenChangingConfigurations;

    /**
     * A null source leaves both masks at zero.
     */
    LayerDrawableState(@Nullable LayerDrawableState other) {
        if (other != null) {
            this.changingConfigurations = other.changingConfigurations;
            this.childrenChangingConfigurations = other.childrenChangingConfigurations;
        }
    }

    @Override
    public final int getChangingConfigurations() {
        return this.changingConfigurations;
    }

    @Override
    public final Drawable newDrawable() {
        return new LayerDrawable(this);
    }
}
