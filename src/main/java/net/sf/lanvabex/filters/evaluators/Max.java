/*
 * Evaluator whose compute step folds each value into the FloatProperty via max.
 */
package net.sf.lanvabex.filters.evaluators;

import net.sf.lanvabex.utils.FloatProperty;

public class Max extends FloatEvaluator
{

  protected void compute(FloatProperty fprop, float value)
  {
    fprop.max(value);
  }

}
