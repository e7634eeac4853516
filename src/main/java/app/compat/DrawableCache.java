package app.compat;

import android.graphics.drawable.Drawable;

import androidx.collection.LruCache;

/** Drawable cache created with a size of ten. */
public final class DrawableCache extends LruCache<Object, Drawable> {

  private static final int PREFERRED_CACHE_SIZE = 10;

  public DrawableCache() {
    super(PREFERRED_CACHE_SIZE);
  }
}
