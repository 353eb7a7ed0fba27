/*
 * Evaluator whose compute step folds each value into the FloatProperty via min.
 */
package net.sf.lanvabex.filters.evaluators;

import net.sf.lanvabex.utils.FloatProperty;

public class Min extends FloatEvaluator
{
  protected void compute(FloatProperty fprop, float value)
  {
    fprop.min(value);
  }
}
