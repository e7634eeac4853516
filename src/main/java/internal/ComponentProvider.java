package internal;

import app.playcore.internal.Provider;

/** A {@link Provider} of one of the split install component's objects. */
public interface ComponentProvider extends Provider {
}
