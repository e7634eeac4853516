/*
 * Styles a Button as a sign-in button from two integer codes, a button size and a color scheme. A
 * single applyStyle call picks drawable and color resources by scheme and a background and label
 * by size, then sets the typeface, minimum size, tinted background, text color and label. An
 * unknown code in either argument throws IllegalStateException.
 */
package app.service;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import app.annotations.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import app.res.R;
import app.util.Platform;

/**
 * A Button styled according to a button size and a color scheme.
 */
public final class StyledSignInButton extends Button {

    public StyledSignInButton(Context context, @Nullable AttributeSet attr)  {
        super(context, null, android.R.attr.buttonStyle);
    }

    /**
     * Maps a color scheme code to one of three resource ids: 0 gives the light choice, 1 the dark
     * one and 2 the ambient one; any other value throws.
     */
    private static final int pickByColorScheme(
                int colorScheme, int lightTheme, int darkTheme, int ambientFriendly) {
            switch (colorScheme) {
                case 0:
                    return lightTheme;
                case 1:
                    return darkTheme;
                case 2:
                    return ambientFriendly;
                default:
                    throw new IllegalStateException(new StringBuilder(33)
                            .append("Unknown color scheme: ").append(colorScheme).toString());
            }
        }

    /**
     * Applies typeface, minimum size, tinted background, text color and label
     * for the given button size and color scheme.
     */
    public final void applyStyle(Resources resources, int buttonSize, int colorScheme) {
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(14f);

        final float density = resources.getDisplayMetrics().density;
        // Converts 48 dp to pixels, rounding by adding 0.5 before truncating. At density 2.0 that
        // is 96.5, giving 96 pixels for both the minimum height and the minimum width.
        int minSize = (int) (48.0f * density + 0.5f);
        setMinHeight(minSize);
        setMinWidth(minSize);

        // Every caller passes the same id for the dark and ambient arguments, so schemes 1 and 2
        // get the same backgrounds and text color.
        int iconOnlyBackground = pickByColorScheme(colorScheme, R.drawable.standardIcon,
                R.drawable.wideIcon, R.drawable.wideIcon);
        int labelledBackground = pickByColorScheme(colorScheme, R.drawable.largeIcon,
                R.drawable.largeWideIcon, R.drawable.largeWideIcon);
        int buttonResId;

        // Sizes 0 and 1 both use the labelled background and differ only in the label chosen
        // below; size 2 uses the icon-only background.
        switch (buttonSize) {
            case 0:
            case 1:
                buttonResId = labelledBackground;
                break;
            case 2:
                buttonResId = iconOnlyBackground;
                break;
            default:
                throw new IllegalStateException(
                        new StringBuilder(32)   .append("Unknown button size: ")
                                                .append(buttonSize)
                                                .toString());
        }
        // The drawable is wrapped first so that the tint list and the SRC_ATOP mode can be applied
        // to it through DrawableCompat.
        Drawable icon = DrawableCompat.wrap(resources.getDrawable(buttonResId));
        DrawableCompat.setTintList(
                icon, resources.getColorStateList(R.color.tintColor));
        DrawableCompat.setTintMode(icon, PorterDuff.Mode.SRC_ATOP);
        setBackgroundDrawable(icon);

        int textColor = pickByColorScheme(colorScheme, R.color.textColorLight,
                R.color.textColorDark, R.color.textColorDark);
        setTextColor(Preconditions.checkNotNull(resources.getColorStateList(textColor)));

        String label;
        // Size 2 sets a null label, which leaves the button with no text.
        switch (buttonSize) {
            case 0:
                label = resources.getString(R.string.textShort);
                break;
            case 1:
                label = resources.getString(R.string.textLong);
                break;
            case 2:
                label = null;
                break;
            default:
                throw new IllegalStateException(
                        new StringBuilder(32)
                                .append("Unknown button size: ")
                                .append(buttonSize)
                                .toString());
        }
        setText(label);
        // Clearing the transformation method shows the label exactly as loaded, without any
        // transformation a theme would otherwise apply.
        setTransformationMethod(null);
        if (Platform.isWear(getContext())) {
            setGravity(19);
        }
    }
}
