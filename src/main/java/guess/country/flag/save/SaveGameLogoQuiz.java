/*
 * Extends the shared save-game snapshot with the map-mode completion string stored in preferences
 * under MAP_COMPLETE_LOGOS_KEY. One constructor reads that string from the running app's
 * preferences, and the other restores it from bytes that getBytes produced by Java-serializing the
 * whole object. getGuessedLogosCount adds the map-mode completions to the base count. loadState
 * writes the string back into preferences after the base state has been restored.
 */
package guess.country.flag.save;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bubble.play.services.utils.SerializationUtils;

import java.io.Serializable;

import logo.quiz.commons.cloud.save.SameGameState;
import logo.quiz.commons.cloud.save.SaveGame;
import logo.quiz.commons.utils.score.DefaultScoreService;

public class SaveGameLogoQuiz extends SaveGame implements Serializable {

  static final long serialVersionUID = 7119003814146492884L;

  /**
   * "0,0" is the fallback whenever no map-mode string is available, here and in both constructors.
   */
  String completeLogosMapMode = "0,0";

  public SaveGameLogoQuiz(final Activity context) {
    super(context);

    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

    final String mapMode = prefs.getString("MAP_COMPLETE_LOGOS_KEY", "0,0");

    this.completeLogosMapMode = mapMode == null ? "0,0" : mapMode;
  }

  public SaveGameLogoQuiz(final byte[] data) {
    super(data);

    if (data != null) {
      // getBytes serializes the whole object, so the same bytes are cast back to this class and
      // only its map-mode string is read from the result; a null string falls back to "0,0".
      final SaveGameLogoQuiz saveGame = (SaveGameLogoQuiz) SerializationUtils.deserialize(data);
      if (saveGame != null) {
        completeLogosMapMode = saveGame.getCompleteLogosMapMode() != null ? saveGame.getCompleteLogosMapMode() : "0,0";
      }
    }
  }

  public String getCompleteLogosMapMode() {
    return this.completeLogosMapMode;
  }

  @Override
  public byte[] getBytes() {
    return SerializationUtils.serialize(this);
  }

  @Override
  public int getGuessedLogosCount(Context appContext) {
    // Spaces are removed before splitting on commas, so "1, 0, 1" and "1,0,1" produce the same
    // array for counting.
    return super.getGuessedLogosCount(appContext)
        + DefaultScoreService.getCompletedLogosCount(this.completeLogosMapMode.replaceAll(" ", "").split(","));
  }

  @Override
  public void loadState(final Context context) {
    super.loadState(context);

    DefaultScoreService.setCompletedLogos(this.completeLogosMapMode, "MAP_COMPLETE_LOGOS_KEY", context);
  }

  @Override
  public void loadPurchase(final Context context) {
    // nothing to do
  }

  @Override
  public void processStateConflict(final SameGameState state, final SameGameState theSameGameState, final Context context) {
    // nothing to do
  }
}
