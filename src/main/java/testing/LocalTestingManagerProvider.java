/*
 * Builds a local testing split install manager from four stored providers on each get() call,
 * reading the testing folder first.
 */
package testing;

import android.content.Context;

import app.playcore.internal.ComponentProvider;
import splitinstall.InstalledModulesProvider;
import splitinstall.ModuleLanguageMap;

import java.io.File;

/** Provides the split install manager of the local testing folder, or null when the app names none. */
public final class LocalTestingManagerProvider implements ComponentProvider {
  private final ComponentProvider context;
  private final ComponentProvider localTestingDir;
  private final ComponentProvider moduleStore;
  private final ComponentProvider languageSplits;

  public LocalTestingManagerProvider(ComponentProvider context, ComponentProvider localTestingDir, ComponentProvider moduleStore, ComponentProvider languageSplits) {
    this.context = context;
    this.localTestingDir = localTestingDir;
    this.moduleStore = moduleStore;
    this.languageSplits = languageSplits;
  }

  @Override
  public Object get() {
    File dir = (File) localTestingDir.get();
    // With a null folder, get() returns null in place of a manager, and the other three providers
    // are never asked.
    if (dir == null) {
      return null;
    }
    // Each call makes a new manager, so managers returned by separate calls share no sessions or
    // listeners.
    return new LocalTestingSplitInstallManager((Context) context.get(), dir, (InstalledModulesProvider) moduleStore.get(), (ModuleLanguageMap) languageSplits.get());
  }
}
