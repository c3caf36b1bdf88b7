/*
 * Builds and fills DefaultTableModel instances for JTables. buildEmptyJTable installs a model of
 * null cells, so setValueAt can then target any cell inside its bounds. The fillDataModel
 * overloads copy a flat array into that model in row-major order, with optional logging through
 * Out when report is true. The passed TableModel must be a DefaultTableModel, or the cast fails
 * with ClassCastException.
 */
package com.dorbeto.swing;

import com.dorbeto.out.Out;

import java.text.DecimalFormat;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class JTableUtils {

    private static boolean f = false;
    private static boolean t = true;

    /**
     * Puts a default model for the number of rows and cols with empty values
     * This is default data so that we can begin using SetValueAt() on the table
     * @param table
     * @param noRows
     * @param noCols
     */
    public static void buildEmptyJTable(JTable table,int noRows, int noCols){
        Object[][] data = new Object[noRows][noCols];
        String[] cols = new String[noCols];
        // The model has exactly noRows by noCols cells, all null, with null column names.
        DefaultTableModel mod = new DefaultTableModel(data,cols);

        table.setModel(mod);
    }

    /**
     * Walks rows, then columns, taking data in order. With 5 values, 2 rows and 3 cols, cells
     * (0,0) to (1,1) are set and (1,2) keeps its old value. Values past rows*cols are ignored.
     */
    public static void fillDataModel(int[] data, int rows, int cols, TableModel mod, String label, boolean report){
        Out.pl("<com.dorbeto.swing.JTableUtils> fillDataModel", report);
        int r, c;
        int dataIndex = 0;
        DefaultTableModel model = (DefaultTableModel) mod;

        int dataLength = data.length;
        if(report){
            if(dataLength>0){
                Out.pl(label+":", data, cols);
                Out.pl("Rows: "+rows);
                Out.pl("Cols:"+cols);
            }
        }
        for(r=0;r<rows;r++){
            for(c=0;c<cols;c++){
                // Running out of data stops the fill early instead of reading past the array.
                if(dataIndex==dataLength){
                    return;
                }
                model.setValueAt(data[dataIndex], r, c);
                dataIndex++;
            }
        }
    }

    //now with float
    public static void fillDataModel(float[] data, int rows, int cols, TableModel mod, String label, boolean report){
        Out.pl("<com.dorbeto.swing.JTableUtils> fillDataModel", report);
        int r, c;
        int dataIndex = 0;
        DefaultTableModel model = (DefaultTableModel) mod;

        int dataLength = data.length;
        if(report){
            if(dataLength>0){
                Out.pl(label+":", data, cols);
                Out.pl("Rows: "+rows);
                Out.pl("Cols:"+cols);
            }
        }
        for(r=0;r<rows;r++){
            for(c=0;c<cols;c++){
                if(dataIndex==dataLength){
                    return;
                }
                model.setValueAt(data[dataIndex], r, c);
                dataIndex++;
            }
        }
    }

    /**
     * Same fill, except that column 0 and the other columns are stored differently: column 0 keeps
     * a number, and every other column gets a formatted String.
     */
    public static void fillDataModel(float[] data, int rows, int cols, TableModel mod, String label, boolean report,
                                     int noDecPlc, boolean precisionOnColZero){
        Out.pl("<com.dorbeto.swing.JTableUtils> fillDataModel", report);
        int r, c;
        int dataIndex = 0;
        DefaultTableModel model = (DefaultTableModel) mod;
        DecimalFormat.getInstance().setMinimumFractionDigits(4);
        int dataLength = data.length;
        if(report){
            if(dataLength>0){
                Out.pl(label+":", data, cols);
                Out.pl("Rows: "+rows);
                Out.pl("Cols:"+cols);
            }
        }
        DecimalFormat dec = new DecimalFormat();
        // A minimum of noDecPlc fraction digits pads the output, so with 2 a value of 1.5 becomes
        // "1.50".
        dec.setMinimumFractionDigits(noDecPlc);
        for(r=0;r<rows;r++){
            for(c=0;c<cols;c++){
                if(dataIndex==dataLength){
                    return;
                }
                if(c == 0){
                    if(precisionOnColZero){
                        model.setValueAt(data[dataIndex],r,c);
                        } else {
                            // Without column-zero precision, multi-row tables store column 0
                            // truncated to an int (3.7 becomes 3), while a single-row table keeps
                            // the float.
                            if(rows>1){
                                 model.setValueAt((int) data[dataIndex],r,c);
                                } else {
                                model.setValueAt(data[dataIndex],r,c);
                                }
                            }
                    } else {
                        // Non-zero columns hold Strings, not numbers, so a sorter or renderer sees
                        // text there.
                        model.setValueAt(dec.format(data[dataIndex]), r, c);

                            }
                            
               dataIndex++;
               }

           }
     }


}
