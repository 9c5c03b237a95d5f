package logo.quiz.commons.cloud.save;

import android.content.Context;

/**
 * A game as the saved-games service keeps it.
 */
public interface SameGameState {

  /**
   * The bytes as the saved-games service stores them.
   */
  byte[] getBytes();

  /**
   * Compared with the device's own count to choose which progress to keep.
   */
  int getGuessedLogosCount(Context context);

  /** Writes the saved progress and hints back into this device's game. */
  void loadState(Context context);

  void loadPurchase(Context context);

  void processStateConflict(SameGameState state, SameGameState theSameGameState, Context context);
}
