/*
 * Declares a single yes-or-no query reporting whether something is available.
 */
package app.service;

import app.util.ApiHidden;

@ApiHidden
public interface AvailabilityCheck {
   boolean isAvailable();
}
