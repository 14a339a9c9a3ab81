/*
 * Keeps a four-player score sheet. Each OK press checks the four inputs, records one round per
 * player as typed points or a spinner mark, updates the running totals and shows the round in a
 * twenty-row grid. The round index i is shared by workScore, switchOutPut, saveToBD, the undo in
 * onActivityResult and the reset dialog, and marks the slot the next round fills. Totals and round
 * texts go to shared preferences in onPause and come back in onResume, where the grid is replayed
 * row by row. The cancel flag lets the resume that follows an undo skip that reload. When a total
 * passes 1000, the game is written to the database for that round.
 */
package od.twins.clabr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Score sheet for four players, each for himself: the four-player sibling of WorkActivity3, with
 * the same round rules. Index p in the arrays below is player p + 1.
 */
public class WorkActivity4 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Sets the length of each per-player array and the bound of each player loop.
     */
    private static final int PLAYERS = 4;
    private final EditText[] editTextPlayer = new EditText[PLAYERS];
    private final TextView[] scoreInputPlayer = new TextView[PLAYERS];
    private final Spinner[] spinner = new Spinner[PLAYERS];
    /**
     * selected holds each spinner's position as read at the OK press: 0 means typed points, and
     * any other value is a mark that workBLM handles.
     */
    private final int[] summaGamePlay = new int[PLAYERS], selected = new int[PLAYERS];
    /**
     * score[p][j] is round j's entry as text; slots 0..19 match grid rows, slot 20 is shared by
     * rounds past the twentieth, and unfilled slots stay null.
     */
    String[][] score = new String[PLAYERS][21];
    /**
     * Also the row that chooseDelete blanks and the last round saveToBD includes.
     */
    private int i = 0;
    /**
     * The sheet pauses, and so saves, before the undo result arrives; without this flag the next
     * onResume would reload the pre-undo totals and rows.
     */
    private Boolean cancel = false;

    // шаредПреференс
    public static final String[] APP_SummaScore_for4 = {"summa1ForAct4", "summa2ForAct4", "summa3ForAct4", "summa4ForAct4"};
    public static final String[] APP_SetScore_for4 = {"setScore1ForAct4", "setScore2ForAct4", "setScore3ForAct4", "setScore4ForAct4"};
    public static final String APP_PREFERENCES = "mysettings";
    /**
     * Assigned in onCreate, before onPause or onResume can use it.
     */
    private SharedPreferences mSettings;

    /**
     * The four cells of rows 0..19, in player order.
     */
    private static final int[][] ROWS = {
            {R.id.tv00, R.id.tv000, R.id.tv003, R.id.tv004},
            {R.id.tv10, R.id.tv01, R.id.tv113, R.id.tv114},
            {R.id.tv20, R.id.tv02, R.id.tv023, R.id.tv024},
            {R.id.tv30, R.id.tv03, R.id.tv033, R.id.tv034},
            {R.id.tv40, R.id.tv04, R.id.tv043, R.id.tv044},
            {R.id.tv50, R.id.tv05, R.id.tv053, R.id.tv054},
            {R.id.tv60, R.id.tv06, R.id.tv063, R.id.tv064},
            {R.id.tv70, R.id.tv07, R.id.tv073, R.id.tv074},
            {R.id.tv80, R.id.tv08, R.id.tv083, R.id.tv084},
            {R.id.tv90, R.id.tv09, R.id.tv093, R.id.tv094},
            {R.id.tv100, R.id.tv010, R.id.tv0103, R.id.tv0104},
            {R.id.tv110, R.id.tv011, R.id.tv0113, R.id.tv0114},
            {R.id.tv120, R.id.tv012, R.id.tv0123, R.id.tv0124},
            {R.id.tv130, R.id.tv013, R.id.tv0133, R.id.tv0134},
            {R.id.tv140, R.id.tv014, R.id.tv0143, R.id.tv0144},
            {R.id.tv150, R.id.tv015, R.id.tv0153, R.id.tv0154},
            {R.id.tv160, R.id.tv016, R.id.tv0163, R.id.tv0164},
            {R.id.tv170, R.id.tv017, R.id.tv0173, R.id.tv0174},
            {R.id.tv180, R.id.tv018, R.id.tv0183, R.id.tv0184},
            {R.id.tv190, R.id.tv019, R.id.tv0193, R.id.tv0194}};

    /**
     * Reads the names from InfaPlayerActivity's static fields on every call; p must be 0..3.
     */
    private static String name(int p) {
        return new String[]{InfaPlayerActivity.name1, InfaPlayerActivity.name2,
                InfaPlayerActivity.name3, InfaPlayerActivity.name4}[p];
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Totals and rows are saved as WorkActivity3 saves them, under keys of this sheet.
        SharedPreferences.Editor editor = mSettings.edit();
        for (int p = 0; p < PLAYERS; p++) {
            editor.putInt(APP_SummaScore_for4[p], summaGamePlay[p]);
            // Writes all 21 slots, null ones as "null", e.g. "[15, Л, null, ...]"; onResume parses
            // this form back.
            editor.putString(APP_SetScore_for4[p], Arrays.toString(score[p]));
        }
        editor.apply();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The resume right after an undo keeps what the undo left on the sheet.
        if (cancel) {
            cancel = false;
        } else if (mSettings.contains(APP_SummaScore_for4[0])) {
            // Parsing reverses onPause's save: "[15, Л, null]" loses its brackets and splits on ",
            // " into {"15", "Л", "null"}, so empty slots become the text "null", not null.
            for (int p = 0; p < PLAYERS; p++) {
                summaGamePlay[p] = mSettings.getInt(APP_SummaScore_for4[p], 0);
                scoreInputPlayer[p].setText(Integer.toString(summaGamePlay[p]));
                // Unfilled slots come back as the text "null".
                score[p] = mSettings.getString(APP_SetScore_for4[p], "").replaceAll("[\\[\\]]", "").split(", ");
            }
            // Replays the rows while player 1's slot holds a round; with three saved rounds rows
            // 0..2 are drawn and i ends at 3, ready for the next round, and it never passes 20.
            i = 0;
            while (i < 20 && !score[0][i].equals("null")) {
                switchOutPut();
                i++;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work4);
        // Ad banner is requested once per creation.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);

        findViewById(R.id.tvHistory).setOnClickListener(this);
        findViewById(R.id.ok).setOnClickListener(this);

        int[] names = {R.id.tvPlayer1, R.id.tvPlayer2, R.id.tvPlayer3, R.id.tvPlayer4};
        int[] namesByTotal = {R.id.tvPlayer11, R.id.tvPlayer22, R.id.tvPlayer33, R.id.tvPlayer44};
        int[] fields = {R.id.etGamePlayed1, R.id.etGamePlayed2, R.id.etGamePlayed3, R.id.etGamePlayed4};
        int[] totals = {R.id.tvScoreSumma1, R.id.tvScoreSumma2, R.id.tvScoreSumma3, R.id.tvScoreSumma4};
        int[] spinners = {R.id.spinner, R.id.spinner2, R.id.spinner3, R.id.spinner4};
        // The view arrays are filled here, before onResume reads scoreInputPlayer.
        for (int p = 0; p < PLAYERS; p++) {
            ((TextView) findViewById(names[p])).setText(name(p));
            ((TextView) findViewById(namesByTotal[p])).setText(name(p));
            editTextPlayer[p] = findViewById(fields[p]);
            scoreInputPlayer[p] = findViewById(totals[p]);
            spinner[p] = findViewById(spinners[p]);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvHistory:
                startActivity(new Intent(this, HistoryActivity.class));
                break;

            case R.id.ok:
                // Must run before the checks, because missing reads selected.
                spinerSelect();
                boolean over = false, tooMuch = false, missing = false;
                for (int p = 0; p < PLAYERS; p++) {
                    String text = editTextPlayer[p].getText().toString();
                    // Totals are checked before this round is added, so after a win every OK press
                    // only shows the game-over toast until the sheet is cleared.
                    over |= summaGamePlay[p] > 1000;
                    // Any field above 250 blocks the round, even when that player's spinner sets a
                    // mark and the text would be ignored.
                    tooMuch |= text.length() > 0 && Integer.valueOf(text) > 250;
                    // A player counts as missing only with an empty field and the spinner at
                    // position 0.
                    missing |= text.length() == 0 && selected[p] == 0;
                }
                // Only one toast is shown, in this order of priority, and no round is recorded
                // while any flag is set.
                if (over) {
                    Toast.makeText(this, R.string.game_over_begining, Toast.LENGTH_LONG).show();
                } else if (tooMuch) {
                    Toast.makeText(this, R.string.fix_score, Toast.LENGTH_LONG).show();
                } else if (missing) {
                    Toast.makeText(getApplicationContext(), R.string.write_score, Toast.LENGTH_SHORT).show();
                } else {
                    workScore();
                    // Typed fields were cleared in workScore; a field next to a mark keeps its
                    // text.
                    for (Spinner s : spinner) {
                        s.setSelection(0);
                    }
                }
                break;
        }
    }

    /**
     * Records round i for all four players, as typed points or as a spinner mark, announces and
     * saves the first player past 1000, fills row i and moves to the next round.
     */
    public void workScore() {
        for (int p = 0; p < PLAYERS; p++) {
            if (selected[p] == 0) {
                // The typed text is stored as is, e.g. "15", and the same value is added to the
                // total.
                score[p][i] = editTextPlayer[p].getText().toString();
                summaGamePlay[p] += Integer.valueOf(score[p][i]);
                editTextPlayer[p].setText("");
            } else {
                summaGamePlay[p] = workBLM(selected[p], score[p], summaGamePlay[p]);
            }
            scoreInputPlayer[p].setText(Integer.toString(summaGamePlay[p]));
        }
        // The break limits the win toast and the database save to the first player, in index
        // order, who is past 1000.
        for (int p = 0; p < PLAYERS; p++) {
            if (summaGamePlay[p] > 1000) {
                Toast.makeText(this, getResources().getText(R.string.win_player) + name(p), Toast.LENGTH_LONG).show();
                // Runs before i++, so saveToBD still sees this round at index i.
                saveToBD();
                break;
            }
        }
        // At i == 20 switchOutPut steps i back to 19, and the i++ returns it to 20.
        switchOutPut();
        i++;
    }

    /**
     * Writes the mark of round i and returns the new total: "Б" keeps it, "Л" and "-100" take
     * 100 off.
     */
    public int workBLM(final int selected, String[] score, int summaGamePlay) {
        // For example, position 2 with a total of 230 writes "Л" and returns 130; position 3, or
        // any other non-zero value, takes the default path.
        switch (selected) {
            case 1:
                score[i] = "Б";
                return summaGamePlay;
            case 2:
                score[i] = "Л";
                return summaGamePlay - 100;
            default:
                score[i] = "-100";
                return summaGamePlay - 100;
        }
    }

    public void spinerSelect() {
        for (int p = 0; p < PLAYERS; p++) {
            // Spinner positions are read only here, at the OK press.
            selected[p] = spinner[p].getSelectedItemPosition();
        }
    }

    /**
     * Shows round i in its row. Index 20 only shows a toast and steps i back, so workScore's i++
     * keeps it at 20 and later rounds overwrite slot 20.
     */
    private void switchOutPut() {
        // Rows exist only for 0..19.
        if (i < 20) {
            for (int p = 0; p < PLAYERS; p++) {
                ((TextView) findViewById(ROWS[i][p])).setText(score[p][i]);
            }
        } else if (i == 20) {
            Toast.makeText(getApplicationContext(), "The End", Toast.LENGTH_LONG).show();
            i--;
        }
    }

    private void saveToBD() {
        // The database helper is opened and closed within this one save.
        DB db = new DB(this);
        db.open();
        // Each player's rounds 0..i are joined with a trailing separator, e.g. "15, Л, -100, ".
        String[] scorePara = {"", "", "", ""};
        // Called before i is incremented, so round i is included.
        for (int j = 0; j < i + 1; j++) {
            for (int p = 0; p < PLAYERS; p++) {
                scorePara[p] += score[p][j] + ", ";
            }
        }
        // Calendar months count from 0, hence the +1 below; the parts are not zero-padded.
        Calendar ci = Calendar.getInstance();
        db.addDate4(name(0), name(1), name(2), name(3),
                summaGamePlay[0], summaGamePlay[1], summaGamePlay[2], summaGamePlay[3],
                scorePara[0], scorePara[1], scorePara[2], scorePara[3],
                (ci.get(Calendar.DATE) + "." + (ci.get(Calendar.MONTH) + 1) + "."
                        + ci.get(Calendar.YEAR) + "_" + ci.get(Calendar.HOUR_OF_DAY) + ":" + ci.get(Calendar.MINUTE))
        );
        db.close();
    }

    // обработчик нажатий на кнопки в диалоговом окне
    DialogInterface.OnClickListener myClickListener = new DialogInterface.OnClickListener() {
        // Only the positive button resets the game; the others just close the dialog.
        public void onClick(DialogInterface dialog, int which) {
            // Only the positive button resets the game; the negative and neutral buttons use the
            // same listener and leave everything as it is.
            if (which == Dialog.BUTTON_POSITIVE) {
                for (int p = 0; p < PLAYERS; p++) {
                    summaGamePlay[p] = 0;
                    scoreInputPlayer[p].setText("0");
                    editTextPlayer[p].setText("");
                }
                // Slot 20, shared by the rounds past the twentieth, is cleared too; it has no row.
                for (i = 0; i <= 20; i++) {
                    for (int p = 0; p < PLAYERS; p++) {
                        score[p][i] = null;
                    }
                    // Uses the loop's i, so rows 0..19 are blanked one by one; at 20 it draws
                    // nothing.
                    chooseDelete();
                }
                // The loop leaves i at 21, and the next round must start at slot 0.
                i = 0;
            }
        }
    };

    // создаем диалоговое окно
    protected Dialog onCreateDialog(int id) {
        // Opened through showDialog(1); the id is not checked, and all three buttons share
        // myClickListener.
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle(R.string.does_you_delete_all_score);
        adb.setPositiveButton(R.string.yes, myClickListener);
        adb.setNegativeButton(R.string.no, myClickListener);
        adb.setNeutralButton(R.string.cancel, myClickListener);
        return adb.create();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.iInfo:
                startActivity(new Intent(this, InfoActivity.class));
                break;

            case R.id.iCleanAll:
                showDialog(1);
                break;

            case R.id.pencil:
                // i == 0 means no round has been recorded, so there is nothing to undo.
                if (i == 0) {
                    Toast.makeText(this, R.string.null_score, Toast.LENGTH_LONG).show();
                } else {
                    // The request code is not checked in onActivityResult; only the result code 1
                    // from ActivityCancel triggers the undo.
                    startActivityForResult(new Intent(this, ActivityCancel.class), 2);
                }
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 from ActivityCancel takes back the last round, as in WorkActivity3: "Б"
        // and "0" changed nothing, "Л" gets its 100 back, and a number, "-100" too, is subtracted.
        if (resultCode == 1) {
            // Rounds past the twentieth share slot 20 and leave i at 20, so while that slot holds a
            // row it is the last one.
            if (i < 20 || String.valueOf(score[0][20]).equals("null")) {
                // For example, after three rounds i is 3 and becomes 2, the last round; with slot
                // 20 filled i stays 20, and once that slot is null the next undo steps back to 19.
                i -= 1;
            }
            for (int p = 0; p < PLAYERS; p++) {
                if (score[p][i].equals("Л")) {
                    summaGamePlay[p] += 100;
                } else if (!score[p][i].equals("Б")) {
                    summaGamePlay[p] -= Integer.valueOf(score[p][i]);
                }
                scoreInputPlayer[p].setText(Integer.toString(summaGamePlay[p]));
                // The emptied slot is saved as "null" by the next onPause.
                score[p][i] = null;
            }
            // Blanks the undone round's row; for slot 20 nothing is drawn.
            chooseDelete();
            // The result is handled before the sheet resumes, so the resume sees this flag.
            cancel = true;
        }
    }

    /**
     * Blanks row i.
     */
    public void chooseDelete() {
        // Slot 20 has no row, so nothing is blanked for it.
        if (i < 20) {
            for (int p = 0; p < PLAYERS; p++) {
                ((TextView) findViewById(ROWS[i][p])).setText(null);
            }
        }
    }
}
