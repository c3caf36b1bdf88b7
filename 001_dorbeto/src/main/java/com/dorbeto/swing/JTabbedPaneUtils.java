package com.dorbeto.swing;

import com.dorbeto.out.Out;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

//testing putting in a text field in the tab position iun JTabbedPane
public class JTabbedPaneUtils {

    /**
     * Static shared state: only one tab rename can be in progress at a time, across all panes.
     */
    private static JTextField editor;

    private static JTabbedPane editPane;

    private static Component tabComponent = null;

    private static int selectedIndex;

    //if the tab name field had already been set then refresh will
    //be false and that saves memory from creating another JTextField
    public static void renameTab(JTabbedPane pane, boolean refresh){

        editPane = pane;

      selectedIndex = pane.getSelectedIndex();
      
      // A new editor is built on first use or when refresh is true; otherwise the existing one and
      // its listener are reused, placed on the selected tab again with its current title.
      if(editor==null || refresh==true){
          Out.pl("Creating new JTextField to place at tab name location");
          editor = new JTextField();
          editor.setBorder(BorderFactory.createEmptyBorder());
          editPane.setTabComponentAt(selectedIndex,editor);


             editor.addFocusListener(new FocusAdapter(){
                 @Override
                 public void focusGained(FocusEvent e){
                     Out.pl("Achieved a JTextfield focus");
                 }

                 @Override
                 public void focusLost(FocusEvent e){
                     Out.pl("Lost a JTextField focus");
                     String title = editor.getText().trim();
                     // selectedIndex is read at focus loss, so a later renameTab call on another
                     // tab redirects this title there.
                     editPane.setTitleAt(selectedIndex, title);
                    // tabComponent is null here, so the editor is removed and the plain title
                    // shows again.
                    editPane.setTabComponentAt(selectedIndex, tabComponent);
                     editor.setVisible(false);
                     tabComponent = null;
                     editor.setPreferredSize(null);
                     editPane.requestFocusInWindow();
                 }
             }) ;

      String currentContent = editPane.getTitleAt(selectedIndex);

      // The editor starts with the current title.
      editor.setText(currentContent);

      } else {
          Out.pl("Already using JTextField");
          editPane.setTabComponentAt(selectedIndex,editor);
          editor.setText(editPane.getTitleAt(selectedIndex));
      }


      // Bounds are read after the editor is placed, so it covers the selected tab's area.
      Rectangle rect = pane.getUI().getTabBounds(pane,pane.getSelectedIndex());

      editor.setBounds(rect);


      editor.setVisible(true);

      editor.requestFocusInWindow();
      Out.pl("text edit at x: "+rect.x+" y: "+rect.y+" len: "+rect.width+" height: "+rect.height);

      Dimension dim = editor.getPreferredSize();
      editor.setMinimumSize(dim);

    }



}
