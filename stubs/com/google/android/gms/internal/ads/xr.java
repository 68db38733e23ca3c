package com.google.android.gms.internal.ads;

import mediation.MediationAdListener;

/** Stand-in for the ads SDK's mediation listener: g is the remote listener it forwards to. */
public final class xr implements MediationAdListener {
    public final C9 g;

    public xr(C9 remoteListener) {
        this.g = remoteListener;
    }
}
