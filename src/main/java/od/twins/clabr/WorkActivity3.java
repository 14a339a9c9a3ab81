/*
 * Keeps the running score of a three-player game on one screen. Each press of the ok image reads,
 * for every player, either a typed score or a spinner choice, updates that player's total and
 * writes the round into the next of twenty table rows. Once a total passes 1000, it announces the
 * winner and stores the game through DB. Every method shares the round index i, the three score
 * arrays and the three totals, and rows are drawn or blanked at index i. onPause saves totals and
 * arrays to shared preferences, and onResume rebuilds the table from them unless an undo from
 * ActivityCancel has just run.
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
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.Calendar;

public class WorkActivity3 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Per-player input fields for the current round's score; each workScoreN parses and then
     * empties its own field.
     */
    private EditText editTextPlayer1, editTextPlayer2, editTextPlayer3;
    private TextView  scoreInputPlayer1, scoreInputPlayer2,
            scoreInputPlayer3, first, second, third, tvHistory, textView1, textView2, textView3,
            textView11, textView22, textView33;
    /**
     * Last parsed entry per player, kept only so it can be added to the matching total.
     */
    private int scorePlayer1, scorePlayer2, scorePlayer3;
    /**
     * Running totals per player. Each starts at 0 and can go negative, since spinner choices 2 and
     * 3 subtract 100. A value above 1000 ends the game, and onClick then refuses further rounds.
     */
    private int summaGamePlay1 = 0, summaGamePlay2 = 0,
            summaGamePlay3 = 0;
    /**
     * Each player's spinner. Position 0 means "use the typed score"; positions 1 to 3 are handled
     * by workBLM instead.
     */
    private Spinner spinner1, spinner2, spinner3;
    public String[] str = {"", "Бейт", "Без взятие", "-100"};
    /**
     * Round history per player, indexed by round. Slots 0..19 match the twenty table rows, and
     * slot 20 takes any rounds after that. Entries are the typed text or a marker written by
     * workBLM; null means no round was recorded there.
     */
    String[] score1 = new String[21], score2 = new String[21], score3 = new String[21];
    /**
     * i is the index of the next round to write, which is also the number of rows filled.
     * selectedN holds the spinner positions read by spinerSelect before each round.
     */
    private int i = 0, selected1 = 0, selected2 = 0, selected3 = 0;
    /**
     * Set by onActivityResult after an undo so that the next onResume skips reloading preferences.
     * The saved state predates the undo and would bring the removed row back.
     */
    private Boolean cancel = false;

    // шаредПреференс
    public static final String APP_SummaScore1_for3 = "summa1ForAct3";
    /**
     * Preference keys: the totals are stored as ints, and the histories as the Arrays.toString
     * text of each array.
     */
    public static final String APP_SummaScore2_for3 = "summa2ForAct3";
    public static final String APP_SummaScore3_for3 = "summa3ForAct3";
    public static final String APP_SetScore1_for3 = "setScore1ForAct3";
    public static final String APP_SetScore2_for3 = "setScore2ForAct3";
    public static final String APP_SetScore3_for3 = "setScore3ForAct3";

    /**
     * All keys live in this one private preferences file, opened in onCreate before any lifecycle
     * callback uses mSettings.
     */
    public static final String APP_PREFERENCES = "mysettings";
    private SharedPreferences mSettings;

    /**
     * Runs before the activity leaves the screen, including when ActivityCancel or another screen
     * is started, so the stored state always matches the latest round.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // заполняем файл настроек
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(APP_SummaScore1_for3, summaGamePlay1);
        editor.putInt(APP_SummaScore2_for3, summaGamePlay2);
        editor.putInt(APP_SummaScore3_for3, summaGamePlay3);

        // Null slots are written as the text "null". onResume relies on that text to find where
        // the recorded rounds end.
        editor.putString(APP_SetScore1_for3, Arrays.toString(score1));
        editor.putString(APP_SetScore2_for3, Arrays.toString(score2));
        editor.putString(APP_SetScore3_for3, Arrays.toString(score3));

        editor.apply();

    }

    /**
     * Restores only if a total was saved earlier. On a first run the key is absent and the board
     * stays at its empty start.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // onActivityResult runs before onResume, so this branch sees the flag set by an undo,
        // clears it and keeps the in-memory state.
        if (cancel) {
            cancel = false;
        } else if (mSettings.contains(APP_SummaScore1_for3)) {

            // получаем из файла настроек
            summaGamePlay1 = mSettings.getInt(APP_SummaScore1_for3, 0);
            summaGamePlay2 = mSettings.getInt(APP_SummaScore2_for3, 0);
            summaGamePlay3 = mSettings.getInt(APP_SummaScore3_for3, 0);

            // выводим значения
            scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
            scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
            scoreInputPlayer3.setText(Integer.toString(summaGamePlay3));

            // Arrays.toString wrote the array as "[12, Б, null, ...]". Removing "[" and "]" and
            // splitting on ", " turns it back into {"12", "Б", "null", ...}. Slots that were never
            // filled come back as the text "null", not as a null reference.
            score1 = mSettings.getString(APP_SetScore1_for3, "").replaceAll("[\\[\\]]", "").split(", ");
            score2 = mSettings.getString(APP_SetScore2_for3, "").replaceAll("[\\[\\]]", "").split(", ");
            score3 = mSettings.getString(APP_SetScore3_for3, "").replaceAll("[\\[\\]]", "").split(", ");

            // Replays the saved rounds through switchOutPut, which draws row i. This leaves i
            // equal to the number of rows restored, so the next round continues after them. The
            // loop stops at the first "null" slot or after 20 rows.
            i = 0;
            while (i < 20) {
                Log.i("myLog", "i= " + i + " = " + score1[i]);
                if (score1[i].equals("null")) {
                    break;
                } else
                    switchOutPut();
                i++;
            }
        }
    }

    /**
     * Binds every view used later. The player names come from static fields of InfaPlayerActivity
     * and are shown in two places, in textView1..3 and in textView11..33.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work4);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // Must be set before onPause or onResume touch mSettings; both run after onCreate.
        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);

        tvHistory = findViewById(R.id.tvHistory);
        tvHistory.setOnClickListener(this);

        // These three rows belong to the shared layout and are hidden on this screen.
        TableRow tableRowDelete = findViewById(R.id.trDelete);
        tableRowDelete.setVisibility(View.GONE);
        TableRow tableRowDelete2 = findViewById(R.id.trDelete2);
        tableRowDelete2.setVisibility(View.GONE);
        TableRow tableRowDeleteForActivity2 = findViewById(R.id.trDeleteForAktivity2);
        tableRowDeleteForActivity2.setVisibility(View.GONE);

        textView1 = findViewById(R.id.tvPlayer1);
        textView2 = findViewById(R.id.tvPlayer2);
        textView3 = findViewById(R.id.tvPlayer3);
        textView11 = findViewById(R.id.tvPlayer11);
        textView22 = findViewById(R.id.tvPlayer22);
        textView33 = findViewById(R.id.tvPlayer33);


        textView1.setText(InfaPlayerActivity.name1);
        textView2.setText(InfaPlayerActivity.name2);
        textView3.setText(InfaPlayerActivity.name3);

        textView11.setText(InfaPlayerActivity.name1);
        textView22.setText(InfaPlayerActivity.name2);
        textView33.setText(InfaPlayerActivity.name3);


        ImageView imageView = findViewById(R.id.ok);
        imageView.setOnClickListener(this);

        editTextPlayer1 = findViewById(R.id.etGamePlayed1);
        editTextPlayer2 = findViewById(R.id.etGamePlayed2);
        editTextPlayer3 = findViewById(R.id.etGamePlayed3);

        scoreInputPlayer1 = findViewById(R.id.tvScoreSumma1);
        scoreInputPlayer2 = findViewById(R.id.tvScoreSumma2);
        scoreInputPlayer3 = findViewById(R.id.tvScoreSumma3);

        spinner1 = findViewById(R.id.spinner);
        spinner2 = findViewById(R.id.spinner2);
        spinner3 = findViewById(R.id.spinner3);

    }

    /**
     * Handles the history label and the ok image. A round is applied only if no total has passed
     * 1000, no typed score exceeds 250, and every player has either a typed score or a non-zero
     * spinner choice.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvHistory:
                startActivity(new Intent(this, HistoryActivity.class));
                break;

            case R.id.ok:
                // Spinner positions must be read first, because the checks below and workScore
                // both depend on selected1..3.
                spinerSelect();
                if (summaGamePlay1 <= 1000 && summaGamePlay2 <= 1000
                        && summaGamePlay3 <= 1000) {

                    // A field left empty is allowed here. The checks below decide whether it is
                    // covered by a spinner choice.
                    if ((editTextPlayer1.getText().toString().length() > 0 && Integer.valueOf(editTextPlayer1.getText().toString()) > 250) ||
                            (editTextPlayer2.getText().toString().length() > 0 && Integer.valueOf(editTextPlayer2.getText().toString()) > 250) ||
                            (editTextPlayer3.getText().toString().length() > 0 && Integer.valueOf(editTextPlayer3.getText().toString()) > 250)) {
                        Toast.makeText(WorkActivity3.this, R.string.fix_score,
                                Toast.LENGTH_LONG).show();
                    } else {
                        // The first player who has neither a score nor a spinner choice gets the
                        // prompt, and the round is not recorded.
                        if (editTextPlayer1.getText().toString().length() == 0 && selected1 == 0) {
                            Toast.makeText(getApplicationContext(), R.string.write_score, Toast.LENGTH_SHORT).show();

                        } else if (editTextPlayer2.getText().length() == 0 && selected2 == 0) {
                            Toast.makeText(getApplicationContext(), R.string.write_score, Toast.LENGTH_SHORT).show();

                        } else if (editTextPlayer3.getText().length() == 0 && selected3 == 0) {
                            Toast.makeText(getApplicationContext(), R.string.write_score, Toast.LENGTH_SHORT).show();

                        } else {
                            if ((editTextPlayer2.getText().length() == 0 && selected2 == 0) ||
                                    (editTextPlayer2.getText().length() == 0 && selected2 == 0) ||
                                    (editTextPlayer3.getText().length() == 0 && selected3 == 0)) {
                                Toast.makeText(WorkActivity3.this, "Напишите очки всем игрокам.", Toast.LENGTH_LONG).show();
                            } else {
                                // The spinners are reset only after a round was recorded, so a
                                // rejected round keeps the player's choices.
                                workScore();
                                spinner1.setSelection(0);
                                spinner2.setSelection(0);
                                spinner3.setSelection(0);
                            }
                        }
                    }
                } else
                    Toast.makeText(WorkActivity3.this, R.string.game_over_begining, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Records one round at index i for all three players, checks for a winner, draws the row and
     * then advances i. saveToBD is called before the increment, which is why it reads slots 0..i.
     */
    public void workScore() {

        if (selected1 == 0) {
            workScore1();
        } else {
            // workBLM writes the new total into the TextView, and the next line parses it back
            // into the field. Example: a total of 300 with choice 2 shows 200, and summaGamePlay1
            // becomes 200.
            score1 = workBLM(selected1, score1, summaGamePlay1, scoreInputPlayer1);
            summaGamePlay1 = Integer.valueOf(scoreInputPlayer1.getText().toString());
        }

        if (selected2 == 0) {
            workScore2();
        } else {
            score2 = workBLM(selected2, score2, summaGamePlay2, scoreInputPlayer2);
            summaGamePlay2 = Integer.valueOf(scoreInputPlayer2.getText().toString());
        }
        if (selected3 == 0) {
            workScore3();
        } else {
            score3 = workBLM(selected3, score3, summaGamePlay3, scoreInputPlayer3);
            summaGamePlay3 = Integer.valueOf(scoreInputPlayer3.getText().toString());
        }

        // Only the first player in the order 1, 2, 3 whose total is above 1000 is announced, and
        // the game is saved once. Example: a total of 980 plus a typed 30 gives 1010, which ends
        // the game.
        if (summaGamePlay1 > 1000) {
            Toast.makeText(this,  getResources().getText(R.string.win_player) + InfaPlayerActivity.name1, Toast.LENGTH_LONG).show();
            saveToBD();
        } else if (summaGamePlay2 > 1000) {
            Toast.makeText(this, getResources().getText(R.string.win_player)+ InfaPlayerActivity.name2,      Toast.LENGTH_LONG).show();
            saveToBD();
        } else if (summaGamePlay3 > 1000) {
            Toast.makeText(this, getResources().getText(R.string.win_player)+ InfaPlayerActivity.name3,    Toast.LENGTH_LONG).show();
            saveToBD();
        }
        switchOutPut();
        i++;
    }

    /**
     * Maps round index 0..19 to the three cells of that row. Index 20 only shows a toast and steps
     * i back, so workScore's i++ keeps it at 20 and later rounds overwrite slot 20.
     */
    private void switchOutPut() {
        switch (i) {
            case 0:
                output(R.id.tv00, R.id.tv000, R.id.tv003);
                break;
            case 1:
                output(R.id.tv10, R.id.tv01, R.id.tv113);
                break;
            case 2:
                output(R.id.tv20, R.id.tv02, R.id.tv023);
                break;
            case 3:
                output(R.id.tv30, R.id.tv03, R.id.tv033);
                break;
            case 4:
                output(R.id.tv40, R.id.tv04, R.id.tv043);
                break;
            case 5:
                output(R.id.tv50, R.id.tv05, R.id.tv053);
                break;
            case 6:
                output(R.id.tv60, R.id.tv06, R.id.tv063);
                break;
            case 7:
                output(R.id.tv70, R.id.tv07, R.id.tv073);
                break;
            case 8:
                output(R.id.tv80, R.id.tv08, R.id.tv083);
                break;
            case 9:
                output(R.id.tv90, R.id.tv09, R.id.tv093);
                break;
            case 10:
                output(R.id.tv100, R.id.tv010, R.id.tv0103);
                break;
            case 11:
                output(R.id.tv110, R.id.tv011, R.id.tv0113);
                break;
            case 12:
                output(R.id.tv120, R.id.tv012, R.id.tv0123);
                break;
            case 13:
                output(R.id.tv130, R.id.tv013, R.id.tv0133);
                break;
            case 14:
                output(R.id.tv140, R.id.tv014, R.id.tv0143);
                break;
            case 15:
                output(R.id.tv150, R.id.tv015, R.id.tv0153);
                break;
            case 16:
                output(R.id.tv160, R.id.tv016, R.id.tv0163);
                break;
            case 17:
                output(R.id.tv170, R.id.tv017, R.id.tv0173);
                break;
            case 18:
                output(R.id.tv180, R.id.tv018, R.id.tv0183);
                break;
            case 19:
                output(R.id.tv190, R.id.tv019, R.id.tv0193);
                break;
            case 20:
                Toast.makeText(getApplicationContext(), "The End", Toast.LENGTH_LONG).show();
                i--;
                break;
        }
    }

    /**
     * Sends the names, the final totals and each player's round history to DB.addDate3, together
     * with a timestamp text.
     */
    private void saveToBD() {
        DB db = new DB(this);

        db.open();

        String scorePara1 = "",
                scorePara2 = "",
                scorePara3 = "";
        // i still points at the round just written, so j runs to i inclusive. Each history becomes
        // text such as "45, Л, 30, " with a trailing separator.
        for (int j = 0; j < i + 1; j++) {
            Log.i("MyLog", "score[" + j + "] = " + score1[j]);
            if (!score1[j].equals(null)) {
                scorePara1 += score1[j] + ", ";
                scorePara2 += score2[j] + ", ";
                scorePara3 += score3[j] + ", ";
            }
        }
        // The timestamp is built as day.month.year_hour:minute without zero padding. One is added
        // to the month because Calendar.MONTH counts from 0.
        Calendar ci = Calendar.getInstance();
        db.addDate3(InfaPlayerActivity.name1, InfaPlayerActivity.name2, InfaPlayerActivity.name3,
                summaGamePlay1, summaGamePlay2, summaGamePlay3, scorePara1,
                scorePara2, scorePara3,
                (ci.get(Calendar.DATE) + "." + (ci.get(Calendar.MONTH) + 1) + "."
                        + ci.get(Calendar.YEAR) + "_" + ci.get(Calendar.HOUR_OF_DAY) + ":" + ci.get(Calendar.MINUTE))
        );

        db.close();
    }

    /**
     * Fills the three cells of one row with the entries at index i. It reads the field i rather
     * than a parameter, so callers must set i first.
     */
    private void output(int x, int y, int z) {
        first = findViewById(x);
        second = findViewById(y);
        third = findViewById(z);

        first.setText(score1[i]);
        second.setText(score2[i]);
        third.setText(score3[i]);
    }

    /**
     * Applies spinner choice selected to slot i of the given history. Choice 1 stores "Б" and
     * leaves the total unchanged. Choice 2 stores "Л" and choice 3 stores "-100", and both show
     * the total minus 100. The caller rereads the total from scoreInputPlayer. Any other value
     * changes nothing.
     */
    public String[] workBLM(final int selected, String[] score,
                            int summaGamePlay, TextView scoreInputPlayer) {
        switch (selected) {
            case 1:
                score[i] = "Б";
                break;
            case 2:
                score[i] = "Л";
                scoreInputPlayer.setText(Integer.toString(summaGamePlay - 100));
                break;
            case 3:
                score[i] = "-100";
                scoreInputPlayer.setText(Integer.toString(summaGamePlay - 100));
                break;
        }
        return score;
    }

    /**
     * The score typed by player 1 is stored as text, exactly as entered, and added to the total.
     * The field is then emptied for the next round. workScore2 and workScore3 repeat this for
     * players 2 and 3.
     */
    private void workScore1() {
        scorePlayer1 = Integer.valueOf(editTextPlayer1.getText().toString());
        score1[i] = editTextPlayer1.getText().toString();
        summaGamePlay1 += scorePlayer1;
        scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
        editTextPlayer1.setText("");
    }

    private void workScore2() {
        scorePlayer2 = Integer.valueOf(editTextPlayer2.getText().toString());
        score2[i] = editTextPlayer2.getText().toString();
        summaGamePlay2 += scorePlayer2;
        scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
        editTextPlayer2.setText("");
    }

    private void workScore3() {
        scorePlayer3 = Integer.valueOf(editTextPlayer3.getText().toString());
        score3[i] = editTextPlayer3.getText().toString();
        summaGamePlay3 += scorePlayer3;
        scoreInputPlayer3.setText(Integer.toString(summaGamePlay3));
        editTextPlayer3.setText("");
    }

    /**
     * Position 0 is the empty first spinner entry. Any other position switches that player to
     * workBLM for this round.
     */
    public void spinerSelect() {
        selected1 = spinner1.getSelectedItemPosition();
        selected2 = spinner2.getSelectedItemPosition();
        selected3 = spinner3.getSelectedItemPosition();
    }

    // обработчик нажатий на кнопки в диалоговом окне
    DialogInterface.OnClickListener myClickListener = new DialogInterface.OnClickListener() {
        // Only the positive button resets the game; the negative and neutral buttons just close
        // the dialog.
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case Dialog.BUTTON_POSITIVE:
                    summaGamePlay1 = 0;
                    summaGamePlay2 = 0;
                    summaGamePlay3 = 0;
                    scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
                    scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
                    scoreInputPlayer3.setText(Integer.toString(summaGamePlay3));

                    // Walks i over rows 0..19 so that chooseDelete blanks each drawn row while its
                    // slots are cleared.
                    i = 0;
                    while (i < score1.length - 1) {
                        score1[i] = null;
                        score2[i] = null;
                        score3[i] = null;
                        chooseDelete();
                        i++;
                    }
                    // Slot 20, shared by the rounds past the twentieth, has no row but is cleared
                    // too, so undo in the next game does not take it for that game's last row.
                    score1[20] = null;
                    score2[20] = null;
                    score3[20] = null;
                    editTextPlayer1.setText("");
                    editTextPlayer2.setText("");
                    editTextPlayer3.setText("");
                    // Resets i so the next round writes row 0.
                    i = 0;
                    break;
            }
        }
    };

    // создаем диалоговое окно
    protected Dialog onCreateDialog(int id) {
        // The same listener is used for all three buttons, and it tells them apart by which.
        AlertDialog.Builder adb2 = new AlertDialog.Builder(this);
        adb2.setTitle(getResources().getString(R.string.does_you_delete_all_score));
        // кнопки положительного ответа
        adb2.setPositiveButton(R.string.yes, myClickListener);
        // кнопки отрицательного ответа
        adb2.setNegativeButton(R.string.no, myClickListener);
        //кнопка Cancel
        adb2.setNeutralButton(R.string.cancel,myClickListener );
        return adb2.create();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.iInfo:
                activityInfo();
                break;

            case R.id.iCleanAll:
                // Goes through the Activity dialog mechanism, which calls onCreateDialog to build
                // the confirm dialog.
                showDialog(1);
                break;

            case R.id.pencil:
                // With i at 0 no round has been recorded, so there is nothing for ActivityCancel
                // to undo.
                if (i == 0) {
                    Toast.makeText(this, R.string.null_score, Toast.LENGTH_LONG).show();
                } else {
                    activityCancel();
                }
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Request code 2 is not checked when the result comes back; only resultCode 1 triggers the
     * undo.
     */
    public void activityCancel() {
        Intent intent = new Intent(this, ActivityCancel.class);
        startActivityForResult(intent, 2);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1) {
            // Moves i back to the last recorded round. The pencil menu item only opens
            // ActivityCancel when i > 0, so the index never goes below 0. Rounds past the
            // twentieth share slot 20 and leave i at 20, so while that slot holds a row it is the
            // last one.
            if (this.i < 20 || String.valueOf(score1[20]).equals("null")) {
                this.i -= 1;
            }
            // Reverses the last row for each player. "Б" and "0" never changed the total. "Л" had
            // subtracted 100, so 100 is added back. Anything else is parsed and subtracted, so
            // "-100" subtracts -100 and also restores 100. Example: a row of 45 turns a total of
            // 345 back into 300.
            if (this.score1[this.i].equals("Б") || this.score1[this.i].equals("0")) {
            } else if (this.score1[this.i].equals("Л")) {
                summaGamePlay1 += 100;
                scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
            } else {
                summaGamePlay1 -= Integer.valueOf(score1[this.i]);
                scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
            }
            if (this.score2[this.i].equals("Б") || this.score2[this.i].equals("0")) {
            } else if (this.score2[this.i].equals("Л")) {
                summaGamePlay2 += 100;
                scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
            } else {
                summaGamePlay2 -= Integer.valueOf(score2[this.i]);
                scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
            }
            if (this.score3[this.i].equals("Б") || this.score3[this.i].equals("0")) {
            } else if (this.score3[this.i].equals("Л")) {
                summaGamePlay3 += 100;
                scoreInputPlayer3.setText(Integer.toString(summaGamePlay3));
            } else {
                summaGamePlay3 -= Integer.valueOf(score3[this.i]);
                scoreInputPlayer3.setText(Integer.toString(summaGamePlay3));
            }
            // The slot is cleared and its row blanked, and i stays on it, so the next round
            // overwrites this row.
            score1[this.i] = null;
            score2[this.i] = null;
            score3[this.i] = null;
            chooseDelete();

            cancel = true;
        }
    }

    /**
     * Blanks the row at index i. At index 20 it only shows the toast, because slot 20 has no row.
     */
    public void chooseDelete() {
        switch (i) {
            case 0:
                outputNull(R.id.tv00, R.id.tv000, R.id.tv003);
                break;
            case 1:
                outputNull(R.id.tv10, R.id.tv01, R.id.tv113);
                break;
            case 2:
                outputNull(R.id.tv20, R.id.tv02, R.id.tv023);
                break;
            case 3:
                outputNull(R.id.tv30, R.id.tv03, R.id.tv033);
                break;
            case 4:
                outputNull(R.id.tv40, R.id.tv04, R.id.tv043);
                break;
            case 5:
                outputNull(R.id.tv50, R.id.tv05, R.id.tv053);
                break;
            case 6:
                outputNull(R.id.tv60, R.id.tv06, R.id.tv063);
                break;
            case 7:
                outputNull(R.id.tv70, R.id.tv07, R.id.tv073);
                break;
            case 8:
                outputNull(R.id.tv80, R.id.tv08, R.id.tv083);
                break;
            case 9:
                outputNull(R.id.tv90, R.id.tv09, R.id.tv093);
                break;
            case 10:
                outputNull(R.id.tv100, R.id.tv010, R.id.tv0103);
                break;
            case 11:
                outputNull(R.id.tv110, R.id.tv011, R.id.tv0113);
                break;
            case 12:
                outputNull(R.id.tv120, R.id.tv012, R.id.tv0123);
                break;
            case 13:
                outputNull(R.id.tv130, R.id.tv013, R.id.tv0133);
                break;
            case 14:
                outputNull(R.id.tv140, R.id.tv014, R.id.tv0143);
                break;
            case 15:
                outputNull(R.id.tv150, R.id.tv015, R.id.tv0153);
                break;
            case 16:
                outputNull(R.id.tv160, R.id.tv016, R.id.tv0163);
                break;
            case 17:
                outputNull(R.id.tv170, R.id.tv017, R.id.tv0173);
                break;
            case 18:
                outputNull(R.id.tv180, R.id.tv018, R.id.tv0183);
                break;
            case 19:
                outputNull(R.id.tv190, R.id.tv019, R.id.tv0193);
                break;
            case 20:
                Toast.makeText(getApplicationContext(), "The End", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Empties the three cells of one row. Passing null to TextView.setText shows empty text.
     */
    private void outputNull(int x, int y, int z) {
        first = findViewById(x);
        second = findViewById(y);
        third = findViewById(z);

        first.setText(null);
        second.setText(null);
        third.setText(null);
    }

    /**
     * Opens the info screen without passing any state.
     */
    public void activityInfo() {
        Intent intent = new Intent(this, InfoActivity.class);
        startActivity(intent);
    }
}
