/*
 * Lazily creates one shared AllLogosMenuService and, on every call, rebinds its default score
 * service to the given provider, so the latest caller's provider wins.
 */
package guess.country.flag.menu;

import logo.quiz.commons.ScoreUtilProvider;

public class AllLogosMenuServiceFactory {

  private static AllLogosMenuService instance;

  public static AllLogosMenuService getInstance(final ScoreUtilProvider scoreUtilProvider) {
    if (instance == null) {
      instance = new AllLogosMenuService(scoreUtilProvider);
    }
    instance.setDefaultScoreService(scoreUtilProvider);
    return instance;
  }
}
