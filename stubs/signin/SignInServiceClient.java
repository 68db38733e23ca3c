package signin;

import app.status.ConnectionCallbacks;
import app.status.ResultCallback;

import connection.ConnectionOutcome;
import service.BaseServiceClient;
import settings.ConnectionSettings;
import signinservice.SignInSession;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Stand-in for the Play services sign-in client. The sign-in service is not rebuilt here: signIn
 * answers that sign-in is required (code 4), as it is for a phone with no account.
 */
public final class SignInServiceClient extends BaseServiceClient implements SignInSession {
    public final Bundle extras;

    public SignInServiceClient(Context context, Looper looper, ConnectionSettings settings, Bundle extras, ConnectionCallbacks connectionCallbacks, ResultCallback resultCallback) {
        super(context, looper, 44, settings, connectionCallbacks, resultCallback);
        this.extras = extras;
    }

    @Override
    public void signIn(ResultCallback receiver) {
        receiver.onResult(new ConnectionOutcome(4, "SIGN_IN_REQUIRED"));
    }

    @Override
    public IInterface createServiceInterface(IBinder binder) {
        return binder == null ? null : () -> binder;
    }

    @Override
    public String getServiceDescriptor() {
        return "com.google.android.gms.signin.internal.ISignInService";
    }

    @Override
    public String getStartServiceAction() {
        return "com.google.android.gms.signin.service.START";
    }
}
