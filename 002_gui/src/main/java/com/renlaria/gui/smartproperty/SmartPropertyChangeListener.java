package com.renlaria.gui.smartproperty;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;

/**	1. Create a smart property change listener against 
 * 	an object that follows bean property get/set conventions: 
 * 	SmartPropertyChangeListener listener = new SmartPropertyChangeListener(someObject);
 * 	2. Register your JComponent(s) with the listener under the name of the
 *  property change event they should react to, and the bean property whose
 *  value they should show.
 *  3. Add the listener as a property change listener of the data object. When
 *  the data object fires a property change event, each component registered
 *  for that event is updated with the current value of its bean property.
 *  
 * 	VERY IMPORTANT NOTE!
 * 	---------------------
 * 	This mechanism can CAUSE LOOPS!
 * 	If a change of a JComponent is relayed back into the data object, the
 * 	data object fires a PropertyChangeEvent, this listener updates the
 * 	JComponent again, the JComponent reports a change again, and so on.
 *  
 *  BEST ADVICE:
 *  =============
 *  if you use the JComponent's events to cause changes in the data layer,
 *  do NOT use this class.
 * 	
 */
public class SmartPropertyChangeListener implements PropertyChangeListener {
    private static Logger log = Logger.getLogger(SmartPropertyChangeListener.class);

    private Object dataModel;
    private ComponentPropertyMappings componentMap = new ComponentPropertyMappings();
    
    /**
     * Maps a component class to its updater; lookup uses isInstance, so subclasses such as
     * JTextField match JTextComponent.
     */
    private static final Map defaultUpdaterMap = new HashMap();
    static {
        defaultUpdaterMap.put(JTextComponent.class, new TextComponentUpdater());
        defaultUpdaterMap.put(JComboBox.class, new ComboBoxUpdater());
        defaultUpdaterMap.put(JLabel.class, new LabelComponentUpdater());
    }

    /**	@param dataModel the data object whose bean properties are read
     */
    public SmartPropertyChangeListener(Object dataModel) {
        this.dataModel = dataModel;
    }

    /** register a GUI component for a data property name
     * 	of the data model; attach an updater based on class of the component
     */
    public void register(JComponent component, String propertyName) {
    	register(component, propertyName, propertyName, null);
    }
    
    /** register a GUI component for an event property name and a value property name
     * 	of the data model; attach an updater based on class of the component
     */
    public void register(JComponent component, String eventPropertyName, String valuePropertyName) {
        register(component, eventPropertyName, valuePropertyName, null);
    }
    
    /** register a GUI component for a data property name
     * 	of the data model, using the given updater
     */
    public void register(JComponent component, String propertyName, ComponentUpdater updater) {
        register(component, propertyName, propertyName, updater);
    }
    
    /** register a GUI component for a property change event of the data model.
     *  <p>
     *  Invoking this method overwrites the prior registration of the same
     *  component.
     *  
     *  @param component the component to update
     *  @param eventPropertyName the name of the property change event that triggers the update
     *  @param valuePropertyName the property name on the bean object to read, accessed
     *  	using PropertyUtils
     *  @param componentUpdater the component updater to use; set to null to use the default updater
     *  @throws IllegalArgumentException if component or one of the property names is null
     *  @throws IllegalStateException if the updater is not specified, and no default exists for the class
     */
    public void register(JComponent component, String eventPropertyName, String valuePropertyName, ComponentUpdater componentUpdater) {
        // All three are required because they become map keys or values looked up by event name.
        if (component == null || eventPropertyName == null || valuePropertyName == null) {
            throw new IllegalArgumentException("jcomponent, eventPropertyName, and valuePropertyName must not be null.");
        }  
	        
    	if (componentUpdater == null) {
    		componentUpdater = getDefaultComponentUpdater(component);
    	}

    	if (componentUpdater == null) {
            throw new IllegalStateException("Component updater for " + 
                component.getClass() + " was not specified and a default updater for this class does not exist.");
    	}
    	// Keyed by component, so registering the same component again replaces its event, value
    	// property and updater together.
    	componentMap.put(component, eventPropertyName, valuePropertyName, componentUpdater);
    }
    
