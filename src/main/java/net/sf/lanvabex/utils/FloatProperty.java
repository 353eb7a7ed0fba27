package net.sf.lanvabex.utils;

import org.apache.tools.ant.Project;

/**
 * A value computed over the numbers given; the caller writes it to the project under the
 * property's name.
 */
public class FloatProperty
{
  private float value = 0f;
  private long count = 0L;

  public FloatProperty(String name, Project project)
  {
  }

  public void sum(float number)
  {
    value += number;
  }

  // Running mean of every number given so far.
  public void avg(float number)
  {
    count++;
    // For 3, 1, 4 the value goes 3, then 3 + (1 - 3) / 2 = 2, then 2 + (4 - 2) / 3 = 2.6666667.
    value += (number - value) / count;
  }

  // The first number is taken as it is.
  public void min(float number)
  {
    // count rises after the test, so only the first call sees 0.
    if (count++ == 0 || number < value) {
      value = number;
    }
  }

  public void max(float number)
  {
    if (count++ == 0 || number > value) {
      value = number;
    }
  }

  public String toString()
  {
    return Float.toString(value);
  }
}
