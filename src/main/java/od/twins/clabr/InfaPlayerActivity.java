/*
 * Collects the names of two to four players before a game, with the count taken from
 * MainActivity.kolichestvoPlayer (2, 3, 41 or 42). The names are kept in the public static fields
 * name1 to name4, which other screens read; QuestionActivity reads name1 and name2 for its
 * buttons. The fields are saved to shared preferences in onPause and restored into the edit texts
 * in onResume. Two checkboxes fill the fields with preset or random names. The Next image checks
 * that every name the mode needs is filled, copies them into the statics and starts one of four
 * work screens.
 */
package od.twins.clabr;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

public class InfaPlayerActivity extends AppCompatActivity {

    EditText editText1,editText2,editText3,editText4;
    TextView tvNameText;


    /**
     * Written only when Next passes its checks, when a checkbox is ticked, or when onResume
     * restores them. Text typed without pressing Next never reaches these fields, so onPause does
     * not save it.
     */
    public static String name1,name2,name3,name4;
    public static final String APP_PREFERENCES = "mysettings";
    public static final String APP_Name1 = "name1";
    public static final String APP_Name2 = "name2";
    public static final String APP_Name3 = "name3";
    public static final String APP_Name4 = "name4";
    /**
     * Set in onCreate, which runs before onResume and onPause, so both lifecycle methods can use
     * it without a null check.
     */
    private SharedPreferences mSettings;



