package com.dorbeto.ecu.store;

/**
 * One state of a button map: the byte pattern that the file holds in that state, and where.
 */
public class ButtonStateV1 {

    private int[] tableData;
    private int fromAddress;

    public int[] getTableData() {
        return tableData;
    }

    public void setTableData(int[] tableData) {
        this.tableData = tableData;
    }

    public int getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(int fromAddress) {
        this.fromAddress = fromAddress;
    }
}
