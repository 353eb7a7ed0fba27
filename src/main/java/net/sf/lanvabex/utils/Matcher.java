package net.sf.lanvabex.utils;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.types.RegularExpression;
import org.apache.tools.ant.util.regexp.Regexp;
import org.apache.tools.ant.util.regexp.RegexpUtil;

public class Matcher
{
  private Project project;
  private String contains = null;
  private Regexp regexp = null;

  public Matcher(Project project)
  {
    this.project = project;
  }

  public void setContains(String contains)
  {
    this.contains = contains;
  }

  public void setRegexString(String regex)
  {
    // Built through Ant, so that the regexp implementation the project chooses is used.
    RegularExpression expression = new RegularExpression();
    expression.setPattern(regex);
    // The pattern is compiled once, here; a later call replaces it.
    this.regexp = expression.getRegexp(project);
  }

  // True when the line meets every criterion set: with none, every line matches.
  public boolean match(String line)
  {
    // contains is a plain, case-sensitive substring test, not a pattern.
    return (contains == null || line.indexOf(contains) >= 0)
      && (regexp == null || regexp.matches(line));
  }

  // The line with the regular expression's match replaced by select, as in Ant's replaceregex.
  public String replace(String line, String select, String flags)
  {
    // The line comes back whole when either the pattern or select is missing.
    if (regexp == null || select == null) {
      return line;
    }
    // Only the matched text is replaced and the rest of the line stays; without g in flags, only
    // the first match.
    return regexp.substitute(line, select, RegexpUtil.asOptions(flags));
  }
}
