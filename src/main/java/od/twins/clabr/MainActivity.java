/*
 * Turns one press of a mode button into a value in a static field, then opens the name screen.
 */
package od.twins.clabr;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Start screen. Each button sets the mode that the later screens read from kolichestvoPlayer
 * (2 and 3 players, 41 four in pairs, 42 four each for himself) and opens InfaPlayerActivity.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so it outlives this activity and is shared across screens; it stays 0 until a button
     * is pressed, and the tests set it directly before opening other screens.
     */
    public static int kolichestvoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btn2Player).setOnClickListener(this);
        findViewById(R.id.btn3Player).setOnClickListener(this);
        findViewById(R.id.btn4Pari).setOnClickListener(this);
        findViewById(R.id.btn4Player).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn2Player:
                kolichestvoPlayer = 2;
                break;
            case R.id.btn3Player:
                kolichestvoPlayer = 3;
                break;
            case R.id.btn4Pari:
                kolichestvoPlayer = 41;
                break;
            case R.id.btn4Player:
                kolichestvoPlayer = 42;
                break;
        }
        // Runs after the switch for any click; only the four buttons above register this listener,
        // so the mode is always set before the name screen opens.
        startActivity(new Intent(this, InfaPlayerActivity.class));
    }
}
