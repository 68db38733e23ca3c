/*
 * Holds a task with its request id and ApiClient; the constructor only accepts a
 * FeatureCheckedTask, which is stored as an ApiTask.
 */
package app.signin;

import app.status.ApiClient;

public final class PendingCall {
    public final ApiTask request;
    public final int requestId;
    public final ApiClient callback;

    public PendingCall(FeatureCheckedTask request, int requestId, ApiClient callback) {
        this.request = request;
        this.requestId = requestId;
        this.callback = callback;
    }
}
