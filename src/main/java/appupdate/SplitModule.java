package appupdate;

/** Marks the injector's second module; it holds nothing. */
final class SplitModule {
}
