/*
 * Single-method callback that is handed a ConnectionOutcome result.
 */
package app.status;

import connection.ConnectionOutcome;

public interface ResultCallback {

    void onResult(
            ConnectionOutcome result
    );
}
