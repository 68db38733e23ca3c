/*
 * Offers lockscreen helpers through two lazily created static instances (mode 0 and mode 1) and a
 * mode 6 instance built from an application context. It checks for a running lockscreen service, a
 * secure keyguard and instant-app callers, starts or stops the services and looks up package data,
 * all through the stored context. As a RendererFactory it picks a renderer variant from mode, and
 * as a MetadataRepoLoader it loads on a background executor. Methods that use context need it set,
 * which the mode-only constructor does not do.
 */
package app.lockscreen;

import apps.InstantAppCheck;
import config.Configuration;
import render.ContextRenderer;
import render.Renderer;
import render.RendererFactory;
import render.WriteRequest;
import tasks.LoaderTask;
import versions.VersionCheck;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import androidx.emoji2.text.MetadataRepoLoader;
import androidx.emoji2.text.NamedThreadFactory;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.screen_lock.service.LockscreenService3;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.screen_lock.service.LockscreenViewService3;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LockscreenController implements RendererFactory, MetadataRepoLoader {
    /**
     * Set on the first getInstance call and then kept for the life of the process.
     */
    public static LockscreenController instance = null;
    public static LockscreenController altInstance = null;
    public final int mode;
    public Context context;

    public LockscreenController(int mode) {
        this.mode = mode;
    }

    /**
     * The first call fixes the instance: if it was built without a context, later calls that pass
     * a context still get that same context-less instance back.
     */
    public static LockscreenController getInstance(Context context) {
        if (context != null) {
            if (instance == null) {
                instance = new LockscreenController(context, 0);
            }
        } else {
            if (instance == null) {
                instance = new LockscreenController(0);
            }
        }
        return instance;
    }

    /**
     * Same lazy creation as getInstance, for a separate instance with mode 1.
     */
    public static LockscreenController getAltInstance(Context context) {
        if (context != null) {
            if (altInstance == null) {
                altInstance = new LockscreenController(context, 1);
            }
        } else {
            if (altInstance == null) {
                altInstance = new LockscreenController(1);
            }
        }
        return altInstance;
    }

    public LockscreenController(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    // Loads on a single background thread that is released when idle.
    @Override
    public void load(Configuration configuration) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // With core size 0, a maximum of 1 and an unbounded deque, the queue never fills, so at
        // most one worker thread runs the tasks in order.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), threadFactory);
        // Together with the 15-second keep-alive, the worker thread exits after 15 idle seconds
        // and is recreated by the next execute.
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new LoaderTask(this, configuration, executor, 1));
    }

    /**
     * Both package lookups throw NameNotFoundException when the named package is not installed.
     */
    public ApplicationInfo getApplicationInfo(String str, int i) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(str, i);
    }

    public PackageInfo getPackageInfo(String str, int i) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(str, i);
    }

    /**
     * A caller from another uid is resolved to a package name and checked with
     * PackageManager.isInstantApp, but only on Oreo or later; an unknown name or an older version
     * gives false. When the binder caller is this process, InstantAppCheck decides.
     */
    public final boolean isCallerInstantApp() {
        if (Binder.getCallingUid() != Process.myUid()) {
            if (VersionCheck.isAtLeastOreo()) {
                String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
                if (nameForUid != null) {
                    return context.getPackageManager().isInstantApp(nameForUid);
                }
            }
        } else {
            return InstantAppCheck.isInstantApp(context);
        }
        return false;
    }

    public LockscreenController(Context applicationContext) {
        this.mode = 6;
        this.context = applicationContext.getApplicationContext();
    }

    public final boolean isLockscreenServiceRunning() {
        // Integer.MAX_VALUE asks for every entry the system returns; the match is by exact class
        // name of LockscreenService3.
        for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            if (LockscreenService3.class.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    public final boolean isKeyguardSecure() {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A null KeyguardManager is reported as not secure.
        if (keyguardManager != null) {
            return keyguardManager.isKeyguardSecure();
        } else {
            return false;
        }
    }

    public final void startLockscreenService() {
        Context context = this.context;
        // The static preferences are assigned before the service starts, so they are already set
        // when it runs.
        Configuration.preferences = context.getSharedPreferences("LOCKSCREEN", Context.MODE_PRIVATE);

        Intent intent = new Intent(context, LockscreenService3.class);
        context.startService(intent);
    }

    public final void stopLockscreenServices() {
        // The view service is stopped before the main one; stopService on a service that is not
        // running just returns false.
        context.stopService(new Intent(context, LockscreenViewService3.class));
        context.stopService(new Intent(context, LockscreenService3.class));
    }

    @Override
    public final Renderer createRenderer(WriteRequest writeRequest) {
        // Mode 3 gives ContextRenderer variant 0 and mode 4 variant 1; every other mode, including
        // 0, 1 and 6 from the constructors here, gives variant 2.
        int i = this.mode;
        Context context = this.context;
        switch (i) {
            case 3:
                return new ContextRenderer(context, 0);
            case 4:
                return new ContextRenderer(context, 1);
            default:
                return new ContextRenderer(context, 2);
        }
    }
}
