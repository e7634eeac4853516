/*
 * Holds no members, and the private constructor blocks instantiation.
 */
package app.util;

import app.annotations.ApiAnnotations;

@ApiAnnotations.Keep
@ApiHidden
public class Constants {

  private Constants() {
  }
}
