/*
 * Runs text through an Ant token filter chain on one shared project, then checks the text that
 * comes out and the properties the filters leave in that project. Each filter gets that project
 * before the chain runs, so what one run sets is seen by the next.
 */
package net.sf.lanvabex.filters;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import net.sf.lanvabex.filters.evaluators.Avg;
import net.sf.lanvabex.filters.evaluators.CountEach;
import net.sf.lanvabex.filters.evaluators.FloatEvaluator;
import net.sf.lanvabex.filters.evaluators.Max;
import net.sf.lanvabex.filters.evaluators.Min;
import net.sf.lanvabex.filters.evaluators.Sum;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.filters.TokenFilter;
import org.apache.tools.ant.util.FileUtils;
import org.junit.Test;

public class FiltersTest
{
  private final Project project = new Project();

  // Runs the lines through one <tokenfilter> holding the filters, as Ant does.
  private String run(String lines, TokenFilter.Filter... filters) throws Exception
  {
    // Filters are applied in the order given, each seeing only the lines the one before passed on.
    TokenFilter chain = new TokenFilter(new StringReader(lines));
    chain.setProject(project);
    for (TokenFilter.Filter filter : filters) {
      chain.add(filter);
    }
    return FileUtils.readFully(chain);
  }

  @Test
  public void stripDropsLinesThatContainOrMatch() throws Exception
  {
    StripFilter contains = new StripFilter();
    contains.setProject(project);
    contains.setContains("DEBUG");
    StripFilter match = new StripFilter();
    match.setProject(project);
    match.setMatch("^ms=\\d+$");
    // The anchored pattern drops "ms=42" but keeps "keep ms=1"; "DEBUG x" goes through the
    // contains filter.
    assertEquals("keep ms=1\nkeep\n", run("keep ms=1\nDEBUG x\nms=42\nkeep\n", contains, match));
  }

  private CountEach counter(boolean override, boolean reinit)
  {
    CountEach count = new CountEach();
    count.setProject(project);
    count.setMatch("^user=(\\w+)$");
    count.setSelect("\\1");
    count.setPropertyPrefix("n.");
    count.setOverride(override);
    count.setReinit(reinit);
    return count;
  }

  @Test
  public void countEachCountsEachSelectedText() throws Exception
  {
    // These presets show how existing properties are met: without override "n.ann" stays 5, with
    // override it goes on to 6 and the non-number "x" restarts at 1, and with reinit "n.eve"
    // restarts at 1 rather than 6.
    project.setProperty("n.ann", "5");
    project.setProperty("n.eve", "5");
    project.setProperty("n.joe", "x");
    run("user=bob\nuser=ann\nuser=bob\n", counter(false, false));
    assertEquals("2", project.getProperty("n.bob"));
    assertEquals("5", project.getProperty("n.ann"));
    run("user=ann\nuser=joe\n", counter(true, false));
    assertEquals("6", project.getProperty("n.ann"));
    assertEquals("1", project.getProperty("n.joe"));
    run("user=eve\n", counter(true, true));
    assertEquals("1", project.getProperty("n.eve"));
  }

  private FloatEvaluator on(FloatEvaluator evaluator, String property)
  {
    evaluator.setProject(project);
    evaluator.setMatch("^ms=(.*)$");
    evaluator.setSelect("\\1");
    evaluator.setProperty(property);
    return evaluator;
  }

  @Test
  public void floatEvaluatorsSkipWhatIsNotANumber() throws Exception
  {
    // "7" fails the match and is never evaluated, and "oops" matches but is skipped, leaving 3, 1
    // and 4.
    String lines = "ms=3\nms=1\nms=oops\n7\nms=4\n";
    assertEquals(lines, run(lines,
      on(new Sum(), "sum"), on(new Avg(), "avg"), on(new Min(), "min"), on(new Max(), "max")));
    // The running mean goes 3, then 3+(1-3)/2 = 2, then 2+(4-2)/3 = 2.6666667.
    assertEquals("8.0 2.6666667 1.0 4.0", project.getProperty("sum") + " "
      + project.getProperty("avg") + " " + project.getProperty("min") + " " + project.getProperty("max"));
  }
}
