package od.twins.clabr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

/** Steps a user takes, from the start screen through the names to a score sheet. */
final class Flow {

    private Flow() {
    }

    /** Picks the mode on the start screen, types the names and presses the next image. */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> openSheet(int modeButton, String... names) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(modeButton).performClick();
        InfaPlayerActivity infa = Robolectric.buildActivity(InfaPlayerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        int[] fields = {R.id.etName1, R.id.etName2, R.id.etName3, R.id.etName4};
        for (int k = 0; k < names.length; k++) {
            ((EditText) infa.findViewById(fields[k])).setText(names[k]);
        }
        infa.findViewById(R.id.ivN).performClick();
        return reopen(shadowOf(infa).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    static ActivityController<Activity> reopen(Intent intent) throws Exception {
        Class<Activity> sheet = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(sheet, intent).setup();
    }

    /**
     * Plays a round on the three- or four-player sheet: each entry is typed points, or B, L or M
     * for the marks Бейт, Без взятие and −100.
     */
    static void round(Activity a, String... entries) {
        int[] fields = {R.id.etGamePlayed1, R.id.etGamePlayed2, R.id.etGamePlayed3, R.id.etGamePlayed4};
        int[] spinners = {R.id.spinner, R.id.spinner2, R.id.spinner3, R.id.spinner4};
        for (int p = 0; p < entries.length; p++) {
            int mark = entries[p].isEmpty() ? 0 : "BLM".indexOf(entries[p]) + 1;
            ((Spinner) a.findViewById(spinners[p])).setSelection(mark);
            type(a, fields[p], mark > 0 ? "" : entries[p]);
        }
        a.findViewById(R.id.ok).performClick();
    }

    static void assertCells(Activity a, int[] ids, String... texts) {
        for (int k = 0; k < ids.length; k++) {
            assertEquals(texts[k], text(a, ids[k]));
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the dialog on screen. */
    static void press(int button) {
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the clear item's question with the given dialog button. */
    static void clear(Activity a, int button) {
        shadowOf(a).clickMenuItem(R.id.iCleanAll);
        press(button);
    }

    /**
     * Opens the screen the sheet started for a result, lets the answer happen there, and hands
     * the result back as Android does: the sheet pauses, gets the result, then resumes.
     */
    static void answer(ActivityController<Activity> sheet, java.util.function.Consumer<Activity> onScreen)
            throws Exception {
        ShadowActivity shadow = shadowOf(sheet.get());
        Intent asked = shadow.getNextStartedActivityForResult().intent;
        sheet.pause();
        Activity screen = reopen(asked).get();
        onScreen.accept(screen);
        shadow.receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        sheet.resume();
    }

    /** The pencil item, then Yes or No on ActivityCancel. */
    static void undo(ActivityController<Activity> sheet, boolean yes) throws Exception {
        shadowOf(sheet.get()).clickMenuItem(R.id.pencil);
        answer(sheet, screen -> screen.findViewById(yes ? R.id.btnYes : R.id.btnNo).performClick());
    }
}
