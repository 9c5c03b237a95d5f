/*
 * Launches the app, saves a screenshot of the first screen, then checks that it is the main menu
 * in its starting state: the map-mode button's place, label and bold face, which of the two shop
 * buttons shows, and the score and hint counters.
 */
package guess.country.flag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: launches the app and writes target/main-menu.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

  @Test
  public void startShowsTheMainMenu() throws Exception {
    final Activity menu = AppTestSupport.launch();
    AppTestSupport.screenshot(menu, "main-menu.png");

    assertTrue(menu instanceof LogosQuizActivity);
    final LinearLayout buttons = menu.findViewById(R.id.mainMenuButtonsContainer);
    // The map button is found by its position, so putting another child before it in the container
    // fails this test even if its id is unchanged; the next line catches that.
    final Button mapButton = (Button) buttons.getChildAt(1);
    assertEquals(R.id.btnStartMapMode, mapButton.getId());
    assertEquals(menu.getString(R.string.map_mode), mapButton.getText().toString());
    assertTrue(mapButton.getTypeface() != null && mapButton.getTypeface().isBold());
    assertEquals(View.GONE, menu.findViewById(R.id.shopBtn).getVisibility());
    assertEquals(View.VISIBLE, menu.findViewById(R.id.shopSmallBtn).getVisibility());
    assertEquals("0", ((TextView) menu.findViewById(R.id.scoreInfo)).getText().toString());
    assertEquals(menu.getString(R.string.hints_count, 3), ((TextView) menu.findViewById(R.id.hintsInfo)).getText().toString());
  }
}