    /**	unregister a JComponent such that this listener no longer updates it.
     * */
    public void unregister(JComponent component) {
        componentMap.remove(component);
    }
    
    /** updates the components registered for the changed property, or all
     * 	registered components when the event carries no property name.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        String eventPropertyName = evt.getPropertyName();
        // A null property name means an unspecified change, so every registered event name is
        // refreshed; names shared by several components are refreshed once per component.
        boolean updateAllComponents = eventPropertyName == null;
		if (updateAllComponents) {
			Collection propertyNames = componentMap.getAllEventPropertyNames();
			for (Iterator i = propertyNames.iterator(); i.hasNext(); ) {
				updateComponents((String) i.next());
			}
		} else if (componentMap.getAllEventPropertyNames().contains(eventPropertyName)) {
            updateComponents(eventPropertyName);
        }  
    }
    
    private void updateComponents(String propertyName) {
        JComponent component = null;
        Set components = componentMap.getComponentsForEvent(propertyName);
        // One failing property read stops the update of the remaining components for this event
        // and is only logged.
        try {
	        for (Iterator i = components.iterator(); i.hasNext(); ) {
	            component = (JComponent) i.next();
	            String valueProperty = componentMap.getValuePropertyFor(component);
	            ComponentUpdater updater = componentMap.getUpdaterFor(component);
	            // The current value is read from the data model at update time; the event's new
	            // value is not used.
	            updater.updateComponent(component, PropertyUtils.getProperty(getDataModel(), valueProperty));
	        }
        } catch (IllegalAccessException e) {
            log.error(e.getMessage());
        } catch (InvocationTargetException e) {
            log.error(e.getMessage());
        } catch (NoSuchMethodException e) {
            log.error(e.getMessage());
        }
    }
    
	private static ComponentUpdater getDefaultComponentUpdater(JComponent component) {
		ComponentUpdater updater = null;
		Set classes = defaultUpdaterMap.keySet();
		// Stops at the first matching class; the map's iteration order decides if a component
		// matched more than one.
		for (Iterator i = classes.iterator(); i.hasNext() && updater == null; ) {
			Object o = i.next();
		    Class clazz = (Class) o;
		    if (clazz.isInstance(component)) {
		        updater = (ComponentUpdater) defaultUpdaterMap.get(clazz);
		    }
		}
		return updater;
	}

	public Object getDataModel() {
		return dataModel;
	}

    public static boolean defaultComponentUpdaterExistsFor(JComponent component) {
        return getDefaultComponentUpdater(component) != null;
    }
    
    private static class ComponentPropertyMappings {
        private Map componentEventPropertyMap = new HashMap();
        private Map componentValuePropertyMap = new HashMap();
    	private Map componentUpdaterMap = new HashMap();

        public void put(JComponent component, String eventProperty, String valueProperty, ComponentUpdater updater) {
            componentEventPropertyMap.put(component, eventProperty);
            componentValuePropertyMap.put(component, valueProperty);
            componentUpdaterMap.put(component, updater);
        }

        /**
         * A linear scan of all registrations, returning a new set that the caller may iterate
         * freely.
         */
        public Set getComponentsForEvent(String eventProperty) {
            Set keys = componentEventPropertyMap.keySet();
            Set components = new HashSet();
            JComponent jcomponent;
            for (Iterator iter = keys.iterator(); iter.hasNext(); ) {
                jcomponent = (JComponent) iter.next();
                if (eventProperty.equals(componentEventPropertyMap.get(jcomponent))) {
                    components.add(jcomponent);
                }
            }

            return components;
        }

        public Collection getAllEventPropertyNames() {
            // A live view of the map values that may contain duplicates.
            return componentEventPropertyMap.values();
        }

        public String getValuePropertyFor(JComponent component) {
            return (String) componentValuePropertyMap.get(component);
        }

        public ComponentUpdater getUpdaterFor(JComponent component) {
            return (ComponentUpdater) componentUpdaterMap.get(component);
        }

        public void remove(JComponent component) {
            componentEventPropertyMap.remove(component);
            componentValuePropertyMap.remove(component);
            componentUpdaterMap.remove(component);
        }
    }
}
