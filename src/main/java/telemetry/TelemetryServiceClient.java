/*
 * Sets up a service client for the telemetry service interface on top of BaseServiceClient. It
 * supplies the service descriptor and start action strings, a minimum APK version, the feature
 * list, an empty request bundle and a sign-in requirement. It also wraps the binder it receives in
 * a TelemetryServiceProxy.
 */
package telemetry;

import settings.ConnectionSettings;

import app.status.ConnectionCallbacks;
import app.status.ResultCallback;

import api.Feature;

import features.Features;

import service.BaseServiceClient;
import service.TelemetryOptions;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryServiceClient extends BaseServiceClient {
    public final TelemetryOptions options;

    public TelemetryServiceClient(Context context, Looper looper, ConnectionSettings settings, TelemetryOptions telemetryOptions, ConnectionCallbacks connectionCallbacks, ResultCallback resultCallback) {
        // Passes the fixed number 270 to the base constructor along with the caller's settings and
        // callbacks; the options are kept for getGetServiceRequestExtraArgs.
        super(context, looper, 270, settings, connectionCallbacks, resultCallback);
        this.options = telemetryOptions;
    }

    @Override // service.BaseServiceClient
    public final IInterface createServiceInterface(IBinder iBinder) {
        TelemetryServiceProxy proxy;
        // A null binder gives a null interface instead of an exception.
        if (iBinder == null) {
            proxy = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            // A proxy already living in this process is reused; otherwise a new proxy is built
            // around the binder with the same descriptor string.
            if (queryLocalInterface instanceof TelemetryServiceProxy) {
                proxy = (TelemetryServiceProxy) queryLocalInterface;
            } else {
                proxy = new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
            }
        }
        return proxy;
    }

    @Override // service.BaseServiceClient
    public final Feature[] getAvailableFeatures() {
        return Features.telemetryFeatures;
    }

    @Override // service.BaseServiceClient
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override // service.BaseServiceClient
    public final Bundle getGetServiceRequestExtraArgs() {
        TelemetryOptions telemetryOptions = this.options;
        // getClass() throws a NullPointerException when the options are null; otherwise the
        // returned Bundle is always empty.
        telemetryOptions.getClass();
        return new Bundle();
    }

    @Override // service.BaseServiceClient
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override // service.BaseServiceClient
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override // service.BaseServiceClient
    public final boolean requiresSignIn() {
        return true;
    }
}
