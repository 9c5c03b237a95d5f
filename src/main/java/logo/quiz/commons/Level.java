/*
 * Fixed description of one level plus a changeable flag count. id, category, colour, icon and
 * threshold are set once by the constructor. logosCount starts at 0 and is filled while brands are
 * built, either through setLogosCount or through one increaseLogosCount per flag.
 */
package logo.quiz.commons;

/**
 * One level: a category of flags with its colour, icon and flags count.
 */
public class Level implements LevelInterface {

  private final int id;
  private final String category;
  private final String description;
  private final String title;
  /**
   * Completed-flags threshold at which the level opens.
   */
  private final int to;
  private final Integer color;
  private final boolean unlocked;
  private final Integer icon;
  private int logosCount;

  public Level(final int id, final String category, final String description, final String title, final int to,
               final Integer color, final boolean unlocked, final Integer icon) {
    this.id = id;
    this.category = category;
    this.description = description;
    this.title = title;
    this.to = to;
    this.color = color;
    this.unlocked = unlocked;
    this.icon = icon;
  }

  public int getId() {
    return id;
  }

  public String getCategory() {
    return category;
  }

  public String getTitle() {
    return title;
  }

  public int getTo() {
    return to;
  }

  public Integer getColor() {
    return color;
  }

  public Integer getIcon() {
    return icon;
  }

  public int getLogosCount() {
    return logosCount;
  }

  public void setLogosCount(final int logosCount) {
    this.logosCount = logosCount;
  }

  public void increaseLogosCount() {
    logosCount++;
  }

  public boolean isUnlocked(final int completedLogos) {
    // For example, with to 20 the level is locked at 19 completed flags and open at 20; a level
    // built as unlocked is open at any count.
    return unlocked || completedLogos >= to;
  }
}
