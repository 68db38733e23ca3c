/*
 * Hands the bound binder straight to createServiceInterface, with no broker round trip to fetch
 * the service as the real client makes.
 */
package service;

import api.Feature;

import app.status.ApiClient;
import app.status.ConnectionCallbacks;
import app.status.ResultCallback;

import base.Callbacks;
import common.ConnectRequest;
import common.ServiceCallbacks;
import connection.ConnectionOutcome;
import settings.ConnectionSettings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for the Play services client base. connect binds the service that
 * getStartServiceAction names in the Play services package; the binder goes through
 * createServiceInterface, then onConnected. A bind that fails, refused or answered with no binder
 * because no service is registered, reports a result with code 1 (service missing) through the
 * ResultCallback.
 */
public abstract class BaseServiceClient implements ApiClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ConnectionSettings settings;
    public final ConnectionCallbacks connectionCallbacks;
    public final ResultCallback resultCallback;
    public IInterface service;
    public boolean connecting;
    public ServiceConnection connection;
    public Set scopes = Collections.emptySet();
    public Callbacks callbacks;

    public BaseServiceClient(Context context, Looper looper, int serviceId, ConnectionSettings settings, ConnectionCallbacks connectionCallbacks, ResultCallback resultCallback) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
        this.connectionCallbacks = connectionCallbacks;
        this.resultCallback = resultCallback;
    }

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public Bundle getGetServiceRequestExtraArgs() {
        return new Bundle();
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }

    /**
     * Returns 0, unlike the real client, which requires the Play services version its library was
     * built against.
     */
    @Override
    public int getMinApkVersion() {
        return 0;
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public boolean isConnected() {
        return service != null;
    }

    @Override
    public boolean isConnecting() {
        return connecting;
    }

    /**
     * Ignores connectRequest, through which the real client reports binding progress.
     */
    @Override
    public void connect(ConnectRequest connectRequest) {
        connecting = true;
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                if (binder == null) {
                    connection = null;
                    reportServiceMissing();
                    return;
                }
                service = createServiceInterface(binder);
                connecting = false;
                connectionCallbacks.onConnected();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
                connectionCallbacks.onConnectionSuspended(1);
            }
        };
        Intent intent = new Intent(getStartServiceAction()).setPackage(getEndpointPackageName());
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connection = null;
            reportServiceMissing();
        }
    }

    private void reportServiceMissing() {
        connecting = false;
        resultCallback.onResult(new ConnectionOutcome(1, "Service missing: " + getStartServiceAction()));
    }

    @Override
    public void disconnect() {
        if (connection != null) {
            context.unbindService(connection);
        }
        connection = null;
        service = null;
        connecting = false;
    }

    @Override
    public String getEndpointPackageName() {
        return "com.google.android.gms";
    }

    @Override
    public Set getScopes() {
        return scopes;
    }

    /**
     * Only stores the scopes; the real client also requests the service with them.
     */
    @Override
    public void getRemoteService(ServiceCallbacks serviceCallbacks, Set scopes) {
        this.scopes = scopes;
    }

    @Override
    public void checkAvailability() {
        if (!isConnected()) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected().");
        }
    }

    @Override
    public void onUserSignOut(String reason) {
        disconnect();
    }

    @Override
    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }
}
