/*
 * Keeps score for a card game between two pairs, one round per row: pair 1 is name1 and name3,
 * pair 2 is name2 and name4. A game ends and is recorded once when a pair's total goes past 1000.
 * Each round writes one cell per pair into score1 and score2 at slot i, which marks the next free
 * slot (slot 20 is reused for every round past the twentieth). chooseOutput then draws that slot
 * into its screen row, and summaGamePlay1 and summaGamePlay2 change with it. Ordinary rounds come
 * from the two seek bars and the OK image. Special outcomes set buttom and open a dialog, and the
 * shared myClickListener reads buttom to learn what the answer means. Undo reverses the last row
 * by parsing its cell text, so the cell formats written in the listener and read in
 * onActivityResult must stay in step.
 */
package od.twins.clabr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Acts as the click listener for every view wired in onCreate. Dialog buttons go to the separate
 * myClickListener.
 */
public class WorkActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * first and second are reused by output and outputNull to hold the row views just looked up.
     * textView11 and textView22 show each pair's names, with the current dealer underlined by
     * dealerMan.
     */
    private TextView first, second, textView11, textView22;
    /**
     * tvScoreLeft and tvScoreRight show how the current round is split between pair 1 and pair 2.
     * scoreInputPlayer1 and scoreInputPlayer2 show the running totals and are rewritten each time
     * a total changes.
     */
    private TextView tvScoreLeft, tvScoreRight, tvSummaScore, scoreInputPlayer1, scoreInputPlayer2, tvHistory;
    /**
     * seekBarScoreInGames picks the round total in steps of 10 starting from 162.
     * seekBarScorePlayer splits that total, and its max is set to the same total.
     */
    private SeekBar seekBarScorePlayer, seekBarScoreInGames;
    private Button btnBeut, btnBezVzaytia, btnMinus100, btnVisaychka;
    private EditText inputScoreLeft, inputScoreRight, inputVisaychka2games;
    /**
     * summaGame is the current round total: 162 plus 10 times the in-games bar progress, put back
     * to 162 after every recorded round. Since it only ever takes the values 162 + 10k, it is
     * always even. buttom records which question the open dialog asks. It holds 0 for clearing, a
     * string resource id for a round outcome, or DIALOG_ScoreLeft or DIALOG_ScoreRight for a typed
     * score.
     */
    private int scorePlayer1, summaGame = 162, partiayPlay2, partiayPlay1, summaGamePlay1 = 0, summaGamePlay2 = 0, buttom;

    private SharedPreferences mSettings;
    public final static String APP_PREFERENCES = "mysettings";
    /**
     * Preference keys: the two totals are stored as ints, and the two row arrays as the text that
     * Arrays.toString produces.
     */
    public final static String APP_SummaScore1 = "summa1",
            APP_SummaScore2 = "summa2",
            APP_SetScore1 = "setScore1",
            APP_SetScore2 = "setScore2";

    /**
     * Ids passed to showDialog and matched in onCreateDialog. Each id gets one dialog, built the
     * first time it is shown.
     */
    final int DIALOG_Beut = 1;
    final int DIALOG_BezVzaytie = 2;
    final int DIALOG_Minus100 = 3;
    final int DIALOG_Clean = 4;
    final int DIALOG_Visaychka = 5;
    final int DIALOG_Visaychka2 = 6;
    final int DIALOG_Dealer = 7;
    final int DIALOG_beut_or_leje = 8;
    final int DIALOG_ScoreLeft = 9;
    final int DIALOG_ScoreRight = 10;
    /**
     * The number of the next "Б" mark for each pair, from 1 to 3. When a pair takes its third mark
     * it loses 100 and its counter goes back to 1.
     */
    private int beutNamber1 = 1, beutNamber2 = 1;
    /**
     * The player dealerMan underlines next, numbered 1 to 4 in the order name1, name2, name3,
     * name4, so the deal alternates between the pairs.
     */
    private int dealer = 1;

    private AdView mAdView;

    /**
     * Twenty slots have rows on screen, and slot 20 has none. A cell holds a number of points or a
     * mark: "Б" plus a count, "Л", "В", "-100", "--", or "half_second" for a second hanging game.
     */
    String[] score1 = new String[21], score2 = new String[21];

    /**
     * The slot the next round writes to. chooseOutput, chooseDelete and saveToBD all read it as
     * the current row, so it must be moved only after those calls.
     */
    private int i = 0;
    /**
     * Set after an undo, so that the following onResume keeps the in-memory state instead of
     * reloading from preferences.
     */
    private Boolean cancel = false;
    /**
     * True when pair 1 played the first hanging game and false when pair 2 did. The second-game
     * branches use it to decide who gets the held half and who gets a mark.
     */
    private Boolean gamesVisaychka1 = false;
    /**
     * True while a second hanging game is pending. visaychka reads it to choose between the two
     * hanging-game dialogs.
     */
    private boolean visaycha2Status = false;
    /**
     * The round total of the first hanging game. The other pair got half of it at once, and the
     * second game's winner gets the other half. Halves are whole because totals are even: 172
     * gives 86.
     */
    private int summaGameVisaychka = 0;


    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(APP_SummaScore1, summaGamePlay1);
        editor.putInt(APP_SummaScore2, summaGamePlay2);

        // No cell text contains ", ", so onResume can split the saved lists back into one string
        // per slot.
        String textScore1 = Arrays.toString(score1);
        String textScore2 = Arrays.toString(score2);

        editor.putString(APP_SetScore1, textScore1);
        editor.putString(APP_SetScore2, textScore2);

        Log.i("myLog","textScore1 = " + textScore1);
        Log.i("myLog","textScore2 = " + textScore2);

        // apply writes to storage in the background, but later reads through mSettings already see
        // the new values.
        editor.apply();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("myLog", "onResume");
        // When the undo screen closes, onActivityResult runs before onResume. Preferences still
        // hold the rows saved in onPause before that screen opened, so reloading here would bring
        // back the row just undone. Skipping once keeps the undone state.
        if (cancel) {
            cancel = false;
        } else if (mSettings.contains(APP_SummaScore1)) {
            Log.i("myLog", "Получаем число из настроек ");
            summaGamePlay1 = mSettings.getInt(APP_SummaScore1, 0);
            summaGamePlay2 = mSettings.getInt(APP_SummaScore2, 0);
            scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
            scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));

            Log.i("myLog","score 1 = "+ mSettings.getString(APP_SetScore1, ""));
            Log.i("myLog","score 2 = "+ mSettings.getString(APP_SetScore2, ""));

            // Arrays.toString writes "[a, b, null, ...]". Stripping "[" and "]" and splitting on
            // ", " gives back one string per slot, and empty slots come back as the text "null".
            score1 = mSettings.getString(APP_SetScore1, "").replaceAll("[\\[\\]]","").split(", ");
            score2 = mSettings.getString(APP_SetScore2, "").replaceAll("[\\[\\]]","").split(", ");


            // i doubles as the row index, so chooseOutput redraws each saved row in turn. The loop
            // stops at the first "null" and leaves i there, which is the next free slot. For
            // example, "[100, Б1, null, …]" redraws two rows and leaves i at 2. Slot 20 is not
            // redrawn.
            for (i = 0; i < 20; i++) {
                Log.i("myLog", "i= " + i + " = " + score1[i]);
                if (score1[i].equals("null")) {
                    break;
                } else {
                    chooseOutput();
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);

        textView11 = findViewById(R.id.tvPlayer11);
        textView11.setOnClickListener(this);

        textView22 = findViewById(R.id.tvPlayer22);
        textView22.setOnClickListener(this);

        tvHistory = findViewById(R.id.tvHistory);
        tvHistory.setOnClickListener(this);

        // dealer starts at 1, so this underlines name1 and moves dealer to 2. That matches the
        // toast naming name1 as the first to deal.
        dealerMan();

        //Toast  сообщении кто сдаёт сначала
        Toast.makeText(getApplicationContext(), getString(R.string.first_deal_the_cards) + InfaPlayerActivity.name1, Toast.LENGTH_LONG).show();

        scoreInputPlayer1 = findViewById(R.id.tvScoreSumma1);
        scoreInputPlayer2 = findViewById(R.id.tvScoreSumma2);

        ImageView ivNext = findViewById(R.id.ok);
        ivNext.setOnClickListener(this);

        btnBeut = findViewById(R.id.btnBeut);
        btnBeut.setOnClickListener(this);
        btnBezVzaytia = findViewById(R.id.btnBezVzatie);
        btnBezVzaytia.setOnClickListener(this);
        btnMinus100 = findViewById(R.id.btnMinus100);
        btnMinus100.setOnClickListener(this);
        btnVisaychka = findViewById(R.id.btnVisaychka);
        btnVisaychka.setOnClickListener(this);

        seekBarScoreInGames = findViewById(R.id.seekBarScoreInGames);
        seekBarScorePlayer = findViewById(R.id.seekBarScorePlayer);
        tvSummaScore = findViewById(R.id.tvSummaScore);
        tvScoreLeft = findViewById(R.id.tvScoreLeft);
        tvScoreLeft.setOnClickListener(this);
        tvScoreRight = findViewById(R.id.tvScoreRight);
        tvScoreRight.setOnClickListener(this);


        // Shows the total the in-games bar starts with; progress 0 gives 162.
        tvSummaScore.setText("" + (seekBarScoreInGames.getProgress() * 10 + 162));

        // While dragging, only the label follows the bar. summaGame and the split bar's max change
        // on release.
        seekBarScoreInGames.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {

                progress = progresValue;

                if (fromUser) {
                    if (progress >= 0 && progress <= seekBarScoreInGames.getMax()) {
                        tvSummaScore.setText("" + (progress * 10 + 162));
                        seekBar.setSecondaryProgress(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Commits the chosen total on release: progress 3 gives 192, which becomes both
                // summaGame and the split bar's max. The split labels are not recomputed here;
                // they change when the split bar moves or a score is typed.
                tvSummaScore.setText("" + (progress * 10 + 162));
                seekBarScorePlayer.setMax(progress * 10 + 162);
                summaGame = progress * 10 + 162;
            }
        });

        // Pair 1 gets the progress and pair 2 the rest of the max: with max 162 and progress 100
        // the labels read 100 and 62. Labels update only on user drags. setProgress from resetSeek
        // or from the typed-score handlers reports fromUser as false, so those callers set the
        // labels themselves.
        seekBarScorePlayer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                progress = progresValue;
                if (fromUser) {
                    if (progress >= 0 && progress <= seekBarScorePlayer.getMax()) {
                        tvScoreLeft.setText("" + progress);
                        tvScoreRight.setText("" + (seekBarScorePlayer.getMax() - progress));
                        seekBarScorePlayer.setSecondaryProgress(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tvScoreLeft.setText("" + progress);
                tvScoreRight.setText("" + (seekBarScorePlayer.getMax() - progress));
            }
        });

    }


    /**
     * Draws slot i of both arrays into the two given views. It is reached through chooseOutput,
     * which picks the views for the current i.
     */
    private void output(int x1, int x2) {
        first = findViewById(x1);
        second = findViewById(x2);
        first.setText(score1[i]);
        second.setText(score2[i]);
        Log.i("myLOG", "_" + score1[i]);
    }

    /**
     * Blanks both views of a row on screen. The score arrays are left as they are.
     */
    private void outputNull(int x1, int x2) {
        first = findViewById(x1);
        second = findViewById(x2);
        first.setText(null);
        second.setText(null);
    }

    /**
     * Records an ordinary round from the split. Pair 1 gets scorePlayer1 and pair 2 the rest of
     * summaGame; both are added to the totals and written to slot i. The game is then checked for
     * a winner and i advances.
     */
    private void workScore() {

        // Pair 2's share comes from summaGame, and tvScoreRight's text is not read. With a total
        // of 162 and 100 for pair 1, pair 2 gets 62.
        partiayPlay2 = summaGame - scorePlayer1;
        partiayPlay1 = scorePlayer1;
        summaGamePlay1 = summaGamePlay1 + partiayPlay1;
        summaGamePlay2 = summaGamePlay2 + partiayPlay2;

        scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
        scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));

        score1[i] = Integer.toString(partiayPlay1);
        score2[i] = Integer.toString(partiayPlay2);
        // chooseOutput and checkWin both read i as the slot just written, so they run before the
        // increment at the end.
        chooseOutput();

        // Puts the round total and both bars back to their starting state for the next round.
        summaGame = 162;
        resetSeek();

        checkWin();

        i++;
    }

    /**
     * Going strictly over 1000 ends the game. The first pair past it, pair 1 before pair 2, is
     * announced and the game is saved once. Every path that adds points to a game not yet over
     * calls this before i moves on, so saveToBD reads up to and including the row just written.
     */
    private void checkWin() {
        if (summaGamePlay1 > 1000) {
            Log.i("MyLog", "summaGamePlay1 > 1000");
            Toast.makeText(getApplicationContext(), getString(R.string.win_player) + InfaPlayerActivity.name1 + " и " + InfaPlayerActivity.name3, Toast.LENGTH_LONG).show();
            saveToBD();
        } else if (summaGamePlay2 > 1000) {
            Toast.makeText(getApplicationContext(), getString(R.string.win_player) + InfaPlayerActivity.name2 + " и " + InfaPlayerActivity.name4, Toast.LENGTH_LONG).show();
            saveToBD();
        }
    }

    //Записать в БД
    private void saveToBD() {
        // Collects the rows played so far into one string per pair. It then passes both pair
        // names, both totals, those strings and a timestamp to addDatePari between open and close.
        DB db = new DB(this);
        db.open();
        String scorePara1 = "", scorePara2 = "";

        //Перебираем в цикле все очки, добавляем в String
        for (int j = 0; j < i + 1; j++) {
            Log.i("MyLog", "score[" + j + "] = " + score1[j]);
            if (!score1[j].equals(null)) {
                scorePara1 = scorePara1 + score1[j] + ", ";
                scorePara2 = scorePara2 + score2[j] + ", ";
            }
        }

        // The timestamp text is day.month.year_hour:minute with no zero padding. The month gets 1
        // added because Calendar.MONTH counts from 0.
        Calendar calendar = Calendar.getInstance();
        db.addDatePari(InfaPlayerActivity.name1 + " и " + InfaPlayerActivity.name3,
                InfaPlayerActivity.name2 + " и " + InfaPlayerActivity.name4,
                summaGamePlay1, summaGamePlay2, scorePara1, scorePara2,
                calendar.get(Calendar.DAY_OF_MONTH) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.YEAR) +
                        "_" + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
        db.close();
    }

    /**
     * Maps slot i to its row on screen. Pair 1's column uses ids tvN0 and pair 2's uses tv0N,
     * except row 0, which uses tv00 and tv000.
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
            // Slot 20 has no row. The i-- cancels the i++ every caller makes next, so i stays at
            // 20. Round 21 fills slot 20, i goes to 19 and back to 20, and round 22 overwrites
            // slot 20 again.
            case 20:
                Toast.makeText(getApplicationContext(), R.string.begin_game, Toast.LENGTH_LONG).show();
                i--;
                break;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Tapping either pair's names opens the list for picking the dealer.
            case R.id.tvPlayer11:
                Log.i("myLOG", "tvPlayer11");
                showDialog(DIALOG_Dealer);
                break;

            case R.id.tvPlayer22:
                Log.i("myLOG", "tvPlayer22");
                showDialog(DIALOG_Dealer);
                break;

            // Leaving for history triggers onPause, so the current state is saved first.
            case R.id.tvHistory:
                startActivity(new Intent(this, HistoryActivity.class));
                break;

            case R.id.btnBeut:
                if (summaGame == 0) {
                    Toast.makeText(getApplicationContext(), R.string.choose_score_in_game, Toast.LENGTH_SHORT).show();
                } else {
                    beut();
                }
                break;

            case R.id.btnBezVzatie:
                if (summaGame == 0) {
                    Toast.makeText(getApplicationContext(), R.string.choose_score_in_game, Toast.LENGTH_SHORT).show();
                } else {
                    leje();
                }
                break;

            case R.id.btnMinus100:
                // The listener reads buttom only when a dialog button is pressed, so buttom just
                // has to be set before that press.
                buttom = R.string.nameMinusSto;
                showDialog(DIALOG_Minus100);
                break;
            case R.id.btnVisaychka:
                if (summaGame == 0) {
                    Toast.makeText(getApplicationContext(), R.string.choose_score_in_game, Toast.LENGTH_SHORT).show();
                } else {
                    visaychka();
                }
                break;

            case R.id.tvScoreLeft:

                // buttom is set after showDialog here, which still works because nothing reads it
                // until a button in the dialog is pressed.
                showDialog(DIALOG_ScoreLeft);
                buttom = DIALOG_ScoreLeft;

                break;

            case R.id.tvScoreRight:
                showDialog(DIALOG_ScoreRight);
                buttom = DIALOG_ScoreRight;
                break;

            case R.id.ok:
                // A game past 1000 takes no more ordinary rounds until it is cleared. Both labels
                // are parsed as ints, and | and & evaluate both sides.
                if ((summaGamePlay1 > 1000) | (summaGamePlay2 > 1000)) {
                    Toast.makeText(this, R.string.game_over_begining, Toast.LENGTH_LONG).show();
                }
                else if ((Integer.valueOf(tvScoreLeft.getText().toString()) == 0) & (Integer.valueOf(tvScoreRight.getText().toString())) == 0) {
                    Toast.makeText(this, "Укажите очки.", Toast.LENGTH_SHORT).show();
                }

                else if (Integer.valueOf(tvScoreLeft.getText().toString()).equals(Integer.valueOf(tvScoreRight.getText().toString()))) {
                    visaychka();
                }
                else if ((Integer.valueOf(tvScoreLeft.getText().toString()) == 0) | (Integer.valueOf(tvScoreRight.getText().toString()) == 0)) {
                    showDialog(DIALOG_beut_or_leje);
                    buttom = R.string.beut_or_leje;
                } else {
                    // An ordinary round takes pair 1's share from the left label, and workScore
                    // derives pair 2's share from summaGame.
                    scorePlayer1 = Integer.valueOf(tvScoreLeft.getText().toString());
                    workScore();
                    summaGame = 162;
                    resetSeek();
                    // The dealer moves on after each ordinary round.
                    dealerMan();
                }
                break;
        }
    }

    /**
     * With a second game pending, the button asks for the second game's result; otherwise it
     * starts a new hanging game.
     */
    private void visaychka(){
        if (visaycha2Status){
            buttom = R.string.nameVisaychka2;
            showDialog(DIALOG_Visaychka2);
        }
        else{
            buttom = R.string.nameVisaychka;
            showDialog(DIALOG_Visaychka);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        Log.i("myLOG", "create dialog");
        switch (id) {
            case DIALOG_Beut:
                AlertDialog.Builder adb1 = new AlertDialog.Builder(this);
                // The message is built from buttom once, at creation. beut always sets nameBeut
                // just before this dialog is shown.
                adb1.setMessage(getResources().getString(R.string.textQuestion) + " " + getResources().getString(buttom));
                // Positive names pair 1 and negative names pair 2. In the listener, the pair
                // picked takes the "Б" mark and the other pair gets the round total.
                adb1.setPositiveButton(InfaPlayerActivity.name1 + " " + InfaPlayerActivity.name3, myClickListener);
                adb1.setNegativeButton(InfaPlayerActivity.name2 + " " + InfaPlayerActivity.name4, myClickListener);
                dialog = adb1.create();
                break;

            case DIALOG_BezVzaytie:
                AlertDialog.Builder adb2 = new AlertDialog.Builder(this);
                adb2.setMessage(getResources().getString(R.string.textQuestion) + " " + getResources().getString(buttom));
                // The pair picked is marked "Л" and loses 100, and the other pair gets the round
                // total.
                adb2.setNegativeButton(InfaPlayerActivity.name2 + " " + InfaPlayerActivity.name4, myClickListener);
                adb2.setPositiveButton(InfaPlayerActivity.name1 + " " + InfaPlayerActivity.name3, myClickListener);
                dialog = adb2.create();
                break;

            case DIALOG_Minus100:
                AlertDialog.Builder adb3 = new AlertDialog.Builder(this);
                adb3.setMessage(getResources().getString(R.string.textQuestion) + " " + getResources().getString(buttom));
                // The pair picked loses 100; nothing is added to the other pair.
                adb3.setNegativeButton(InfaPlayerActivity.name2 + " " + InfaPlayerActivity.name4, myClickListener);
                adb3.setPositiveButton(InfaPlayerActivity.name1 + " " + InfaPlayerActivity.name3, myClickListener);
                dialog = adb3.create();
                break;

            case DIALOG_Clean:
                AlertDialog.Builder adb4 = new AlertDialog.Builder(this);
                // Yes acts only while buttom is 0, which the clear menu item sets; No does
                // nothing.
                adb4.setMessage(R.string.does_you_delete_all_score);
                adb4.setNegativeButton(R.string.no, myClickListener);
                adb4.setPositiveButton(R.string.yes, myClickListener);
                dialog = adb4.create();
                break;

            case DIALOG_Visaychka:

                AlertDialog.Builder adb5 = new AlertDialog.Builder(this);
                Log.i("meLOG", "create visaycha  1");
                // The pair picked is the one that played. It is marked "В" with its half held
                // back, and the other pair gets half the total at once.
                adb5.setMessage(R.string.who_played);
                adb5.setNegativeButton(InfaPlayerActivity.name2 + " или " + InfaPlayerActivity.name4, myClickListener);
                adb5.setPositiveButton(InfaPlayerActivity.name1 + " или " + InfaPlayerActivity.name3, myClickListener);
                dialog = adb5.create();
                break;

            case DIALOG_Visaychka2:
                AlertDialog.Builder adb6 = new AlertDialog.Builder(this);
                Log.i("meLOG", "create visaycha  2");
                inputVisaychka2games = new EditText(this);
                // The field accepts digits only, and at most three of them, so the listener gets a
                // value from 0 to 999 or an empty field.
                inputVisaychka2games.setInputType(InputType.TYPE_CLASS_NUMBER);
                inputVisaychka2games.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                LinearLayout layout = new LinearLayout(this);
                layout.addView(inputVisaychka2games, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                adb6.setView(layout);
                // The pair picked is the one that won the second game; what it receives depends on
                // gamesVisaychka1.
                adb6.setMessage("Выберите выигравшую команду и введите набраные ею очки.");
                adb6.setNegativeButton(InfaPlayerActivity.name2 + " или " + InfaPlayerActivity.name4, myClickListener);
                adb6.setPositiveButton(InfaPlayerActivity.name1 + " или " + InfaPlayerActivity.name3, myClickListener);
                dialog = adb6.create();
                break;

            case DIALOG_Dealer:

                AlertDialog.Builder adb7 = new AlertDialog.Builder(this);
                adb7.setTitle("Выберите дилера.");
                // The tapped item's index, 0 to 3, arrives as which. These indices differ from
                // BUTTON_POSITIVE (-1) and BUTTON_NEGATIVE (-2), so the listener can tell items
                // from buttons.
                adb7.setItems(new String[]{InfaPlayerActivity.name1, InfaPlayerActivity.name2, InfaPlayerActivity.name3, InfaPlayerActivity.name4}, myClickListener);
                dialog = adb7.create();

                break;

            case DIALOG_beut_or_leje:

                AlertDialog.Builder adb8 = new AlertDialog.Builder(this);
                // The positive button leads to leje and the negative to beut, each of which then
                // asks which pair.
                adb8.setMessage("У одной из пар 0 очков, выберите:");
                adb8.setNegativeButton("Бейт", myClickListener);
                adb8.setPositiveButton("Без взятие", myClickListener);
                dialog = adb8.create();

                break;

            case DIALOG_ScoreLeft:
                AlertDialog.Builder adb9 = new AlertDialog.Builder(this);
                // Points typed for pair 1; the listener checks them against summaGame before using
                // them.
                inputScoreLeft = new EditText(this);
                inputScoreLeft.setInputType(InputType.TYPE_CLASS_NUMBER);
                inputScoreLeft.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                LinearLayout layoutLeft = new LinearLayout(this);
                layoutLeft.addView(inputScoreLeft, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                adb9.setView(layoutLeft);
                adb9.setMessage("Укажите набраные очки парой 1 (" + InfaPlayerActivity.name1 + " и " + InfaPlayerActivity.name3 + ")");
                adb9.setPositiveButton("Ok", myClickListener);
                dialog = adb9.create();
                break;

            case DIALOG_ScoreRight:

                AlertDialog.Builder adb10 = new AlertDialog.Builder(this);
                // Points typed for pair 2, checked against summaGame in the same way as pair 1's.
                Log.i("meLOG", "create visaycha  2");
                inputScoreRight = new EditText(this);
                inputScoreRight.setInputType(InputType.TYPE_CLASS_NUMBER);
                inputScoreRight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                LinearLayout layoutRight = new LinearLayout(this);
                layoutRight.addView(inputScoreRight, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                adb10.setView(layoutRight);
                adb10.setMessage("Укажите набраные очки парой 2 (" + InfaPlayerActivity.name2 + " и " + InfaPlayerActivity.name4 + ")");
                adb10.setPositiveButton("Ok", myClickListener);
                dialog = adb10.create();
                break;

            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    private void beut() {
        // buttom must name the outcome before the dialog opens, because the message is built from
        // it.
        buttom = R.string.nameBeut;
        showDialog(DIALOG_Beut);
    }

    private void leje() {
        buttom = R.string.nameBezVzaytie;
        showDialog(DIALOG_BezVzaytie);
    }

    /**
     * Dispatches first on which button was pressed and then on buttom, meaning the question that
     * was asked. Positive and negative mirror each other with the two pairs swapped.
     */
    DialogInterface.OnClickListener myClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            // A game already past 1000 was saved when it ended, so a mark added after that is not
            // saved again.
            boolean over = (summaGamePlay1 > 1000) | (summaGamePlay2 > 1000);

            switch (which) {
                case Dialog.BUTTON_POSITIVE: //клик по кнопке Да
                    switch (buttom) {

                        // Clears every slot, slot 20 of the rounds past the twentieth too, blanks all
                        // twenty rows and restarts at row 0.
                        case 0:                 //повторный запрос отчистки истории игр
                            summaGamePlay1 = 0;
                            summaGamePlay2 = 0;
                            scoreInputPlayer1.setText("0");
                            scoreInputPlayer2.setText("0");
                            for (int j = 0; j < score1.length; j++) {
                                score1[j] = null;
                                score2[j] = null;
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
                            i = 0;
                            beutNamber1 = 1;
                            beutNamber2 = 1;
                            break;

                        case R.string.nameBeut:                         //Победил Бейт
                            // Pair 2 takes the whole round total, and pair 1 gets the mark. For
                            // example, with beutNamber1 at 3 the cell reads "Б3", the counter goes
                            // to 4 and back to 1, and pair 1 loses 100.
                            summaGamePlay2 = summaGamePlay2 + summaGame;
                            scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
                            score1[i] = "Б" + Integer.toString(beutNamber1);
                            beutNamber1++;
                            if (beutNamber1 > 3) {
                                beutNamber1 = 1;
                                summaGamePlay1 = summaGamePlay1 - 100;
                                Toast.makeText(getApplicationContext(), R.string.couple_1_three_beut, Toast.LENGTH_SHORT).show();
                                scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
                            }
                            score2[i] = Integer.toString(summaGame);
                            chooseOutput();
                            if (!over) checkWin();
                            summaGame = 162;
                            resetSeek();
                            dealerMan();
                            i++;
                            break;


                        case R.string.nameBezVzaytie:                   //Победил без взятия

                            // Pair 2 takes the whole total and pair 1 loses 100. Undo gives the
                            // 100 back when it finds "Л".
                            summaGamePlay2 = summaGamePlay2 + summaGame;
                            summaGamePlay1 = summaGamePlay1 - 100;
                            scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
                            scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));

                            score1[i] = "Л";
                            score2[i] = Integer.toString(summaGame);
                            chooseOutput();
                            if (!over) checkWin();
                            summaGame = 162;
                            resetSeek();
                            dealerMan();
                            i++;
                            break;

                        case R.string.nameMinusSto:                     //Минус 100

                            // A total only goes down here, so no win check is made and the dealer
                            // stays the same.
                            summaGamePlay1 = summaGamePlay1 - 100;
                            scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));

                            // "-100" parses as a number, so undo's number branch subtracts -100
                            // and restores the 100.
                            score1[i] = "-100";
                            score2[i] = "--";
                            chooseOutput();
                            summaGame = 162;
                            resetSeek();
                            i++;
                            break;

                        //Висячка - первая игра
                        case R.string.nameVisaychka:
                            Log.i("myLog", "играла 1я");
                            gamesVisaychka1 = true;
                            // The pair that did not play gets half at once: with 162, pair 2 gets
                            // 81. The first game's total is saved so the second game can hand out
                            // the other half.
                            summaGamePlay2 = summaGamePlay2 + summaGame / 2;
                            scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
                            score2[i] = Integer.toString(summaGame / 2);
                            score1[i] = "В";
                            chooseOutput();
                            if (!over) checkWin();
                            Log.i("myLog", "summaGameVisaychka = summaGame");
                            Log.i("myLog", "summaGame=" + summaGame);
                            // Saved before summaGame goes back to 162, which would otherwise lose
                            // the first game's total.
                            summaGameVisaychka = summaGame;
                            summaGame = 162;
                            resetSeek();
                            i++;
                            Log.i("myLog", "summaGameVisaychka = " + summaGameVisaychka);
                            // Switches the button so the next hanging press records the second
                            // game; the dealer does not move for hanging games.
                            createButtonVisaychka2();
                            break;

                        //Висячка - вторая игра
                        case R.string.nameVisaychka2:

                            // This is the score typed in the second-game dialog; an empty field is
                            // refused and the game stays pending. A value of 0 counts only the held
                            // half, with no points for the second game itself, and the winner's
                            // cell is still "half_0", so undo knows the second game.
                            if (inputVisaychka2games.getText().length() == 0) {
                                Toast.makeText(WorkActivity.this, "Укажите очки.", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            // The field holds only digits, at most three, so parseInt gets a value
                            // from 0 to 999.
                            int score = Integer.parseInt(inputVisaychka2games.getText().toString());
                            //Проверяем какая игра была первая
                            if (gamesVisaychka1) {
                                Log.i("myLog", "играла 1я и выиграла 2ю игру первая команда");

                                //если считаем очки за 2ю игру
                                if (score == 0) {

                                    Log.i("myLog", "до  подсчета summaGamePlay1 = " + summaGamePlay1);

                                    summaGamePlay1 = summaGamePlay1 + summaGameVisaychka / 2;
                                    scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
                                    score1[i] = summaGameVisaychka / 2 + "_0";
                                    score2[i] = "--";

                                } else {

                                    summaGamePlay1 = summaGamePlay1 + summaGameVisaychka / 2 + score;
                                    scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
                                    score1[i] = summaGameVisaychka / 2 + "_" + score;
                                    score2[i] = Integer.toString(summaGame - score);
                                    summaGamePlay2 = summaGamePlay2 + (summaGame - score);
                                    scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));

                                }

                            } else {   //если gamesVisaychka1 = false-->то первая игра пары2, вторую выиграла пара1 (пара2 бейт)

                                Log.i("myLog", "играла 2я, а выиграла 2ю игру первая команда");

                                if (score == 0) {

                                    summaGamePlay1 = summaGamePlay1 + summaGameVisaychka / 2;
                                    scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
                                    score1[i] = summaGameVisaychka / 2 + "_0";
                                } else {

                                    summaGamePlay1 = summaGamePlay1 + summaGameVisaychka / 2 + summaGame;
                                    scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
                                    score1[i] = summaGameVisaychka / 2 + "_" + summaGame;
                                }

                                score2[i] = "Б" + beutNamber2;

                                beutNamber2++;
                                if (beutNamber2 > 3) {
                                    beutNamber2 = 1;
                                    summaGamePlay2 = summaGamePlay2 - 100;
                                    Toast.makeText(getApplicationContext(), R.string.couple_2_three_beut, Toast.LENGTH_SHORT).show();
                                    scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
                                }
                            }
                            // As with every scoring path, the row is drawn and the win check made
                            // before i moves on.
                            chooseOutput();
                            if (!over) checkWin();
                            Log.i("myLOG", "ввели " + inputVisaychka2games.getText().toString());
                            Log.i("myLOG", "summaGameVisaychka =  " + summaGameVisaychka);
                            summaGame = 162;
                            resetSeek();
                            i++;
                            // Back to first-game mode, so the next hanging press starts a new
                            // hanging game.
                            createButtonVisaychka();    //возвращаем кнопку в изначальное состояние
                            break;

                        case R.string.beut_or_leje:
                            // The positive button of the zero-points question is "Без взятие", so
                            // it goes to leje.
                            leje();
                            break;

                        // An empty value or one over the round total is rejected. Otherwise the
                        // other side gets the complement and the bar moves to match, e.g. 162 and
                        // 100 give 62.
                        case DIALOG_ScoreLeft:

                            //Если набранные очки больше чем в игре
                            if (inputScoreLeft.getText().length() == 0) {
                                Toast.makeText(WorkActivity.this, "Укажите очки.", Toast.LENGTH_SHORT).show();
                            } else if (Integer.valueOf(inputScoreLeft.getText().toString()) > summaGame) {

                                Toast.makeText(WorkActivity.this, "Вы записали первой паре очков, больше чем в игре!", Toast.LENGTH_LONG).show();

                            } else {

                                tvScoreLeft.setText(inputScoreLeft.getText().toString());
                                tvScoreRight.setText("" + (summaGame - Integer.valueOf(inputScoreLeft.getText().toString())));
                                // setProgress from code does not update the labels through the
                                // listener, which is why they were set just above.
                                seekBarScorePlayer.setProgress(Integer.valueOf(inputScoreLeft.getText().toString()));
                            }
                            break;

                        case DIALOG_ScoreRight:
                            if (inputScoreRight.getText().length() == 0) {
                                Toast.makeText(WorkActivity.this, "Укажите очки.", Toast.LENGTH_SHORT).show();
                            } else if (Integer.valueOf(inputScoreRight.getText().toString()) > summaGame) {

                                Toast.makeText(WorkActivity.this, "Вы записали второй паре очков, больше чем в игре!", Toast.LENGTH_LONG).show();

                            } else {

                                tvScoreRight.setText(inputScoreRight.getText().toString());
                                tvScoreLeft.setText("" + (summaGame - Integer.valueOf(inputScoreRight.getText().toString())));
                                // The bar holds pair 1's share, so it takes the complement: with a
                                // total of 162 and 40 typed for pair 2, pair 1 and the bar both
                                // get 122.
                                seekBarScorePlayer.setProgress(summaGame - Integer.valueOf(inputScoreRight.getText().toString()));
                            }
                            break;
                    }
                    break;

                case Dialog.BUTTON_NEGATIVE: //клик по кнопке Нет
                    switch (buttom) {

                        case 0:         //При ответе не отчищаем счетчик
                            break;

                        case R.string.nameBeut:                         //Победил Бейт - отмечаем минусом вторую пару
                            // Mirror of the positive case: pair 1 takes the whole total and pair 2
                            // takes the mark, losing 100 on its third.
                            summaGamePlay1 = summaGamePlay1 + summaGame;
                            scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
                            score2[i] = "Б" + Integer.toString(beutNamber2);
                            beutNamber2++;
                            if (beutNamber2 > 3) {
                                beutNamber2 = 1;
                                summaGamePlay2 = summaGamePlay2 - 100;
                                Toast.makeText(getApplicationContext(), R.string.couple_2_three_beut, Toast.LENGTH_SHORT).show();
                                scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
                            }
                            score1[i] = Integer.toString(summaGame);
                            chooseOutput();
                            if (!over) checkWin();
                            summaGame = 162;
                            resetSeek();
                            dealerMan();
                            i++;
                            break;


                        case R.string.nameBezVzaytie:                   //Победил без взятия

                            summaGamePlay1 = summaGamePlay1 + summaGame;
                            // Pair 1 takes the whole total and pair 2, marked "Л", loses 100.
                            summaGamePlay2 = summaGamePlay2 - 100;
                            scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
                            scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));

                            score2[i] = "Л";
                            score1[i] = Integer.toString(summaGame);
                            chooseOutput();
                            if (!over) checkWin();
                            summaGame = 162;
                            resetSeek();
                            dealerMan();
                            i++;
                            break;

                        case R.string.nameMinusSto:                     //Минус 100

                            // Only pair 2's total goes down, so no win check is made and the
                            // dealer stays the same.
                            summaGamePlay2 = summaGamePlay2 - 100;
                            scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));

                            score2[i] = "-100";
                            score1[i] = "--";
                            chooseOutput();
                            summaGame = 162;
                            resetSeek();
                            i++;
                            break;

                        //Висячка - первая игра
                        case R.string.nameVisaychka:

                            Log.i("myLog", "играла 2я");
                            // Pair 2 played the first game, so pair 1 gets half at once and pair
                            // 2's cell is "В".
                            gamesVisaychka1 = false;
                            summaGamePlay1 = summaGamePlay1 + summaGame / 2;
                            scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
                            score1[i] = Integer.toString(summaGame / 2);
                            score2[i] = "В";
                            chooseOutput();
                            if (!over) checkWin();
                            Log.i("myLog", "summaGameVisaychka = summaGame");
                            Log.i("myLog", "summaGameVisaychka = " + summaGameVisaychka);
                            Log.i("myLog", "summaGame=" + summaGame);
                            summaGameVisaychka = summaGame;
                            summaGame = 162;
                            resetSeek();
                            i++;
                            createButtonVisaychka2();

                            break;

                        //Висячка - вторая игра
                        case R.string.nameVisaychka2:

                            if (inputVisaychka2games.getText().length() == 0) {
                                Toast.makeText(WorkActivity.this, "Укажите очки.", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            int score = Integer.parseInt(inputVisaychka2games.getText().toString());
                            //Проверяем какая игра была первая
                            if (gamesVisaychka1) {
                                Log.i("myLog", "играла пара 1, выиграла 2ю игру пара2 (паре1 бейт)");
                                //если считаем очки за 2ю игру
                                if (score == 0) {

                                    summaGamePlay2 = summaGamePlay2 + summaGameVisaychka / 2;
                                    scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
                                    score2[i] = summaGameVisaychka / 2 + "_0";

                                } else {

                                    summaGamePlay2 = summaGamePlay2 + summaGameVisaychka / 2 + summaGame;
                                    scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
                                    score2[i] = summaGameVisaychka / 2 + "_" + summaGame;

                                }

                                score1[i] = "Б" + beutNamber1;

                                beutNamber1++;
                                if (beutNamber1 > 3) {
                                    beutNamber1 = 1;
                                    summaGamePlay1 = summaGamePlay1 - 100;
                                    Toast.makeText(getApplicationContext(), R.string.couple_1_three_beut, Toast.LENGTH_SHORT).show();
                                    scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
                                }
                                chooseOutput();

                            } else {   //если gamesVisaychka1 = false-->то первая игра пары2, вторую тоже пара2

                                Log.i("myLog", "играла пара 2, выиграла 2ю игру пара2 ");
                                summaGamePlay2 = summaGamePlay2 + summaGameVisaychka / 2 + score;
                                scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
                                score2[i] = summaGameVisaychka / 2 + "_" + score;


                                if (score == 0) {
                                    Log.i("myLog", "не считаем очки за 2ю игру");
                                    score1[i] = "--";
                                } else {
                                    Log.i("myLog", "Считаем очки за 2ю игру");
                                    // Pair 1 gets the rest of the current total, as pair 2 does
                                    // when pair 1 wins its own second game.
                                    score1[i] = Integer.toString(summaGame - score);
                                    summaGamePlay1 = summaGamePlay1 + (summaGame - score);
                                    scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
                                }
                                chooseOutput();
                            }
                            if (!over) checkWin();

                            summaGame = 162;
                            resetSeek();
                            i++;
                            createButtonVisaychka();    //возвращаем кнопку в изначальное состояние
                            break;

                        case R.string.beut_or_leje:
                            // The negative button of the zero-points question is "Бейт", so it
                            // goes to beut.
                            beut();
                            break;

                    }

                    break;
                case 0:
                case 1:
                case 2:
                case 3:  //каждая кнопка внутри диалогового окна создается с индексом
                    Log.i("meLOG", "case " + which);
                    // dealerMan underlines the player just picked and then moves on. For example,
                    // picking name3 (index 2) sets dealer to 3, underlines name3 and leaves 4 as
                    // the next dealer.
                    dealer = which+1;
                    dealerMan();
                    break;

            }
        }
    };

    /**
     * Puts both bars and all three labels back to a round of 162 with nothing split. setProgress
     * from code does not refresh the labels through the listeners, so they are written here
     * directly.
     */
    private void resetSeek() {
        seekBarScorePlayer.setProgress(0);
        seekBarScorePlayer.setSecondaryProgress(0);
        seekBarScorePlayer.setMax(162);
        seekBarScoreInGames.setProgress(0);
        seekBarScoreInGames.setSecondaryProgress(0);
        tvScoreLeft.setText("0");
        tvScoreRight.setText("0");
        tvSummaScore.setText("162");
    }

    /**
     * Second-game mode: the button shows "(2)" in red, and visaychka then opens the second-game
     * dialog.
     */
    private void createButtonVisaychka2(){
        btnVisaychka.setText("Висячка(2)");
        btnVisaychka.setTextColor(Color.RED);
        visaycha2Status = true;
    }

    /**
     * First-game mode: the button shows its plain black label again, and the pending flag is
     * cleared.
     */
    private void createButtonVisaychka(){
        btnVisaychka.setText("Висячка");
        btnVisaychka.setTextColor(Color.BLACK);
        visaycha2Status = false;
    }


    /*Разметить кто сдаёт карты */
   private void dealerMan(){
       switch(dealer) {

           case 1:
               textView11.setText(Html.fromHtml("<u>" + InfaPlayerActivity.name1 + "</u> " + InfaPlayerActivity.name3));
               textView22.setText(InfaPlayerActivity.name2 + " " + InfaPlayerActivity.name4);
               break;

           case 2:
               textView11.setText(InfaPlayerActivity.name1 + " " + InfaPlayerActivity.name3);
               textView22.setText(Html.fromHtml("<u>" + InfaPlayerActivity.name2 + "</u> " + InfaPlayerActivity.name4));
               break;

           case 3:
               textView11.setText(Html.fromHtml(InfaPlayerActivity.name1 + " <u>" + InfaPlayerActivity.name3 + "</u>"));
               textView22.setText(InfaPlayerActivity.name2 + " " + InfaPlayerActivity.name4);
               break;

           case 4:
               textView11.setText(InfaPlayerActivity.name1 + " " + InfaPlayerActivity.name3);
               textView22.setText(Html.fromHtml(InfaPlayerActivity.name2 + " <u>" + InfaPlayerActivity.name4 + "</u>"));
               break;
       }
       // Wraps after the fourth player: from 4 the next dealer is 1.
       dealer++;
       if(dealer>4){
           dealer=1;
       }
   }

    //Инициализация меню
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    //    обработка нажатий на пункт меню
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        switch (item.getItemId()) {

            case R.id.iInfo:
                activityInfo();
                break;

            case R.id.iCleanAll:
                // 0 marks the clearing question for the answer handler. The mark counters reset
                // only when the answer is Yes.
                buttom = 0;//вопрос об удалении всех результатов отмечаем 0.
                showDialog(DIALOG_Clean);
                break;

            case R.id.pencil:
                // When i is 0 there is no row to undo.
                if(i==0) {
                    Toast.makeText(this, R.string.null_score, Toast.LENGTH_LONG).show();
                }else {
                    activityCancel();
                }
                break;

            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    // Меню - открыть информацию
    public void activityInfo(){
        Intent intent = new Intent(this, InfoActivity.class);
        startActivity(intent);
    }

    public void activityCancel(){
        Intent intent = new Intent(this, ActivityCancel.class);
        // Only resultCode 1 is acted on in onActivityResult; the request code is not checked.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == 1){
            // i points at the next free slot, so it steps back first to reach the last written row
            // before reading it. Rounds past the twentieth share slot 20 and leave i at 20, so
            // while that slot holds a row it is the last one.
            if (i < 20 || String.valueOf(score1[20]).equals("null")) {
                i--;
            }

            // Writing "Б1" or "Б2" raised the counter by one, so lowering it by one restores it:
            // "Б2" left 3, and undo sets it back to 2.
            if (score1[i].equals("Б1") || score1[i].equals("Б2")){
                beutNamber1--;
            }
            else if (score1[i].equals("Б3")){
                beutNamber1 = beutNamber1 + 2;
                summaGamePlay1 = summaGamePlay1 + 100;
                scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
            }
            else if (score1[i].equals("--")){
            }
            else if (score1[i].equals("Л")){
                summaGamePlay1 = summaGamePlay1 + 100;
                scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
            }
            else if (score1[i].equals("В")){ //Отмена первой висяческой игры: возвращаем кнопку.
                Log.i("myLog", "B Висяка = score2 = "+score1[i]);
                // Undoing a first hanging game leaves second-game mode; the other pair's half is
                // taken back by the number branch.
                visaycha2Status = false;
                createButtonVisaychka();
            }
            else if(score1[i].contains("_")){        //Если в ячейке висяческая 2я игра
                visaycha2Status = true;
                createButtonVisaychka2();

                String[] arr = score1[i].split("_");
                summaGamePlay1 = summaGamePlay1-Integer.valueOf(arr[0])-Integer.valueOf(arr[1]) ;
                scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));

            }
            else {
                // A plain number, "-100" included, is subtracted, so "-100" gives the 100 back.
                summaGamePlay1 = summaGamePlay1 - Integer.valueOf(score1[i]);
                scoreInputPlayer1.setText(Integer.toString(summaGamePlay1));
            }




            if (score2[i].equals("Б1") || score2[i].equals("Б2")){
                beutNamber2--;
            }
            else if (score2[i].equals("Б3")){
                beutNamber2 = beutNamber2 + 2;
                summaGamePlay2 = summaGamePlay2 + 100;
                scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
            }
            else if (score2[i].equals("--")){
            }
            else if (score2[i].equals("Л")){
                summaGamePlay2 = summaGamePlay2 + 100;
                scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
            }
            else if (score2[i].equals("В")){
                Log.i("myLog", "B Висяка = score2 = "+score2[i]);
                visaycha2Status = false;
                createButtonVisaychka();     //возвращаем кнопку в изначальное состояние
            }
            else if(score2[i].contains("_")){
                visaycha2Status = true;
                createButtonVisaychka2();

                String[] arr = score2[i].split("_");
                summaGamePlay2 = summaGamePlay2-Integer.valueOf(arr[0])-Integer.valueOf(arr[1]) ;
                scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));


            }
            else {
                summaGamePlay2 = summaGamePlay2 - Integer.valueOf(score2[i]);
                scoreInputPlayer2.setText(Integer.toString(summaGamePlay2));
            }


            // After undo the slot holds a real null rather than the text "null", and i now points
            // at it as the next free slot.
            score1[i] = null;
            score2[i] = null;

            // Blanks the row for the freed slot; for slot 20 only a message is shown.
            chooseDelete();
            cancel = true;
        }
    }

    /**
     * Uses the same slot-to-row mapping as chooseOutput, but blanks the row instead of filling it.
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
            // Slot 20 has no row on screen, so there is nothing to blank.
            case 20:
                Toast.makeText(getApplicationContext(), "The End", Toast.LENGTH_LONG).show();
                break;
        }
    }
}
