package common;

import java.util.Set;

/** Stand-in for the Play services client settings: the scopes asked for. */
public final class ClientConfig {
    public final Set scopes;

    public ClientConfig(Set scopes) {
        this.scopes = scopes;
    }
}
