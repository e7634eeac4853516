package app.compat;

import app.annotations.Nullable;

import android.graphics.drawable.Drawable;

final class DrawableConstantState2 extends Drawable.ConstantState {
    int changingConfigurations;
    int extraFlags;

    DrawableConstantState2(@Nullable DrawableConstantState2 other) {
        if (other != null) {
            this.changingConfigurations = other.changingConfigurations;
            this.extraFlags = other.extraFlags;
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
