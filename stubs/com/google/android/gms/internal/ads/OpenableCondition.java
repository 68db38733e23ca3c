package com.google.android.gms.internal.ads;

import android.os.ConditionVariable;

/** Stand-in for the ads SDK's condition: c() opens it and releases every waiter of condition. */
public final class OpenableCondition {
    public final ConditionVariable condition = new ConditionVariable();

    public void c() {
        condition.open();
    }
}
