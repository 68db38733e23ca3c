package telemetry;

import common.ClientKey;

import api.ApiConnection;
import api.ApiOptions;
import app.status.ClientHolder;

import clients.ApiDescriptor;

import android.content.Context;

public final class TelemetryClient extends ApiConnection {
    public static final ApiDescriptor telemetryApi;

    static {
        // The ClientKey and the type-0 builder are created once per class load and shared by every
        // user of the descriptor.
        // A type-0 ClientBuilder makes createServiceClient return a TelemetryServiceClient.
        telemetryApi = new ApiDescriptor("ClientTelemetry.API", new ClientBuilder(0), new ClientKey(3));
    }

    public TelemetryClient(Context context, ApiDescriptor apiType, ApiOptions clientSettings, ClientHolder clientHolder) {
        super(context, apiType, clientSettings, clientHolder);
    }
}
