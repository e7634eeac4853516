package appupdate;

import app.playcore.internal.Provider;
import internal.PlayLogger;

/** Provides the logger of the app update service calls. */
final class Preconditions implements Provider {
  Preconditions(Provider contextProvider) {
  }

  @Override
  public Object get() {
    return new PlayLogger("AppUpdateService");
  }
}
