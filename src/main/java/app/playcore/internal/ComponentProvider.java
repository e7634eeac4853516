package app.playcore.internal;

/** A provider that the split install component wires and caches. */
public interface ComponentProvider extends internal.ComponentProvider {
}
