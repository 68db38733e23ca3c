/*
 * Calls library-internal classes directly under Robolectric and logs what callbacks see into the
 * shared heard list, then asserts on its contents and order. Phone.reset runs before each test.
 * Phone.idle drains the main looper, so work that was posted runs at a point the test chooses and
 * can be told apart from work run inline. Each test builds its own objects, apart from the pool
 * that the codec test clears first.
 */
package gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import actionmode.ActionModeHandle;
import alert.DialogController;
import api.DefaultOptions;
import api.Feature;
import app.image.Option;
import app.image.Options;
import app.lockscreen.LockscreenController;
import app.lockscreen.LockscreenHandler;
import app.signin.ClientConnection;
import app.signin.FeatureCheckedTask;
import app.signin.RemoteCall;
import app.signin.SignOutTask;
import app.signin.TaskRegistry;
import app.status.ConnectionCallbacks;
import app.status.StatusException;
import app.threading.ThreadExecutor;
import app.ui.listeners.AdEventTask;
import app.wallpaper.ItemClickListener;
import calls.CallDescriptor;
import clients.GenericServiceClient;
import config.Configuration;
import exceptions.ExceptionMapper;
import lockscreen.MessageHandler;
import menu.MenuEntry;
import menuview.ExpandedItemPresenter;
import render.ContextRenderer;
import render.WriteRequest;
import service.TelemetryOptions;
import settings.ConnectionSettings;
import signin.SignInServiceClient;
import signinconfig.SignInConfig;
import status.ResolvableStatusException;
import tasks.TaskCompletion;
import tasks.TaskExecutors;
import telemetry.ClientBuilder;
import telemetry.TelemetryClient;
import telemetry.TelemetryServiceClient;
import telemetry.TelemetryServiceProxy;

import android.accounts.Account;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.RemoteMediationListener;
import com.google.android.gms.internal.ads.InputBufferParams;
import com.google.android.gms.internal.ads.CodecInputQueue;
import com.google.android.gms.internal.ads.HandlerPoster;
import com.google.android.gms.internal.ads.MediationListenerAdapter;
import com.google.android.material.datepicker.MaterialCalendar;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.StartActivity;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The library internals, called as their libraries call them. */
@RunWith(RobolectricTestRunner.class)
public final class LibraryTest {
    /**
     * Each callback appends here in call order; JUnit makes a fresh instance per test, so every
     * test starts with an empty list.
     */
    private final List<Object> heard = new ArrayList<>();
    private final Context context = Phone.app();
    private final Looper looper = Looper.getMainLooper();
    /**
     * Shared connection callbacks that log "connected" or "suspended" into heard, so a test can
     * see when a client reports its binding.
     */
    private final ConnectionCallbacks callbacks = new ConnectionCallbacks() {
        @Override
        public void onConnectionSuspended(int cause) {
            heard.add("suspended");
        }

        @Override
        public void onConnected() {
            heard.add("connected");
        }
    };

    @Before
    public void setUp() {
        Phone.reset();
    }

    @Test
    public void optionsReadBackTheirValuesAndFeedTheDiskKeyInOrder() throws Exception {
        // The updater feeds the key bytes and then the value's string form, so size holding 20
        // adds "size" and then "20" to the digest.
        Option size = new Option("size", 10, (key, value, digest) -> {
            digest.update(key);
            digest.update(String.valueOf(value).getBytes());
        });
        Option nullable = new Option("nullable", "default", size.updater);
        // memoryOnly adds nothing to the disk key: the expected digest below holds only the
        // nullable and size parts.
        Option memoryOnly = Option.memory(true, "memory");
        Options options = new Options();
        // An option missing from values reads back its default, here 10.
        assertEquals(10, options.getValue(size));
        options.values.put(nullable, null);
        options.values.put(memoryOnly, false);
        options.values.put(size, 20);
        // A stored null is returned as null, not replaced by the default "default".
        assertNull(options.getValue(nullable));
        assertEquals(20, options.getValue(size));

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(digest);
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        // A null value is fed as the text "null". The same bytes come out for the other insertion
        // order used by same below.
        for (String part : new String[] {"nullable", "null", "size", "20"}) {
            expected.update(part.getBytes());
        }
        byte[] diskKey = digest.digest();
        assertArrayEquals(expected.digest(), diskKey);

        Options same = new Options();
        // A new Option with the same key "size" and another default counts as the same option for
        // equality and hashing.
        same.values.put(new Option("size", 0, size.updater), 20);
        same.values.put(memoryOnly, false);
        same.values.put(nullable, null);
        assertEquals(options, same);
        assertEquals(options.hashCode(), same.hashCode());
        // digest() resets the MessageDigest, so reusing it for same starts from empty and must
        // give the same key.
        same.updateDiskCacheKey(digest);
        assertArrayEquals(diskKey, digest.digest());
        // Changing one value breaks equality.
        options.values.put(size, 30);
        assertNotEquals(options, same);
        // An empty key is refused at construction.
        assertThrows(IllegalArgumentException.class, () -> new Option("", 1, null));
    }

