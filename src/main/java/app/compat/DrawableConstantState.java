package app.compat;

import android.graphics.drawable.Drawable;

/** Constant state whose drawables are always the shared empty drawable. */
final class DrawableConstantState extends Drawable.ConstantState {

  private DrawableConstantState() {}

  DrawableConstantState(PlaceholderHolder holder) {}

  @Override
  public final int getChangingConfigurations() {
    return 0;
  }

  @Override
  public final Drawable newDrawable() {
    return EmptyDrawable.INSTANCE;
  }
}
