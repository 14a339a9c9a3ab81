/*
 * Opens the info screen from a two-player sheet's menu and checks that each of its nine toggles
 * shows and hides only its own text section.
 */
package od.twins.clabr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    /**
     * TOGGLES and SECTIONS are parallel: toggle k opens section k.
     */
    private static final int[] TOGGLES = {R.id.tbKoloda, R.id.tbSdachaCard, R.id.tbKozir, R.id.tbKombinazia,
            R.id.tbStarshenstvo, R.id.tbPrincip, R.id.tbProgres, R.id.tbKonec, R.id.tbKonecGame};
    private static final int[] SECTIONS = {R.id.tvKoloda, R.id.tvSdachaCard, R.id.tvKozir, R.id.tvKombinazia,
            R.id.tvStarshenstvo, R.id.tvPrincip, R.id.tvProgres, R.id.tvKonec, R.id.tvKonecGame};

    private static void assertShown(Activity info, boolean... shown) {
        for (int s = 0; s < SECTIONS.length; s++) {
            // A shown section must be VISIBLE and a hidden one GONE, not merely INVISIBLE.
            assertEquals("section " + s, shown[s] ? View.VISIBLE : View.GONE,
                    info.findViewById(SECTIONS[s]).getVisibility());
        }
    }

    @Test
    public void eachToggleShowsAndHidesItsOwnSection() throws Exception {
        Activity sheet = Flow.openSheet(R.id.btn2Player, "Аня", "Боря").get();
        shadowOf(sheet).clickMenuItem(R.id.iInfo);
        Activity info = Robolectric.buildActivity(InfoActivity.class,
                shadowOf(sheet).getNextStartedActivity()).setup().get();
        boolean[] shown = new boolean[SECTIONS.length];
        // All sections start hidden.
        assertShown(info, shown);
        // Sections opened earlier stay open, so after the loop all nine are shown.
        for (int s = 0; s < TOGGLES.length; s++) {
            ((ToggleButton) info.findViewById(TOGGLES[s])).toggle();
            shown[s] = true;
            assertShown(info, shown);
        }
        ((ToggleButton) info.findViewById(TOGGLES[4])).toggle();
        shown[4] = false;
        assertShown(info, shown);
    }
}
