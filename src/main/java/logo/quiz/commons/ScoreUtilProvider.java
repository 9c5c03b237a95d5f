/*
 * Per-mode source of brands, levels and hints that the screens read. The screens call getBrands
 * before reading the levels' flag counts or the new-flags count, because those are filled while
 * the brands are built.
 */
package logo.quiz.commons;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * One game mode's flags, levels and hints.
 */
public interface ScoreUtilProvider {

  void initLogos(Context context);

  int getNewLogosCount();

  void setNewLogosCount(int newLogosCount);

  int getCompletedLogosBeforeLevel(Activity rootActivity, int levelIndex);

  int getBrandsCount(Context context);

  LevelInterface[] getLevelsInfo(Context context);

  int getAvailibleHintsCount(Activity rootActivity);

  BrandTO[] getBrands(Context context);

  /**
   * forLevel is the active level number kept by LevelUtil, which starts at 1.
   */
  BrandTO[] getBrands(Context context, int forLevel);

  void setActiveBrandsLevel(BrandTO[] activeBrandsLevel);

  String getGameModeName();

  Map<String, Integer> getCaterogies();
}
