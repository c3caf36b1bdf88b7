package com.dorbeto.ecu.store;

/**
 * One map's definition: where its data and axes lie in the file image and how their values are
 * shown. Factors default to 1.
 */
public class MapV1 {

    /**
     * The name shown for the map.
     */
    private String mapName;
    private int id;
    /**
     * Decimal places of the data; above 0 the data is shown as floats.
     */
    private int decimalPlaces;
    /**
     * Decimal places of the x axis; above 0 it is shown as floats.
     */
    private int xaxisPrecision;
    private int yaxisPrecision;
    /**
     * Rows of the map.
     */
    private int dimsLowRows;
    /**
     * Columns of the low block.
     */
    private int dimsLowCols;
    /**
     * Columns of the high block, 0 when there is none.
     */
    private int dimsHighCols;
    /**
     * Position in the file image of the low block.
     */
    private int dataLowStart;
    /**
     * Position in the file image of the high block.
     */
    private int dataHighStart;
    private int xAxisLowStart;
    private int xAxisHighStart;
    private int yAxisLowStart;
    /**
     * Shown value = raw value * factor + offset.
     */
    private float dataFactor = 1f;
    private float dataOffset;
    private float xAxisFactor = 1f;
    private float xAxisOffset;
    private float yAxisFactor = 1f;
    private float yAxisOffset;
    /**
     * Shown turned, with the x axis as row labels.
     */
    private boolean twoDInverse;
    /**
     * The x axis is held as steps down from 256.
     */
    private boolean xAxisEpromSub;
    private boolean yAxisEpromSub;
    /**
     * Data bytes are signed.
     */
    private boolean dataSigned;
    /**
     * Two bytes a cell, high byte first.
     */
    private boolean data16BitHiLo;
    /**
     * Two bytes a cell, low byte first.
     */
    private boolean data16BitLoHi;
    /**
     * The states of a button map.
     */
    private ButtonStateV1[] buttonStates;

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public int getXaxisPrecision() {
        return xaxisPrecision;
    }

    public void setXaxisPrecision(int xaxisPrecision) {
        this.xaxisPrecision = xaxisPrecision;
    }

    public int getYaxisPrecision() {
        return yaxisPrecision;
    }

    public void setYaxisPrecision(int yaxisPrecision) {
        this.yaxisPrecision = yaxisPrecision;
    }

    public int getDimsLowRows() {
        return dimsLowRows;
    }

    public void setDimsLowRows(int dimsLowRows) {
        this.dimsLowRows = dimsLowRows;
    }

    public int getDimsLowCols() {
        return dimsLowCols;
    }

    public void setDimsLowCols(int dimsLowCols) {
        this.dimsLowCols = dimsLowCols;
    }

    public int getDimsHighCols() {
        return dimsHighCols;
    }

    public void setDimsHighCols(int dimsHighCols) {
        this.dimsHighCols = dimsHighCols;
    }

    public int getDataLowStart() {
        return dataLowStart;
    }

    public void setDataLowStart(int dataLowStart) {
        this.dataLowStart = dataLowStart;
    }

    public int getDataHighStart() {
        return dataHighStart;
    }

    public void setDataHighStart(int dataHighStart) {
        this.dataHighStart = dataHighStart;
    }

    public int getxAxisLowStart() {
        return xAxisLowStart;
    }

    public void setxAxisLowStart(int xAxisLowStart) {
        this.xAxisLowStart = xAxisLowStart;
    }

    public int getxAxisHighStart() {
        return xAxisHighStart;
    }

    public void setxAxisHighStart(int xAxisHighStart) {
        this.xAxisHighStart = xAxisHighStart;
    }

    public int getyAxisLowStart() {
        return yAxisLowStart;
    }

    public void setyAxisLowStart(int yAxisLowStart) {
        this.yAxisLowStart = yAxisLowStart;
    }

    public float getDataFactor() {
        return dataFactor;
    }

    public void setDataFactor(float dataFactor) {
        this.dataFactor = dataFactor;
    }

    public float getDataOffset() {
        return dataOffset;
    }

    public void setDataOffset(float dataOffset) {
        this.dataOffset = dataOffset;
    }

    public float getxAxisFactor() {
        return xAxisFactor;
    }

    public void setxAxisFactor(float xAxisFactor) {
        this.xAxisFactor = xAxisFactor;
    }

    public float getxAxisOffset() {
        return xAxisOffset;
    }

    public void setxAxisOffset(float xAxisOffset) {
        this.xAxisOffset = xAxisOffset;
    }

    public float getyAxisFactor() {
        return yAxisFactor;
    }

    public void setyAxisFactor(float yAxisFactor) {
        this.yAxisFactor = yAxisFactor;
    }

    public float getyAxisOffset() {
        return yAxisOffset;
    }

    public void setyAxisOffset(float yAxisOffset) {
        this.yAxisOffset = yAxisOffset;
    }

    public boolean isTwoDInverse() {
        return twoDInverse;
    }

    public void setTwoDInverse(boolean twoDInverse) {
        this.twoDInverse = twoDInverse;
    }

    public boolean isxAxisEpromSub() {
        return xAxisEpromSub;
    }

    public void setxAxisEpromSub(boolean xAxisEpromSub) {
        this.xAxisEpromSub = xAxisEpromSub;
    }

    public boolean isyAxisEpromSub() {
        return yAxisEpromSub;
    }

    public void setyAxisEpromSub(boolean yAxisEpromSub) {
        this.yAxisEpromSub = yAxisEpromSub;
    }

    public boolean isDataSigned() {
        return dataSigned;
    }

    public void setDataSigned(boolean dataSigned) {
        this.dataSigned = dataSigned;
    }

    public boolean isData16BitHiLo() {
        return data16BitHiLo;
    }

    public void setData16BitHiLo(boolean data16BitHiLo) {
        this.data16BitHiLo = data16BitHiLo;
    }

    public boolean isData16BitLoHi() {
        return data16BitLoHi;
    }

    public void setData16BitLoHi(boolean data16BitLoHi) {
        this.data16BitLoHi = data16BitLoHi;
    }

    public ButtonStateV1[] getButtonStates() {
        return buttonStates;
    }

    public void setButtonStates(ButtonStateV1[] buttonStates) {
        this.buttonStates = buttonStates;
    }
}
