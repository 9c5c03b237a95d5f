/*
 * Lazily creates one shared MapLogosMenuService and, on every call, rebinds its default score
 * service to the given provider, so the latest caller's provider wins.
 */
package guess.country.flag.menu;

import logo.quiz.commons.ScoreUtilProvider;

public class MapLogosMenuServiceFactory {

  private static MapLogosMenuService instance;

  public static MapLogosMenuService getInstance(final ScoreUtilProvider scoreUtilProvider) {
    if (instance == null) {
      instance = new MapLogosMenuService(scoreUtilProvider);
    }
    instance.setDefaultScoreService(scoreUtilProvider);
    return instance;
  }
}
