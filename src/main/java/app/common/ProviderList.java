/*
 * Holds a static two-element Provider array, with SignatureChecker.PRODUCTION first and
 * SignatureChecker.TEST second.
 */
package app.common;

import app.util.ApiHidden;

@ApiHidden

final class ProviderList {

static final Provider[] providers = new Provider[]{SignatureChecker.PRODUCTION, SignatureChecker.TEST};

}
