package com.dorbeto.swing;

import javax.swing.JFrame;

public class JFrameUtils {
    
    /**
     * Centres the frame on the screen.
     */
    public static void position(JFrame frame){
        frame.setLocationRelativeTo(null);
    }

}
