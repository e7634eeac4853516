/*
 * Holds fifteen marker annotations with no members as nested types; with no @Retention they
 * default to class-file retention, so reflection cannot read them at run time.
 */
package app.meta;

public class Annotations {
  public @interface Fixed {}

  public @interface Hidden {}

  public @interface Deprecated {}

  public @interface Internal {}

  public @interface Ignored {}

  public @interface Required {}

  public @interface Optional {}

  public @interface JavaIdentifierMarker {}

  public @interface Labelled {}

  public @interface Nested {}

  public @interface Scoped {}

  public @interface Versioned {}

  public @interface Documented {}

  public @interface Experimental {}

  public @interface Sealed {}
}
