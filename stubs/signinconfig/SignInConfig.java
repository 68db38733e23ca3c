package signinconfig;

import api.ApiOptions;

import telemetry.ClientBuilder;

/** Stand-in for the Play services sign-in options; CLIENT_BUILDER builds the sign-in client. */
public final class SignInConfig implements ApiOptions {
    public static final ClientBuilder CLIENT_BUILDER = new ClientBuilder(2);
}
