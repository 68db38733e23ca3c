/*
 * Builds API client objects, with the client kind chosen by the type number given at construction.
 * For type 2, createClient packs the connection settings' account, an optional session id and
 * fixed sign-in flags into a Bundle for a SignInServiceClient; type 3 fails. createServiceClient
 * makes a TelemetryServiceClient for type 0 and a GenericServiceClient for type 1. Any other type
 * in either method falls back to ClientFactory's own implementation.
 */
package telemetry;

import settings.ConnectionSettings;

import app.status.ApiClient;
import app.status.ConnectionCallbacks;
import api.DefaultOptions;
import app.status.ResultCallback;

import clients.GenericServiceClient;

import service.TelemetryOptions;

import signin.SignInServiceClient;

import signinconfig.SignInConfig;

import util.Checks;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import factory.ClientFactory;

public final class ClientBuilder extends ClientFactory {
    public final int type;

    public ClientBuilder(int i) {
        this.type = i;
    }

    @Override // factory.ClientFactory
    public ApiClient createClient(Context context, Looper looper, ConnectionSettings settings, Object obj, ConnectionCallbacks connectionCallbacks, ResultCallback resultCallback) {
        switch (this.type) {
            case 2:
                SignInConfig signInConfig = (SignInConfig) obj;
                // getClass() throws a NullPointerException here when settings is null, before any
                // of its fields are read.
                settings.getClass();
                Integer num = settings.sessionId;
                Bundle bundle = new Bundle();
                bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", settings.account);
                // The session id is optional: when it is null the key is left out of the Bundle
                // entirely rather than stored with a default value.
                if (num != null) {
                    bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", num.intValue());
                }
                bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false);
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false);
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true);
                bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false);
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null);
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false);
                return new SignInServiceClient(context, looper, settings, bundle, connectionCallbacks, resultCallback);
            case 3:
                // Type 3 never yields a client from this method: if Checks.fail returns, throw
                // null raises a NullPointerException.
                Checks.fail(obj);
                throw null;
            default:
                return super.createClient(context, looper, settings, obj, connectionCallbacks, resultCallback);
        }
    }

    @Override // factory.ClientFactory
    public ApiClient createServiceClient(Context context, Looper looper, ConnectionSettings settings, Object obj, ConnectionCallbacks connectionCallbacks, ResultCallback resultCallback) {
        switch (this.type) {
            case 0:
                // The options object is cast without a check, so an argument of the wrong type for
                // type 0 raises ClassCastException here.
                TelemetryOptions telemetryOptions = (TelemetryOptions) obj;
                return new TelemetryServiceClient(context, looper, settings, telemetryOptions, connectionCallbacks, resultCallback);
            case 1:
                DefaultOptions defaultOptions = (DefaultOptions) obj;
                // Type 1 still casts obj to DefaultOptions, so a wrong type fails here, and it
                // passes the fixed number 300 to the generic client.
                return new GenericServiceClient(context, looper, 300, settings, connectionCallbacks, resultCallback);
            default:
                return super.createServiceClient(context, looper, settings, obj, connectionCallbacks, resultCallback);
        }
    }
}
