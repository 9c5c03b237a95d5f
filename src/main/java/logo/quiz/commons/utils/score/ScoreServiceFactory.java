/*
 * Holds one shared score service, made on the first call. Each call points it at the given
 * provider, but cached points stay until reset().
 */
package logo.quiz.commons.utils.score;

import logo.quiz.commons.ScoreUtilProvider;

public class ScoreServiceFactory {

  private static DefaultScoreService instance;

  public static ScoreService getInstance(final ScoreUtilProvider scoreUtilProvider) {
    if (instance == null) {
      instance = new DefaultScoreService(scoreUtilProvider);
    }
    instance.setScoreUtilProvider(scoreUtilProvider);
    return instance;
  }
}
