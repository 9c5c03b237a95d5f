/*
 * Map-mode score service that keeps all DefaultScoreService logic and only replaces the preference
 * key under which its completion list is read and written.
 */
package guess.country.flag.score;

import java.io.Serializable;

import logo.quiz.commons.ScoreUtilProvider;
import logo.quiz.commons.utils.score.DefaultScoreService;

public class MapModeScoreService extends DefaultScoreService implements Serializable {

  static final long serialVersionUID = 2349303814146222884L;

  public MapModeScoreService(final ScoreUtilProvider scoreUtilProvider) {
    super(scoreUtilProvider);
  }

  @Override
  protected String getCompleteLogosKey() {
    return "MAP_COMPLETE_LOGOS_KEY";
  }
}
