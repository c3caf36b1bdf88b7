/*
 * A frame with no border whose window is cut to a rounded rectangle matching its current size.
 * Each resize runs a listener that rebuilds the shape from the new width and height and applies it
 * through AWTUtilities.
 */
package com.dorbeto.swing;

import com.sun.awt.AWTUtilities;

import java.awt.Shape;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JFrame;

public class ShapedFrame extends JFrame {

    protected Shape shape;
    protected float alpha = 1.0f;

    public ShapedFrame() {
        initComponents();

        // Must come before setVisible, since a frame cannot change its decoration once it is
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
 * Runs on every resize, giving the frame a shape of its new size.
 */
public void updateFrameEffects() {
        makeTheShape();

        // The shape is set only when one exists; any exception from setWindowShape is caught, so
        // the frame then keeps its previous outline.
        try { if (shape != null) {AWTUtilities.setWindowShape(this, shape);}
        } catch (Exception ex) {
        }
    }

    private void makeTheShape(){
        // Corner arcs of 30 by 30 pixels; built from getWidth and getHeight, so it must be rebuilt
        // whenever the size changes.
        shape = new RoundRectangle2D.Float(0, 0, getWidth(), getHeight(), 30, 30);
    }



    private void initComponents() {
    }
}
