package app.compat;

import android.graphics.Canvas;
import android.widget.ImageView;

/** Stub image view whose measuring and drawing throw. */
public final class ImageViewStub extends ImageView {
  protected ImageViewStub() { super(null); }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { throw null; }

  @Override
  protected final void onDraw(Canvas canvas) { throw null; }
}
