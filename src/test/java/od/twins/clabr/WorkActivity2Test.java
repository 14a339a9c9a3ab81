/*
 * Drives the two-player score sheet under Robolectric. open() starts the sheet before each test
 * through Flow.openSheet. round types both players' points and presses ok, and ask presses a mark
 * button and answers the question screen inside Flow.answer. The tests then check cells, totals,
 * toasts and the saved games, and reopen the sheet from its own intent to see what persists. The
 * controller is kept beside the activity because pausing, reopening, answering and undo go through
 * the controller, while view lookups go through the activity.
 */
package od.twins.clabr;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WorkActivity2Test {

    private ActivityController<Activity> sheet;
    private Activity a;

    @Before
    public void open() throws Exception {
        sheet = Flow.openSheet(R.id.btn2Player, "Аня", "Боря");
        a = sheet.get();
    }

    private void round(String one, String two) {
        Flow.type(a, R.id.etGamePlayed1, one);
        Flow.type(a, R.id.etGamePlayed2, two);
        a.findViewById(R.id.ok).performClick();
    }

    /** A mark button, then the question screen's amount and the button pressed there. */
    private void ask(int button, String amount, int player) throws Exception {
        a.findViewById(button).performClick();
        Flow.answer(sheet, q -> {
            Flow.type(q, R.id.etScore, amount);
            q.findViewById(player).performClick();
        });
    }

    private void assertRow(int left, int right, String one, String two) {
        Flow.assertCells(a, new int[]{left, right}, one, two);
    }

    private void assertTotals(String one, String two) {
        assertRow(R.id.tvScoreSumma1, R.id.tvScoreSumma2, one, two);
    }

    /** The saved game: player 1's total and one player's rows. */
    private void assertSaved(int summa1, String scoreColumn, String scores) {
        DB db = new DB(a);
        db.open();
        Cursor c = db.getAllData2();
        // Exactly one saved game is expected, so a move made after the win must not add a second
        // one.
        assertEquals(1, c.getCount());
        assertTrue(c.moveToFirst());
        assertEquals(summa1, c.getInt(c.getColumnIndex(DB.COLUMN_SUMMA1)));
        assertEquals(scores, c.getString(c.getColumnIndex(scoreColumn)));
        c.close();
        db.close();
    }

    @Test
    public void keepsScoreForTwo() throws Exception {
        assertEquals("Аня", Flow.text(a, R.id.tvPlayer1));
        round("120", "42");
        assertRow(R.id.tv00, R.id.tv000, "120", "42");
        assertTotals("120", "42");
        // 201 is refused with fix_score, while the win tests below accept 200 per round.
        round("201", "0");
        assertEquals(a.getString(R.string.fix_score), Flow.toast());
        round("", "5");
        assertEquals("Напишите очки обеим игрокам.", Flow.toast());

        // The button pressed on the question screen names the player who takes the mark: pressing
        // player 1 with 162 gives player 1 "Б" and player 2 the 162, so the totals become 120 and
        // 42 + 162 = 204.
        a.findViewById(R.id.btnBeut).performClick();
        Flow.answer(sheet, q -> {
            assertEquals("Аня", Flow.text(q, R.id.btnplayer1));
            assertEquals("Боря", Flow.text(q, R.id.btnplayer2));
            q.findViewById(R.id.btnplayer1).performClick();
            assertEquals(q.getString(R.string.input_summa_game), Flow.toast());
            Flow.type(q, R.id.etScore, "251");
            q.findViewById(R.id.btnplayer1).performClick();
            assertEquals(q.getString(R.string.fix_score), Flow.toast());
            // Neither a refused amount nor a press on the other player closes the question screen.
            assertFalse(q.isFinishing());
            q.findViewById(R.id.btnplayer2).performClick();
            assertFalse(q.isFinishing());
            Flow.type(q, R.id.etScore, "162");
            q.findViewById(R.id.btnplayer1).performClick();
        });
        assertRow(R.id.tv10, R.id.tv01, "Б", "162");
        assertTotals("120", "204");
        round("10", "20");
        assertRow(R.id.tv20, R.id.tv02, "10", "20");

        // Undo clears the last row, 10 and 20, and the totals return to 120 and 204.
        Flow.undo(sheet, true);
        assertRow(R.id.tv20, R.id.tv02, "", "");
        assertTotals("120", "204");

        a.findViewById(R.id.tvHistory).performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Stopping and reopening with the same intent shows that rows and totals come back and are
        // not just held by the old activity.
        sheet.pause().stop();
        sheet = Flow.reopen(a.getIntent());
        a = sheet.get();
        assertRow(R.id.tv10, R.id.tv01, "Б", "162");
        assertTotals("120", "204");

        Flow.clear(a, BUTTON_POSITIVE);
        assertRow(R.id.tv00, R.id.tv000, "", "");
        assertTotals("0", "0");
    }

    @Test
    public void aTotalOfExactly1001WinsAndIsSaved() {
        // Five rounds of 200 give 1000, and one more point makes exactly 1001, which already wins.
        for (int k = 0; k < 5; k++) {
            round("200", "0");
        }
        round("1", "0");
        assertEquals(a.getString(R.string.win_player) + "Аня", Flow.toast());
        // Each saved score is followed by a comma and a space, the last one too.
        assertSaved(1001, DB.COLUMN_SCORE1, "200, 200, 200, 200, 200, 1, ");
        // A round after the win is refused with game_over_begining.
        round("1", "0");
        assertEquals(a.getString(R.string.game_over_begining), Flow.toast());
    }

    @Test
    public void aMarkThatPassesAThousandWinsAndIsSaved() throws Exception {
        for (int k = 0; k < 5; k++) {
            round("200", "0");
        }
        // Player 2 takes the mark, so player 1 gets 162 on top of 1000, 1162 in all, and wins.
        ask(R.id.btnBeut, "162", R.id.btnplayer2);
        assertEquals(a.getString(R.string.win_player) + "Аня", Flow.toast());
        // This second mark after the win leaves the one saved row as it was, with player 2's
        // column ending in the first mark.
        ask(R.id.btnBeut, "162", R.id.btnplayer2);
        assertSaved(1162, DB.COLUMN_SCORE2, "0, 0, 0, 0, 0, Б, ");
    }

    @Test
    public void marksFromTheQuestionAndTheirUndo() throws Exception {
        // Pressing player 2 puts "Л" in player 2's cell and takes the 100 from player 2, while
        // player 1 gains it.
        ask(R.id.btnBezVzatie, "100", R.id.btnplayer2);
        assertRow(R.id.tv00, R.id.tv000, "100", "Л");
        assertTotals("100", "-100");

        a.findViewById(R.id.btnMinus100).performClick();
        Flow.answer(sheet, q -> {
            // The −100 question asks for no amount; player 1 is pressed and loses 100, so the
            // totals become 100 − 100 = 0 and −100.
            assertEquals(View.GONE, q.findViewById(R.id.etScore).getVisibility());
            q.findViewById(R.id.btnplayer1).performClick();
        });
        assertRow(R.id.tv10, R.id.tv01, "-100", "0");
        assertTotals("0", "-100");

        Flow.undo(sheet, true);
        assertTotals("100", "-100");
        Flow.undo(sheet, true);
        assertTotals("0", "0");
        assertRow(R.id.tv00, R.id.tv000, "", "");
    }

    @Test
    public void aPairsGameInBetweenDoesNotShowHere() throws Exception {
        round("120", "42");
        sheet.pause().stop();

        ActivityController<Activity> pairs = Flow.openSheet(R.id.btn4Pari, "Аня", "Боря", "Вика", "Гена");
        pairs.get().findViewById(R.id.btnVisaychka).performClick();
        Flow.press(BUTTON_POSITIVE);
        pairs.pause().stop();

        sheet = Flow.openSheet(R.id.btn2Player, "Аня", "Боря");
        a = sheet.get();
        assertRow(R.id.tv00, R.id.tv000, "120", "42");
        // Undo still removes this sheet's 120 and 42 row and brings the totals to 0 and 0,
        // although the pairs move came after it.
        Flow.undo(sheet, true);
        assertTotals("0", "0");
    }
}
