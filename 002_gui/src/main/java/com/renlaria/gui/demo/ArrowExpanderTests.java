package com.renlaria.gui.demo;

import com.renlaria.gui.CxBorderlessButton;
import com.renlaria.gui.GUIUtilities;
import com.renlaria.gui.util.BorderUtil;
import com.renlaria.gui.util.WhiteSpace;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This demo shows how to use the CardLayout to switch between
 * expandable / collapsible panels.
 * 
 */
public class ArrowExpanderTests
    extends JPanel
    implements ActionListener {

  // Keys that are used to show which panel is currently
  // being displayed
  final static String INIT = "INIT";
  final static String DOG = "DOG";
  final static String CAT = "CAT";
  final static String MOUSE = "MOUSE";
  final static String HORSE = "HORSE";
  /**
   * Holds one card per state; only one is visible at a time.
   */
  private final JPanel cards;

  /**
   * constructor
   */
  public ArrowExpanderTests() {
    /* Actual content parts */

    JPanel textStuff1 = new JPanel(new GridLayout(0, 1));
    // Four fields per animal give each expanded card visible content.
    textStuff1.add(new JTextField(15));
    textStuff1.add(new JTextField(15));
    textStuff1.add(new JTextField(15));
    textStuff1.add(new JTextField(15));

    JPanel textStuff2 = new JPanel(new GridLayout(0, 1));
    textStuff2.add(new JTextField(15));
    textStuff2.add(new JTextField(15));
    textStuff2.add(new JTextField(15));
    textStuff2.add(new JTextField(15));

    JPanel textStuff3 = new JPanel(new GridLayout(0, 1));
    textStuff3.add(new JTextField(15));
    textStuff3.add(new JTextField(15));
    textStuff3.add(new JTextField(15));
    textStuff3.add(new JTextField(15));

    JPanel textStuff4 = new JPanel(new GridLayout(0, 1));
    textStuff4.add(new JTextField(15));
    textStuff4.add(new JTextField(15));
    textStuff4.add(new JTextField(15));
    textStuff4.add(new JTextField(15));

    // This card applies to the default initial state
    JPanel card0 = new JPanel();

    // Initial card shows every entry collapsed; glue keeps them packed at the top.
    card0.setLayout(new BoxLayout(card0, BoxLayout.Y_AXIS));

    card0.add(getDog());
    card0.add(getCat());
    card0.add(getMouse());
    card0.add(getHorse());
    card0.add(Box.createVerticalGlue());

    // Each open panel needs a fresh button; a Swing component can have only one parent, so every
    // card builds its own set of buttons.
    JPanel dogOpen = getOpenArrowPanel(getDog());
    dogOpen.add(textStuff1, BorderLayout.SOUTH);

    // Heler method is used to setup each expandable panel
    JPanel card1 = new JPanel();
    card1.setLayout(new BoxLayout(card1, BoxLayout.Y_AXIS));
    card1.add(dogOpen);
    card1.add(getCat());
    card1.add(getMouse());
    card1.add(getHorse());
    card1.add(Box.createVerticalGlue());

    JPanel catOpen = getOpenArrowPanel(getCat());
    catOpen.add(textStuff2, BorderLayout.SOUTH);

    // Heler method is used to setup each expandable panel
    JPanel card2 = new JPanel();
    card2.setLayout(new BoxLayout(card2, BoxLayout.Y_AXIS));
    card2.add(getDog());
    card2.add(catOpen);
    card2.add(getMouse());
    card2.add(getHorse());
    card2.add(Box.createVerticalGlue());

    JPanel mouseOpen = getOpenArrowPanel(getMouse());
    mouseOpen.add(textStuff3, BorderLayout.SOUTH);

    // Heler method is used to setup each expandable panel
    JPanel card3 = new JPanel();
    card3.setLayout(new BoxLayout(card3, BoxLayout.Y_AXIS));
    card3.add(getDog());
    card3.add(getCat());
    card3.add(mouseOpen);
    card3.add(getHorse());
    card3.add(Box.createVerticalGlue());

    JPanel horseOpen = getOpenArrowPanel(getHorse());
    horseOpen.add(textStuff4, BorderLayout.SOUTH);

    // Heler method is used to setup each expandable panel
    JPanel card4 = new JPanel();
    card4.setLayout(new BoxLayout(card4, BoxLayout.Y_AXIS));
    card4.add(getDog());
    card4.add(getCat());
    card4.add(getMouse());
    card4.add(horseOpen);
    card4.add(Box.createVerticalGlue());

    // The card panels go into the CardLayout manager
    // so that they can be swapped in and out to show what
    // we need to show
    cards = new JPanel(new CardLayout());
    // Keys here must match those passed to show in actionPerformed.
    cards.add(card0, INIT);
    cards.add(card1, DOG);
    cards.add(card2, CAT);
    cards.add(card3, MOUSE);
    cards.add(card4, HORSE);

    // Have the card panel show the default initial card
    CardLayout cl = (CardLayout) (cards.getLayout());
    cl.show(cards, INIT);

    // Setup the content pane
    setLayout(new BorderLayout());
    // WEST keeps the cards at their preferred width instead of stretching across the panel.
    add(cards, BorderLayout.WEST);
    // add some padding around the components
    setBorder(BorderUtil.createEmptyBorder(WhiteSpace.border));
  }

  /**
   * Each call returns a new button wired to this listener, so every copy on every card switches
   * cards.
   */
  private CxBorderlessButton getDog() {
    CxBorderlessButton dogButton = getClosedArrowButton("Dog");
    dogButton.setActionCommand("DOG_COMMAND");
    dogButton.addActionListener(this);
    return dogButton;
  }

  private CxBorderlessButton getCat() {
    CxBorderlessButton catButton = getClosedArrowButton("Cat");
    catButton.setActionCommand("CAT_COMMAND");
    catButton.addActionListener(this);
    return catButton;
  }

  private CxBorderlessButton getMouse() {
    CxBorderlessButton mouseButton = getClosedArrowButton("Mouse");
    mouseButton.setActionCommand("MOUSE_COMMAND");
    mouseButton.addActionListener(this);
    return mouseButton;
  }

  private CxBorderlessButton getHorse() {
    CxBorderlessButton horseButton = getClosedArrowButton("Horse");
    horseButton.setActionCommand("HORSE_COMMAND");
    horseButton.addActionListener(this);
    return horseButton;
  }

  /**
   * Swaps the icon to the down arrow and places the button top-left; callers add the content to
   * SOUTH.
   */
  private JPanel getOpenArrowPanel(CxBorderlessButton button) {
    button.setIcon(GUIUtilities.getImageIcon("twirler-down.png"));
    JPanel leftPanel = new JPanel(new BorderLayout());
    leftPanel.add(button, BorderLayout.WEST);
    JPanel arrowPanel = new JPanel(new BorderLayout());
    arrowPanel.add(leftPanel, BorderLayout.NORTH);
    return arrowPanel;
  }

  private CxBorderlessButton getClosedArrowButton(String arrowLabel) {
    CxBorderlessButton button = new CxBorderlessButton();
    button.setIcon(GUIUtilities.getImageIcon("twirler-right.png"));
    button.setText(arrowLabel);
    // Content area off with opaque on keeps a flat look while still painting the background.
    button.setContentAreaFilled(false);
    button.setOpaque(true);
    return button;
  }

  /**
   * The following method is used to listen to button events and
   * swap out
   * any panels that need to show.
   */
  public void actionPerformed(ActionEvent e) {
    // Clicking any button, even the header of an open card, shows that animal's expanded card;
    // nothing here returns to the collapsed INIT card.
    if (e.getActionCommand().compareTo("DOG_COMMAND") == 0) {
      System.out.println("Dog2");
      CardLayout cl = (CardLayout) (cards.getLayout());
      cl.show(cards, DOG);
    }
    if (e.getActionCommand().compareTo("CAT_COMMAND") == 0) {
      System.out.println("Cat2");
      CardLayout cl = (CardLayout) (cards.getLayout());
      cl.show(cards, CAT);
    }
    if (e.getActionCommand().compareTo("MOUSE_COMMAND") == 0) {
      System.out.println("Mouse2");
      CardLayout cl = (CardLayout) (cards.getLayout());
      cl.show(cards, MOUSE);
    }
    if (e.getActionCommand().compareTo("HORSE_COMMAND") == 0) {
      System.out.println("Horse2");
      CardLayout cl = (CardLayout) (cards.getLayout());
      cl.show(cards, HORSE);
    }
  }

}
