/*
 * Declares what a connectable client offers callers: checks on connection state, connect and
 * disconnect, lookups of the endpoint package, scopes and available features, a remote service
 * request, sign-in handling and a callbacks hook.
 */
package app.status;

import api.Feature;
import common.ConnectRequest;
import common.ServiceCallbacks;
import base.Callbacks;

import java.util.Set;

public interface ApiClient {

    boolean isConnected();

    Feature[] getAvailableFeatures();

    boolean isConnecting();

    void disconnect();

    void connect(
            ConnectRequest connectRequest
    );

    String getEndpointPackageName();

    Set getScopes();

    void getRemoteService(
            ServiceCallbacks serviceCallbacks,
            Set set
    );

    void checkAvailability();

    void onUserSignOut(
            String adError
    );

    boolean requiresSignIn();

    void setCallbacks(
            Callbacks callbacks
    );

    public abstract int getMinApkVersion();
}
