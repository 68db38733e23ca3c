package com.google.android.gms.internal.ads;

import android.os.ConditionVariable;

/** Stand-in for the ads SDK's condition: open() releases every waiter of condition. */
public final class OpenableCondition {
    public final ConditionVariable condition = new ConditionVariable();

    public void open() {
        condition.open();
    }
}
