/*
 * Robolectric test that an ImageViewLoader first sets a drawable on the view unchanged, and for a
 * second drawable sets a LayerDrawable that ends on the new image.
 */
package app.image;

import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import app.compat.LayerDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageViewLoaderTest {

    @Test
    public void setsTheLoadedImageAndFadesFromThePreviousOne() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageViewLoader loader = new ImageViewLoader(view, 0);
        ColorDrawable first = new ColorDrawable(1);
        ColorDrawable second = new ColorDrawable(2);

        // With the second flag true, the drawable is expected to be set on the view as it is.
        loader.zaa(first, true, false, true);
        assertSame(first, view.getDrawable());

        // With the second flag false, the view is expected to hold a LayerDrawable whose end
        // drawable is the new one.
        loader.zaa(second, false, false, true);
        assertSame(second, ((LayerDrawable) view.getDrawable()).getEndDrawable());
    }
}
