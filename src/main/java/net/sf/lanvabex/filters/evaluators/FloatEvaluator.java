package net.sf.lanvabex.filters.evaluators;

import net.sf.lanvabex.utils.FloatProperty;

import org.apache.tools.ant.Project;

/**
 * Computes one value over the numbers selected from the lines and keeps it in a property.
 */
public abstract class FloatEvaluator extends Evaluator
{
  private String property = null;
  private String select = null;
  private String flags = null;
  private FloatProperty fprop = null;

  public void setProperty(String property) {
    this.property = property;
  }

  public void setSelect(String select) {
    this.select = select;
  }

  public void setFlags(String flags) {
    this.flags = flags;
  }

  public void eval(String line)
  {
    // With no match pattern or no select, the whole line is what gets parsed.
    String text = getMatcher().replace(line, select, flags);
    float value;
    try {
      value = Float.parseFloat(text);
    }
    catch(NumberFormatException ex) {
      // A skipped line is left out of every result, the count behind avg included.
      log("Skipping line, [" + text + "] is not a number", Project.MSG_WARN);
      return;
    }
    // Made on the first number and then kept, so results build over every line this filter sees.
    if (fprop == null) {
      fprop = new FloatProperty(property, getProject());
    }
    compute(fprop, value);
    // Written back after every line, as CountEach does, so the property holds the current value.
    getProject().setProperty(property, fprop.toString());
  }

  protected abstract void compute(FloatProperty fprop, float value);

}
