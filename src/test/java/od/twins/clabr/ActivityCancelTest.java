/*
 * Drives the two-player sheet through the pencil item, first with no rounds recorded, then with
 * one round answered No and then Yes.
 */
package od.twins.clabr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The pencil item asks ActivityCancel, and only Yes takes the last row back. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCancelTest {

    @Test
    public void yesTakesTheLastRowBackAndNoLeavesIt() throws Exception {
        ActivityController<Activity> sheet = Flow.openSheet(R.id.btn2Player, "Аня", "Боря");
        Activity a = sheet.get();
        // With no round recorded, the pencil item is expected only to show the null_score toast
        // rather than open the question.
        shadowOf(a).clickMenuItem(R.id.pencil);
        assertEquals(a.getString(R.string.null_score), Flow.toast());

        Flow.type(a, R.id.etGamePlayed1, "120");
        Flow.type(a, R.id.etGamePlayed2, "42");
        a.findViewById(R.id.ok).performClick();
        // No finishes without a result, so the row and the total stay at 120.
        Flow.undo(sheet, false);
        assertEquals("120", Flow.text(a, R.id.tv00));
        assertEquals("120", Flow.text(a, R.id.tvScoreSumma1));

        // Yes returns result code 1, which should take the round back: 120 − 120 and 42 − 42 leave
        // both totals at 0 and the row blank.
        Flow.undo(sheet, true);
        assertEquals("", Flow.text(a, R.id.tv00));
        assertEquals("0", Flow.text(a, R.id.tvScoreSumma1));
        assertEquals("0", Flow.text(a, R.id.tvScoreSumma2));
    }
}
