/*
 * Answer screen for a single flag. onCreate picks the flag from the active level by the position
 * in the intent. It then either shows the solved name, or restores the half-typed answer and saves
 * it again on each keystroke. checkAnswer counts the try; on a match it records the state, pushes
 * a save to the saved-games service and plays a sound. useHint spends one stored hint per screen
 * to reveal the first letter and the length. Subclasses supply the save state and can replace the
 * layout, the list screen and the answer callbacks.
 */
package logo.quiz.commons;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bluebird.mobile.tools.sound.SoundUtilsFactory;
import com.bubble.keyboard.KeyboardClassic;
import com.bubble.keyboard.KeyboardState;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.games.SavedGames;

import java.util.Locale;

import logo.quiz.commons.cloud.save.SameGameState;
import logo.quiz.commons.type.BrandCompleteState;

/**
 * One flag to name. A right answer marks it guessed ("1"), an answer one or two letters off marks
 * it almost guessed ("~"); every check is a try.
 */
public abstract class FormActivityCommons extends LogoQuizAbstractFragmentActivity {

  /** Falls back to the plain resource when Glide can't load the flag. */
  protected RequestListener<Integer, Bitmap> requestListener = new RequestListener<Integer, Bitmap>() {
    // Returning true tells Glide the failure is handled, after the plain drawable (the model) has
    // been set on the view directly.
    @Override
    public boolean onException(final Exception e, final Integer model, final Target<Bitmap> target,
                               final boolean isFirstResource) {
      ((ImageView) findViewById(R.id.zoomLogo)).setImageResource(model);
      return true;
    }

    @Override
    public boolean onResourceReady(final Bitmap resource, final Integer model, final Target<Bitmap> target,
                                   final boolean isFromMemoryCache, final boolean isFirstResource) {
      // False lets Glide put the loaded bitmap into the view itself.
      return false;
    }
  };

