/*
 * Opens real frames and windows to check the translucent window, the shaped frame, centring and
 * the progress-growth test window. Each test disposes what it opens in a finally block, so a
 * failed assertion does not leave windows behind. Some values change on other threads, such as a
 * frame's shape or a bar's value. These are polled with a bounded sleep loop instead of read once.
 */
package com.dorbeto.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbeto.swing.table.testSwingStuff.TestProgressGrowth;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Opens real windows, so it needs a display (Xvfb where there is no screen).
 */
public class WindowsTest {

    /**
     * Returns the first direct child of the container that is of the given type, without looking
     * inside nested containers, and fails the test when there is none.
     */
    private static <T> T find(Container container, Class<T> type) {
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void translucentWindowOpensWithItsGraphic() {
        TranslucentWindow window = new TranslucentWindow();
        try {
            assertTrue(window.isShowing());
            assertTrue("a decorated frame refuses an opacity below 1", window.isUndecorated());
            ImageIcon icon = (ImageIcon) find(window.getContentPane(), JLabel.class).getIcon();
            BufferedImage drawn = (BufferedImage) icon.getImage();
            // The pixel at 10, 10 is expected to be opaque white in ARGB.
            assertEquals(0xFFFFFFFF, drawn.getRGB(10, 10));
        } finally {
            window.dispose();
        }
    }

    @Test
    public void shapedFrameTakesTheShapeOfItsNewSize() throws Exception {
        ShapedFrame frame = new ShapedFrame();
        try {
            frame.setSize(220, 120);
            Rectangle expected = new Rectangle(0, 0, 220, 120);
            // The shape may follow the resize later, so this waits up to 5 seconds for its bounds
            // to match 220 by 120.
            for (int i = 0; i < 50 && (frame.getShape() == null || !expected.equals(frame.getShape().getBounds())); i++) {
                Thread.sleep(100);
            }
            assertEquals(expected, frame.getShape().getBounds());
        } finally {
            frame.dispose();
        }
    }

    @Test
    public void positionCentresTheFrame() {
        JFrame frame = new JFrame();
        frame.setSize(200, 100);
        JFrameUtils.position(frame);
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // A tolerance of one pixel allows for rounding when the free space is odd.
        assertEquals((screen.width - 200) / 2, frame.getX(), 1);
        assertEquals((screen.height - 100) / 2, frame.getY(), 1);
        frame.dispose();
    }

    @Test
    public void testButtonGrowsTheBarToFull() throws Exception {
        final TestProgressGrowth window = new TestProgressGrowth();
        try {
            window.setVisible(true);
            JProgressBar bar = find(window.getContentPane(), JProgressBar.class);
            final JButton test = find(window.getContentPane(), JButton.class);
            // The click runs on the event dispatch thread, and this thread waits until it has been
            // handled.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    test.doClick();
                }
            });
            int firstSeen = -1;
            // Polls for up to 10 seconds and notes the first value above 0. The last check uses it
            // to tell a bar that grew in steps from one that jumped straight to 100.
            for (int i = 0; i < 100 && bar.getValue() < 100; i++) {
                if (firstSeen < 0 && bar.getValue() > 0) {
                    firstSeen = bar.getValue();
                }
                Thread.sleep(100);
            }
            assertEquals(100, bar.getValue());
            assertTrue("the bar grows line by line", firstSeen > 0 && firstSeen < 100);
        } finally {
            window.dispose();
        }
    }
}
