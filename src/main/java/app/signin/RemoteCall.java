package app.signin;

import android.os.RemoteException;

import app.status.ApiClient;

import tasks.TaskCompletion;

/** The remote work of an API call: it completes the given completion. */
public interface RemoteCall {
    void invoke(ApiClient client, TaskCompletion completion) throws RemoteException;
}
