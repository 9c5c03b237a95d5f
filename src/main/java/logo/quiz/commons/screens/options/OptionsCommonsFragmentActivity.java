/*
 * Handles the options screen. Clicks from the option fragment come to onOptionClick, and the
 * language spinner's selection comes to onItemSelected. Save writes the subclass's game state to
 * the cloud. Load reads that state back and asks the player, showing the saved and current guessed
 * counts; only on yes does it apply the state, rebuild each mode's logos and refresh the header.
 * Reset also asks first, then clears the preferences, the classic score cache and the classic
 * logos. Picking a different language stores it and recreates the activity so resources reload.
 */
package logo.quiz.commons.screens.options;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.bubble.mobile.language.support.LaguageChanger;
import com.bubble.mobile.language.support.LanguageChangerFactory;
import com.google.android.gms.games.SavedGames;

import logo.quiz.commons.DeviceUtilCommons;
import logo.quiz.commons.LogoQuizAbstractFragmentActivity;
import logo.quiz.commons.R;
import logo.quiz.commons.ScoreUtilProvider;
import logo.quiz.commons.cloud.save.SameGameState;
import logo.quiz.commons.utils.score.ScoreServiceFactory;

/**
 * Options: sound, save to and load from the cloud, reset all, language.
 */
public abstract class OptionsCommonsFragmentActivity extends LogoQuizAbstractFragmentActivity
    implements OptionFragment.OnOptionClickListener, AdapterView.OnItemSelectedListener {

  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState, R.layout.options);
    new OptionLayoutBulder().buildLayout(this, this);
  }

  @Override
  public void onOptionClick(final int id, final boolean switchState) {
    if (id == R.id.optionSave) {
      SavedGames.save(this, getSaveGame().getBytes());
      DeviceUtilCommons.showShortToast(getString(R.string.saved), this);
    } else if (id == R.id.optionLoad) {
      final byte[] bytes = SavedGames.load(this);
      // A null load means there is no saved game, so nothing changes.
      if (bytes == null) {
        DeviceUtilCommons.showShortToast(getString(R.string.no_saved_game), this);
        return;
      }
      final SameGameState saveGame = createSaveGame(bytes);
      // The question string gets the saved game's guessed count first and the current count
      // second.
      ask(getString(R.string.load_question, saveGame.getGuessedLogosCount(this), getGuessedLogosCount()), () -> {
        saveGame.loadState(this);
        reloadLogos(getScoreUtilProvider());
        reloadLogos(getHardModeScoreUtilProvider());
        getMenuService().refreshScore(this);
      });
    } else if (id == R.id.optionReset) {
      ask(getString(R.string.reset_question), this::resetAllSettings);
    }
  }

  private void ask(final String question, final Runnable onYes) {
    new AlertDialog.Builder(this).setMessage(question)
        .setPositiveButton(R.string.yes, (dialog, which) -> onYes.run())
        .setNegativeButton(R.string.no, null).show();
  }

  /**
   * A null provider is skipped, so an app without a second mode passes through. Clearing the
   * active level before initLogos makes the logos rebuild from the just-changed preferences.
   */
  private void reloadLogos(final ScoreUtilProvider scoreUtilProvider) {
    if (scoreUtilProvider != null) {
      scoreUtilProvider.setActiveBrandsLevel(null);
      scoreUtilProvider.initLogos(this);
    }
  }

  /** The second game mode's provider, if the app has one. */
  protected ScoreUtilProvider getHardModeScoreUtilProvider() {
    return null;
  }

  /** Clears the default preferences and resets the classic mode; hints stay. */
  protected void resetAllSettings() {
    PreferenceManager.getDefaultSharedPreferences(this).edit().clear().commit();
    ScoreServiceFactory.getInstance(getScoreUtilProvider()).reset();
    reloadLogos(getScoreUtilProvider());
    getMenuService().refreshScore(this);
  }

  @Override
  public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
    final LaguageChanger languageChanger = LanguageChangerFactory.getInstance(this);
    // Recreates only when the position differs from the language in use. The selection reported
    // after each recreate therefore matches and does not trigger another recreate.
    if (languageChanger.getCurrentLaguage(this).getId() != position) {
      languageChanger.setLanguage(this, position);
      recreate();
    }
  }

  @Override
  public void onNothingSelected(final AdapterView<?> parent) {
  }

  protected abstract SameGameState getSaveGame();

  protected int getGuessedLogosCount() {
    return getScoreService().getCompletedLogosCount(this);
  }

  protected abstract SameGameState createSaveGame(byte[] saveFile);
}
