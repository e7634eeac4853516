/*
 * Builds the object graph for split installs and hands out the install manager and the local
 * testing directory. The constructor creates providers in dependency order, so each one receives
 * only providers built above it. The install manager at the end of the chain wraps a fallback
 * manager, which combines the session-based manager with the local testing manager.
 */
package splitinstall;

import internal.DoubleCheck;
import app.playcore.internal.ComponentProvider;

import testing.LocalTestingManagerProvider;

import java.io.File;

public final class SplitInstallComponent implements SplitManager {

    private final SplitInstallComponent self = this;

    private final ComponentProvider appContext;
    private final ComponentProvider client;
    private final ComponentProvider listenerRegistry;
    private final ComponentProvider moduleStore;
    private final ComponentProvider emulatedModuleStore;
    private final ComponentProvider installManagerImpl;
    private final ComponentProvider localTestingDir;
    private final ComponentProvider languageSplits;
    private final ComponentProvider localTestingManager;
    private final ComponentProvider fallbackManager;
    private final ComponentProvider installManager;

    // Wires the providers; those wrapped in DoubleCheck are created once and cached.
    SplitInstallComponent(SplitInstallModule module, SplitInstallSupport support) {
        appContext = new ContextSupplier(module);
        client = DoubleCheck.provider(new SplitInstallClientProvider(appContext));
        listenerRegistry = DoubleCheck.provider(new ListenerRegistryProvider(module));
        moduleStore = DoubleCheck.provider(new ModuleStoreProvider(appContext));
        emulatedModuleStore = DoubleCheck.provider(new EmulatedModuleStoreProvider(appContext));
        installManagerImpl = DoubleCheck.provider(new SessionManagerModule(client, listenerRegistry, moduleStore, emulatedModuleStore));

        localTestingDir = DoubleCheck.provider(new LocalTestingDirSupplier(appContext));
        // Unlike its neighbours, this provider is not wrapped in DoubleCheck, so each get on it
        // goes straight to LanguageSplitsProvider, which reads the cached directory provider.
        languageSplits = new LanguageSplitsProvider(localTestingDir);
        localTestingManager = DoubleCheck.provider(new LocalTestingManagerProvider(appContext, localTestingDir, moduleStore, languageSplits));
        fallbackManager = DoubleCheck.provider(new FallbackManagerProvider(installManagerImpl, localTestingManager, localTestingDir));
        installManager = DoubleCheck.provider(new CheckedManagerProvider(module, fallbackManager));
    }

    @Override
    public final SplitInstallManager getSplitInstallManager() {
        // The provider returns Object, so this cast relies on CheckedManagerProvider producing a
        // SplitInstallManager.
        return (SplitInstallManager) installManager.get();
    }

    @Override
    public final File getLocalTestingDir() {
        // This is the same directory provider that the local testing manager and languageSplits
        // read, so they all see one File.
        return (File) localTestingDir.get();
    }
}
