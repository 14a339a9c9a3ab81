/*
 * Seeds the game database with games of three kinds and checks that the history list, opened under
 * each mode value, shows only that mode's games with the newest first. A second test checks that a
 * recycled list row takes the new game's third and fourth players instead of keeping the old ones.
 */
package od.twins.clabr;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    /**
     * The mode goes into the static field before the activity is built, because its setup is
     * expected to pick the list by it.
     */
    private static ListAdapter history(int mode) {
        MainActivity.kolichestvoPlayer = mode;
        HistoryActivity h = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        return ((ListView) h.findViewById(R.id.listViewHistory)).getAdapter();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachModeListsItsOwnGamesNewestFirst() {
        DB db = new DB(RuntimeEnvironment.getApplication());
        db.open();
        // Two pair games, one three-player game and one four-player game; the second pair game is
        // added later, so it is the one expected on top.
        db.addDatePari("Аня и Вика", "Боря и Гена", 1062, 400, "662, 400, ", "0, 262, ", "1.12.2026_10:5");
        db.addDatePari("Аня и Вика", "Боря и Гена", 300, 1100, "300, ", "1100, ", "2.12.2026_11:0");
        db.addDate3("Аня", "Боря", "Вика", 1010, 20, 30, "1010, ", "20, ", "30, ", "3.12.2026_9:15");
        db.addDate4("Аня", "Боря", "Вика", "Гена", 1, 2, 3, 1004, "1, ", "2, ", "3, ", "1004, ", "4.12.2026_8:0");
        db.close();

        ListAdapter pairs = history(41);
        assertEquals(2, pairs.getCount());
        // A null recycled view makes the adapter build a fresh row; the FrameLayout serves only as
        // the parent.
        View newest = pairs.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("Боря и Гена", text(newest, R.id.tvName2));
        // Totals are expected with a leading space, as in " 1100".
        assertEquals(" 1100", text(newest, R.id.tvSumma2));
        assertEquals("1100, ", text(newest, R.id.tvScore2));
        assertEquals("2.12.2026_11:0", text(newest, R.id.tvTime));

        ListAdapter three = history(3);
        assertEquals(1, three.getCount());
        View row = three.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("Вика", text(row, R.id.tvName3));
        assertEquals(" 30", text(row, R.id.tvSumma3));

        ListAdapter four = history(42);
        assertEquals(1, four.getCount());
        row = four.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("Гена", text(row, R.id.tvName4));
        assertEquals("1004, ", text(row, R.id.tvScore4));

        // Mode 2 gets an empty list, since no two-player game was seeded.
        assertEquals(0, history(2).getCount());
    }

    @Test
    public void aReusedRowShowsItsOwnGamesThirdAndFourthPlayers() {
        // The adapter is given no mode, so the four-player mode is set on the static field first.
        MainActivity.kolichestvoPlayer = 42;
        MyAdapter adapter = new MyAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(
                new History("А1", "Б1", "В1", "Г1", 1, 2, 3, 4, "1, ", "2, ", "3, ", "4, ", "1.1.2026_1:1"),
                new History("А2", "Б2", "В2", "Г2", 5, 6, 7, 8, "5, ", "6, ", "7, ", "8, ", "2.1.2026_2:2"))));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The row built for position 0 is passed back as the recycled view for position 1, so
        // every asserted field must have been overwritten with the second game's values.
        View row = adapter.getView(1, adapter.getView(0, null, parent), parent);
        assertEquals("В2", text(row, R.id.tvName3));
        assertEquals(" 8", text(row, R.id.tvSumma4));
        assertEquals("8, ", text(row, R.id.tvScore4));
        assertEquals("Г2", text(row, R.id.tvName4));
    }
}
