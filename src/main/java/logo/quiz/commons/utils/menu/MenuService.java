package logo.quiz.commons.utils.menu;

import android.app.Activity;

/**
 * Writes the score and hints into the header of a screen.
 */
public interface MenuService {

  /**
   * In DefaultMenuService this rereads the count and hints on every call.
   */
  void refreshScore(Activity activity);

  /** Flips the header between the guessed count and the points. */
  void switchScore(Activity activity);
}
