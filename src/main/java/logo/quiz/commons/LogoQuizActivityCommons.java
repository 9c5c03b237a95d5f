package logo.quiz.commons;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.games.SavedGames;

import logo.quiz.commons.cloud.save.SameGameState;
import logo.quiz.commons.utils.menu.MenuService;

/**
 * Main menu. On start a saved game with more guessed flags than this device has is loaded; on
 * resume, flags that an update added are told once; on leaving, the game is saved.
 */
public abstract class LogoQuizActivityCommons extends LogoQuizAbstractFragmentActivity {

  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState, R.layout.main_menu);
  }

  @Override
  protected void onStart() {
    super.onStart();
    final byte[] bytes = SavedGames.load(this);
    // null means the service holds no save.
    if (bytes != null) {
      final SameGameState saveGame = createSaveGame(bytes);
      // The saved game wins only with strictly more guessed flags, so an equal or smaller save
      // never overwrites this device.
      if (saveGame.getGuessedLogosCount(this) > getGuessedLogosCount()) {
        saveGame.loadState(this);
        // The score state is rebuilt so the screens read the loaded progress.
        restartScoreUtil();
      }
    }
  }

  /** The app's menu service of all modes, "menu.AllLogosMenuServiceFactory", counts daily flags too. */
  @Override
  protected MenuService getMenuService() {
    try {
      // Looked up by name in the app's package. The class needs a static
      // getInstance(ScoreUtilProvider).
      return (MenuService) DeviceUtilCommons.getClassByName(this, "menu.AllLogosMenuServiceFactory")
          .getMethod("getInstance", ScoreUtilProvider.class).invoke(null, getScoreUtilProvider());
    } catch (ReflectiveOperationException e) {
      // A missing class or method fails the screen instead of returning null.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    getMenuService().refreshScore(this);
    showNewLogosCount();
  }

  /** Flags that an update added to both modes' saved progress: told once, then set back to 0. */
  private void showNewLogosCount() {
    int newLogosCount = 0;
    for (ScoreUtilProvider provider : new ScoreUtilProvider[]{getScoreUtilProvider(), getHardModeScoreUtilProvider()}) {
      // Apps with a single mode return null for the hard mode, and it is skipped.
      if (provider != null) {
        // Builds the brands first: that is what counts the new flags.
        provider.getBrands(this);
        newLogosCount += provider.getNewLogosCount();
        // Set back to 0 so the toast is shown only once.
        provider.setNewLogosCount(0);
      }
    }
    if (newLogosCount > 0) {
      DeviceUtilCommons.showLongToast(getString(R.string.new_flags, newLogosCount), this);
    }
  }

  /** The second game mode's provider, if the app has one. */
  protected ScoreUtilProvider getHardModeScoreUtilProvider() {
    return null;
  }

  @Override
  public void onStop() {
    // Saves on every stop, before the superclass call, with the active level.
    SavedGames.save(this, createSaveGame(LevelUtil.getActiveLevel(this)).getBytes());
    super.onStop();
  }

  protected abstract SameGameState createSaveGame(byte[] bytes);

  protected abstract SameGameState createSaveGame(int level);

  protected int getGuessedLogosCount() {
    return getScoreService().getCompletedLogosCount(getApplicationContext());
  }

  protected void restartScoreUtil() {
    // Order: clear the score state, drop the cached level brands, then build the logos again.
    getScoreService().reset();
    getScoreUtilProvider().setActiveBrandsLevel(null);
    getScoreUtilProvider().initLogos(this);
  }

  private void open(final String activityName) {
    startActivity(new Intent(this, DeviceUtilCommons.getClassByName(this, activityName)));
  }

  public void play(final View view) {
    open("LevelsActivity");
  }

  public void daily(final View view) {
    getSpecialEventDecorator().getDailyLogoPopUp(this).show();
  }

  public void statistics(final View view) {
    open("StatisticsActivity");
  }

  public void options(final View view) {
    open("OptionsActivity");
  }

  public void getHints(final View view) {
    open("GetHintsActivity");
  }
}
