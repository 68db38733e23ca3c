package signinservice;

import app.status.ResultCallback;

/** Stand-in for the Play services sign-in client interface. */
public interface SignInSession {
    void disconnect();

    void signIn(ResultCallback receiver);
}
