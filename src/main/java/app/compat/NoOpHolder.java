package app.compat;

/** Parameter type of the package-private {@link DefaultExecutorFactory} constructor. */
final class NoOpHolder {
}
