package app.compat;

import app.annotations.Nullable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Drawable that cross-fades from a start drawable to an end drawable.
 */
public final class LayerDrawable extends Drawable implements Drawable.Callback {

  /**
   * State of the drawable.
   */
  private LayerDrawableState layerState;

  private Drawable startDrawable;
  private Drawable endDrawable;

  private boolean mutated;
  private long startTime;

  /* 0 = stopped, 1 = starting, 2 = running. */
  private int animationState = 0;

  /* The alpha level range is [0, 255], where 0 is transparent, 255 is opaque.*/
  private int alpha = 0xFF;

  private boolean canConstantState;
  private boolean constantStateComputed;
  private boolean opacityComputed;
  private int totalDuration;
  private int currentAlpha = 0x00;
  private int duration;
  private int opacity;
  private boolean animationEnabled = true;

  /* For internal use. */
  /* package */ LayerDrawable(@Nullable LayerDrawableState drawablesState) {
    layerState = new LayerDrawableState(drawablesState);
  }

  /**
   * Create a new transition drawable from a start and an end drawable.
   * A null drawable is replaced by an empty one.
   */
  public LayerDrawable(@Nullable Drawable start, @Nullable Drawable end) {
    this(null /* drawableState */);

    startDrawable = start != null ? start : EmptyDrawable.INSTANCE;
    // The drawable is not yet a child of this drawable so explicitly set the callback and
    // update the changing configurations to cover the drawable.
    startDrawable.setCallback(this);
    layerState.childrenChangingConfigurations |= startDrawable.getChangingConfigurations();

    endDrawable = end != null ? end : EmptyDrawable.INSTANCE;
    // The drawable is not yet a child of this drawable so explicitly set the callback and
    // update the changing configurations to cover the drawable.
    endDrawable.setCallback(this);
    layerState.childrenChangingConfigurations |= endDrawable.getChangingConfigurations();
  }

  /** Whether both children have a constant state; computed once. */
  public final boolean isConstantStateAvailable() {
    if (!constantStateComputed) {
      canConstantState = this.startDrawable.getConstantState() != null
          && endDrawable.getConstantState() != null;
      constantStateComputed = true;
    }

    return canConstantState;
  }

  @Override
  public final void draw(Canvas canvas) {
    boolean done = true;
    switch (animationState) {
    case 1:
      startTime = SystemClock.uptimeMillis();
      done = false;
      animationState = 2;
      break;

    case 2:
      if (startTime >= 0) {
        float normalized = (float) (SystemClock.uptimeMillis() - startTime) / (float) duration;
        done = normalized >= 1.0f;
        if (done) animationState = 0;

        // Alpha is at least 0
        normalized = Math.min(normalized, 1.0f);
        currentAlpha = (int) (0 + totalDuration * normalized);
      }
      break;
    }

    int currentAlphaValue = currentAlpha;
    boolean useFade = this.animationEnabled;
    final Drawable d1 = startDrawable;
    final Drawable d2 = endDrawable;

    if (done) {
      // the setAlpha() calls below trigger invalidation and redraw. If we're done, just draw
      // the appropriate drawable[s] and return.
      if (useFade) {
        if (currentAlphaValue == 0) {
          // The fade has not moved on, so only the start drawable shows.
          d1.draw(canvas);
          currentAlphaValue = 0;
        }
      } else {
        d1.draw(canvas);
      }

      if (currentAlphaValue == alpha) {
        d2.setAlpha(alpha);
        d2.draw(canvas);
      }
    } else {
      if (useFade) {
        d1.setAlpha(alpha - currentAlphaValue);
      }
      d1.draw(canvas);
      if (useFade) {
        d1.setAlpha(alpha);
      }
      if (currentAlphaValue > 0) {
        d2.setAlpha(currentAlphaValue);
        d2.draw(canvas);
        d2.setAlpha(alpha);
      }
      // Not done yet, so draw again.
      invalidateSelf();
    }
  }

  /**
   * Returns the end drawable.
   */
  public final Drawable getEndDrawable() {
    return endDrawable;
  }

  @Override
  public final int getChangingConfigurations() {
    return super.getChangingConfigurations()
        | layerState.changingConfigurations
        | layerState.childrenChangingConfigurations;
  }

  @Nullable
  @Override
  public final ConstantState getConstantState() {
    if (isConstantStateAvailable()) {
      layerState.changingConfigurations = getChangingConfigurations();
      return layerState;
    }
    return null;
  }

  @Override
  public final int getIntrinsicHeight() {
    // The largest height of the two children.
    return Math.max(startDrawable.getIntrinsicHeight(), endDrawable.getIntrinsicHeight());
  }

  @Override
  public final int getIntrinsicWidth() {
    // See similar method getIntrinsicHeight().
    return Math.max(startDrawable.getIntrinsicWidth(), endDrawable.getIntrinsicWidth());
  }

  @Override
  public final int getOpacity() {
    if (!opacityComputed) {
      opacity = Drawable.resolveOpacity(startDrawable.getOpacity(), endDrawable.getOpacity());
      opacityComputed = true;
    }

    return opacity;
  }

  /**
   * Forwards a child's invalidation as an invalidation of this drawable.
   */
  @Override
  public final void invalidateDrawable(Drawable child) {
    Drawable.Callback callback = getCallback();
    if (callback != null) {
      callback.invalidateDrawable(this);
    }
  }

  @Override
  public final Drawable mutate() {
    if (!mutated && super.mutate() == this) {
      if (!this.isConstantStateAvailable()) {
        throw new IllegalStateException("One or more children of this LayerDrawable does not"
            + " have constant state; this drawable cannot be mutated.");
      }

      // Ensure that any sharable drawables in the children are mutated.
      startDrawable.mutate();
      this.endDrawable.mutate();
      mutated = true;
    }
    return this;
  }

  @Override
  protected final void onBoundsChange(Rect bounds) {
    // Push bounds change down to all children.
    startDrawable.setBounds(bounds);
    endDrawable.setBounds(bounds);
  }

  /**
   * Begin cross-fading from the start drawable to the end drawable.
   * The duration is always 250 ms; the argument is not used.
   */
  public final void startTransition(int durationMillis) {
    totalDuration = alpha;
    animationState = 1;
    currentAlpha = 0;
    duration = 250;
    invalidateSelf();
  }

  /** A helper method that implements scheduling through this drawable's callback. */
  @Override
  public final void scheduleDrawable(Drawable child, Runnable callback, long when) {
    final Drawable.Callback cb = getCallback();
    if (cb != null) cb.scheduleDrawable(this, callback, when);
  }

  @Override
  public final void setAlpha(int alphaValue) {
    if (currentAlpha == alpha) {
      currentAlpha = alphaValue;
    }

    alpha = alphaValue;
    invalidateSelf();
  }

  @Override
  public final void setColorFilter(@Nullable ColorFilter cf) {
    startDrawable.setColorFilter(cf);
    endDrawable.setColorFilter(cf);
  }

  /** A helper method that implements unscheduling through this drawable's callback. */
  @Override
  public final void unscheduleDrawable(Drawable child, Runnable what) {
    final Drawable.Callback cb = getCallback();
    if (cb != null) cb.unscheduleDrawable(this, what);
  }
}
