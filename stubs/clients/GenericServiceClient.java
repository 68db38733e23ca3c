/*
 * Makes no typed proxy for the service: the IInterface only hands back the raw binder from
 * asBinder, and a null binder gives null.
 */
package clients;

import app.status.ConnectionCallbacks;
import app.status.ResultCallback;

import service.BaseServiceClient;
import settings.ConnectionSettings;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/** Stand-in for the Play services client of an API known only by its service id. */
public final class GenericServiceClient extends BaseServiceClient {
    public GenericServiceClient(Context context, Looper looper, int serviceId, ConnectionSettings settings, ConnectionCallbacks connectionCallbacks, ResultCallback resultCallback) {
        super(context, looper, serviceId, settings, connectionCallbacks, resultCallback);
    }

    @Override
    public IInterface createServiceInterface(IBinder binder) {
        return binder == null ? null : () -> binder;
    }

    @Override
    public String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.IGmsServiceBroker";
    }

    @Override
    public String getStartServiceAction() {
        return "com.google.android.gms.common.service.START";
    }
}
