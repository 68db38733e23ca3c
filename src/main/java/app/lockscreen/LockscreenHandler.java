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

import com.google.android.gms.internal.ads.HF;
import com.google.android.gms.internal.ads.IF;
import com.google.android.gms.internal.ads.UA;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.screen_lock.LockscreenActivity3;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.screen_lock.service.LockscreenService3;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

/**
 * One Handler whose mode picks the behaviour: 0 finishes the lock activity and 1 puts the lock
 * service in the foreground. 2 queues codec input buffers, and any other mode forwards dialog
 * button events.
 */
public final class LockscreenHandler extends Handler {

    public Object target;
    public final int mode;

    public LockscreenHandler() {
        super();
        this.mode = 3;
    }

    public LockscreenHandler(LockscreenActivity3 activity) {
        super();
        this.mode = 0;
        this.target = activity;
    }

    public LockscreenHandler(Object obj, Looper looper, int i) {
        super(looper);
        this.mode = i;
        this.target = obj;
    }


    @Override  // android.os.Handler
    public void handleMessage(Message message) {
        // The type of target must match the mode, or the cast below throws ClassCastException.
        switch (mode) {
            case 0:
                super.handleMessage(message);
                LockscreenActivity3 current = LockscreenActivity3.instance;
                ((LockscreenActivity3)target).finish();
                break;
            case 1:{
                LockscreenService3 lockscreenService = (LockscreenService3)target;
                // Notification channels exist only from API 26, where a foreground notification
                // must name one.
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationChannel channel = NotificationChannels.create();
                    lockscreenService.getSystemService(NotificationManager.class).createNotificationChannel(channel);
                }
                NotificationBuilder builder = new NotificationBuilder(lockscreenService, "My Notification");
                // app name string resource
                builder.contentTitle = NotificationBuilder.limitText(lockscreenService.getString(2131755054));
                builder.contentText = NotificationBuilder.limitText("This service is running");
                builder.applyDefaults();
                builder.priority = 1;
                Notification notification = builder.build();
                // From API 34 the start goes through ServiceStarter, and message.arg1 is the
                // notification id on both paths.
                if(Build.VERSION.SDK_INT >= 34){
                    ServiceStarter.startForeground(lockscreenService,message.arg1, notification);
                }
                else{
                    lockscreenService.startForeground(message.arg1, notification);
                }
                break;
            }
            case 2:
                IF bufferQueue = (IF)target;
                HF params = null;
                // what 0 queues a plain input buffer, 1 a secure one and 2 calls e.c(). Any other
                // code goes to UA.h as an IllegalStateException carrying the code.
                int what = message.what;
                if (what != 0) {
                    if (what == 1) {
                        HF secureParams = (HF) message.obj;
                        int index = secureParams.a;
                        MediaCodec.CryptoInfo cryptoInfo = secureParams.c;
                        long presentationTimeUs = secureParams.d;
                        int flags = secureParams.e;
                        try {
                            // Only the secure queue call holds the shared IF.h lock.
                            synchronized (IF.h) {
                                bufferQueue.a.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                            }
                        } catch (RuntimeException e2) {
                            UA.h(bufferQueue.d, e2);
                        }
                        params = secureParams;
                    } else if (what != 2) {
                        UA.h(bufferQueue.d, new IllegalStateException(String.valueOf(message.what)));
                    } else {
                        bufferQueue.e.c();
                    }
                } else {
                    HF inputParams = (HF) message.obj;
                    int inputIndex = inputParams.a;
                    int size = inputParams.b;
                    long inputTimeUs = inputParams.d;
                    int inputFlags = inputParams.e;
                    try {
                        bufferQueue.a.queueInputBuffer(inputIndex, 0, size, inputTimeUs, inputFlags);
                    } catch (RuntimeException e3) {
                        UA.h(bufferQueue.d, e3);
                    }
                    params = inputParams;
                }
                // Params from both queue paths are added to the shared IF.g deque under its lock,
                // while what 2 and unknown codes add nothing.
                if (params != null) {
                    ArrayDeque arrayDeque = IF.g;
                    synchronized (arrayDeque) {
                        arrayDeque.add(params);
                    }
                }
                break;
            default:
                int i = message.what;
                // -1, -2 and -3 are the DialogInterface BUTTON_POSITIVE, BUTTON_NEGATIVE and
                // BUTTON_NEUTRAL codes. The target is a WeakReference, so the dialog passed on may
                // be null.
                if (i == -3 || i == -2 || i == -1) {
                    ((DialogInterface.OnClickListener)message.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), message.what);
                } else if (i == 1) {
                    ((DialogInterface)message.obj).dismiss();
                }
        }
    }

}
