package app.signin;

import app.status.ApiClient;

import java.util.HashMap;
import java.util.Map;

/** A connected client, with the listeners registered on it by key. */
public final class ClientConnection {
    public final ApiClient client;
    public final Map registeredListeners = new HashMap();

    public ClientConnection(ApiClient client) {
        this.client = client;
    }
}
