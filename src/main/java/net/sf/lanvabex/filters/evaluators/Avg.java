/*
 * Evaluator whose compute step folds each value into the FloatProperty via avg.
 */
package net.sf.lanvabex.filters.evaluators;

import net.sf.lanvabex.utils.FloatProperty;

public class Avg extends FloatEvaluator
{

  protected void compute(FloatProperty fprop, float value)
  {
    fprop.avg(value);
  }

}
