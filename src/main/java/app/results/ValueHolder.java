package app.results;

import app.annotations.KeepAnnotation;

/**
 * A class to contain a singular value.
 *
 * @param <T> The type to be held.
 */
public class ValueHolder<T extends Result> {
    /** The value this holder contains. */
    private Result value;

    /** Creates a value holder. */
    public ValueHolder() {}

    /**
     * Sets the contained value.
     *
     * @param value The new value.
     */
    public void setValue(@KeepAnnotation T value) {
        this.value = value;
    }

    /**
     * Gets the contained value.
     *
     * @return The value.
     */
    @KeepAnnotation
    protected T getValue() {
        return (T) value;
    }

    /**
     * Constructs a value holder.
     *
     * @param value The value to be held.
     */
    protected ValueHolder(@KeepAnnotation T value) {
        this.value = value;
    }
}
