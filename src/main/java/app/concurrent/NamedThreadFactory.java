/*
 * Creates threads that all carry the same name given at construction, with no number added to tell
 * them apart.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;

/** Makes threads carrying the given name. */
public final class NamedThreadFactory implements ThreadFactory {
    private final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
