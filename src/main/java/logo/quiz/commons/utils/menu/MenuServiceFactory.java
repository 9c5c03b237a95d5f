/*
 * Holds one shared menu service, made on the first call. Each call rebinds it to the given
 * provider, so the last caller's mode is what every screen shows.
 */
package logo.quiz.commons.utils.menu;

import logo.quiz.commons.ScoreUtilProvider;

public class MenuServiceFactory {

  private static DefaultMenuService instance;

  public static MenuService getInstance(final ScoreUtilProvider scoreUtilProvider) {
    if (instance == null) {
      instance = new DefaultMenuService(scoreUtilProvider);
    }
    instance.setDefaultScoreService(scoreUtilProvider);
    return instance;
  }
}
