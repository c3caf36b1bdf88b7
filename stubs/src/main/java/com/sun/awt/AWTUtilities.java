package com.sun.awt;

import java.awt.GraphicsDevice;
import java.awt.Shape;
import java.awt.Window;

/**
 * Stand-in for the window effect helpers that older JDKs shipped under this name and current JDKs
 * no longer have. Each call hands on to java.awt.Window.
 */
public class AWTUtilities {

    /**
     * Hands the opacity to Window.setOpacity where the screen supports translucency, so a
     * decorated frame or dialog throws IllegalComponentStateException; otherwise the window stays
     * opaque.
     */
    public static void setWindowOpacity(Window window, float opacity) {
        GraphicsDevice device = window.getGraphicsConfiguration().getDevice();
        if (device.isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.TRANSLUCENT)) {
            window.setOpacity(opacity);
        }
    }

    /**
     * Hands the shape to Window.setShape, which throws where the window or screen cannot take it.
     */
    public static void setWindowShape(Window window, Shape shape) {
        window.setShape(shape);
    }
}
