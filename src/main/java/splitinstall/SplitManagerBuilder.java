/*
 * Collects the split install module, then builds the manager component from that module and the
 * support object given at construction. module must be called before build, which runs
 * ProvisionChecks.checkSet on the module first.
 */
package splitinstall;

import app.playcore.internal.ProvisionChecks;

/** Builds the {@link SplitInstallComponent} from its module. */
final class SplitManagerBuilder {
  private final SplitInstallSupport support;
  private SplitInstallModule module;

  SplitManagerBuilder(SplitInstallSupport support) {
    this.support = support;
  }

  SplitManagerBuilder module(SplitInstallModule module) {
    this.module = module;
    return this;
  }

  SplitManager build() {
    ProvisionChecks.checkSet(module, SplitInstallModule.class);
    return new SplitInstallComponent(module, support);
  }
}
