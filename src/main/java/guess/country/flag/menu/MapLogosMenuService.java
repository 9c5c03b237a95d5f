/*
 * Map-mode menu service: it keeps all DefaultMenuService behaviour but overrides getScoreService,
 * so its score comes from the shared MapModeScoreService and its separate completion key.
 */
package guess.country.flag.menu;

import guess.country.flag.score.MapModeScoreServiceFactory;

import java.io.Serializable;

import logo.quiz.commons.ScoreUtilProvider;
import logo.quiz.commons.utils.menu.DefaultMenuService;
import logo.quiz.commons.utils.score.ScoreService;

public class MapLogosMenuService extends DefaultMenuService implements Serializable {

  static final long serialVersionUID = 2342303828846222832L;

  public MapLogosMenuService(ScoreUtilProvider scoreUtilProvider) {
    super(scoreUtilProvider);
  }

  @Override
  protected ScoreService getScoreService(final ScoreUtilProvider scoreUtilProvider) {
    return MapModeScoreServiceFactory.getInstance(scoreUtilProvider);
  }
}
