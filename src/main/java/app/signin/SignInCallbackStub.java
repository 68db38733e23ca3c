/*
 * Binder callback stub for sign-in that also acts as the connection and result callback of a
 * SignInSession. It takes its scopes from the ClientConfig and uses the shared default client
 * builder. When connected, it asks the session to sign in with itself as the callback. When
 * suspended, it disconnects the session, and results go to resultListener.
 */
package app.signin;

import android.content.Context;
import android.os.Handler;

import java.util.Set;

import telemetry.ClientBuilder;

import common.ClientConfig;
import connection.ConnectionOutcome;
import signinconfig.SignInConfig;
import signinservice.BaseSignInCallbacks;
import signinservice.SignInSession;
import app.status.ConnectionCallbacks;
import app.status.ResultCallback;

public final class SignInCallbackStub extends BaseSignInCallbacks implements ConnectionCallbacks, ResultCallback {
    public static final ClientBuilder DEFAULT_CLIENT_SETTINGS = SignInConfig.CLIENT_BUILDER;

    public final Context context;
    public final Handler handler;
    public final ClientConfig options;
    public final Set scopes;
    public SignInSession client;
    public final ClientBuilder clientSettings;
    public SignInResultListener resultListener;

    public SignInCallbackStub(Context context, Handler handler, ClientConfig options) {
        // attachInterface registers this object under the ISignInCallbacks descriptor, so a local
        // queryLocalInterface returns it directly.
        this.attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
        this.context = context;
        this.handler = handler;
        this.options = options;
        this.scopes = options.scopes;
        this.clientSettings = DEFAULT_CLIENT_SETTINGS;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // client and resultListener are not set by the constructor; they must be assigned before
        // these callbacks run, or they throw NullPointerException.
        client.disconnect();
    }

    @Override
    public final void onResult(ConnectionOutcome result) {
        this.resultListener.handleResult(result);
    }

    @Override
    public final void onConnected() {
        this.client.signIn(this);
    }
}
