package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in for the ads SDK's remote mediation listener: c() the ad closed, p() the ad opened. */
public interface C9 {
    void c() throws RemoteException;

    void p() throws RemoteException;
}
