/*
 * Lazily creates one shared MapModeScoreService and, on each call, sets its provider to the one
 * passed in, so all callers share one instance bound to the latest provider.
 */
package guess.country.flag.score;

import logo.quiz.commons.ScoreUtilProvider;

public class MapModeScoreServiceFactory {

  private static MapModeScoreService instance;

  public static MapModeScoreService getInstance(final ScoreUtilProvider scoreUtilProvider) {
    if (instance == null) {
      instance = new MapModeScoreService(scoreUtilProvider);
    }
    instance.setScoreUtilProvider(scoreUtilProvider);
    return instance;
  }
}
