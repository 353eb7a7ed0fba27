package net.sf.lanvabex.utils;

import org.apache.tools.ant.Project;

/**
 * A count kept for a property; the caller writes it to the project under the property's name.
 */
public class LongProperty
{
  /**
   * Starts at 0, so increment without setValue gives 1.
   */
  private long value = 0L;

  public LongProperty(String name, Project project)
  {
  }

  /**
   * Replaces the count; later increments go on from it.
   */
  public void setValue(long value)
  {
    this.value = value;
  }

  public void increment()
  {
    value++;
  }

  public String toString()
  {
    return Long.toString(value);
  }
}
