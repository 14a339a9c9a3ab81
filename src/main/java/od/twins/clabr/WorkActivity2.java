/*
 * Keeps a two-player score sheet. Each round fills one of twenty on-screen rows and adds to both
 * running totals, and the first total past 1000 ends the game and calls saveToBD. Points typed
 * into two fields are entered with the OK image. Three special buttons open QuestionActivity, and
 * its answer returns through onActivityResult, which either writes a marked row or, on result code
 * 1, undoes the last row. The arrays score1 and score2, the row index i and the two totals are
 * shared by every path; onPause writes them to SharedPreferences and onResume draws them back onto
 * the sheet. Drawing a row through chooseOutput advances i, so each writer stores into slot i
 * first and then calls it.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.Calendar;

public class WorkActivity2 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Show the running totals and are refreshed whenever a total changes; the typed points come
     * from editTextPlayer1 and editTextPlayer2.
     */
    private TextView scoreInputPlayer1, scoreInputPlayer2;
    private TextView textView1, textView11;
    private TextView textView2, textView22;
    /**
     * Scratch references reused by output and outputNull for the pair of cells being written;
     * nothing reads them between calls.
     */
    private TextView first, second;
    private SharedPreferences mSettings;
    private EditText editTextPlayer1, editTextPlayer2;
    /**
     * Points of the round being entered, taken from the two fields on OK or from the question
     * screen's result.
     */
    private int scorePlayer1, scorePlayer2;

    /**
     * Running totals. A total above 1000 ends the game, and the 100-point deductions of Л and -100
     * can push a total below zero.
     */
    private int summaGamePlay1 = 0;
    private int summaGamePlay2 = 0;

    TextView tvHistory;

    /**
     * The preference file and its keys. The set keys hold the Arrays.toString text of the row
     * arrays, which onResume reads back by splitting on ", ".
     */
    public static final String APP_PREFERENCES = "mysettings";
    public static final String APP_SummaScore1_for2 = "summa1ForAct2";
    public static final String APP_SummaScore2_for2 = "summa2ForAct2";
    public static final String APP_SetScore1_for2 = "setScore1ForAct2";
    public static final String APP_SetScore2_for2 = "setScore2ForAct2";

    /**
     * String resource id of the last special button pressed; it goes to QuestionActivity as the
     * "buttom" extra and picks the branch in onActivityResult when the answer returns.
     */
    private int buttom;

    /**
     * Row texts per player: a number, the marks Б or Л, -100, or empty. Slots 0 to 19 match the
     * twenty on-screen rows, and slot 20 has no cells and takes every round after the twentieth.
     * Empty slots are null, or the text "null" after a reload, and Arrays.toString writes both the
     * same way.
     */
    String[] score1 = new String[21];
    String[] score2 = new String[21];

    /**
     * Index of the next row to fill. It equals the number of filled rows and stays at 20 once the
     * sheet is full. Filled rows always form a prefix of the arrays, which onResume's stop at the
     * first "null" relies on.
     */
    private int i = 0;

    /**
     * This is set after an undo so the next onResume skips reloading. The sheet already shows
     * the rows and totals that onActivityResult stored.
     */
    private Boolean cancel = false;

    /**
     * Runs on every pause, so the sheet outlives the activity being stopped or recreated.
     * mSettings is set in onCreate, which the lifecycle runs before any pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.i("Mylog onPause", "Запоминаем данные  ");
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(APP_SummaScore1_for2, summaGamePlay1);
        editor.putInt(APP_SummaScore2_for2, summaGamePlay2);
        editor.putString(APP_SetScore1_for2, Arrays.toString(score1));
        editor.putString(APP_SetScore2_for2, Arrays.toString(score2));
        Log.i("myLog", "textScore1 = " + Arrays.toString(score1));
        Log.i("myLog", "textScore2 = " + Arrays.toString(score2));
        editor.apply();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("Mylog onResume", "Получаем данные  ");
        // Resetting the flag here means only the one resume right after an undo skips the reload.
        if (cancel) {
            cancel = false;
        } else if (mSettings.contains(APP_SummaScore1_for2)) {
            summaGamePlay1 = mSettings.getInt(APP_SummaScore1_for2, 0);
            summaGamePlay2 = mSettings.getInt(APP_SummaScore2_for2, 0);
            scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
            scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
            // "[" and "]" are stripped, so slot 20 reads like the others. Example: "[120, 80, null]"
            // becomes {"120", "80", "null"}.
            score1 = mSettings.getString(APP_SetScore1_for2, "").replaceAll("[\\[\\]]", "").split(", ");
            score2 = mSettings.getString(APP_SetScore2_for2, "").replaceAll("[\\[\\]]", "").split(", ");
            // Drawing again from row 0 rebuilds i as the number of filled rows. Slot 20 is never
            // drawn because the loop stops before it.
            i = 0;
            // The loop moves forward because chooseOutput increments i after drawing row i.
            while (i < 20 && !score1[i].equals("null")) {
                Log.i("myLog", "i= " + i + " = " + score1[i]);
                chooseOutput();
            }
        }
    }

    /**
     * Writes slot i of both arrays into the given pair of cells, the first for player 1 and the
     * second for player 2.
     */
    private void output(int x1, int x2) {
        first = findViewById(x1);
        second = findViewById(x2);
        first.setText(score1[i]);
        second.setText(score2[i]);
    }

    /**
     * Maps row i to its pair of cell ids, draws it, then advances i. At 20 there are no cells, so
     * it shows begin_game and the decrement cancels the increment, leaving i at 20 so the next
     * round overwrites slot 20. Example: with i at 3 it fills tv30 and tv03 and leaves i at 4.
     */
    private void chooseOutput() {
        switch (i) {
            case 0:
                output(R.id.tv00, R.id.tv000);
                break;
            case 1:
                output(R.id.tv10, R.id.tv01);
                break;
            case 2:
                output(R.id.tv20, R.id.tv02);
                break;
            case 3:
                output(R.id.tv30, R.id.tv03);
                break;
            case 4:
                output(R.id.tv40, R.id.tv04);
                break;
            case 5:
                output(R.id.tv50, R.id.tv05);
                break;
            case 6:
                output(R.id.tv60, R.id.tv06);
                break;
            case 7:
                output(R.id.tv70, R.id.tv07);
                break;
            case 8:
                output(R.id.tv80, R.id.tv08);
                break;
            case 9:
                output(R.id.tv90, R.id.tv09);
                break;
            case 10:
                output(R.id.tv100, R.id.tv010);
                break;
            case 11:
                output(R.id.tv110, R.id.tv011);
                break;
            case 12:
                output(R.id.tv120, R.id.tv012);
                break;
            case 13:
                output(R.id.tv130, R.id.tv013);
                break;
            case 14:
                output(R.id.tv140, R.id.tv014);
                break;
            case 15:
                output(R.id.tv150, R.id.tv015);
                break;
            case 16:
                output(R.id.tv160, R.id.tv016);
                break;
            case 17:
                output(R.id.tv170, R.id.tv017);
                break;
            case 18:
                output(R.id.tv180, R.id.tv018);
                break;
            case 19:
                output(R.id.tv190, R.id.tv019);
                break;
            case 20:
                Toast.makeText(getApplicationContext(), R.string.begin_game, Toast.LENGTH_LONG).show();
                i--;
                break;
            default:
                break;
        }
        i++;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Looks up the views every other method uses. The totals and rows are filled afterwards by
        // onResume, which the lifecycle runs after this.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work2);
        //adMOBE
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        textView1 = findViewById(R.id.tvPlayer1);
        textView2 = findViewById(R.id.tvPlayer2);
        textView11 = findViewById(R.id.tvPlayer11);
        textView22 = findViewById(R.id.tvPlayer22);
        tvHistory = findViewById(R.id.tvHistory);
        tvHistory.setOnClickListener(this);

        // The names are read from static fields of InfaPlayerActivity, so they show whatever that
        // screen last stored there.
        textView1.setText(InfaPlayerActivity.name1);
        textView2.setText(InfaPlayerActivity.name2);

        textView11.setText(InfaPlayerActivity.name1);
        textView22.setText(InfaPlayerActivity.name2);

        scoreInputPlayer1 = findViewById(R.id.tvScoreSumma1);
        scoreInputPlayer2 = findViewById(R.id.tvScoreSumma2);
        Log.i("Mylog onCreate", "summaGamePlay ");

        // The OK image and the three special buttons all reach onClick through this activity.
        ImageView imageView = findViewById(R.id.ok);
        imageView.setOnClickListener(this);
        Button button = findViewById(R.id.btnBeut);
        button.setOnClickListener(this);
        Button button1 = findViewById(R.id.btnBezVzatie);
        button1.setOnClickListener(this);
        Button button2 = findViewById(R.id.btnMinus100);
        button2.setOnClickListener(this);
        editTextPlayer1 = findViewById(R.id.etGamePlayed1);
        editTextPlayer2 = findViewById(R.id.etGamePlayed2);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle(R.string.does_you_delete_all_score);
        adb.setPositiveButton(R.string.yes, myClickListener);
        adb.setNegativeButton(R.string.no, myClickListener);
        adb.setNeutralButton(R.string.cancel, myClickListener);
        return adb.create();
    }

    DialogInterface.OnClickListener myClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case Dialog.BUTTON_POSITIVE:

                    // Clears every slot, slot 20 of the rounds past the twentieth too, so undo in
                    // the next game does not take it for that game's last row.
                    for (int y = 0; y < score1.length; y++) {
                        score1[y] = null;
                        score2[y] = null;
                    }
                    outputNull(R.id.tv00, R.id.tv000);
                    outputNull(R.id.tv10, R.id.tv01);
                    outputNull(R.id.tv20, R.id.tv02);
                    outputNull(R.id.tv30, R.id.tv03);
                    outputNull(R.id.tv40, R.id.tv04);
                    outputNull(R.id.tv50, R.id.tv05);
                    outputNull(R.id.tv60, R.id.tv06);
                    outputNull(R.id.tv70, R.id.tv07);
                    outputNull(R.id.tv80, R.id.tv08);
                    outputNull(R.id.tv90, R.id.tv09);
                    outputNull(R.id.tv100, R.id.tv010);
                    outputNull(R.id.tv110, R.id.tv011);
                    outputNull(R.id.tv120, R.id.tv012);
                    outputNull(R.id.tv130, R.id.tv013);
                    outputNull(R.id.tv140, R.id.tv014);
                    outputNull(R.id.tv150, R.id.tv015);
                    outputNull(R.id.tv160, R.id.tv016);
                    outputNull(R.id.tv170, R.id.tv017);
                    outputNull(R.id.tv180, R.id.tv018);
                    outputNull(R.id.tv190, R.id.tv019);
                    // With every slot empty, the next round starts again at row 0.
                    i = 0;

                    // The cleared state reaches SharedPreferences only at the next onPause.
                    summaGamePlay1 = 0;
                    summaGamePlay2 = 0;
                    scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
                    scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
                    editTextPlayer1.setText("");
                    editTextPlayer2.setText("");
                    break;
                case Dialog.BUTTON_NEGATIVE:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Empties both cells of one row; clear-all and undo use it.
     */
    private void outputNull(int x1, int x2) {
        first = findViewById(x1);
        second = findViewById(x2);
        first.setText(null);
        second.setText(null);
    }

    /**
     * A special button only records which one was pressed and opens the question screen; its row
     * is written later, in onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvHistory:
                startActivity(new Intent(this, HistoryActivity.class));
                break;
            case R.id.btnBeut:
                buttom = R.string.nameBeut;
                questionActivity();
                Log.i("Mylog OnClick end", "summaGamePlay2 = " + summaGamePlay2);
                break;
            case R.id.btnBezVzatie:
                buttom = R.string.nameBezVzaytie;
                questionActivity();
                break;
            case R.id.btnMinus100:
                buttom = R.string.nameMinusSto;
                questionActivity();
                break;
            case R.id.ok:
                // Once a total is past 1000, rounds come back in only after clear-all resets both
                // totals to zero.
                if (summaGamePlay1 <= 1000 && summaGamePlay2 <= 1000) {
                    // Both fields must hold text and each number must be at most 200. Example: 150
                    // and 60 pass, while 250 and 60 show fix_score and nothing is added.
                    if (editTextPlayer1.getText().length() != 0 && editTextPlayer2.getText().length() != 0) {
                        scorePlayer1 = Integer.valueOf(editTextPlayer1.getText().toString());
                        scorePlayer2 = Integer.valueOf(editTextPlayer2.getText().toString());
                        if (scorePlayer1 <= 200 && scorePlayer2 <= 200) {
                            workScore();
                        } else {
                            Toast.makeText(getApplicationContext(), R.string.fix_score, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Напишите очки обеим игрокам.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, R.string.game_over_begining, Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds the typed points to both totals, records them in row i, checks for a win, then draws
     * the row and empties the fields. Example: totals 900 and 700 with 120 and 30 become 1020 and
     * 730, so player 1 wins and the game is saved with this row included.
     */
    private void workScore() {
        summaGamePlay1 = summaGamePlay1 + scorePlayer1;
        summaGamePlay2 = summaGamePlay2 + scorePlayer2;
        scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
        scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
        score1[i] = Integer.toString(scorePlayer1);
        score2[i] = Integer.toString(scorePlayer2);
        checkWin();
        chooseOutput();
        editTextPlayer1.setText("");
        editTextPlayer2.setText("");
    }

    /**
     * Going strictly over 1000 wins, as OK takes no round once a total is past 1000. The first
     * player past it, player 1 before player 2, is announced and the game is saved once. Every
     * path that fills a row of a game not yet over calls this before chooseOutput advances i, so
     * saveToBD's loop up to i includes the row just entered.
     */
    private void checkWin() {
        if (summaGamePlay1 > 1000) {
            Toast.makeText(getApplicationContext(), (getResources().getText(R.string.win_player)) + InfaPlayerActivity.name1, Toast.LENGTH_LONG).show();
            saveToBD();
        } else if (summaGamePlay2 > 1000) {
            Toast.makeText(getApplicationContext(), (getResources().getText(R.string.win_player)) + InfaPlayerActivity.name2, Toast.LENGTH_LONG).show();
            saveToBD();
        }
    }

    /**
     * Joins rows 0 to i into one text per player, each value followed by ", ", so two rows give
     * "120, 30, " with a trailing separator. It passes these to addDate2 with the names, the
     * totals and a day.month.year_hour:minute stamp whose fields are not zero-padded.
     */
    private void saveToBD() {
        Log.i("MyLog", "saveToBD");
        DB db = new DB(this);
        db.open();
        String scorePara1 ="";
        String scorePara2 ="" ;

        for (int y = 0; y < i + 1; y++) {
            Log.i("MyLog", "score[" + y + "] = " + score1[y]);
            scorePara1 += score1[y] +", ";
            scorePara2 += score2[y] +", ";
        }

        Calendar calendar = Calendar.getInstance();
        db.addDate2(InfaPlayerActivity.name1, InfaPlayerActivity.name2,
                summaGamePlay1, summaGamePlay2, scorePara1, scorePara2, calendar.get(Calendar.DATE)
                        + "." + (calendar.get(Calendar.MONTH) + 1)   // Calendar.MONTH is zero-based
                        + "." + calendar.get(Calendar.YEAR) + "_" + calendar.get(Calendar.HOUR_OF_DAY)
                        + ":" + calendar.get(Calendar.MINUTE));
        db.close();
    }

    /**
     * Request code 1 is not checked in onActivityResult; the answer is told apart only by its
     * result code.
     */
    private void questionActivity() {
        Intent intent = new Intent(getApplicationContext(), QuestionActivity.class);
        intent.putExtra("buttom", buttom);
        startActivityForResult(intent, 1);
    }

    // получаем результат
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("Mylog onActivityResult", "summaGamePlay2 = " + summaGamePlay2);
        if (resultCode == RESULT_OK) {
            scorePlayer1 = data.getIntExtra("player1", 0);
            scorePlayer2 = data.getIntExtra("player2", 0);

            // For Б and Л, a zero for player 1 gives player 1 the mark and credits player 2 with
            // the returned points, and a zero for player 2 does the reverse. If both are zero,
            // player 1 takes the mark; two nonzero values only show wtf.
            switch (buttom) {
                case R.string.nameBeut:
                    if (scorePlayer1 == 0) {
                        workScorePlayer1("Б", scorePlayer2);
                    } else if (scorePlayer2 == 0) {
                        workScorePlayer2("Б", scorePlayer1);
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.wtf, Toast.LENGTH_SHORT).show();
                    }
                    Log.i("Mylog onActivityResult", "summaGamePlay2 = " + summaGamePlay2);
                    break;
                case R.string.nameBezVzaytie:
                    if (scorePlayer1 == 0) {
                        workScorePlayer1("Л", scorePlayer2);
                    } else if (scorePlayer2 == 0) {
                        workScorePlayer2("Л", scorePlayer1);
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.wtf, Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Here a zero for player 1 puts -100 on player 2. The row reads "0" and "-100",
                // player 1 gains 0, and player 2 loses 100 after the row is drawn and the win
                // check has run. Example: totals 300 and 400 become 300 and 300.
                case R.string.nameMinusSto:
                    if (scorePlayer1 == 0) {
                        workScorePlayer2("-100", scorePlayer1);
                        summaGamePlay2 = summaGamePlay2 - 100;
                        scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
                    } else if (scorePlayer2 == 0) {
                        workScorePlayer1("-100", scorePlayer2);
                        summaGamePlay1 = summaGamePlay1 - 100;
                        scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.wtf, Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == 1) {
            // Steps back to the last filled row. The pencil menu opens the undo screen only when i
            // > 0, otherwise this would index -1. Rounds past the twentieth share slot 20 and leave
            // i at 20, so while that slot holds a row it is the last one.
            if (i < 20 || String.valueOf(score1[20]).equals("null")) {
                i--;
            }
            // A row marked Б or holding 0 added nothing to that player, so nothing is taken back.
            // Л took 100, so 100 is restored, and any other text is subtracted, where subtracting
            // -100 gives the 100 back. Example: undoing "Л" and "80" moves totals 200 and 500 back
            // to 300 and 420.
            if (!(score1[i].equals("Б")) && !(score1[i].equals("0"))) {
                if (score1[i].equals("Л")) {
                    summaGamePlay1 = summaGamePlay1 + 100;
                    scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
                } else {
                    summaGamePlay1 = summaGamePlay1 - Integer.valueOf(score1[i]);
                    scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
                }
            }
            if (!(score2[i].equals("Б")) && !(score2[i].equals("0"))) {
                if (score2[i].equals("Л")) {
                    summaGamePlay2 = summaGamePlay2 + 100;
                    scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
                } else {
                    summaGamePlay2 = summaGamePlay2 - Integer.valueOf(score2[i]);
                    scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
                }
            }
            // chooseDelete clears the cells at this same index. i stays here, so the next round
            // refills this row.
            score1[i] = null;
            score2[i] = null;

            chooseDelete();
            cancel = true;

        }
        // Totals and rows are saved on every result, including undo. The onResume that follows a
        // question's answer reloads them, so the row just written stays on the sheet.
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(APP_SummaScore1_for2, summaGamePlay1);
        editor.putInt(APP_SummaScore2_for2, summaGamePlay2);
        editor.putString(APP_SetScore1_for2, Arrays.toString(score1));
        editor.putString(APP_SetScore2_for2, Arrays.toString(score2));
        editor.apply();

    }

    /**
     * Writes a row where player 1 gets the mark and player 2 the points. Player 2's total grows by
     * score, and for Л player 1's total also drops by 100. Example: Л with 80 from totals 300 and
     * 420 leaves 200 and 500.
     */
    private void workScorePlayer1(String kind, int score) {
        // A game already past 1000 was saved when it ended, so a mark added after that is not
        // saved again.
        boolean over = summaGamePlay1 > 1000 || summaGamePlay2 > 1000;
        score1[i] = kind;
        score2[i] = Integer.toString(score);
        summaGamePlay2 = summaGamePlay2 + score;
        scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
        Log.i("Mylog", "summaGamePlay2 = " + summaGamePlay2);
        // kind is compared by reference. Every caller passes a string literal, and equal literals
        // are the same interned object, so the Л calls match.
        if (kind == "Л") {
            summaGamePlay1 = summaGamePlay1 - 100;
            Log.i("Mylog", "summaGamePlay1 = " + summaGamePlay1);
            scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
        }
        editTextPlayer1.setText("");
        editTextPlayer2.setText("");
        if (!over) checkWin();
        chooseOutput();
    }

    /**
     * Mirrors workScorePlayer1 with the players swapped: player 2 gets the mark, player 1's total
     * grows by score, and Л takes 100 from player 2. The win check and the drawing of the row run
     * before the fields are emptied.
     */
    private void workScorePlayer2(String kind, int score) {
        boolean over = summaGamePlay1 > 1000 || summaGamePlay2 > 1000;
        score1[i] = Integer.toString(score);
        score2[i] = kind;
        summaGamePlay1 = summaGamePlay1 + score;
        if (kind == "Л") {
            summaGamePlay2 = summaGamePlay2 - 100;
            scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
        }
        scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
        if (!over) checkWin();
        chooseOutput();
        editTextPlayer2.setText("");
        editTextPlayer1.setText("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean f = true;
        switch (item.getItemId()) {
            case R.id.iInfo:
                activityInfo();
                break;
            case R.id.iCleanAll:
                showDialog(1);// otkruvaem dialoh kotoriy budet sprasivat ydalat ili neydalat vse ocki
                break;
            case R.id.pencil:
                if (i == 0) {
                    Toast.makeText(this, R.string.null_score, Toast.LENGTH_LONG).show();
                } else {
                    activityCancel();
                }
                break;

            default:
                f = super.onOptionsItemSelected(item);
        }
        return f;
    }

    /**
     * Clears the cells of row i, the row an undo has just emptied. Slot 20 has no cells, so for it
     * only a message shows.
     */
    public void chooseDelete() {
        switch (i) {
            case 0:
                outputNull(R.id.tv00, R.id.tv000);
                break;
            case 1:
                outputNull(R.id.tv10, R.id.tv01);
                break;
            case 2:
                outputNull(R.id.tv20, R.id.tv02);
                break;
            case 3:
                outputNull(R.id.tv30, R.id.tv03);
                break;
            case 4:
                outputNull(R.id.tv40, R.id.tv04);
                break;
            case 5:
                outputNull(R.id.tv50, R.id.tv05);
                break;
            case 6:
                outputNull(R.id.tv60, R.id.tv06);
                break;
            case 7:
                outputNull(R.id.tv70, R.id.tv07);
                break;
            case 8:
                outputNull(R.id.tv80, R.id.tv08);
                break;
            case 9:
                outputNull(R.id.tv90, R.id.tv09);
                break;
            case 10:
                outputNull(R.id.tv100, R.id.tv010);
                break;
            case 11:
                outputNull(R.id.tv110, R.id.tv011);
                break;
            case 12:
                outputNull(R.id.tv120, R.id.tv012);
                break;
            case 13:
                outputNull(R.id.tv130, R.id.tv013);
                break;
            case 14:
                outputNull(R.id.tv140, R.id.tv014);
                break;
            case 15:
                outputNull(R.id.tv150, R.id.tv015);
                break;
            case 16:
                outputNull(R.id.tv160, R.id.tv016);
                break;
            case 17:
                outputNull(R.id.tv170, R.id.tv017);
                break;
            case 18:
                outputNull(R.id.tv180, R.id.tv018);
                break;
            case 19:
                outputNull(R.id.tv190, R.id.tv019);
                break;
            case 20:
                Toast.makeText(getApplicationContext(), "The End", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    /**
     * Its answer returns through onActivityResult under request code 2, which that method does not
     * check; only result code 1 leads to an undo there.
     */
    public void activityCancel() {
        Intent intent = new Intent(this, ActivityCancel.class);
        startActivityForResult(intent, 2);
    }

    public void activityInfo() {
        Intent intent = new Intent(this, InfoActivity.class);
        startActivity(intent);
    }
}
