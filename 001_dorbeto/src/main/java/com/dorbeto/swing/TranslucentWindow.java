package com.dorbeto.swing;

import com.dorbeto.out.Out;
import com.sun.awt.AWTUtilities;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class TranslucentWindow extends JFrame {

    private float defTransp = 0.5f;
    private JLabel jLabel1;
    /**
     * Creates new form TranslucentWindow
     */
    public TranslucentWindow() {
        initComponents();
        // A frame takes an opacity below 1 only while undecorated, and this must be set before it
        // is shown.
        this.setUndecorated(true);
        // setTransp reads jLabel1's icon, so initComponents must run first.
        setTransp(defTransp);
        this.setVisible(true);
        this.setSize(250, 250);
    }


    public void setTransp(float f){

        // f is the window opacity, from 0 (fully clear) to 1 (opaque).
        AWTUtilities.setWindowOpacity(this, f);

        ImageIcon ii = (ImageIcon) jLabel1.getIcon();
        Image img = ii.getImage();
        // A loaded image gives no Graphics, so the graphic is drawn onto a copy that the label
        // shows.
        BufferedImage copy = new BufferedImage(ii.getIconWidth(), ii.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics g = copy.getGraphics();
        Graphics2D g2d = (Graphics2D) g;

        int x=0;
        int y=0;

        if(g2d != null){
            // Full alpha (1) with SRC_OVER draws the icon image onto the copy unchanged.
            g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
            g2d.drawImage(img, x, y, null);
            jLabel1.setIcon(new ImageIcon(copy));
        } else {
            Out.pl("g2d not working");
        }

    }
    
    private void initComponents() {

        jLabel1 = new JLabel();

        getContentPane().setLayout(new GridBagLayout());

        // If the image is not on the classpath, getResource returns null and ImageIcon
        // construction fails.
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/com/dorbeto/swing/testGraphic.png")));
        jLabel1.setOpaque(true);
        getContentPane().add(jLabel1, new GridBagConstraints());

        
    }

    public static void main(String args[]) {

                new TranslucentWindow();
        
    }


}
