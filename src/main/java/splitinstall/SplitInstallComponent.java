package splitinstall;

import internal.DoubleCheck;
import app.playcore.internal.ExecutorProvider;

import testing.SplitInstallServiceProvider;

import java.io.File;

public final class SplitInstallComponent implements SplitManager {

    private final SplitInstallComponent self = this;

    private final ExecutorProvider appContext;
    private final ExecutorProvider fileStore;
    private final ExecutorProvider taskExecutor;
    private final ExecutorProvider splitStore;
    private final ExecutorProvider stateMapper;
    private final ExecutorProvider sessionManager;
    private final ExecutorProvider baseDirectory;
    private final ExecutorProvider moduleNameHolder;
    private final ExecutorProvider splitInstallService;
    private final ExecutorProvider splitManager;
    private final ExecutorProvider installManager;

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
