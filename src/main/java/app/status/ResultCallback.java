package app.status;

import api.Result;

public interface ResultCallback {

    /**
     * This is the only method, so a lambda can implement it.
     */
    void onResult(
            Result result
    );
}
