/*
 * Drives the app under Robolectric as a device would, so tests can follow it from screen to
 * screen. reset clears the static state the app keeps and must run first in each test. open and
 * next build activities through the full setup lifecycle, and runServices turns the app's start
 * and stop requests into live ServiceControllers held in services, which service hands out. later
 * and idle run the main looper, which swipe, tap and runServices also rely on.
 */
package gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.lockscreen.LockscreenController;

import com.bumptech.glide.LoadedAds;
import com.google.android.gms.internal.ads.FullScreenAd;

import app.wallpaper.WallpaperAdapter;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.StartActivity;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.screen_lock.LockscreenActivity3;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the phone's part under Robolectric: opens the screens the app starts, runs the services it
 * starts and stops, lists them as running, passes time and touches, and draws screens to PNGs.
 */
public final class Phone {
    /**
     * Live services keyed by fully qualified class name, in start order; runServices adds and
     * removes entries and rebuilds the ActivityManager's running list from this map, so a service
     * counts as running exactly while it has an entry here.
     */
    public static final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();

    /** A new phone: the app's process state from an earlier test is gone. */
    public static void reset() {
        // Static fields can outlive one test in the same class loader, so each is put back to its
        // empty value; a leftover controller instance or ad would carry one test's objects into
        // the next.
        services.clear();
        LockscreenController.instance = null;
        LoadedAds.interstitial = null;
        LoadedAds.rewarded = null;
        FullScreenAd.fill = null;
        WallpaperAdapter.host = null;
        LockscreenActivity3.instance = null;
        StartActivity.languagePosition = 0;
        // Language tests change the JVM default locale and then compare against
        // Locale.getDefault(), so it is set back to US English here.
        java.util.Locale.setDefault(java.util.Locale.US);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        // setup() runs create, start, post-create, resume and visible, so the screen's views are
        // attached and laid out before a test touches them.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen the app started last, or gives null when it started none. */
    public static Activity next() {
        // Each call takes one recorded start off the application's list, so a started screen is
        // opened at most once and a second call sees a different start or null.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            // Building the activity with the started intent itself lets the new screen read the
            // extras the app put in it.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A target class that cannot be loaded fails the test at once rather than passing back
            // null.
            throw new AssertionError(e);
        }
    }

    /** Lets the given time pass on the main thread, running what falls due. */
    public static void later(long milliseconds) {
        // Moves the looper clock forward and runs every message due by then; with 2900 ms the
        // splash test sees no start yet, and a further 100 ms brings it.
        ShadowLooper.idleMainLooper(milliseconds, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    public static void idle() {
        // Runs only what is already due, without moving the clock, so delayed posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the services the app started, ends the ones stopped, and lists those running. */
    public static void runServices() {
        // Posted work that starts or stops services runs first, so its intents are recorded before
        // the queues are read.
        idle();
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            // A service already held is not created again; a repeated start request is consumed
            // here without a second onStartCommand.
            if (!services.containsKey(name)) {
                try {
                    // create() then startCommand with flags 0 and startId 1 gives the service
                    // onCreate and one onStartCommand with its starting intent, as a first start
                    // does.
                    services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().startCommand(0, 1));
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // Stops are read after starts, so a service both started and stopped since the last call
        // ends destroyed and absent.
        while ((intent = shadowOf(app()).getNextStoppedService()) != null) {
            stop(intent.getComponent().getClassName());
        }
        // The keys are copied because stop removes entries while they are walked; isStoppedBySelf
        // catches services that called stopSelf.
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                stop(name);
            }
        }
        // The reported list is rebuilt from scratch, so code asking ActivityManager for running
        // services sees exactly the entries left in services.
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (String name : services.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app(), name);
            running.add(info);
        }
        shadowOf(app().getSystemService(ActivityManager.class)).setServices(running);
        // Runs what onCreate, onStartCommand or onDestroy posted.
        idle();
    }

    private static void stop(String name) {
        // remove gives null for a name not held, such as a stop for a service never run here, and
        // then nothing is destroyed.
        ServiceController<? extends Service> controller = services.remove(name);
        if (controller != null) {
            controller.destroy();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Service> T service(Class<T> type) {
        // Uses the same fully qualified name runServices stores under; null means the service is
        // not running.
        ServiceController<? extends Service> controller = services.get(type.getName());
        return controller == null ? null : (T) controller.get();
    }

    /** A finger pressed at the first point, moved through the others and lifted at the last. */
    public static void swipe(View view, float... points) {
        // All events share one down time and event times grow with the pair index, so a
        // three-point swipe has events at +0, +2 and +4 ms.
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i += 2) {
            // Points come as x,y pairs; with two pairs the first is DOWN and the second UP, as tap
            // uses; with four pairs the middle two are MOVE, and a single pair is only a DOWN with
            // no lift.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(time, time + i, action, points[i], points[i + 1], 0);
            view.dispatchTouchEvent(event);
            // Obtained events come from a pool and go back to it after dispatch.
            event.recycle();
        }
        idle();
    }

    /** A tap on target, delivered through root as the screen delivers it. */
    public static void tap(View root, View target) {
        // Pending layout and posted work run first, so target's place in the window is current
        // when read.
        idle();
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // Centre of target in window coordinates: a 100x50 view at (20, 300) is tapped at (70,
        // 325); root routes the event by hit testing to whatever view lies at that point.
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        swipe(root, x, y, x, y);
    }

    /** Draws the screen into target/screens/NAME.png. */
    public static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        // Sized from the root as laid out, so the screen must have been measured and given a
        // nonzero size first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs creates the folder when absent and
        // a PNG of the same name is overwritten.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
