package com.almedex.gezginfest.network.model;

/**
 * A month picked in the month list: its zero-based position and its display name.
 */
public class MonthModel {
    public int position;
    public String monthName;

    public MonthModel(int position, String monthName) {
        this.position = position;
        this.monthName = monthName;
    }
}