    @Override
    protected void onPause() {
        super.onPause();
        // The static fields are saved, not the edit texts, so after a checkbox is cleared the
        // stored names are still its preset or random ones.
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString(APP_Name1, name1);
        editor.putString(APP_Name2,name2);
        editor.putString(APP_Name3,name3);
        editor.putString(APP_Name4,name4);
        editor.apply();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The name1 key acts as the marker for all four, because onPause writes the four keys
        // together. When it is present, the stored names replace whatever the fields showed, also
        // on return from a work screen.
        if(mSettings.contains(APP_Name1)) {
            name1 = mSettings.getString(InfaPlayerActivity.APP_Name1, "");
            name2 = mSettings.getString(InfaPlayerActivity.APP_Name2,"");
            name3 = mSettings.getString(InfaPlayerActivity.APP_Name3,"");
            name4 = mSettings.getString(InfaPlayerActivity.APP_Name4,"");
            editText1.setText(name1);
            editText2.setText(name2);
            editText3.setText(name3);
            editText4.setText(name4);
        }

    }










    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infa_player);

        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);

        editText1 = findViewById(R.id.etName1);
        editText2 = findViewById(R.id.etName2);
        editText3 = findViewById(R.id.etName3);
        editText4 = findViewById(R.id.etName4);

        ImageView ivNext = findViewById(R.id.ivN);
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The first two names are needed in every mode, and the switch then checks any
                 // further names the mode needs. Names are copied only after all checks pass, so a
                 // failed attempt keeps the old statics. For example, mode 3 with "A", "B" and an
                 // empty third field shows the toast and copies nothing. A mode value with no case
                 // does nothing and shows no toast.
                 if (editText1.getText().toString().length() != 0 && editText2.getText().toString().length() != 0) {
                    switch (MainActivity.kolichestvoPlayer) {
                        case 2:
                            name1 = editText1.getText().toString();
                            name2 = editText2.getText().toString();
                            nextActivity2Player();
                            break;

                        case 3:
                            if (editText3.getText().toString().length() != 0) {
                                name1 = editText1.getText().toString();
                                name2 = editText2.getText().toString();
                                name3 = editText3.getText().toString();
                                nextActivity3Player();
                            }else {
                                Toast.makeText(getApplicationContext(), R.string.write_name, Toast.LENGTH_SHORT).show();}
                            break;

                        // Modes 41 and 42 both need four names. They differ only in the target: 41
                        // starts WorkActivity and 42 starts WorkActivity4.
                        case 41:
                            if (editText3.getText().toString().length() != 0 && editText4.getText().toString().length() != 0) {
                                name1 = editText1.getText().toString();
                                name2 = editText2.getText().toString();
                                name3 = editText3.getText().toString();
                                name4 = editText4.getText().toString();
                                nextActivity();
                            }else {
                                Toast.makeText(getApplicationContext(), R.string.write_name, Toast.LENGTH_SHORT).show();
                            }
                                break;

                        case 42:
                            if (editText3.getText().toString().length() != 0 && editText4.getText().toString().length() != 0) {
                                name1 = editText1.getText().toString();
                                name2 = editText2.getText().toString();
                                name3 = editText3.getText().toString();
                                name4 = editText4.getText().toString();
                                nextActivity4Player();
                            }else {
                                Toast.makeText(getApplicationContext(), R.string.write_name, Toast.LENGTH_SHORT).show();
                                }
                                break;


                    }
                }
                else {
                    Toast.makeText(getApplicationContext(), R.string.write_name, Toast.LENGTH_SHORT).show();}
            }
        });

        tvNameText = findViewById(R.id.tvText);

        // The two checkboxes act as a pair where at most one is ticked: ticking one unticks the
        // other.
        final CheckBox cbStandart = findViewById(R.id.cbStandart);
        final CheckBox cbRamdom = findViewById(R.id.cbRamdom);



        cbStandart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked) {
                    // Unticking the other box fires its listener with isChecked false, which
                    // clears all four fields. That must happen before the fields are filled below,
                    // or the new names would be wiped at once.
                    cbRamdom.setChecked(false);

                    name1 = getResources().getString(R.string.player1);
                    name2 = getResources().getString(R.string.player2);
                    name3 = getResources().getString(R.string.player3);
                    name4 = getResources().getString(R.string.player4);

                    editText1.setText(name1);
                    editText2.setText(name2);
                    editText3.setText(name3);
                    editText4.setText(name4);
                }
                else {
                    // Only the edit texts are cleared. The statics keep the names just set, and
                    // onPause will save them.
                    editText1.setText(null);
                    editText2.setText(null);
                    editText3.setText(null);
                    editText4.setText(null);
                }
            }
        });

        cbRamdom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked) {
                    cbStandart.setChecked(false);

                    // Returns exactly four names, one for each slot, whatever the mode, so the
                    // hidden fields are filled too.
                    ArrayList<String> lotteryName = ramdomName();

                    name1 = lotteryName.get(0);
                    name2 = lotteryName.get(1);
                    name3 = lotteryName.get(2);
                    name4 = lotteryName.get(3);

                    editText1.setText(name1);
                    editText2.setText(name2);
                    editText3.setText(name3);
                    editText4.setText(name4);


                }
                else {
                    editText1.setText(null);
                    editText2.setText(null);
                    editText3.setText(null);
                    editText4.setText(null);
                }
            }
        });
        // Fields for players the mode lacks are hidden. Modes 41 and 42 show all four, and only 41
        // also shows the round hint.
        switch (MainActivity.kolichestvoPlayer) {

            case 3:
                tvNameText.setText(R.string.write_name);
                editText4.setVisibility(View.GONE);
                 break;

            case 2:
                tvNameText.setText(R.string.write_name);
                editText3.setVisibility(View.GONE);
                editText4.setVisibility(View.GONE);
                break;

            case 41:
                tvNameText.setText(R.string.write_name);
                Toast.makeText(getApplicationContext(), R.string.write_name_round, Toast.LENGTH_SHORT).show();
                break;

            case 42:
                tvNameText.setText(R.string.write_name);
                 break;
        }

    }

    /**
     * Passes no extras; the chosen names are left in the static fields set just before the call.
     */
    private void nextActivity() {
        Intent intent = new Intent(this, WorkActivity.class);
        startActivity(intent);
    }
    private void nextActivity2Player() {
        Intent intent = new Intent(this, WorkActivity2.class);
        startActivity(intent);
    }
    private void nextActivity3Player() {
        Intent intent = new Intent(this, WorkActivity3.class);
        startActivity(intent);
    }
    private void nextActivity4Player() {
        Intent intent = new Intent(this, WorkActivity4.class);
        startActivity(intent);
    }

    @Override
     public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Returns true for the two handled items and otherwise whatever the superclass returns.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean handled = true;

        switch (id) {
            case R.id.iInfo:
                activityInfo();
                break;
            case R.id.iCleanAll:
                showDialog(1);
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;

        }




        return handled;
    }


    public void activityInfo (){
        Intent intent =new Intent(this, InfoActivity.class);
        startActivity(intent);

    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu){
        // Runs each time the menu is prepared, so this screen never shows the clean-all and pencil
        // items from the shared menu_main.
        menu.removeItem(R.id.iCleanAll);
        menu.removeItem(R.id.pencil);
        return true;
    }

    // Picks four names from the names array by reservoir sampling
    private ArrayList<String> ramdomName (){
        // The array needs at least five entries, because indices 1 to 4 are read even when the
        // sampling loop does not run.
        final String[] names = getResources().getStringArray(R.array.names);
        int  length = names.length;
        ArrayList<String> ramdom = new ArrayList<>();
        final Random r = new Random();
        // Slots start at indices 1 to 4 and replacements are always 5 or more, so names[0] is
        // never returned and no index fills two slots.
        Integer[] result = new Integer[4];
        for (int i = 0; i < 4; i++) {
            result[i] = i + 1;
        }
        for (int i = 5; i < length; i++) {
            // j is in 0..i-1, so index i, the i-th of the candidates 1..i, takes a slot with
            // chance 4/i. For a 10-entry array, the last step, i = 9, replaces a slot 4 times in 9.
            int j = r.nextInt(i);
            if (j < 4) {
                result[j] = i;
            }
        }

        // Maps each slot's chosen index to its string, keeping slot order, so slot 0 becomes the
        // first player's name.
        ramdom.add(0,names[result[0]]);
        ramdom.add(1,names[result[1]]);
        ramdom.add(2,names[result[2]]);
        ramdom.add(3,names[result[3]]);
        return ramdom;
    }

}
