package splitinstall;

/** Marks the package-private constructor of {@link ModuleLanguageMap}. */
final class MapMarker {
}
