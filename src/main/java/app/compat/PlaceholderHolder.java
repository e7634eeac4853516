package app.compat;

/** Parameter type of the package-private {@link DrawableConstantState} constructor. */
final class PlaceholderHolder {
}
