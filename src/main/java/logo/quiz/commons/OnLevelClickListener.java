/*
 * Callback for a tapped level; it receives the level id and the tapped row view.
 */
package logo.quiz.commons;

import android.view.View;

public interface OnLevelClickListener {

  void onClick(int level, View v);
}
