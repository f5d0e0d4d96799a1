/*
 * Auto-repeat for a spinner-style arrow button. Pressing adds step to the integer in the text
 * field at once. A Swing timer then keeps adding it, first after 500 ms and then every 200 ms,
 * until release or a tick limit. Text that does not parse ends the cycle and leaves the field
 * unchanged.
 */
package com.renlaria.gui.date;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.Timer;

public class ArrowButtonListener extends MouseAdapter implements ActionListener
{
    private long numberValue;
    private int step;
    private int counter;
    private Timer arrowTimer;
    private JTextField numberField;
    
    public ArrowButtonListener(int incrementStep, JTextField integerField)
    {
        if (integerField == null)
        {
            throw new IllegalStateException("Must provide a non-null text field in which integer is to be displayed");
        }
        this.numberField = integerField;
        this.step = incrementStep;
        // This listener is also the timer's ActionListener, which is why actionPerformed checks
        // the event source.
        arrowTimer = new Timer(200, this);
        arrowTimer.setInitialDelay(500);
        counter = 0;
    }
    
    public void mousePressed(MouseEvent me)
    {
        try
        {
            // The text is parsed as an int although the value is held as a long, so text beyond
            // int range is rejected and no timer starts.
            numberValue = Integer.parseInt(numberField.getText());
        }
        catch (NumberFormatException nfe)
        {
            return;
        }
    
        numberValue += step;
        numberField.setText(Long.toString(numberValue));
        arrowTimer.start();
    }
    
    public void mouseReleased(MouseEvent me)
    {
        arrowTimer.stop();
        counter = 0;
    }
    
    public void actionPerformed(ActionEvent ae)
    {
        if (ae.getSource() != arrowTimer)
        {
            return;
        }
    
        try
        {
            numberValue = Integer.parseInt(numberField.getText());
        }
        catch (NumberFormatException nfe)
        {
            arrowTimer.stop();
            counter = 0;
            return;
        }
        numberValue += step;
        numberField.setText(Long.toString(numberValue));
    
        // The pre-increment caps a hold at 49 timer steps. With step 1 and "5", the press gives 6
        // and a long hold ends at 55.
        if (++counter > 48)
        {
            arrowTimer.stop();
            counter = 0;
        }
    }
}
