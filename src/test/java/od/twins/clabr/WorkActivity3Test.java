/*
 * Drives the three-player sheet, opened with three names before each test. Flow.round enters one
 * value per player, and the tests check cells, the three totals, toasts and the saved game. They
 * cover refused entries, marks typed as letters, undo, reopening, a win, rows past the twentieth
 * and a pairs game played in between.
 */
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
public class WorkActivity3Test {

    private static final int[] TOTALS = {R.id.tvScoreSumma1, R.id.tvScoreSumma2, R.id.tvScoreSumma3};

    private ActivityController<Activity> sheet;
    private Activity a;

    @Before
    public void open() throws Exception {
        sheet = Flow.openSheet(R.id.btn3Player, "Аня", "Боря", "Вика");
        a = sheet.get();
    }

    @Test
    public void keepsScoreForThree() throws Exception {
        // With three players both delete rows are hidden, while the four-player sheet shows
        // trDelete.
        assertEquals(View.GONE, a.findViewById(R.id.trDelete).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.trDeleteForAktivity2).getVisibility());
        assertEquals("Вика", Flow.text(a, R.id.tvPlayer33));
        // A typed Latin "B" comes back as "Б" in the cell and adds 0 to that player's total.
        Flow.round(a, "100", "B", "62");
        Flow.assertCells(a, new int[]{R.id.tv00, R.id.tv000, R.id.tv003}, "100", "Б", "62");
        Flow.assertCells(a, TOTALS, "100", "0", "62");
        assertEquals(0, ((Spinner) a.findViewById(R.id.spinner2)).getSelectedItemPosition());

        // 251 is refused with fix_score, while 250 is accepted below.
        Flow.round(a, "251", "0", "0");
        assertEquals(a.getString(R.string.fix_score), Flow.toast());
        // An empty field refuses the whole round, so row 1 stays empty.
        Flow.round(a, "", "1", "1");
        assertEquals(a.getString(R.string.write_score), Flow.toast());
        assertEquals("", Flow.text(a, R.id.tv10));

        Flow.round(a, "250", "0", "0");
        Flow.undo(sheet, true);
        assertEquals("", Flow.text(a, R.id.tv10));
        Flow.assertCells(a, TOTALS, "100", "0", "62");

        sheet.pause().stop();
        sheet = Flow.reopen(a.getIntent());
        a = sheet.get();
        Flow.assertCells(a, TOTALS, "100", "0", "62");
        // Five rounds of 250 to player 2 make 1250, a win, and the saved column keeps the first
        // round's mark ahead of them.
        for (int k = 0; k < 5; k++) {
            Flow.round(a, "0", "250", "0");
        }
        assertEquals(a.getString(R.string.win_player) + "Боря", Flow.toast());
        DB db = new DB(a);
        db.open();
        Cursor c = db.getAllData3();
        assertTrue(c.moveToFirst());
        assertEquals("Вика", c.getString(c.getColumnIndex(DB.COLUMN_NAME_PARA3)));
        assertEquals(1250, c.getInt(c.getColumnIndex(DB.COLUMN_SUMMA2)));
        assertEquals("Б, 250, 250, 250, 250, 250, ", c.getString(c.getColumnIndex(DB.COLUMN_SCORE2)));
        c.close();
        db.close();

        Flow.clear(a, BUTTON_POSITIVE);
        Flow.assertCells(a, new int[]{R.id.tv00, R.id.tv40}, "", "");
        Flow.assertCells(a, TOTALS, "0", "0", "0");
    }

    @Test
    public void marksAndTheirUndo() throws Exception {
        Flow.round(a, "200", "100", "50");
        // L and M each cost 100 and B costs nothing: 200 − 100 = 100, 100 − 100 = 0, and 50 stays.
        Flow.round(a, "L", "M", "B");
        Flow.assertCells(a, new int[]{R.id.tv10, R.id.tv01, R.id.tv113}, "Л", "-100", "Б");
        Flow.assertCells(a, TOTALS, "100", "0", "50");
        Flow.undo(sheet, true);
        Flow.assertCells(a, TOTALS, "200", "100", "50");
    }

    @Test
    public void roundsPastTheTwentiethRowKeepTheSheetGoing() throws Exception {
        // 22 rounds of 10 pass the twentieth row; the sheet shows "The End", yet the totals still
        // count all 22 rounds, 220.
        for (int k = 0; k < 22; k++) {
            Flow.round(a, "0", "0", "10");
        }
        assertEquals("The End", Flow.toast());
        Flow.assertCells(a, TOTALS, "0", "0", "220");

        // After a clear, undo in a new game of twenty rows takes back its last row.
        Flow.clear(a, BUTTON_POSITIVE);
        for (int k = 0; k < 19; k++) {
            Flow.round(a, "0", "0", "10");
        }
        Flow.round(a, "0", "5", "0");
        // Undo removes the twentieth row, the 5, which leaves 19 × 10 = 190.
        Flow.undo(sheet, true);
        Flow.assertCells(a, TOTALS, "0", "0", "190");
    }

    @Test
    public void anotherModesGameInBetweenDoesNotShowHere() throws Exception {
        Flow.round(a, "100", "B", "62");
        sheet.pause().stop();

        ActivityController<Activity> pairs = Flow.openSheet(R.id.btn4Pari, "Аня", "Боря", "Вика", "Гена");
        pairs.get().findViewById(R.id.btnVisaychka).performClick();
        Flow.press(BUTTON_POSITIVE);
        pairs.pause().stop();

        a = Flow.openSheet(R.id.btn3Player, "Аня", "Боря", "Вика").get();
        // The first row is still there after the pairs game started and stopped in between.
        Flow.assertCells(a, new int[]{R.id.tv00, R.id.tv000, R.id.tv003}, "100", "Б", "62");
    }
}
