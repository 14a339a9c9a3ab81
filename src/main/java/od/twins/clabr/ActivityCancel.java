package od.twins.clabr;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Asks whether to delete the last entry of a score sheet. Yes answers with result code 1, which
 * the sheet's onActivityResult takes as the undo; No closes with nothing set.
 */
public class ActivityCancel extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel);

        findViewById(R.id.btnYes).setOnClickListener(this);
        findViewById(R.id.btnNo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnYes:
                setResult(1);
                finish();
                break;
            case R.id.btnNo:
                finish();
                break;
        }
    }
}
