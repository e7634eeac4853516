/*
 * Supplies one shared drawable that renders nothing: drawing, alpha and color-filter calls do
 * nothing, it reports itself as fully transparent, and its constant state is a single static
 * object.
 */
package app.compat;

import app.annotations.Nullable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

final class EmptyDrawable extends Drawable {
    /**
     * The only instance, since the private constructor stops callers from building others.
     */
    static final EmptyDrawable INSTANCE = new EmptyDrawable();
    private static final DrawableConstantState EMPTY_STATE = new DrawableConstantState(null);

    private EmptyDrawable() {
    }

    @Override
    public final void draw(Canvas canvas) {
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public final ConstantState getConstantState() {
        return EMPTY_STATE;
    }
}
