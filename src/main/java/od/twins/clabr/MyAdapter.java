/*
 * Adapts a list of History records to ListView rows. The row layout depends on
 * MainActivity.kolichestvoPlayer: mode 3 uses a three-player row, mode 42 a four-player row, and
 * every other mode a two-player row. The first two players and the date are bound in code shared
 * by all layouts, and the extra players are bound inside their mode's branch.
 */
package od.twins.clabr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyAdapter extends BaseAdapter {
    private Context cont;
    /**
     * Held as the same list the caller passed. Changes the caller makes to it show up once the
     * list view refreshes, for example after notifyDataSetChanged.
     */
    private ArrayList<History> histories;
    private LayoutInflater inflater;


    public MyAdapter(Context context, ArrayList<History> data) {
        this.cont = context;
        this.histories = data;
         inflater = (LayoutInflater) cont
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
         // The list must not be null, because the row count is read directly from it.
         return histories.size();
    }

    @Override
    public Object getItem(int position) {
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View currView = convertView;
        History p = (History) getItem(position);
        // The layout is chosen only when a row is inflated, and reused rows keep it. This assumes
        // kolichestvoPlayer does not change while the list is shown. The third and fourth players'
        // views are bound on each call, for new and reused rows alike, so a reused row never keeps
        // another game's players.
        if(MainActivity.kolichestvoPlayer == 3) {
            if (currView == null) {
                currView = inflater.inflate(R.layout.history_list3, parent, false);
            }
            TextView tvName3 = currView.findViewById(R.id.tvName3);
            TextView tvSumma3 = currView.findViewById(R.id.tvSumma3);
            TextView tvScore3 = currView.findViewById(R.id.tvScore3);
            tvName3.setText(p.name3);
            // The leading space separates the total from the text before it in the row, and the
            // same holds for every summa field below.
            tvSumma3.setText(" " + String.valueOf(p.summa3));
            tvScore3.setText(p.score3);
        }else{
        if(MainActivity.kolichestvoPlayer == 42) {
            if (currView == null) {
                currView = inflater.inflate(R.layout.history_list4, parent, false);
            }
            TextView tvName3 = currView.findViewById(R.id.tvName3);
            TextView tvName4 = currView.findViewById(R.id.tvName4);
            TextView tvSumma3 = currView.findViewById(R.id.tvSumma3);
            TextView tvSumma4 = currView.findViewById(R.id.tvSumma4);
            TextView tvScore3 = currView.findViewById(R.id.tvScore3);
            TextView tvScore4 = currView.findViewById(R.id.tvScore4);
            tvName3.setText(p.name3);
            tvName4.setText(p.name4);
            tvSumma3.setText(" " + String.valueOf(p.summa3));
            tvSumma4.setText(" " + String.valueOf(p.summa4));
            tvScore3.setText(p.score3);
            tvScore4.setText(p.score4);

        }else if (currView == null) {
            currView = inflater.inflate(R.layout.history_list, parent, false);
        }
        }


        // These views are looked up in whichever layout was inflated, so all three row layouts
        // must contain these ids or the setText calls fail.
        TextView tvName1 = currView.findViewById(R.id.tvName1);
        TextView tvName2 = currView.findViewById(R.id.tvName2);
        TextView tvSumma1 = currView.findViewById(R.id.tvSumma1);
        TextView tvSumma2 = currView.findViewById(R.id.tvSumma2);
        TextView tvScore1 = currView.findViewById(R.id.tvScore1);
        TextView tvScore2 = currView.findViewById(R.id.tvScore2);
        TextView tvDate = currView.findViewById(R.id.tvTime);

        tvName1.setText(p.name1);
        tvName2.setText(p.name2);
        tvSumma1.setText(" "+ String.valueOf(p.summa1));
        tvSumma2.setText(" "+ String.valueOf(p.summa2));
        tvScore1.setText(p.score1);
        tvScore2.setText(p.score2);
        tvDate.setText(p.date);

        return currView;
    }
}
