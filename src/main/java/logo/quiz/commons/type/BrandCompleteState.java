/*
 * A brand's progress; DefaultScoreService maps "1", "~" and any other entry to these.
 */
package logo.quiz.commons.type;

public enum BrandCompleteState {
  NOT_GUESSED, GUESSED, ALMOST_GUESSED
}
