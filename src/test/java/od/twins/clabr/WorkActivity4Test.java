package od.twins.clabr;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WorkActivity4Test {

    private static final int[] FIELDS = {R.id.etGamePlayed1, R.id.etGamePlayed2, R.id.etGamePlayed3, R.id.etGamePlayed4};
    private static final int[] SPINNERS = {R.id.spinner, R.id.spinner2, R.id.spinner3, R.id.spinner4};
    private static final int[] TOTALS = {R.id.tvScoreSumma1, R.id.tvScoreSumma2, R.id.tvScoreSumma3, R.id.tvScoreSumma4};

    private ActivityController<Activity> sheet;
    private Activity a;

    @Before
    public void open() throws Exception {
        sheet = Flow.openSheet(R.id.btn4Player, "Аня", "Боря", "Вика", "Гена");
        a = sheet.get();
    }

    /** Each entry is typed points, or B, L or M for the marks Бейт, Без взятие and −100. */
    private void round(String... entries) {
        for (int p = 0; p < entries.length; p++) {
            int mark = entries[p].isEmpty() ? 0 : "BLM".indexOf(entries[p]) + 1;
            ((Spinner) a.findViewById(SPINNERS[p])).setSelection(mark);
            Flow.type(a, FIELDS[p], mark > 0 ? "" : entries[p]);
        }
        a.findViewById(R.id.ok).performClick();
    }

    private void assertCells(int[] ids, String... texts) {
        for (int k = 0; k < ids.length; k++) {
            assertEquals(texts[k], Flow.text(a, ids[k]));
        }
    }

    @Test
    public void keepsScoreForFourEachForHimself() throws Exception {
        assertEquals(View.VISIBLE, a.findViewById(R.id.trDelete).getVisibility());
        assertEquals("Гена", Flow.text(a, R.id.tvPlayer4));
        assertEquals("Гена", Flow.text(a, R.id.tvPlayer44));

        round("100", "B", "62", "20");
        assertCells(new int[]{R.id.tv00, R.id.tv000, R.id.tv003, R.id.tv004}, "100", "Б", "62", "20");
        round("251", "0", "0", "0");
        assertEquals(a.getString(R.string.fix_score), Flow.toast());
        round("1", "1", "1", "");
        assertEquals(a.getString(R.string.write_score), Flow.toast());
        round("1", "1", "1", "1");
        Flow.undo(sheet, true);
        assertEquals("", Flow.text(a, R.id.tv114));
        assertCells(TOTALS, "100", "0", "62", "20");

        sheet.pause().stop();
        sheet = Flow.reopen(a.getIntent());
        a = sheet.get();
        assertCells(TOTALS, "100", "0", "62", "20");
        for (int k = 0; k < 4; k++) {
            round("0", "0", "0", "250");
        }
        assertEquals(a.getString(R.string.win_player) + "Гена", Flow.toast());

        MainActivity.kolichestvoPlayer = 42;
        a.findViewById(R.id.tvHistory).performClick();
        Activity history = Flow.reopen(org.robolectric.Shadows.shadowOf(a).getNextStartedActivity()).get();
        android.widget.ListView list = history.findViewById(R.id.listViewHistory);
        History game = (History) list.getAdapter().getItem(0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Гена", game.name4);
        assertEquals(1020, game.summa4);
        assertEquals("20, 250, 250, 250, 250, ", game.score4);

        Flow.clear(a, BUTTON_POSITIVE);
        assertCells(new int[]{R.id.tv00, R.id.tv004}, "", "");
        assertCells(TOTALS, "0", "0", "0", "0");
    }

    @Test
    public void theFourthPlayersMarksAndTheirUndo() throws Exception {
        round("10", "10", "10", "200");
        round("10", "10", "10", "L");
        round("10", "10", "10", "M");
        round("10", "10", "10", "B");
        assertCells(new int[]{R.id.tv114, R.id.tv024, R.id.tv034}, "Л", "-100", "Б");
        assertCells(TOTALS, "40", "40", "40", "0");
        Flow.undo(sheet, true);
        Flow.undo(sheet, true);
        assertCells(TOTALS, "20", "20", "20", "100");
        Flow.undo(sheet, true);
        assertCells(TOTALS, "10", "10", "10", "200");
        assertEquals("", Flow.text(a, R.id.tv114));
    }
}
