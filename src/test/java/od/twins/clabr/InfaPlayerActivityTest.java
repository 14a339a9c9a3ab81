/*
 * Checks the name screen for each mode: how many name fields it shows, that it refuses to go on
 * while one is empty, which sheet it opens, how the standard and random checkboxes fill the
 * fields, that names survive a restart, and what its menu holds. A second test draws random names
 * many times.
 */
package od.twins.clabr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InfaPlayerActivityTest {

    private static final int[] FIELDS = {R.id.etName1, R.id.etName2, R.id.etName3, R.id.etName4};

    /**
     * The mode is set on the static field before setup, as the start screen would do.
     */
    private ActivityController<InfaPlayerActivity> open(int mode) {
        MainActivity.kolichestvoPlayer = mode;
        return Robolectric.buildActivity(InfaPlayerActivity.class).setup();
    }

    private int visibleFields(InfaPlayerActivity a) {
        int n = 0;
        for (int id : FIELDS) {
            n += a.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return n;
    }

    @Test
    public void namesAreEnteredKeptAndLeadToTheModesSheet() {
        // Each pair is a mode and its expected number of name fields; both four-player modes, 41
        // and 42, show four.
        int[][] modes = {{2, 2}, {3, 3}, {41, 4}, {42, 4}};
        Class<?>[] sheets = {WorkActivity2.class, WorkActivity3.class, WorkActivity.class, WorkActivity4.class};
        for (int m = 0; m < modes.length; m++) {
            InfaPlayerActivity a = open(modes[m][0]).get();
            assertEquals(modes[m][1], visibleFields(a));
            // Leaves the last visible field empty, which must show the write_name toast and start
            // nothing.
            for (int k = 0; k < modes[m][1] - 1; k++) {
                Flow.type(a, FIELDS[k], "Имя" + k);
            }
            a.findViewById(R.id.ivN).performClick();
            assertEquals(a.getString(R.string.write_name), Flow.toast());
            assertNull(shadowOf(a).getNextStartedActivity());
            Flow.type(a, FIELDS[modes[m][1] - 1], "Последний");
            a.findViewById(R.id.ivN).performClick();
            assertEquals(sheets[m].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }

        ActivityController<InfaPlayerActivity> c = open(42);
        CheckBox standart = c.get().findViewById(R.id.cbStandart);
        CheckBox ramdom = c.get().findViewById(R.id.cbRamdom);
        // Checking standart fills the fields with default names, such as the player4 string in the
        // fourth field.
        standart.setChecked(true);
        assertEquals(c.get().getString(R.string.player4), Flow.text(c.get(), R.id.etName4));
        // Checking ramdom unchecks standart and replaces the names with entries of the names
        // array.
        ramdom.setChecked(true);
        assertFalse(standart.isChecked());
        List<String> names = Arrays.asList(c.get().getResources().getStringArray(R.array.names));
        assertTrue(names.contains(Flow.text(c.get(), R.id.etName1)));
        // The screen goes through pause, stop and destroy so the next one starts fresh and must
        // restore the names: field 1 matches the static name1 and field 4 still holds a drawn
        // name.
        c.pause().stop().destroy();

        InfaPlayerActivity again = open(42).get();
        assertEquals(InfaPlayerActivity.name1, Flow.text(again, R.id.etName1));
        assertTrue(names.contains(Flow.text(again, R.id.etName4)));

        RoboMenu menu = new RoboMenu(again);
        again.onCreateOptionsMenu(menu);
        again.onPrepareOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.iInfo));
        // This screen's menu shows the info item but neither the clear nor the pencil item.
        assertNull(menu.findItem(R.id.iCleanAll));
        assertNull(menu.findItem(R.id.pencil));
        shadowOf(again).clickMenuItem(R.id.iInfo);
        assertEquals(InfoActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void randomNamesAreFourDifferentNamesAndNeverTheFirstEntry() {
        InfaPlayerActivity a = open(42).get();
        CheckBox ramdom = a.findViewById(R.id.cbRamdom);
        String first = a.getResources().getStringArray(R.array.names)[0];
        // 300 draws; the box is unchecked between them, so each setChecked(true) is a real change
        // of state.
        for (int draw = 0; draw < 300; draw++) {
            ramdom.setChecked(true);
            HashSet<String> drawn = new HashSet<>();
            for (int id : FIELDS) {
                drawn.add(Flow.text(a, id));
            }
            // Each draw must give four different names, and the array's first entry must never be
            // among them.
            assertEquals(4, drawn.size());
            assertFalse(drawn.contains(first));
            ramdom.setChecked(false);
        }
    }
}
