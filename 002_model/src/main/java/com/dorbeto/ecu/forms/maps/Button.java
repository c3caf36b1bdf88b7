package com.dorbeto.ecu.forms.maps;

import com.dorbeto.ecu.store.MapV1;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * The form of a button map: one toggle button per state, one of them pressed.
 */
public class Button extends JPanel {

    private JToggleButton[] buttons;
    private ButtonGroup group = new ButtonGroup();

    public Button(MapV1 map) {
        setName(map.getMapName());
        int noStates = map.getButtonStates().length;
        buttons = new JToggleButton[noStates];
        for(int i = 0; i < noStates; i++) {
            buttons[i] = new JToggleButton("State " + i);
            group.add(buttons[i]);
            add(buttons[i]);
        }
    }

    public void setActiveButton(int index) {
        buttons[index].setSelected(true);
    }

    /**
     * The index of the pressed button, or -1 when none is.
     */
    public int getActiveButton() {
        for(int i = 0; i < buttons.length; i++) {
            if(buttons[i].isSelected()) {
                return i;
            }
        }
        return -1;
    }
}
