package settings;

import android.accounts.Account;

/** Stand-in for the Play services client settings: the account and the session id, or null. */
public final class ConnectionSettings {
    public final Account account;
    public final Integer sessionId;

    public ConnectionSettings(Account account, Integer sessionId) {
        this.account = account;
        this.sessionId = sessionId;
    }
}
