/*
 * Ant token filter that drops every line its Matcher matches and passes every other line through
 * unchanged.
 */
package net.sf.lanvabex.filters;

import net.sf.lanvabex.utils.Matcher;

import org.apache.tools.ant.filters.TokenFilter;

public class StripFilter
  extends TokenFilter.ChainableReaderFilter
{
  /**
   * Created lazily by initialize on the first setter or filter call, so getProject() is read at
   * that point rather than at construction.
   */
  private Matcher matcher;
  private boolean isInitialized = false;


  public void setContains(String contains)
  {
    if (!isInitialized) {
      initialize();
    }
    this.matcher.setContains(contains);
  }


  public void setMatch(String regex)
  {
    if (!isInitialized) {
      initialize();
    }
    this.matcher.setRegexString(regex);
  }


  public String filter(String line) 
  {
    if (!isInitialized) {
      initialize();
    }
    if (this.matcher.match(line)) {
      return null;
    } else {
      return line;
    }
  }

  
  private void initialize()
  {
    this.matcher = new Matcher(getProject());
    isInitialized = true;
  }


}
