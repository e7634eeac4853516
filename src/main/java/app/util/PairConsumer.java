package app.util;

import app.annotations.ApiAnnotations;
import app.annotations.KeepAnnotation;

/**
 * Represents an operation that accepts two input arguments and returns no
 * result. This is the two-arity specialization of
 * {@link java.util.function.Consumer}. Unlike most other functional interfaces,
 * {@code PairConsumer} is expected to operate via side-effects.
 *
 * <p>This is a functional interface whose functional method is
 * {@link #accept(Object, Object)}
 *
 * @see java.util.function.Consumer
 */
@ApiAnnotations.Keep
public interface PairConsumer<T, U> {

  /**
   * Performs this operation on the given arguments.
   *
   * @param t The first input argument.
   * @param u The second input argument.
   */
  @ApiAnnotations.Keep
  void accept(@KeepAnnotation T t, @KeepAnnotation U u);
}
