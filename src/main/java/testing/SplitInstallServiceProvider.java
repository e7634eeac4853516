package testing;

import android.content.Context;

import app.playcore.internal.ExecutorProvider;
import splitinstall.InstalledModulesProvider;
import splitinstall.ModuleLanguageMap;

import java.io.File;

/** Provides the split install manager of the local testing folder, or null when the app names none. */
public final class SplitInstallServiceProvider implements ExecutorProvider {
  private final ExecutorProvider context;
  private final ExecutorProvider localTestingDir;
  private final ExecutorProvider moduleStore;
  private final ExecutorProvider languageSplits;

  public SplitInstallServiceProvider(ExecutorProvider context, ExecutorProvider localTestingDir, ExecutorProvider moduleStore, ExecutorProvider languageSplits) {
    this.context = context;
    this.localTestingDir = localTestingDir;
    this.moduleStore = moduleStore;
    this.languageSplits = languageSplits;
  }

  @Override
  public Object get() {
    File dir = (File) localTestingDir.get();
    if (dir == null) {
      return null;
    }
    return new LocalTestingSplitInstallManager((Context) context.get(), dir, (InstalledModulesProvider) moduleStore.get(), (ModuleLanguageMap) languageSplits.get());
  }
}
