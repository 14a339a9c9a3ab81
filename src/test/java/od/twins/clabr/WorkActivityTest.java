/*
 * Drives the four-player pairs sheet, where every entry goes to pair 1 on the left or pair 2 on
 * the right and one name is underlined. Values come in three ways: by tapping a field and typing
 * into the dialog it opens, by sliding the two seek bars, or by a mark button. With a mark button,
 * the dialog answer picks the pair: BUTTON_POSITIVE gives the mark to pair 1 and BUTTON_NEGATIVE
 * to pair 2. The tests check rows, totals, toasts and the saved pairs game, and how undo and clear
 * treat mark counts and the Висячка button.
 */
package od.twins.clabr;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

/** Four in pairs: pair 1 is Аня and Вика on the left, pair 2 Боря and Гена on the right. */
@RunWith(RobolectricTestRunner.class)
public class WorkActivityTest {

    private ActivityController<Activity> sheet;
    private Activity a;

    @Before
    public void open() throws Exception {
        sheet = Flow.openSheet(R.id.btn4Pari, "Аня", "Боря", "Вика", "Гена");
        a = sheet.get();
    }

    /**
     * Returns the text under the first underline span in tvPlayer11, else in tvPlayer22, or null
     * when neither name is underlined.
     */
    private String underlined() {
        for (int id : new int[]{R.id.tvPlayer11, R.id.tvPlayer22}) {
            CharSequence t = ((TextView) a.findViewById(id)).getText();
            if (t instanceof Spanned) {
                Spanned s = (Spanned) t;
                for (UnderlineSpan u : s.getSpans(0, s.length(), UnderlineSpan.class)) {
                    return s.subSequence(s.getSpanStart(u), s.getSpanEnd(u)).toString();
                }
            }
        }
        return null;
    }

