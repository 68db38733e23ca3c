package factory;

import app.status.ApiClient;
import app.status.ConnectionCallbacks;
import app.status.ResultCallback;

import settings.ConnectionSettings;

import android.content.Context;
import android.os.Looper;

/**
 * Stand-in for the Play services client builder base: createClient hands on to
 * createServiceClient, which builds nothing unless a subclass does.
 */
public abstract class ClientFactory {
    public ApiClient createClient(Context context, Looper looper, ConnectionSettings settings, Object options, ConnectionCallbacks connectionCallbacks, ResultCallback resultCallback) {
        return createServiceClient(context, looper, settings, options, connectionCallbacks, resultCallback);
    }

    public ApiClient createServiceClient(Context context, Looper looper, ConnectionSettings settings, Object options, ConnectionCallbacks connectionCallbacks, ResultCallback resultCallback) {
        throw new UnsupportedOperationException("Not implemented");
    }
}
