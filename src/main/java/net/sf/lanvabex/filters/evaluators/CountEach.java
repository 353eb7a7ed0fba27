/*
 * Counts lines per key: the Matcher's replace with select and flags turns each line into a name,
 * prefixed by propertyPrefix, whose long counter is incremented and written back as a project
 * property. Counters are cached by name, so the project is consulted only on a name's first
 * appearance.
 */
package net.sf.lanvabex.filters.evaluators;

import java.util.HashMap;

import net.sf.lanvabex.utils.LongProperty;

import org.apache.tools.ant.Project;

public class CountEach extends Evaluator
{
  private String propertyPrefix = "";
  private String select = null;
  private String flags = null;
  private boolean override = false;
  private boolean verbose = false;
  private boolean reinit = false;
  /**
   * Maps a property name to its LongProperty; only names that got a counter are stored, so a
   * refused override is retried and warned about on every later line with that name.
   */
  private HashMap longProperties = new HashMap();

  public String getPropertyPrefix() {
    return propertyPrefix;
  }

  public void setPropertyPrefix(String propertyPrefix) {
    this.propertyPrefix = propertyPrefix;
  }

  public String getSelect() {
    return select;
  }

  public void setSelect(String select) {
    this.select = select;
  }

  public String getFlags() {
    return flags;
  }

  public void setFlags(String flags) {
    this.flags = flags;
  }

  public boolean isOverride() {
    return override;
  }

  public void setOverride(boolean override) {
    this.override = override;
  }

  public boolean isVerbose() {
    return verbose;
  }

  public void setVerbose(boolean verbose) {
    this.verbose = verbose;
  }

  public boolean isReinit() {
    return reinit;
  }

  public void setReinit(boolean reinit) {
    this.reinit = reinit;
  }

  // Increments a counter property named after the selected part of the line
  public void eval(String line)
  {
    // With prefix "count." and a replace result of "ERROR", the counter property is "count.ERROR".
    String propertyName = propertyPrefix + getMatcher().replace(line, select, flags);
    LongProperty prop = (LongProperty)longProperties.get(propertyName);
    if (prop == null) {
      String oldValue = getProject().getProperty(propertyName);
      if (oldValue == null) {
        if (verbose) {
          log("Creating property " + propertyName, Project.MSG_INFO);
        }
        prop = new LongProperty(propertyName, getProject());
        longProperties.put(propertyName, prop);
      }
      else if (override) {
        long initValue;
        if (reinit) {
          initValue = 0L;
          if (verbose) {
            log("Reinitializing property " + propertyName + "to 0", Project.MSG_INFO);
          }
        }
        else {
          try {
            initValue = Long.parseLong(oldValue);
            if (verbose) {
              log("Reusing property " + propertyName + " (count initiated to " + oldValue + ")", Project.MSG_INFO);
            }
          }
          catch(NumberFormatException ex) {
            initValue = 0L;
            log("Overriding property " + propertyName + "(was [" + oldValue + "], became [0])", Project.MSG_WARN);
          }
        }
        prop = new LongProperty(propertyName, getProject());
        prop.setValue(initValue);
        longProperties.put(propertyName, prop);
      }
      else {
        log("Could not override property " + propertyName, Project.MSG_WARN);
      }
    }
        
    if (prop != null) {
      prop.increment();
      getProject().setProperty(propertyName, prop.toString());
    }
  }

}
