package logo.quiz.commons;

/**
 * What the level screens show of one level.
 */
public interface LevelInterface {

  int getId();

  String getCategory();

  String getTitle();

  /**
   * Completed flags needed to open the level; see isUnlocked.
   */
  int getTo();

  Integer getColor();

  Integer getIcon();

  int getLogosCount();

  /** Open when the level says so, or when the completed flags reach getTo(). */
  boolean isUnlocked(int completedLogos);
}
