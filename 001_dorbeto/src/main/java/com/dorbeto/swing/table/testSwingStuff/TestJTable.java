package com.dorbeto.swing.table.testSwingStuff;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * A frame holding one JTable of sample values in four columns; there is one instance.
 */
public class TestJTable extends JFrame {
    
    private static TestJTable instance;
    private JScrollPane jScrollPane1;
    private JTable      jTable1;
    
    private TestJTable() {
        initComponents();
    }
    
    public static TestJTable getInstance() {
        if (instance == null) {
            instance = new TestJTable();
        }
        return instance;
    }
    
    public TableModel getModel() {
        return jTable1.getModel();
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();

        // Closing the window ends the JVM.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        jTable1.setModel(new DefaultTableModel(
            new Object[][]{
                {1, 2, 3, 4},
                {5, 6, 7, 8},
                {9, 10, 11, 12}},
            new String[]{"A", "B", "C", "D"}));
        jScrollPane1.setViewportView(jTable1);
        getContentPane().add(jScrollPane1);
        pack();
    }
}
