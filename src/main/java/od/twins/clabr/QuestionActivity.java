/*
 * Asks which of two players a result applies to and returns it to the caller as player1 and
 * player2 int extras through setResult. The caller passes a string resource id as the "buttom"
 * extra, which both labels the question and picks the mode. For nameMinusSto, the tapped player
 * gets -100 and the other 0. Otherwise the entered amount, up to 250, goes to the other player.
 * For example, entering 120 and tapping player 1 returns player1 0 and player2 120.
 */
package od.twins.clabr;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class QuestionActivity extends AppCompatActivity implements View.OnClickListener{


    EditText editText;
    /**
     * Holds a string resource id, not a count, and is compared with R.string.nameMinusSto to pick
     * the mode.
     */
    int buttom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);

        editText = findViewById(R.id.etScore);


        Button button = findViewById(R.id.btnplayer1);
        button.setText(InfaPlayerActivity.name1);
        button.setOnClickListener(this);
        Button button1 = findViewById(R.id.btnplayer2);
        button1.setText(InfaPlayerActivity.name2);
        button1.setOnClickListener(this);

        TextView textView = findViewById(R.id.tvSelection);
        Intent intent =getIntent();
        // The extra must hold a real string id. Without it the default 0 is passed to getString
        // below, and no resource has id 0.
        buttom = intent.getIntExtra("buttom",0);
        textView.setText(getResources().getString(R.string.textQuestion)+ " " + getResources().getString(buttom));
        // The minus-hundred mode needs no amount, so the input and its caption are hidden.
        if(buttom==R.string.nameMinusSto) {
            editText.setVisibility(View.GONE);
            TextView tvDellete= findViewById(R.id.tvDel);
            tvDellete.setVisibility(View.GONE);
        }


    }



    @Override
    public void onClick(View v) {
        // Carries only the two result extras back to the caller; it targets no component.
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btnplayer1:
                if (buttom == R.string.nameMinusSto) {
                    // In the minus-hundred mode the tapped player is the one charged.
                    intent.putExtra("player1", -100);
                    intent.putExtra("player2", 0);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                }else {
                    if (editText.getText().toString().length() == 0) {
                        Toast.makeText(getApplicationContext(), R.string.input_summa_game, Toast.LENGTH_SHORT).show();
                        // Each break that comes before setResult leaves the screen open so the
                        // user can correct the input.
                        break;

                    } else{
                        // The field takes at most three digits, so the text always parses.
                        // Amounts above 250 are refused, and the screen stays open.
                        if ((Integer.valueOf(editText.getText().toString()))>250) {
                            Toast.makeText(getApplicationContext(), R.string.fix_score, Toast.LENGTH_SHORT).show();
                            break;
                        }
                        else{
                       // The amount goes to the opposite player: tapping player 1 credits player
                       // 2.
                       intent.putExtra("player1", 0);
                        intent.putExtra("player2", Integer.valueOf(editText.getText().toString()));
                        setResult(RESULT_OK, intent);
                        finish();}
                    }
                }
                break;

            case R.id.btnplayer2:
                if (buttom == R.string.nameMinusSto) {
                    intent.putExtra("player1", 0);
                    intent.putExtra("player2", -100);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                }else {
                    if (editText.getText().toString().length() == 0) {
                        Toast.makeText(getApplicationContext(), R.string.input_summa_score_game, Toast.LENGTH_SHORT).show();
                        break;
                    } else if ((Integer.valueOf(editText.getText().toString())) > 250) {
                        Toast.makeText(getApplicationContext(), R.string.fix_score, Toast.LENGTH_SHORT).show();
                        break;
                    } else{

                         // Mirror of the player 1 case: tapping player 2 credits player 1 with the
                         // amount.
                         intent.putExtra("player1", Integer.valueOf(editText.getText().toString()));
                        intent.putExtra("player2", 0);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                }
        }
    }



}
