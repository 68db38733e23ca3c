package app.signin;

import connection.ConnectionOutcome;

/** Hears the result of a sign-in. */
public interface SignInResultListener {
    void handleResult(ConnectionOutcome result);
}