    private void slide(int bar, int progress) {
        SeekBar seekBar = a.findViewById(bar);
        seekBar.setProgress(progress);
        // setProgress alone does not call onStopTrackingTouch, so the test calls the listener
        // itself, as a finished drag would.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    }

    /** Opens a dialog by a tap on the view, types into its field and presses the button. */
    private void typeIn(int view, String value, int button) {
        a.findViewById(view).performClick();
        ((EditText) ((ViewGroup) shadowOf(Flow.dialog()).getView()).getChildAt(0)).setText(value);
        Flow.press(button);
    }

    /** Бейт, Без взятия or −100, then the pair that takes the mark. */
    private void mark(int button, int pair) {
        a.findViewById(button).performClick();
        Flow.press(pair);
    }

    private void assertRow(int left, int right, String one, String two) {
        Flow.assertCells(a, new int[]{left, right}, one, two);
    }

    private void assertTotals(String one, String two) {
        assertRow(R.id.tvScoreSumma1, R.id.tvScoreSumma2, one, two);
    }

    @Test
    public void keepsScoreForFourInPairs() throws Exception {
        // At the start, the first_deal_the_cards toast and the underline both name the first name
        // entered.
        assertEquals(a.getString(R.string.first_deal_the_cards) + "Аня", Flow.toast());
        assertEquals("Аня", underlined());

        a.findViewById(R.id.ok).performClick();
        assertEquals("Укажите очки.", Flow.toast());

        typeIn(R.id.tvScoreLeft, "", BUTTON_POSITIVE);
        assertEquals("Укажите очки.", Flow.toast());
        // 200 is refused with a toast, and the left field is reset to 0.
        typeIn(R.id.tvScoreLeft, "200", BUTTON_POSITIVE);
        assertEquals("Вы записали первой паре очков, больше чем в игре!", Flow.toast());
        assertEquals("0", Flow.text(a, R.id.tvScoreLeft));
        // Typing 100 on the left fills the right with the rest of the default 162, which is 62.
        typeIn(R.id.tvScoreLeft, "100", BUTTON_POSITIVE);
        assertEquals("62", Flow.text(a, R.id.tvScoreRight));
        a.findViewById(R.id.ok).performClick();
        assertRow(R.id.tv00, R.id.tv000, "100", "62");
        assertTotals("100", "62");
        assertEquals("Боря", underlined());

        a.findViewById(R.id.tvPlayer22).performClick();
        // Choosing item 3 in the dialog opened from the name moves the underline to the fourth
        // name.
        shadowOf(Flow.dialog()).clickOnItem(3);
        assertEquals("Гена", underlined());

        // Each step of the game bar adds 10 to 162: two steps give 182, and fifty give 662 in
        // later tests.
        slide(R.id.seekBarScoreInGames, 2);
        assertEquals("182", Flow.text(a, R.id.tvSummaScore));
        slide(R.id.seekBarScorePlayer, 91);
        a.findViewById(R.id.ok).performClick();
        assertEquals(a.getString(R.string.who_played), shadowOf(Flow.dialog()).getMessage());
        Flow.press(BUTTON_POSITIVE);
        // After the who_played question, pair 1's cell shows "В" and adds 0, while pair 2 gets the
        // 91.
        assertRow(R.id.tv10, R.id.tv01, "В", "91");

        typeIn(R.id.tvScoreRight, "162", BUTTON_POSITIVE);
        a.findViewById(R.id.ok).performClick();
        Flow.press(BUTTON_NEGATIVE);
        Flow.press(BUTTON_NEGATIVE);
        // Two negative answers record the 162 for pair 1 and "Б1" for pair 2.
        assertRow(R.id.tv20, R.id.tv02, "162", "Б1");
        mark(R.id.btnMinus100, BUTTON_POSITIVE);
        assertRow(R.id.tv30, R.id.tv03, "-100", "--");
        // Marks add nothing, so the left totals 100 + 0 + 162 − 100 = 162 and the right 62 + 91 =
        // 153.
        assertTotals("162", "153");

        Flow.undo(sheet, true);
        assertRow(R.id.tv30, R.id.tv03, "", "");
        // Undo drops the −100 row, so the left returns to 262.
        assertTotals("262", "153");

        a.findViewById(R.id.tvHistory).performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        sheet.pause().stop();
        sheet = Flow.reopen(a.getIntent());
        a = sheet.get();
        assertRow(R.id.tv20, R.id.tv02, "162", "Б1");
        assertTotals("262", "153");

        // Two rounds with the game at 662 and 400 on the player bar give pair 1 another 800: 262 +
        // 800 = 1062, a win.
        for (int round = 0; round < 2; round++) {
            slide(R.id.seekBarScoreInGames, 50);
            slide(R.id.seekBarScorePlayer, 400);
            a.findViewById(R.id.ok).performClick();
        }
        assertEquals(a.getString(R.string.win_player) + "Аня и Вика", Flow.toast());
        DB db = new DB(a);
        db.open();
        Cursor c = db.getAllDataPari();
        assertTrue(c.moveToLast());
        assertEquals("Аня и Вика", c.getString(c.getColumnIndex(DB.COLUMN_NAME_PARA1)));
        assertEquals(1062, c.getInt(c.getColumnIndex(DB.COLUMN_SUMMA1)));
        assertEquals("100, В, 162, 400, 400, ", c.getString(c.getColumnIndex(DB.COLUMN_SCORE1)));
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the + 1; the saved date must start with
        // day.month.year_ without zero padding.
        String day = now.get(Calendar.DAY_OF_MONTH) + "." + (now.get(Calendar.MONTH) + 1) + "." + now.get(Calendar.YEAR) + "_";
        assertTrue(c.getString(c.getColumnIndex(DB.COLUMN_DATE)).startsWith(day));
        c.close();
        db.close();

        Flow.clear(a, BUTTON_POSITIVE);
        assertRow(R.id.tv00, R.id.tv000, "", "");
        assertTotals("0", "0");
    }

    @Test
    public void thirdBeutCostsAHundredAndUndoTakesItBack() throws Exception {
        for (int k = 0; k < 3; k++) {
            mark(R.id.btnBeut, BUTTON_POSITIVE);
        }
        assertRow(R.id.tv20, R.id.tv02, "Б3", "162");
        // Each positive Beut gives pair 2 162, and the third one for pair 1 costs it 100: −100
        // against 3 × 162 = 486.
        assertEquals(a.getString(R.string.couple_1_three_beut), Flow.toast());
        assertTotals("-100", "486");

        Flow.undo(sheet, true);
        assertTotals("0", "324");
        // Undo also took back the count, so the next Beut is the third again and costs 100 once
        // more.
        mark(R.id.btnBeut, BUTTON_POSITIVE);
        assertRow(R.id.tv20, R.id.tv02, "Б3", "162");
        assertTotals("-100", "486");
    }

    @Test
    public void clearingKeepsTheBeutCountUnlessAnsweredYes() throws Exception {
        mark(R.id.btnBeut, BUTTON_NEGATIVE);
        mark(R.id.btnBeut, BUTTON_POSITIVE);
        mark(R.id.btnBeut, BUTTON_POSITIVE);
        // Clearing with a no keeps the rows and the count, so the next Beut for pair 1 is its
        // third: 162 − 100 = 62 against 3 × 162 = 486.
        Flow.clear(a, BUTTON_NEGATIVE);
        assertRow(R.id.tv20, R.id.tv02, "Б2", "162");
        mark(R.id.btnBeut, BUTTON_POSITIVE);
        assertRow(R.id.tv30, R.id.tv03, "Б3", "162");
        assertTotals("62", "486");

        Flow.clear(a, BUTTON_POSITIVE);
        // After clearing with a yes, the counts start over, and each pair's first Beut shows "Б1".
        mark(R.id.btnBeut, BUTTON_NEGATIVE);
        mark(R.id.btnBeut, BUTTON_POSITIVE);
        assertRow(R.id.tv00, R.id.tv000, "162", "Б1");
        assertRow(R.id.tv10, R.id.tv01, "Б1", "162");
    }

    @Test
    public void visaychkaPaysItsTwoGamesAndUndoRestoresIt() throws Exception {
        TextView button = a.findViewById(R.id.btnVisaychka);
        button.performClick();
        Flow.press(BUTTON_POSITIVE);
        // The first Висячка row shows "В" for pair 1 and 81 for pair 2, and the button text gains
        // "(2)".
        assertRow(R.id.tv00, R.id.tv000, "В", "81");
        assertEquals("Висячка(2)", button.getText().toString());
        typeIn(R.id.btnVisaychka, "", BUTTON_POSITIVE);
        assertEquals("Укажите очки.", Flow.toast());
        assertEquals("Висячка(2)", button.getText().toString());
        typeIn(R.id.btnVisaychka, "100", BUTTON_POSITIVE);
        // The held 81 joins this row's 100 for pair 1, making 81 + 100 = 181, while pair 2 has 81
        // + 62 = 143.
        assertRow(R.id.tv10, R.id.tv01, "81_100", "62");
        assertTotals("181", "143");
        assertEquals("Висячка", button.getText().toString());

        // Each undo takes back one row and restores the button text that row changed.
        Flow.undo(sheet, true);
        assertTotals("0", "81");
        assertEquals("Висячка(2)", button.getText().toString());
        Flow.undo(sheet, true);
        assertTotals("0", "0");
        assertEquals("Висячка", button.getText().toString());

        button.performClick();
        Flow.press(BUTTON_NEGATIVE);
        assertRow(R.id.tv00, R.id.tv000, "81", "В");
        typeIn(R.id.btnVisaychka, "100", BUTTON_POSITIVE);
        // With pair 2 taking "В" first, pair 1 gets 81 + 81 + 162 = 324, and pair 2 has only
        // marks, 0.
        assertRow(R.id.tv10, R.id.tv01, "81_162", "Б1");
        assertTotals("324", "0");

        Flow.undo(sheet, true);
        slide(R.id.seekBarScoreInGames, 2);
        typeIn(R.id.btnVisaychka, "100", BUTTON_NEGATIVE);
        // With the game at 182, a no gives pair 2 the 100 plus the held 81, 181, and pair 1 the
        // rest: 81 + 82 = 163.
        assertRow(R.id.tv10, R.id.tv01, "82", "81_100");
        assertTotals("163", "181");
    }

    @Test
    public void aMarkThatPassesAThousandWinsAndIsSaved() {
        for (int k = 0; k < 2; k++) {
            slide(R.id.seekBarScoreInGames, 50);
            // Each negative Beut gives pair 1 the whole 662, and two of them make 1324, a win.
            mark(R.id.btnBeut, BUTTON_NEGATIVE);
        }
        assertEquals(a.getString(R.string.win_player) + "Аня и Вика", Flow.toast());
        // A third Beut after the win adds no second saved game and no third score.
        mark(R.id.btnBeut, BUTTON_NEGATIVE);
        DB db = new DB(a);
        db.open();
        Cursor c = db.getAllDataPari();
        assertEquals(1, c.getCount());
        assertTrue(c.moveToFirst());
        assertEquals("662, 662, ", c.getString(c.getColumnIndex(DB.COLUMN_SCORE1)));
        c.close();
        db.close();
    }
}
