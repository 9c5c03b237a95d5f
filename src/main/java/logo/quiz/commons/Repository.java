package logo.quiz.commons;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hints count, kept in its own preferences file so that resetting the game settings leaves it.
 * Adding hints calls newHintsAppeared, using one calls usedHintsAppeared.
 */
public class Repository {

  private static final String FILE = "REPOSITORY";
  private static final String HINTS_KEY = "HINTS";
  /** Hints a new player starts with. */
  private static final int START_HINTS = 3;

  private final SharedPreferences preferences;
  /**
   * No-ops until a listener is set, so invoke never needs a null check.
   */
  private Function1<? super Integer, Unit> usedHintsAppeared = count -> Unit.INSTANCE;
  private Function1<? super Integer, Unit> newHintsAppeared = count -> Unit.INSTANCE;

  public Repository(final Context context) {
    preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
  }

  public int getAllHintsCount() {
    // Until a count is first stored, START_HINTS is returned.
    return preferences.getInt(HINTS_KEY, START_HINTS);
  }

  public void setAllHintsCount(final int count) {
    // Clamped at 0, e.g. a count of -2 is stored as 0.
    preferences.edit().putInt(HINTS_KEY, Math.max(0, count)).apply();
  }

  public void addHints(final int count) {
    setAllHintsCount(getAllHintsCount() + count);
    // Listeners get the amount asked for, even when the clamp changed the stored total.
    newHintsAppeared.invoke(count);
  }

  /** Spends one hint; false, and nothing spent, when none is left. */
  public boolean useHint() {
    final int count = getAllHintsCount();
    if (count <= 0) {
      return false;
    }
    setAllHintsCount(count - 1);
    // Called only after the count has been lowered.
    usedHintsAppeared.invoke(1);
    return true;
  }

  public void setUsedHintsAppeared(final Function1<? super Integer, Unit> usedHintsAppeared) {
    this.usedHintsAppeared = usedHintsAppeared;
  }

  public void setNewHintsAppeared(final Function1<? super Integer, Unit> newHintsAppeared) {
    this.newHintsAppeared = newHintsAppeared;
  }
}
