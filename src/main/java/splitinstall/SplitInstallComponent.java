package splitinstall;

import internal.DoubleCheck;
import app.playcore.internal.ComponentProvider;

import testing.SplitInstallServiceProvider;

import java.io.File;

public final class SplitInstallComponent implements SplitManager {

    private final SplitInstallComponent self = this;

    private final ComponentProvider appContext;
    private final ComponentProvider fileStore;
    private final ComponentProvider taskExecutor;
    private final ComponentProvider splitStore;
    private final ComponentProvider stateMapper;
    private final ComponentProvider sessionManager;
    private final ComponentProvider baseDirectory;
    private final ComponentProvider moduleNameHolder;
    private final ComponentProvider splitInstallService;
    private final ComponentProvider splitManager;
    private final ComponentProvider installManager;

    // Wires the providers; those wrapped in DoubleCheck are created once and cached.
    SplitInstallComponent(SplitInstallModule module, SplitInstallSupport support) {
        appContext = new ContextSupplier(module);
        fileStore = DoubleCheck.provider(new SplitInstallManagerProvider(appContext));
        taskExecutor = DoubleCheck.provider(new ExecutorModule(module));
        splitStore = DoubleCheck.provider(new ModuleStoreProvider(appContext));
        stateMapper = DoubleCheck.provider(new EmulatedModuleStoreProvider(appContext));
        sessionManager = DoubleCheck.provider(new SessionManagerModule(fileStore, taskExecutor, splitStore, stateMapper));

        baseDirectory = DoubleCheck.provider(new LocalTestingDirSupplier(appContext));
        moduleNameHolder = new ModuleNameHolder(baseDirectory);
        splitInstallService = DoubleCheck.provider(new SplitInstallServiceProvider(appContext, baseDirectory, splitStore, moduleNameHolder));
        splitManager = DoubleCheck.provider(new FallbackManagerProvider(sessionManager, splitInstallService, baseDirectory));
        installManager = DoubleCheck.provider(new CachedSupplier(module, splitManager));
    }

    @Override
    public final SplitInstallManager getSplitInfo() {
        return (SplitInstallManager) installManager.get();
    }

    @Override
    public final File getLocalTestingDir() {
        return (File) baseDirectory.get();
    }
}