    @Test
    public void controllerGivesRenderersByModeAndLoadsEmojiOnItsThread() throws Exception {
        // Mode 3 and mode 4 controllers give renderers of kind 0 and 1, and the one-argument
        // constructor gives kind 2; mode 4 and the default accept a null request.
        assertEquals(0, ((ContextRenderer) new LockscreenController(context, 3).createRenderer(new WriteRequest())).kind);
        assertEquals(1, ((ContextRenderer) new LockscreenController(context, 4).createRenderer(null)).kind);
        assertEquals(2, ((ContextRenderer) new LockscreenController(context).createRenderer(null)).kind);
        // getAltInstance with null still yields an instance, with a null context, and later calls
        // return that same instance even when given a context.
        assertNull(LockscreenController.getAltInstance(null).context);
        assertSame(LockscreenController.getAltInstance(null), LockscreenController.getAltInstance(context));

        LockscreenController controller = LockscreenController.getInstance(context);
        Configuration callback = new Configuration() {
            @Override
            public void onFailed(Throwable throwable) {
                heard.add(Thread.currentThread().getName());
            }
        };
        // The callback is called on another thread, so the loop polls up to 500 times 10 ms, about
        // 5 seconds, before asserting.
        controller.load(callback);
        for (int i = 0; i < 500 && heard.isEmpty(); i++) {
            Thread.sleep(10);
        }
        // Here load ends in onFailed, and that call comes on the thread named
        // EmojiCompatInitializer.
        assertEquals(Collections.singletonList("EmojiCompatInitializer"), heard);
    }

    @Test
    public void featureCheckedTaskRunsItsCallAndFailsThroughAStatus() throws Exception {
        Feature[] features = {new Feature("maps", 2)};
        ClientConnection connection = new ClientConnection(new GenericServiceClient(context, looper, 300, null, callbacks, heard::add));
        RemoteCall failing = (client, completion) -> {
            assertSame(connection.client, client);
            throw new RemoteException("gone");
        };
        TaskCompletion completion = new TaskCompletion();
        // The outer descriptor carries the features and the flag that requires the check; the
        // nested one carries the call that is run.
        FeatureCheckedTask task = new FeatureCheckedTask(0, new CallDescriptor(features, true, new CallDescriptor(failing, false, null)), completion, new ExceptionMapper());
        assertTrue(task.isFeatureCheckRequired(connection));
        assertSame(features, task.getRequiredFeatures(connection));
        TaskRegistry registry = new TaskRegistry();
        // With true, the completion is put in the registry's pending map with the value true.
        task.setCompletionState(registry, true);
        assertEquals(true, registry.pendingTasks.get(completion));
        task.runTask(connection);
        // A RemoteException from the call fails the task with status code 19; the message is "19:
        // " followed by the exception's class and text.
        assertEquals("19: RemoteException: gone", completion.task.exception.getMessage());
        Phone.idle();
        // The registry drops the completion only once the main looper has run, so the removal is
        // posted, not done inline.
        assertTrue(registry.pendingTasks.isEmpty());

        TaskCompletion dead = new TaskCompletion();
        RemoteCall deadCall = (client, done) -> {
            throw new DeadObjectException();
        };
        // A DeadObjectException is thrown back to the caller instead of failing the task, so the
        // task stays incomplete.
        assertThrows(DeadObjectException.class, () -> new FeatureCheckedTask(0, new CallDescriptor(null, false, new CallDescriptor(deadCall, false, null)), dead, null).runTask(connection));
        assertFalse(dead.task.complete);
        PendingIntent resolution = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // A status with a resolution PendingIntent fails the task with ResolvableStatusException;
        // a null status message gives "6: ".
        new FeatureCheckedTask(0, new CallDescriptor(null, false, null), dead, new ExceptionMapper()).onStatusFailure(new Status(6, null, resolution));
        assertTrue(dead.task.exception instanceof ResolvableStatusException);
        assertEquals("6: ", dead.task.exception.getMessage());
        // A first argument of 2, with features and the check flag but no nested call, is refused
        // at construction.
        assertThrows(IllegalArgumentException.class, () -> new FeatureCheckedTask(2, new CallDescriptor(features, true, null), dead, null));
    }

