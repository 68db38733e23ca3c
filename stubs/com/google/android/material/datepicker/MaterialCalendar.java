package com.google.android.material.datepicker;

/**
 * Stand-in for the Material date picker's calendar: the selector is 1 for the day view, 2 for the
 * year view.
 */
public final class MaterialCalendar {
    public int calendarSelector = 1;

    public void setSelector(int selector) {
        calendarSelector = selector;
    }
}
