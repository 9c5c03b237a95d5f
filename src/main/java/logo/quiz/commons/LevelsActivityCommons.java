/*
 * Level list for one game mode. onCreate sets up an adapter whose rows show the icon, the category
 * and guessed/total, and sends taps through getOnLevelClickListener. onResume rebuilds the rows
 * each time the screen shows, so counts update after answering. startLevel opens a level only when
 * enough flags are completed, and stores it as the active level that the flag list and the answer
 * screen read.
 */
package logo.quiz.commons;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The levels of a game mode, each with its icon, title and guessed/total flags.
 */
public abstract class LevelsActivityCommons extends LogoQuizAbstractFragmentActivity {

  private ArrayAdapter<LevelInterface> adapter;

  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState, R.layout.levels);
    adapter = new ArrayAdapter<LevelInterface>(this, R.layout.level_item) {
      @Override
      public View getView(final int position, final View convertView, final ViewGroup parent) {
        // Reuses a recycled row when the list offers one.
        final View view = convertView != null ? convertView
            : getLayoutInflater().inflate(R.layout.level_item, parent, false);
        bindLevel(view, getItem(position));
        return view;
      }
    };
    final ListView list = findViewById(R.id.levelsList);
    list.setAdapter(adapter);
    // Passes the level's id, not the row position, to the listener; startLevel treats it as
    // 1-based.
    list.setOnItemClickListener((parent, view, position, id) ->
        getOnLevelClickListener().onClick(adapter.getItem(position).getId(), view));
  }

  private void bindLevel(final View view, final LevelInterface level) {
    // Counts guessed flags across all of the mode's brands in this category, and the row title is
    // the category, not the level title.
    final int guessed = LevelUtil.getGuessedCount(getScoreUtilProvider().getBrands(this), level.getCategory());
    ((ImageView) view.findViewById(R.id.levelIcon)).setImageResource(level.getIcon());
    ((TextView) view.findViewById(R.id.levelTitle)).setText(level.getCategory());
    ((TextView) view.findViewById(R.id.levelProgress)).setText(guessed + "/" + level.getLogosCount());
    // -1 means there is no background resource, so the level's own colour is used.
    if (getLevelBg() == -1) {
      view.setBackgroundColor(level.getColor());
    } else {
      view.setBackgroundResource(getLevelBg());
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Cleared before adding, so rows are not doubled on each resume.
    adapter.clear();
    // Builds the brands first: that is what fills in the levels' flags counts.
    getScoreUtilProvider().getBrands(this);
    adapter.addAll(getScoreUtilProvider().getLevelsInfo(this));
    getMenuService().refreshScore(this);
  }

  /** The rows' background; -1 gives each row its level's colour. */
  public int getLevelBg() {
    return -1;
  }

  public String getLogosListActivityName() {
    return "LogosListActivity";
  }

  protected OnLevelClickListener getOnLevelClickListener() {
    return (level, v) -> startLevel(level, v);
  }

  protected void startLevel(final int level, final View view) {
    // Looks up level ids as id − 1, so level 1 must be the first entry of getLevelsInfo.
    final LevelInterface levelInfo = getScoreUtilProvider().getLevelsInfo(this)[level - 1];
    // Unlocking is judged on all flags completed in the score service, not on this category alone.
    if (levelInfo.isUnlocked(getScoreService().getCompletedLogosCount(this))) {
      // Stored before the list starts, so the list shows this level.
      LevelUtil.setActiveLevel(this, level);
      startActivity(new Intent(this, DeviceUtilCommons.getClassByName(this, getLogosListActivityName())));
    } else {
      DeviceUtilCommons.showShortToast(getString(R.string.level_locked), this);
    }
  }
}
