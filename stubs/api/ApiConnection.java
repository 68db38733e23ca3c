package api;

import app.status.ClientHolder;

import clients.ApiDescriptor;

import android.content.Context;

/** Stand-in for the Play services API entry point: the API, its options and the client holder. */
public class ApiConnection {
    public final Context context;
    public final ApiDescriptor api;
    public final ApiOptions options;
    public final ClientHolder clientHolder;

    public ApiConnection(Context context, ApiDescriptor api, ApiOptions options, ClientHolder clientHolder) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
        this.clientHolder = clientHolder;
    }
}
