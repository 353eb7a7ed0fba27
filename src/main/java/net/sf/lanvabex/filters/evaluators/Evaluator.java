package net.sf.lanvabex.filters.evaluators;

import net.sf.lanvabex.utils.Matcher;

import org.apache.tools.ant.filters.TokenFilter;

/**
 * Watches the lines of a token filter chain: each line that the matcher matches goes to eval().
 */
public abstract class Evaluator
  extends TokenFilter.ChainableReaderFilter
{
  private Matcher matcher;

  /**
   * Call after setProject: the matcher is made on the first setter call and keeps the project it
   * saw then.
   */
  public void setContains(String contains)
  {
    getMatcher().setContains(contains);
  }

  public void setMatch(String regex)
  {
    getMatcher().setRegexString(regex);
  }

  /**
   * Made on first use, since Ant sets the project after construction.
   */
  protected Matcher getMatcher()
  {
    if (matcher == null) {
      matcher = new Matcher(getProject());
    }
    return matcher;
  }

  // Evaluators only watch: every line passes unchanged.
  public String filter(String line)
  {
    if (getMatcher().match(line)) {
      eval(line);
    }
    return line;
  }

  /**
   * Called only for matching lines; the line passes on unchanged whatever this does.
   */
  public abstract void eval(String line);
}
