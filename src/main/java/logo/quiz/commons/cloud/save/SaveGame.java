/*
 * Serializable snapshot of the classic progress string and the hints count, for the saved-games
 * service. The Activity constructor captures this device's current values; the byte-array
 * constructor copies them from a deserialized SaveGame. loadState writes both back, sending the
 * hints through the shared Repository.
 */
package logo.quiz.commons.cloud.save;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import com.bubble.play.services.utils.SerializationUtils;

import java.io.Serializable;

import logo.quiz.commons.Application;
import logo.quiz.commons.utils.score.DefaultScoreService;

/**
 * The classic progress string and the hints count.
 */
public abstract class SaveGame implements SameGameState, Serializable {

  /**
   * Java serialization checks this value when reading, so changing it makes earlier saved bytes
   * unreadable.
   */
  static final long serialVersionUID = 1L;

  /**
   * "0,0" is also the default when no progress is stored.
   */
  private String completeLogos = "0,0";
  private int hints;

  protected SaveGame(final Activity context) {
    completeLogos = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
        .getString(DefaultScoreService.COMPLETE_LOGOS_KEY, "0,0");
    // Reached through Application, so the app's Application must be this class.
    hints = ((Application) context.getApplication()).getAppContainer().getRepository().getAllHintsCount();
  }

  protected SaveGame(final byte[] data) {
    // Null data keeps the defaults: "0,0" and 0 hints.
    final SaveGame saveGame = data == null ? null : (SaveGame) SerializationUtils.deserialize(data);
    if (saveGame != null) {
      completeLogos = saveGame.completeLogos;
      hints = saveGame.hints;
    }
  }

  public int getGuessedLogosCount(final Context context) {
    // Spaces are removed before splitting; for example, "3, 5" reads as "3" and "5".
    return DefaultScoreService.getCompletedLogosCount(completeLogos.replaceAll(" ", "").split(","));
  }

  public void loadState(final Context context) {
    // Overwrites the stored progress; the main menu calls this only when the save has more guessed
    // flags than the device.
    DefaultScoreService.setCompletedLogos(completeLogos, DefaultScoreService.COMPLETE_LOGOS_KEY, context);
    ((Application) context.getApplicationContext()).getAppContainer().getRepository().setAllHintsCount(hints);
  }
}
