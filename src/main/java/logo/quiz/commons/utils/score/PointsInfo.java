/*
 * Immutable holder of the stars summed over the guessed brands.
 */
package logo.quiz.commons.utils.score;

public class PointsInfo {

  private final int completedPoints;

  public PointsInfo(final int completedPoints) {
    this.completedPoints = completedPoints;
  }

  public int getCompletedPoints() {
    return completedPoints;
  }
}
