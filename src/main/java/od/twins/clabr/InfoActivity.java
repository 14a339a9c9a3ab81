/*
 * Shows a rules screen where each of nine toggle buttons opens or closes its own text section. All
 * the sections start hidden in onCreate. This activity is the single change listener for every
 * toggle, and it matches the changed button to its text by view id.
 */
package od.twins.clabr;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

public class InfoActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Each toggle pairs with the TextView of the same suffix, for example tbKozir with tvKozir.
     * onCheckedChanged relies on this pairing.
     */
    ToggleButton tbKoloda, tbKonecGame, tbKonec, tbProgres, tbPrincip, tbStarshenstvo, tbKombinazia, tbKozir, tbSdachaCard;
    TextView tvKoloda, tvKonecGame, tvKonec, tvProgres, tvPrincip, tvStarshenstvo, tvKombinazia, tvKozir, tvSdachaCard;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        // Each listener is attached right after its toggle is looked up. A toggle restored as
        // checked after a recreation then fires it and shows its text again, even though the text
        // was hidden below.
        tbKoloda = findViewById(R.id.tbKoloda);
        tbKoloda.setOnCheckedChangeListener(this);
        tbSdachaCard = findViewById(R.id.tbSdachaCard);
        tbSdachaCard.setOnCheckedChangeListener(this);
        tbKozir = findViewById(R.id.tbKozir);
        tbKozir.setOnCheckedChangeListener(this);
        tbKombinazia = findViewById(R.id.tbKombinazia);
        tbKombinazia.setOnCheckedChangeListener(this);
        tbStarshenstvo = findViewById(R.id.tbStarshenstvo);
        tbStarshenstvo.setOnCheckedChangeListener(this);
        tbPrincip = findViewById(R.id.tbPrincip);
        tbPrincip.setOnCheckedChangeListener(this);
        tbProgres = findViewById(R.id.tbProgres);
        tbProgres.setOnCheckedChangeListener(this);
        tbKonec = findViewById(R.id.tbKonec);
        tbKonec.setOnCheckedChangeListener(this);
        tbKonecGame = findViewById(R.id.tbKonecGame);
        tbKonecGame.setOnCheckedChangeListener(this);

        // Every text is hidden here, whatever its toggle's state in the layout, so each section
        // opens only on a toggle change.
        tvKoloda = findViewById(R.id.tvKoloda);
        tvKoloda.setVisibility(View.GONE);
        tvSdachaCard = findViewById(R.id.tvSdachaCard);
        tvSdachaCard.setVisibility(View.GONE);
        tvKozir = findViewById(R.id.tvKozir);
        tvKozir.setVisibility(View.GONE);
        tvKombinazia = findViewById(R.id.tvKombinazia);
        tvKombinazia.setVisibility(View.GONE);
        tvStarshenstvo = findViewById(R.id.tvStarshenstvo);
        tvStarshenstvo.setVisibility(View.GONE);
        tvPrincip = findViewById(R.id.tvPrincip);
        tvPrincip.setVisibility(View.GONE);
        tvProgres = findViewById(R.id.tvProgres);
        tvProgres.setVisibility(View.GONE);
        tvKonec = findViewById(R.id.tvKonec);
        tvKonec.setVisibility(View.GONE);
        tvKonecGame = findViewById(R.id.tvKonecGame);
        tvKonecGame.setVisibility(View.GONE);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each case reads its toggle's isChecked() instead of the parameter. The value is the
        // same, because this listener is attached only to these nine toggles.
        switch (buttonView.getId()){
            case R.id.tbKoloda:
                if (tbKoloda.isChecked()) {
                    tvKoloda.setVisibility(View.VISIBLE);
                }
                else
                    tvKoloda.setVisibility(View.GONE);
                    // This break sits under the else but is not part of it, since the else covers
                    // only the one line above. It ends the case in both branches, and the same
                    // holds for every case below.
                    break;
            case R.id.tbSdachaCard:
                if (tbSdachaCard.isChecked()) {
                    tvSdachaCard.setVisibility(View.VISIBLE);
                }
                else
                    tvSdachaCard.setVisibility(View.GONE);
                   break;
            case R.id.tbKozir:
                if (tbKozir.isChecked()) {
                    tvKozir.setVisibility(View.VISIBLE);
                }
                else
                    tvKozir.setVisibility(View.GONE);
                    break;
            case R.id.tbKombinazia:
                if (tbKombinazia.isChecked()) {
                    tvKombinazia.setVisibility(View.VISIBLE);
                }
                else
                    tvKombinazia.setVisibility(View.GONE);
                    break;
            case R.id.tbStarshenstvo:
                if (tbStarshenstvo.isChecked()) {
                    tvStarshenstvo.setVisibility(View.VISIBLE);
                }
                else
                    tvStarshenstvo.setVisibility(View.GONE);
                    break;
            case R.id.tbPrincip:
                if (tbPrincip.isChecked()) {
                    tvPrincip.setVisibility(View.VISIBLE);
                }
                else
                    tvPrincip.setVisibility(View.GONE);
                    break;
            case R.id.tbProgres:
                if (tbProgres.isChecked()) {
                    tvProgres.setVisibility(View.VISIBLE);
                }
                else
                    tvProgres.setVisibility(View.GONE);
                    break;
            case R.id.tbKonec:
                if (tbKonec.isChecked()) {
                    tvKonec.setVisibility(View.VISIBLE);
                }
                else
                    tvKonec.setVisibility(View.GONE);
                    break;
            case R.id.tbKonecGame:
                if (tbKonecGame.isChecked()) {
                    tvKonecGame.setVisibility(View.VISIBLE);
                }
                else
                    tvKonecGame.setVisibility(View.GONE);
                     break;
        }
    }
}
