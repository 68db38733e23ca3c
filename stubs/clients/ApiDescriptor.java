package clients;

import common.ClientKey;
import factory.ClientFactory;

/** Stand-in for the Play services API description: its name, client factory and client key. */
public final class ApiDescriptor {
    public final String name;
    public final ClientFactory clientFactory;
    public final ClientKey clientKey;

    public ApiDescriptor(String name, ClientFactory clientFactory, ClientKey clientKey) {
        this.name = name;
        this.clientFactory = clientFactory;
        this.clientKey = clientKey;
    }
}
