/*
 * Callbacks for a connection becoming ready or being suspended.
 */
package app.status;

public interface ConnectionCallbacks {

    void onConnectionSuspended(
            int i
    );

    void onConnected();
}
