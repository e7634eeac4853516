/*
 * Annotation with one required string element, written as @Label("text").
 */
package app.meta;

public @interface Label {
  String value();
}
