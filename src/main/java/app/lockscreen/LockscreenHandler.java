/*
 * A Handler whose mode, fixed at construction, selects both how a message is handled and how
 * target is cast. Mode 0 finishes a LockscreenActivity3; mode 1 makes a LockscreenService3 a
 * foreground service with a running notification; mode 2 queues codec input for a CodecInputQueue;
 * any other mode, such as 3 from the no-argument constructor, treats target as a WeakReference to
 * a dialog and routes button clicks or dismissal. The no-argument and activity constructors bind
 * to the current thread's looper, while the three-argument one takes an explicit looper.
 */
package app.lockscreen;

import channels.NotificationChannels;
import compat.ServiceStarter;
import notifications.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.InputBufferParams;
import com.google.android.gms.internal.ads.CodecInputQueue;
import com.google.android.gms.internal.ads.PendingExceptions;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.R;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.screen_lock.LockscreenActivity3;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.screen_lock.service.LockscreenService3;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

public final class LockscreenHandler extends Handler {

    /**
     * Its expected type depends on mode; a mismatch throws ClassCastException in handleMessage.
     */
    public Object target;
    public final int mode;

    /**
     * Leaves target null, so it must be set to a WeakReference before a button-code message
     * arrives, because that branch dereferences it.
     */
    public LockscreenHandler() {
        super();
        this.mode = 3;
    }

    public LockscreenHandler(LockscreenActivity3 activity) {
        super();
        this.mode = 0;
        this.target = activity;
    }

    /**
     * The mode i selects the branch of handleMessage; any value other than 0, 1 or 2 uses the
     * dialog branch.
     */
    public LockscreenHandler(Object obj, Looper looper, int i) {
        super(looper);
        this.mode = i;
        this.target = obj;
    }


    @Override  // android.os.Handler
    public void handleMessage(Message message) {
        switch (mode) {
            case 0:
                // Any message, whatever its what, finishes the activity.
                super.handleMessage(message);
                ((LockscreenActivity3)target).finish();
                break;
            case 1:{
                LockscreenService3 lockscreenService = (LockscreenService3)target;
                if (Build.VERSION.SDK_INT >= 26) {
                    // Notification channels exist only from API 26, so the channel is created only
                    // there.
                    NotificationChannel channel = NotificationChannels.create();
                    lockscreenService.getSystemService(NotificationManager.class).createNotificationChannel(channel);
                }
                NotificationBuilder builder = new NotificationBuilder(lockscreenService, "My Notification");
                builder.contentTitle = NotificationBuilder.limitText(lockscreenService.getString(R.string.app_name));
                builder.contentText = NotificationBuilder.limitText("This service is running");
                builder.applyDefaults();
                builder.priority = 1;
                Notification notification = builder.build();
                // On API 34 and later the start goes through ServiceStarter, otherwise
                // Service.startForeground is called directly; in both cases message.arg1 is the
                // notification id.
                if(Build.VERSION.SDK_INT >= 34){
                    ServiceStarter.startForeground(lockscreenService,message.arg1, notification);
                }
                else{
                    lockscreenService.startForeground(message.arg1, notification);
                }
                break;
            }
            case 2:
                CodecInputQueue bufferQueue = (CodecInputQueue)target;
                InputBufferParams params = null;
                // what 0 queues a plain input buffer, 1 a secure one and 2 opens the flush
                // condition. Any other code goes to PendingExceptions.keepFirst as an
                // IllegalStateException carrying the code.
                int what = message.what;
                if (what != 0) {
                    if (what == 1) {
                        // A secure request carries CryptoInfo in place of a size; both paths pass
                        // an offset of 0.
                        InputBufferParams secureParams = (InputBufferParams) message.obj;
                        int index = secureParams.index;
                        MediaCodec.CryptoInfo cryptoInfo = secureParams.cryptoInfo;
                        long presentationTimeUs = secureParams.presentationTimeUs;
                        int flags = secureParams.flags;
                        try {
                            // Only the secure queue call holds the shared secureQueueLock.
                            synchronized (CodecInputQueue.secureQueueLock) {
                                bufferQueue.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                            }
                        } catch (RuntimeException e2) {
                            // Codec failures are not rethrown on this thread; they are handed to
                            // PendingExceptions.keepFirst with the queue's pendingException.
                            PendingExceptions.keepFirst(bufferQueue.pendingException, e2);
                        }
                        // params is assigned even when the queue call failed, so the object still
                        // goes back to paramsPool.
                        params = secureParams;
                    } else if (what != 2) {
                        PendingExceptions.keepFirst(bufferQueue.pendingException, new IllegalStateException(String.valueOf(message.what)));
                    } else {
                        bufferQueue.flushCondition.open();
                    }
                } else {
                    InputBufferParams inputParams = (InputBufferParams) message.obj;
                    int inputIndex = inputParams.index;
                    int size = inputParams.size;
                    long inputTimeUs = inputParams.presentationTimeUs;
                    int inputFlags = inputParams.flags;
                    try {
                        bufferQueue.codec.queueInputBuffer(inputIndex, 0, size, inputTimeUs, inputFlags);
                    } catch (RuntimeException e3) {
                        PendingExceptions.keepFirst(bufferQueue.pendingException, e3);
                    }
                    params = inputParams;
                }
                // Params from both queue paths are added to the shared paramsPool deque under its
                // lock, while what 2 and unknown codes add nothing.
                if (params != null) {
                    ArrayDeque arrayDeque = CodecInputQueue.paramsPool;
                    synchronized (arrayDeque) {
                        arrayDeque.add(params);
                    }
                }
                break;
            default:
                int i = message.what;
                // These are the DialogInterface button codes (-1 positive, -2 negative, -3
                // neutral): obj must be the OnClickListener, and the weak reference's referent,
                // null once collected, is passed as the dialog. what 1 dismisses the
                // DialogInterface in obj, and other codes are ignored.
                if (i == -3 || i == -2 || i == -1) {
                    ((DialogInterface.OnClickListener)message.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), message.what);
                } else if (i == 1) {
                    ((DialogInterface)message.obj).dismiss();
                }
        }
    }

}
