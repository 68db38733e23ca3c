package signinservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the Play services sign-in callbacks stub: a Binder that is its own interface. */
public abstract class BaseSignInCallbacks extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