    @Test
    public void signOutCompletesWithFalseOnce() throws Exception {
        ClientConnection connection = new ClientConnection(null);
        // A listener registered under the null key, which the sign-out task must remove.
        connection.registeredListeners.put(null, "sign-out listener");
        TaskCompletion completion = new TaskCompletion();
        SignOutTask task = new SignOutTask(completion);
        assertFalse(task.isFeatureCheckRequired(connection));
        task.runTask(connection);
        // Sign-out completes with FALSE and removes the listener registered under null.
        assertEquals(Boolean.FALSE, completion.task.result);
        assertFalse(connection.registeredListeners.containsKey(null));
        // A failure after completion is ignored: the result stays and the exception stays null.
        completion.setException(new StatusException(new Status(8, "late", null)));
        assertNull(completion.task.exception);
    }

    @Test
    public void clientBuilderBuildsEachTypeAndClientsBindTheirService() {
        ConnectionSettings settings = new ConnectionSettings(new Account("user@example.com", "com.google"), 7);
        TelemetryServiceClient telemetry = (TelemetryServiceClient) TelemetryClient.telemetryApi.clientFactory.createClient(context, looper, settings, new TelemetryOptions(), callbacks, heard::add);
        Binder binder = new Binder();
        // Robolectric binds this client's start-service action in the Google Play services package
        // to this binder, so connect gets a working binding.
        shadowOf(Phone.app()).setComponentNameAndServiceForBindServiceForIntent(new Intent(telemetry.getStartServiceAction()).setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "TelemetryService"), binder);
        telemetry.connect(null);
        // The binding is delivered on the main looper, so the service is set and "connected" is
        // heard only after idle.
        Phone.idle();
        assertTrue(telemetry.service instanceof TelemetryServiceProxy);
        // The proxy hands back the very binder that Robolectric bound.
        assertSame(binder, telemetry.service.asBinder());
        assertEquals(Arrays.asList("connected"), heard);

        // Builder kind 1 gives a generic client with service id 300.
        assertEquals(300, ((GenericServiceClient) new ClientBuilder(1).createClient(context, looper, settings, new DefaultOptions(), callbacks, heard::add)).serviceId);

