package app.util;

import app.annotations.ApiAnnotations;
import app.annotations.KeepAnnotation;

/**
 * Represents a predicate (boolean-valued function) of an object-valued
 * argument.
 *
 * <p>This is a functional interface whose functional method is
 * {@link #apply(Object)}.
 */
@ApiAnnotations.Keep
public interface ObjectPredicate<T> {
  @ApiAnnotations.Keep
  boolean apply(@KeepAnnotation T obj);
}
