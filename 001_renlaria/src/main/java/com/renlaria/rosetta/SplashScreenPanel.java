/*
 * Builds the caption lines and the two images for a splash panel and passes them to the inherited
 * setup. When the panel is used in the about dialog, it adds one more caption line.
 */
package com.renlaria.rosetta;

import com.renlaria.gui.TwoGraphicSplashScreenPanel;
import com.renlaria.util.AggregationUtils;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.ImageIcon;

public class SplashScreenPanel extends TwoGraphicSplashScreenPanel
{

     /**
      * Splash-screen form, which has no support line.
      */
     public SplashScreenPanel()
     {
          this(false);
     }


     public SplashScreenPanel(boolean forUseInAboutDialog)
     {
          String version = "1.4.2";
          int thisYear = Calendar.getInstance().get(Calendar.YEAR);
          String[] displayStrings;

          List strings = new ArrayList();
          strings.add("Version " + version);
          strings.add("2000-" + thisYear + " Sample Software. All Rights Reserved.");
          if (forUseInAboutDialog)
          {
               strings.add("Technical Support: support@sample-software.example.");
          } //endif

          displayStrings = AggregationUtils.createStringArray(strings);

          Dimension minSize = new Dimension (500, 360);

          // Both images are resolved relative to the package of the runtime class.
          ImageIcon leftIcon = new ImageIcon(this.getClass().getResource("images/rosetta-splash-left.png"));
          ImageIcon rightIcon = new ImageIcon(this.getClass().getResource("images/rosetta-splash-right.png"));

          setup(minSize, leftIcon, rightIcon, displayStrings, null);


     } //constructor


} //class SplashScreenPanel
