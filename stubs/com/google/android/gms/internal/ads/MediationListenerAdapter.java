package com.google.android.gms.internal.ads;

import mediation.MediationAdListener;

/** Stand-in for the ads SDK's mediation listener: it forwards to the remote listener. */
public final class MediationListenerAdapter implements MediationAdListener {
    public final RemoteMediationListener remoteListener;

    public MediationListenerAdapter(RemoteMediationListener remoteListener) {
        this.remoteListener = remoteListener;
    }
}
