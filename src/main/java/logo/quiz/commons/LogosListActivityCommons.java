/*
 * Grid of the active level's flags. onResume reloads that level's brands into the adapter each
 * time the screen shows, so a state written on the answer screen appears on return. A tap sends
 * the grid position in POSITION_EXTRA. The answer screen uses it as an index into the same level's
 * brand array, so both screens must see the same order.
 */
package logo.quiz.commons;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import logo.quiz.commons.type.BrandCompleteState;

/**
 * The flags of the active level; a guessed one is marked with a tick, an almost guessed one with
 * a tilde.
 */
public abstract class LogosListActivityCommons extends LogoQuizAbstractFragmentActivity {

  /**
   * Intent key shared with the answer screen.
   */
  public static final String POSITION_EXTRA = "position";

  private ArrayAdapter<BrandTO> adapter;

  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState, R.layout.logos_list);
    adapter = new ArrayAdapter<BrandTO>(this, R.layout.logo_item) {
      @Override
      public View getView(final int position, final View convertView, final ViewGroup parent) {
        final View view = convertView != null ? convertView
            : getLayoutInflater().inflate(R.layout.logo_item, parent, false);
        final BrandTO brand = getItem(position);
        ((ImageView) view.findViewById(R.id.logoImage)).setImageResource(brand.getDrawable());
        final TextView state = view.findViewById(R.id.logoState);
        // A flag that is neither guessed nor almost guessed gets an empty mark.
        state.setText(brand.getCompleteState() == BrandCompleteState.GUESSED ? "✔"
            : brand.getCompleteState() == BrandCompleteState.ALMOST_GUESSED ? "~" : "");
        // One colour for guessed and another for every other state; the empty mark shows neither.
        state.setTextColor(brand.getCompleteState() == BrandCompleteState.GUESSED ? 0xFF2E7D32 : 0xFFEF6C00);
        return view;
      }
    };
    final GridView grid = findViewById(R.id.logosGrid);
    grid.setAdapter(adapter);
    // onLogoClick is the hook, and by default it opens the answer screen.
    grid.setOnItemClickListener((parent, view, position, id) -> onLogoClick(position, adapter.getItem(position)));
  }

  @Override
  public void onResume() {
    super.onResume();
    adapter.clear();
    adapter.addAll(getScoreUtilProvider().getBrands(this, LevelUtil.getActiveLevel(this)));
    getMenuService().refreshScore(this);
  }

  public String getLogosFormActivityName() {
    return "LogosFormActivity";
  }

  protected void onLogoClick(final int position, final BrandTO brand) {
    openFormActivity(position, brand);
  }

  protected void openFormActivity(final int position, final BrandTO brand) {
    final Intent intent = new Intent(this, DeviceUtilCommons.getClassByName(this, getLogosFormActivityName()));
    // Only the position is sent; the answer screen rebuilds the flag from the active level.
    intent.putExtra(POSITION_EXTRA, position);
    startActivity(intent);
  }
}
