package com.dorbeto.swing;

import java.awt.Shape;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;

public class ShapedFrame extends JFrame {

    protected Shape shape;
    protected float alpha = 1.0f;

    public ShapedFrame() {
        initComponents();

        // setUndecorated must come before setVisible, since it throws once the frame is
        // displayable.
        this.setUndecorated(true);
        this.setVisible(true);

        setListenersForEffects();
    }

    private void setListenersForEffects(){
          this.addComponentListener(new ComponentAdapter() {

            public void componentResized(ComponentEvent evt) {
                updateFrameEffects();
            }
          });
    }

    

/**
 * Runs on every resize; makeTheShape leaves shape unchanged, so it stays null unless a subclass
 * sets it.
 */
public void updateFrameEffects() {
        makeTheShape();

        try { if (shape != null) {}
        } catch (Exception ex) {
        }
    }

    private void makeTheShape(){
    }



    private void initComponents() {
    }
}
