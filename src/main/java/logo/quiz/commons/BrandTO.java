/*
 * Value holder for one flag, used by the list screen and the answer screen. The five-argument
 * constructor leaves the id unset and the state NOT_GUESSED. The seven-argument one adds a numeric
 * id, kept as text, and a saved state. level and category are public and read directly; for
 * example, LevelUtil uses level as the flag's points.
 */
package logo.quiz.commons;

import logo.quiz.commons.type.BrandCompleteState;

/**
 * One flag: its image, the name of the string that holds its answer, its difficulty and category.
 */
public class BrandTO {

  public int level;
  public String category;

  private String id;
  private final int drawable;
  private final String imgName;
  /**
   * Resource name of the string that holds the answer; it is looked up by name at run time.
   */
  private final String stringsLogoName;
  /**
   * The default for flags built without a saved state.
   */
  private BrandCompleteState completeState = BrandCompleteState.NOT_GUESSED;

  public BrandTO(final int drawable, final String imgName, final String stringsLogoName, final int level,
                 final String category) {
    this.drawable = drawable;
    this.imgName = imgName;
    this.stringsLogoName = stringsLogoName;
    this.level = level;
    this.category = category;
  }

  public BrandTO(final int id, final int drawable, final String imgName, final String stringsLogoName,
                 final BrandCompleteState completeState, final int level, final String category) {
    this(drawable, imgName, stringsLogoName, level, category);
    // For example, id 42 becomes "42". This text is the key under which the answer screen keeps
    // the typed answer.
    this.id = String.valueOf(id);
    this.completeState = completeState;
  }

  public String getId() {
    return id;
  }

  public void setId(final String id) {
    this.id = id;
  }

  public int getDrawable() {
    return drawable;
  }

  public String getImgName() {
    return imgName;
  }

  public String getStringsLogoName() {
    return stringsLogoName;
  }

  public String getCategory() {
    return category;
  }

  public void setLevel(final int level) {
    this.level = level;
  }

  public BrandCompleteState getCompleteState() {
    return completeState;
  }

  public void setCompleteState(final BrandCompleteState completeState) {
    this.completeState = completeState;
  }
}