        SignInServiceClient signIn = (SignInServiceClient) SignInConfig.CLIENT_BUILDER.createClient(context, looper, settings, null, callbacks, heard::add);
        // The sign-in client copies the session id 7 and the account into its extras under these
        // keys.
        assertEquals(7, signIn.extras.getInt("com.google.android.gms.common.internal.ClientSettings.sessionId"));
        assertEquals(settings.account, signIn.extras.getParcelable("com.google.android.gms.signin.internal.clientRequestedAccount"));
        ConnectionSettings noSession = new ConnectionSettings(null, null);
        // With a null session id the key is left out altogether rather than stored.
        assertFalse(((SignInServiceClient) new ClientBuilder(2).createClient(context, looper, noSession, null, callbacks, heard::add)).extras
                .containsKey("com.google.android.gms.common.internal.ClientSettings.sessionId"));
        // Kind 3 throws IllegalStateException and kind 4 UnsupportedOperationException, while kind
        // 0 fails with ClassCastException when given DefaultOptions.
        assertThrows(IllegalStateException.class, () -> new ClientBuilder(3).createClient(context, looper, settings, null, callbacks, heard::add));
        assertThrows(UnsupportedOperationException.class, () -> new ClientBuilder(4).createClient(context, looper, settings, null, callbacks, heard::add));
        assertThrows(ClassCastException.class, () -> new ClientBuilder(0).createClient(context, looper, settings, new DefaultOptions(), callbacks, heard::add));
    }

    @Test
    public void executorsAndHandlersRunOnTheirThreads() {
        Handler main = new Handler(looper);
        // The ThreadExecutor wraps a HandlerPoster in mode 0 and a bare Handler in mode 1; both
        // post to the main looper.
        new ThreadExecutor(new HandlerPoster(main), 0).execute(() -> heard.add("vb"));
        new ThreadExecutor(main, 1).execute(() -> heard.add("handler"));
        TaskExecutors.DEFAULT_EXECUTOR.execute(() -> heard.add("main"));
        new HandlerPoster(main).post(() -> heard.add("poster"));
        // Each handler sends a message whose what equals its mode, but only the mode 4 handler's
        // message reaches handleDispatch.
        for (int mode : new int[] {4, 3}) {
            new MessageHandler(looper, mode) {
                @Override
                public void handleDispatch(Message message) {
                    heard.add("dispatch " + message.what);
                }
            }.sendEmptyMessage(mode);
        }
        // Every executor here posts rather than running inline, so nothing is heard before idle.
        assertTrue(heard.isEmpty());
        Phone.idle();
        // The posts run in the order they were made, on the main looper.
        assertEquals(Arrays.asList("vb", "handler", "main", "poster", "dispatch 4"), heard);
    }

    @Test
    public void widgetClicksSwitchTheCalendarDismissDialogsFinishAndCollapse() {
        MaterialCalendar calendar = new MaterialCalendar();
        // Kind 1 toggles calendarSelector: the first click sets 2 and the second sets it back to
        // 1.
        new ItemClickListener(calendar, 1).onClick(null);
        assertEquals(2, calendar.calendarSelector);
        new ItemClickListener(calendar, 1).onClick(null);
        assertEquals(1, calendar.calendarSelector);

        AlertDialog dialog = new AlertDialog.Builder(Phone.open(StartActivity.class)).setMessage("?").show();
        DialogController controller = new DialogController(dialog);
        // A what of -2 with a listener is queued on the controller's handler; the listener logs -2
        // only if it is given the shown dialog.
        controller.handler.obtainMessage(-2, (DialogInterface.OnClickListener) (shown, which) -> heard.add(shown == dialog ? which : "other")).sendToTarget();
        // Kind 2 dismisses the dialog; after idle the dialog is closed and the listener has run
        // once with -2.
        new ItemClickListener(controller, 2).onClick(null);
        Phone.idle();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList(-2), heard);

        ActionModeHandle actionMode = new ActionModeHandle();
        new ItemClickListener(actionMode, 3).onClick(null);
        assertTrue(actionMode.finished);
        Toolbar toolbar = new Toolbar(context);
        // Kind 4 must not throw on a toolbar with no expanded presenter; with an expanded item it
        // collapses it.
        new ItemClickListener(toolbar, 4).onClick(null);
        toolbar.expandedMenuPresenter = new ExpandedItemPresenter();
        toolbar.expandedMenuPresenter.expandedItem = new MenuEntry();
        toolbar.expandedMenuPresenter.expandedItem.actionViewExpanded = true;
        new ItemClickListener(toolbar, 4).onClick(null);
        assertFalse(toolbar.expandedMenuPresenter.expandedItem.actionViewExpanded);
    }

    @Test
    public void mediationEventsAreForwardedOnTheMainThreadOnly() throws Exception {
        AdEventTask forwarder = new AdEventTask(null, new MediationListenerAdapter(new RemoteMediationListener() {
            @Override
            public void onAdClosed() {
                heard.add("closed");
            }

            @Override
            public void onAdOpened() throws RemoteException {
                throw new RemoteException("gone");
            }
        }));
        // On the main thread execute forwards a close, which is heard as "closed".
        forwarder.execute();
        // The listener's RemoteException from onAdOpened is caught, so nothing is thrown and
        // nothing is heard.
        forwarder.onAdOpened();
        new AdEventTask(null, 0).onAdOpened();
        // Off the main thread execute throws IllegalStateException with this message; join makes
        // the worker's entry visible before the assert.
        Thread worker = new Thread(() -> heard.add(assertThrows(IllegalStateException.class, forwarder::execute).getMessage()));
        worker.start();
        worker.join();
        assertEquals(Arrays.asList("closed", "#008 Must be called on the main UI thread."), heard);
    }

    @Test
    public void codecHandlerKeepsTheFirstFailureOpensOnCodeTwoAndPoolsUsedParams() {
        // paramsPool is static, so it is cleared to keep params from other tests out of the check.
        CodecInputQueue.paramsPool.clear();
        CodecInputQueue queue = new CodecInputQueue(null);
        LockscreenHandler handler = new LockscreenHandler(queue, looper, 2);
        InputBufferParams plain = new InputBufferParams();
        InputBufferParams secure = new InputBufferParams();
        // Codes 0 and 1 queue the plain and secure params, 9 is not handled, and 2 opens the flush
        // condition.
        handler.obtainMessage(0, plain).sendToTarget();
        handler.obtainMessage(1, secure).sendToTarget();
        handler.sendEmptyMessage(9);
        handler.sendEmptyMessage(2);
        Phone.idle();
        // With a null codec the first queuing fails with NullPointerException, and that first
        // failure is kept over later ones.
        assertTrue(queue.pendingException.get() instanceof NullPointerException);
        // Both params return to the pool in handling order even though queuing failed.
        assertEquals(Arrays.asList(plain, secure), new ArrayList<>(CodecInputQueue.paramsPool));
        // block(0) returns at once with true only if the condition is already open, so code 2 has
        // opened it.
        assertTrue(queue.flushCondition.condition.block(0));

        CodecInputQueue other = new CodecInputQueue(null);
        new LockscreenHandler(other, looper, 2).sendEmptyMessage(9);
        Phone.idle();
        // On a fresh queue, the unhandled code 9 alone stores an IllegalStateException whose
        // message is the code.
        assertEquals("9", ((IllegalStateException) other.pendingException.get()).getMessage());
    }
}
