/*
 * Clicks each of the start screen's four mode buttons in turn on one activity, then checks that
 * the names screen is the next activity started and that the static MainActivity.kolichestvoPlayer
 * holds that mode's value.
 */
package od.twins.clabr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: each mode's button opens the names screen in its mode. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensTheNamesScreenInItsMode() {
        int[][] buttons = {{R.id.btn2Player, 2}, {R.id.btn3Player, 3}, {R.id.btn4Pari, 41}, {R.id.btn4Player, 42}};
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int[] button : buttons) {
            main.findViewById(button[0]).performClick();
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass reads
            // only the one its own click started.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(InfaPlayerActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(button[1], MainActivity.kolichestvoPlayer);
        }
    }
}
