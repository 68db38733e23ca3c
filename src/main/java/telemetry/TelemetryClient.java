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
        ClientKey syncAdapterFactory = new ClientKey(3);
        ClientBuilder requestBuilder = new ClientBuilder(0);
        // A type-0 ClientBuilder makes createServiceClient return a TelemetryServiceClient.
        telemetryApi = new ApiDescriptor("ClientTelemetry.API", requestBuilder, syncAdapterFactory);
    }

    public TelemetryClient(Context context, ApiDescriptor apiType, ApiOptions clientSettings, ClientHolder clientHolder) {
        super(context, apiType, clientSettings, clientHolder);
    }
}
