/*
 * Evaluator whose compute step folds each value into the FloatProperty via sum.
 */
package net.sf.lanvabex.filters.evaluators;

import net.sf.lanvabex.utils.FloatProperty;

public class Sum extends FloatEvaluator
{
  protected void compute(FloatProperty fprop, float value) 
  {
    fprop.sum(value);
  }
}
