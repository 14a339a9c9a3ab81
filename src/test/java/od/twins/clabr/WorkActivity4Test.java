/*
 * Drives the four-player, each-for-himself sheet the same way as the three-player one, with a
 * fourth column. It also reads the won game back through the history screen's list adapter.
 */
package od.twins.clabr;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WorkActivity4Test {

    private static final int[] TOTALS = {R.id.tvScoreSumma1, R.id.tvScoreSumma2, R.id.tvScoreSumma3, R.id.tvScoreSumma4};

    private ActivityController<Activity> sheet;
    private Activity a;

    @Before
    public void open() throws Exception {
        sheet = Flow.openSheet(R.id.btn4Player, "Аня", "Боря", "Вика", "Гена");
        a = sheet.get();
    }

    @Test
    public void keepsScoreForFourEachForHimself() throws Exception {
        // Unlike the three-player sheet, this one shows trDelete.
        assertEquals(View.VISIBLE, a.findViewById(R.id.trDelete).getVisibility());
        assertEquals("Гена", Flow.text(a, R.id.tvPlayer4));
        assertEquals("Гена", Flow.text(a, R.id.tvPlayer44));

        Flow.round(a, "100", "B", "62", "20");
        Flow.assertCells(a, new int[]{R.id.tv00, R.id.tv000, R.id.tv003, R.id.tv004}, "100", "Б", "62", "20");
        Flow.round(a, "251", "0", "0", "0");
        assertEquals(a.getString(R.string.fix_score), Flow.toast());
        Flow.round(a, "1", "1", "1", "");
        assertEquals(a.getString(R.string.write_score), Flow.toast());
        Flow.round(a, "1", "1", "1", "1");
        Flow.undo(sheet, true);
        assertEquals("", Flow.text(a, R.id.tv114));
        Flow.assertCells(a, TOTALS, "100", "0", "62", "20");

        sheet.pause().stop();
        sheet = Flow.reopen(a.getIntent());
        a = sheet.get();
        Flow.assertCells(a, TOTALS, "100", "0", "62", "20");
        // Four rounds of 250 on top of the fourth player's 20 give 1020, a win.
        for (int k = 0; k < 4; k++) {
            Flow.round(a, "0", "0", "0", "250");
        }
        assertEquals(a.getString(R.string.win_player) + "Гена", Flow.toast());

        // Sets the static mode to 42, the value the four-player button gives, before the history
        // screen is opened from the next started intent.
        MainActivity.kolichestvoPlayer = 42;
        a.findViewById(R.id.tvHistory).performClick();
        Activity history = Flow.reopen(shadowOf(a).getNextStartedActivity()).get();
        ListView list = history.findViewById(R.id.listViewHistory);
        History game = (History) list.getAdapter().getItem(0);
        // Only one game is listed, and its fourth column holds the 20 and then the four 250s in
        // entry order.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Гена", game.name4);
        assertEquals(1020, game.summa4);
        assertEquals("20, 250, 250, 250, 250, ", game.score4);

        Flow.clear(a, BUTTON_POSITIVE);
        Flow.assertCells(a, new int[]{R.id.tv00, R.id.tv004}, "", "");
        Flow.assertCells(a, TOTALS, "0", "0", "0", "0");
    }

    @Test
    public void roundsPastTheTwentiethRowKeepTheSheetGoing() {
        // As with three players, rounds past the twentieth row still count: 22 × 10 = 220.
        for (int k = 0; k < 22; k++) {
            Flow.round(a, "0", "0", "0", "10");
        }
        assertEquals("The End", Flow.toast());
        Flow.assertCells(a, TOTALS, "0", "0", "0", "220");
    }

    @Test
    public void theFourthPlayersMarksAndTheirUndo() throws Exception {
        Flow.round(a, "10", "10", "10", "200");
        Flow.round(a, "10", "10", "10", "L");
        Flow.round(a, "10", "10", "10", "M");
        Flow.round(a, "10", "10", "10", "B");
        // The fourth player's marks land in rows 1 to 3; L and M each take 100, so 200 − 100 − 100
        // + 0 = 0.
        Flow.assertCells(a, new int[]{R.id.tv114, R.id.tv024, R.id.tv034}, "Л", "-100", "Б");
        Flow.assertCells(a, TOTALS, "40", "40", "40", "0");
        // Two undos remove the B and M rows, leaving 20 for each of the others and 200 − 100 =
        // 100.
        Flow.undo(sheet, true);
        Flow.undo(sheet, true);
        Flow.assertCells(a, TOTALS, "20", "20", "20", "100");
        Flow.undo(sheet, true);
        Flow.assertCells(a, TOTALS, "10", "10", "10", "200");
        // The third undo also empties row 1's mark cell.
        assertEquals("", Flow.text(a, R.id.tv114));
    }
}
