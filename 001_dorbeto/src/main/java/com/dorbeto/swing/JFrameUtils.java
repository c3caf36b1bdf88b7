package com.dorbeto.swing;

import javax.swing.JFrame;

public class JFrameUtils {
    
    /**
     * Has no effect; the frame's position is left unchanged.
     */
    public static void position(JFrame frame){
    }

}
