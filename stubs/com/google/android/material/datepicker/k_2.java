package com.google.android.material.datepicker;

/** Stand-in for the Material date picker's calendar: c0 is 1 for the day view, 2 for the year view. */
public final class k_2 {
    public int c0 = 1;

    public void K(int selector) {
        c0 = selector;
    }
}
