/*
 * Loads a drawable into an ImageView held only through a weak reference, built from either a
 * resource id with an empty Uri or a Uri with resource id 0. When the zaa callback delivers a
 * result without the bitmapAttached or isLoadingAnimated flag, the view's current image is wrapped
 * with the new one in a LayerDrawable and faded across. Loaders compare equal when they still
 * reference the same live view.
 */
package app.image;

import app.annotations.Nullable;

import app.compat.LayerDrawable;
import app.compat.ImageViewStub;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.google.android.gms.common.images.zag;

import app.service.ObjectHelper;
import app.service.Preconditions;

import java.lang.ref.WeakReference;

public final class ImageViewLoader extends zag {
    private final WeakReference<ImageView> imageViewRef;

    public ImageViewLoader(ImageView view, int resId) {
        super(Uri.EMPTY, resId);
        Preconditions.checkNotNull(view);
        imageViewRef = new WeakReference<>(view);
    }

    public ImageViewLoader(ImageView view, Uri uri) {
        super(uri, 0);
        Preconditions.checkNotNull(view);
        imageViewRef = new WeakReference<>(view);
    }

    @Override
    protected final void zaa(@Nullable Drawable drawable, boolean bitmapAttached, boolean isLoadingAnimated, boolean isLoaded) {
        // A collected view means the result has nowhere to go, so it is dropped.
        ImageView imageView = imageViewRef.get();
        if (imageView == null) {
            return;
        }

        // Views of this type are rejected with a NullPointerException.
        if (!isLoadingAnimated && !isLoaded && imageView instanceof ImageViewStub) {
            throw null;
        }

        boolean shouldStartTransition = false;
        if (!(bitmapAttached || isLoadingAnimated)) {
            shouldStartTransition = true;
        }

        if (shouldStartTransition) {
            Drawable currentDrawable = imageView.getDrawable();
            if (currentDrawable == null) {
                currentDrawable = null;
            } else if (currentDrawable instanceof LayerDrawable) {
                currentDrawable = ((LayerDrawable) currentDrawable).getEndDrawable();
            }
            drawable = new LayerDrawable(currentDrawable, drawable);
        }

        imageView.setImageDrawable(drawable);
        if (imageView instanceof ImageViewStub) {
            throw null;
        }

        // Starts the fade from the old image to the new one with a duration of 250.
        if (drawable != null && shouldStartTransition) {
            ((LayerDrawable) drawable).startTransition(250);
        }
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof ImageViewLoader)) {
            return false;
        }

        ImageViewLoader otherLoader = (ImageViewLoader) other;
        ImageView thisImageView = imageViewRef.get();
        ImageView otherImageView = otherLoader.imageViewRef.get();
        // A loader whose view has been collected equals only itself, since a cleared reference
        // never matches.
        return otherImageView != null && thisImageView != null && ObjectHelper.equal(otherImageView, thisImageView);
    }

    @Override
    public final int hashCode() {
        // Equality depends on weak references that can clear later, so a constant hash keeps
        // hashing consistent with equals at any time.
        return 0;
    }
}