  protected BrandTO brand;
  private EditText answerInput;
  /**
   * Set by useHint; a hint used before the right answer keeps the perfect-guess counter from
   * growing.
   */
  private boolean isHintUsed;
  /**
   * Result of the last wrong check; onWrongAnswer reads it to pick the message.
   */
  private boolean isAlmostAnswer;
  /**
   * Checks made by this activity instance; it is not put in the saved state, so it starts at 0
   * again when the activity is recreated.
   */
  private int tries;

  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState, getViewId());
    // Must come first, because setZoomedLogo, getAnswer and the keyboard all read brand.
    brand = getBrand();
    answerInput = findViewById(R.id.answerInput);
    setZoomedLogo(brand);
    // A solved flag gets no text listener and no keyboard.
    if (isGuessed()) {
      showGuessed();
    } else {
      // Restores text typed earlier for this flag id, so leaving and coming back keeps a partial
      // answer.
      answerInput.setText(KeyboardState.get(this, brand.getId()));
      answerInput.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        }

        @Override
        public void afterTextChanged(final Editable typed) {
          // Saves after every change, deletions included, under the flag id.
          KeyboardState.save(FormActivityCommons.this, brand.getId(), typed.toString());
        }
      });
      final ViewGroup keyboard = findViewById(R.id.keyboard);
      if (keyboard != null) {
        // The keyboard is given the expected answer, the flag id and the labels for the space and
        // delete keys.
        new KeyboardClassic(this, keyboard, answerInput, getAnswer(), brand.getId(),
            getString(R.string.space_key), getString(R.string.delete_key));
      }
    }
    refreshPoints();
  }

  protected BrandTO getBrand() {
    // Indexes the active level's brands by the list screen's position extra, with 0 when the extra
    // is absent. The position must fit the same brand array that the list showed.
    return getScoreUtilProvider().getBrands(this, LevelUtil.getActiveLevel(this))[
        getIntent().getIntExtra(LogosListActivityCommons.POSITION_EXTRA, 0)];
  }

  protected String getAnswer() {
    // The brand's resource name must match a string resource in the app's package.
    return getString(getResources().getIdentifier(brand.getStringsLogoName(), "string", getPackageName()));
  }

  protected boolean isGuessed() {
    return brand.getCompleteState() == BrandCompleteState.GUESSED;
  }

  private void showGuessed() {
    final TextView name = findViewById(R.id.guessedName);
    name.setText(getAnswer());
    name.setVisibility(View.VISIBLE);
    // Swaps the input for the solved name and disables check and hint, so a solved flag gets no
    // further tries or hints.
    answerInput.setVisibility(View.GONE);
    findViewById(R.id.checkButton).setEnabled(false);
    findViewById(R.id.hintButton).setEnabled(false);
    final View keyboard = findViewById(R.id.keyboard);
    if (keyboard != null) {
      keyboard.setVisibility(View.GONE);
    }
  }

  private void refreshPoints() {
    ((TextView) findViewById(R.id.scoreInfo)).setText(String.valueOf(getAllPoints()));
  }

  public void checkAnswer(final View view) {
    final String typed = answerInput.getText().toString().trim();
    // Blank input or a solved flag returns before any counting, so neither is a try.
    if (typed.isEmpty() || isGuessed()) {
      return;
    }
    // Both the per-screen count and the stored per-mode counter grow before the comparison.
    tries++;
    increaseCount("guessTries");
    final String answer = getAnswer().trim();
    // Both sides are trimmed and case is ignored, so "france" matches "France ".
    if (typed.equalsIgnoreCase(answer)) {
      // A perfect guess is only the first try on this screen with no hint used.
      if (tries == 1 && !isHintUsed) {
        increaseCount("perfectGuess");
      }
      setLogoState("1");
      // Pushed right after the state is written, so the saved copy includes this flag.
      SavedGames.save(this, getSaveGame().getBytes());
      SoundUtilsFactory.getInstance(this).play(R.raw.correct);
      onCorrectAnswer();
    } else {
      // For example, "Chile" against "China" differs by two substitutions, so it is almost; "Peru"
      // against "Chad" differs by 4, so it is not.
      isAlmostAnswer = isAlmost(typed, answer);
      // Only an almost answer writes "~"; a plain wrong answer leaves the stored state as it was.
      if (isAlmostAnswer) {
        setLogoState("~");
      }
      SoundUtilsFactory.getInstance(this).play(R.raw.wrong);
      onWrongAnswer(isHintUsed);
    }
  }

  /** Adds one to this game mode's counter of that name. */
  private void increaseCount(final String name) {
    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
    // The key is the counter name followed by the mode name; for example, "guessTries" in a mode
    // named "Hard" gives "guessTriesHard", so each mode counts apart.
    final String key = name + getScoreUtilProvider().getGameModeName();
    // commit writes at once; a missing key starts from 0.
    preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).commit();
  }

  /** One or two letters off: an edit distance of 1 or 2, case ignored. */
  public static boolean isAlmost(final String typed, final String answer) {
    // Edit distance kept in two rows: previous holds the distance from the typed prefix so far to
    // every prefix of the answer.
    final String a = typed.toLowerCase(Locale.ROOT);
    final String b = answer.toLowerCase(Locale.ROOT);
    int[] previous = new int[b.length() + 1];
    for (int j = 0; j <= b.length(); j++) {
      // Row 0: making j answer letters from an empty string takes j insertions.
      previous[j] = j;
    }
    for (int i = 1; i <= a.length(); i++) {
      final int[] current = new int[b.length() + 1];
      // Column 0: removing i typed letters takes i deletions.
      current[0] = i;
      for (int j = 1; j <= b.length(); j++) {
        final int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
        // Cheapest of an insertion, a deletion, or a match or substitution from the diagonal.
        current[j] = Math.min(Math.min(current[j - 1] + 1, previous[j] + 1), previous[j - 1] + cost);
      }
      previous = current;
    }
    final int distance = previous[b.length()];
    // Distance 0 means an exact match and is excluded. For example, "Itly" against "Italy" gives
    // 1, which is true.
    return distance > 0 && distance <= 2;
  }

  /** Writes this flag's progress entry through the score service. */
  protected void setLogoState(final String state) {
    // The score service decides how "1" or "~" is stored for this brand.
    getScoreService().setLogoState(this, brand, state);
  }

  protected void onCorrectAnswer() {
    // Disables the check button, so no further tries follow the right answer.
    showGuessed();
    DeviceUtilCommons.showShortToast(getString(R.string.correct_answer), this);
    getMenuService().refreshScore(this);
    refreshPoints();
  }

  protected void onWrongAnswer(final boolean isHintUsed) {
    DeviceUtilCommons.showShortToast(getString(isAlmostAnswer ? R.string.almost_answer : R.string.wrong_answer), this);
    getMenuService().refreshScore(this);
    refreshPoints();
  }

  public void useHint(final View view) {
    // One hint per screen instance, and none for a solved flag.
    if (isGuessed() || isHintUsed) {
      return;
    }
    // Returns false without spending anything when the count is 0.
    if (!getRepository().useHint()) {
      DeviceUtilCommons.showShortToast(getString(R.string.no_hints), this);
      return;
    }
    isHintUsed = true;
    final String answer = getAnswer().trim();
    ((TextView) findViewById(R.id.hintInfo)).setText(getString(R.string.hint_text,
        answer.substring(0, 1), answer.length()));
    refreshPoints();
  }

  public void backToList(final View view) {
    final Intent intent = new Intent(this, DeviceUtilCommons.getClassByName(this, getLogosListActivityName()));
    // CLEAR_TOP returns to the list already in the task and drops the screens above it, rather
    // than stacking a second list.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  public int getViewId() {
    return R.layout.logos_form;
  }

  public String getLogosListActivityName() {
    return "LogosListActivity";
  }

  /**
   * Reads the shared hint store, the same count that useHint spends.
   */
  protected int getAvailibleHintsCount(final Activity activity) {
    return getRepository().getAllHintsCount();
  }

  protected void setZoomedLogo(final BrandTO brand) {
    ((ImageView) findViewById(R.id.zoomLogo)).setImageResource(brand.getDrawable());
  }

  protected int getAllPoints() {
    // The points include daily flags, as the score service counts them.
    return getScoreService().getCompletedWithDailyPoints(this);
  }

  /**
   * The state pushed to saved games after each correct answer.
   */
  protected abstract SameGameState getSaveGame();
}
