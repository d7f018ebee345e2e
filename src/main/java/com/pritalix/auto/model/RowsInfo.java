package com.pritalix.auto.model;

/**
 * A customer's points balances (firm and dealer) with one page of the points history.
 */
public class RowsInfo<T> {

    private int firmPoints;
    private int dealerTotalPoints;
    private T rowsInfo;

    public int getFirmPoints() {
        return firmPoints;
    }

    public int getDealerTotalPoints() {
        return dealerTotalPoints;
    }

    public T getRowsInfo() {
        return rowsInfo;
    }
}
