package appupdate;

import app.playcore.internal.Provider;
import internal.PlayLogger;

/** Provides the logger of the app update service calls. */
final class LoggerProvider implements Provider {
  LoggerProvider(Provider contextProvider) {
  }

  @Override
  public Object get() {
    return new PlayLogger("AppUpdateService");
  }
}
