/*
 * Wraps the module and exposes its context in two ways: typed, through context, and as a
 * provider's Object, through get.
 */
package appupdate;

import android.content.Context;

import app.playcore.internal.Provider;

/** Provides the app update module's context. */
final class ContextModule implements Provider {
  private final AppUpdateModule module;

  ContextModule(AppUpdateModule module) {
    this.module = module;
  }

  Context context() {
    return module.context;
  }

  @Override
  public Object get() {
    return context();
  }
}
