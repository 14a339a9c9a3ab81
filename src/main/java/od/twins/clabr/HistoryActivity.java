/*
 * Shows the saved games for one game mode as a list. During onCreate the static
 * MainActivity.kolichestvoPlayer selects one of four createList methods. That method reads every
 * row of the matching table into gamesList as History objects, walking the cursor from its last
 * row back to its first. Only after that is the list handed to MyAdapter and bound to the
 * ListView, so the rows must be loaded before the adapter is created.
 */
package od.twins.clabr;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ListView;

import java.util.ArrayList;

public class HistoryActivity extends AppCompatActivity {

    /**
     * At most one createList call fills this list in onCreate, and the adapter receives this same
     * list object.
     */
    private ArrayList<History> gamesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // kolichestvoPlayer is read only here at creation, so the shown table does not follow
        // later changes while the activity is open.
        Log.i("MyLog", "kolichestvoPlayer =  " + MainActivity.kolichestvoPlayer);

        // 41 and 42 are the two four-player modes: in pairs and individually
        switch (MainActivity.kolichestvoPlayer){
            // There is no default branch, so any value other than 2, 3, 41 or 42 loads nothing and
            // the list shows no rows.
            case 2:
                createList2();
                break;
            case 3:
                createList3();
                break;
            case 42:
                createList4();
                break;
            case 41:
                createListPari();
                break;
        }

        // An empty gamesList, from an empty table or an unknown mode, gives an adapter with no
        // items.
        ListView listViewHistory = findViewById(R.id.listViewHistory);
        MyAdapter adapter = new MyAdapter(this, gamesList);
        listViewHistory.setAdapter(adapter);

    }

    private void createList4(){
        // Each createList method opens its own DB and closes it at its end; no connection is kept
        // between calls.
        DB db = new DB(this);
        db.open();

        Cursor cursor = db.getAllData4();
        // newest games first
        if (cursor.moveToLast()) {

            // Column indexes are looked up once, since they stay fixed for this cursor.
            // getColumnIndex returns -1 for a missing column, and tab4 has all of these.
            int name1ColIndex = cursor.getColumnIndex(DB.COLUMN_NAME_PARA1);
            int name2ColIndex = cursor.getColumnIndex(DB.COLUMN_NAME_PARA2);
            int name3ColIndex = cursor.getColumnIndex(DB.COLUMN_NAME_PARA3);
            int name4ColIndex = cursor.getColumnIndex(DB.COLUMN_NAME_PARA4);
            int score1ColIndex = cursor.getColumnIndex(DB.COLUMN_SCORE1);
            int score2ColIndex = cursor.getColumnIndex(DB.COLUMN_SCORE2);
            int score3ColIndex = cursor.getColumnIndex(DB.COLUMN_SCORE3);
            int score4ColIndex = cursor.getColumnIndex(DB.COLUMN_SCORE4);
            int summa1ColIndex = cursor.getColumnIndex(DB.COLUMN_SUMMA1);
            int summa2ColIndex = cursor.getColumnIndex(DB.COLUMN_SUMMA2);
            int summa3ColIndex = cursor.getColumnIndex(DB.COLUMN_SUMMA3);
            int summa4ColIndex = cursor.getColumnIndex(DB.COLUMN_SUMMA4);
            int dateColIndex = cursor.getColumnIndex(DB.COLUMN_DATE);


            // A do-while is used because moveToLast has already placed the cursor on a row.
            // moveToPrevious returns false after the first row. With cursor rows A, B, C, the list
            // ends up as C, B, A.
            do {
                gamesList.add(new History(
                         cursor.getString(name1ColIndex),
                         cursor.getString(name2ColIndex),
                         cursor.getString(name3ColIndex),
                         cursor.getString(name4ColIndex),

                         cursor.getInt(summa1ColIndex),
                         cursor.getInt(summa2ColIndex),
                         cursor.getInt(summa3ColIndex),
                         cursor.getInt(summa4ColIndex),

                         cursor.getString(score1ColIndex),
                         cursor.getString(score2ColIndex),
                         cursor.getString(score3ColIndex),
                         cursor.getString(score4ColIndex),

                         cursor.getString(dateColIndex)
                        ));
            } while (cursor.moveToPrevious());
        } else {
            // moveToLast returns false only when the cursor has no rows, so this branch means the
            // table is empty.
            Log.d("MyLog", "0 rows");
        }
        db.close();
        cursor.close();
    }

    /**
     * This reads the same seven columns as createList2 and uses the two-player History
     * constructor; only the table differs.
     */
    private void createListPari(){
        DB db = new DB(this);
        db.open();
        Cursor cursor = db.getAllDataPari();

        if (cursor.moveToLast()) {

            int name1ColIndex = cursor.getColumnIndex(DB.COLUMN_NAME_PARA1);
            int name2ColIndex = cursor.getColumnIndex(DB.COLUMN_NAME_PARA2);
            int score1ColIndex = cursor.getColumnIndex(DB.COLUMN_SCORE1);
            int score2ColIndex = cursor.getColumnIndex(DB.COLUMN_SCORE2);
            int summa1ColIndex = cursor.getColumnIndex(DB.COLUMN_SUMMA1);
            int summa2ColIndex = cursor.getColumnIndex(DB.COLUMN_SUMMA2);

            int dateColIndex = cursor.getColumnIndex(DB.COLUMN_DATE);


            do {
                gamesList.add(new History(
                        cursor.getString(name1ColIndex),
                        cursor.getString(name2ColIndex),

                        cursor.getInt(summa1ColIndex),
                        cursor.getInt(summa2ColIndex),

                        cursor.getString(score1ColIndex),
                        cursor.getString(score2ColIndex),

                        cursor.getString(dateColIndex)
                ));

            } while (cursor.moveToPrevious());
        } else {
            Log.d("MyLog", "0 rows");
        }
        db.close();
        cursor.close();
    }

    /**
     * Two-player mode: name3, name4, score3, score4, summa3 and summa4 of each History keep their
     * defaults.
     */
    private void createList2(){
        DB db = new DB(this);
        db.open();

        Cursor cursor = db.getAllData2();
        if (cursor.moveToLast()) {

            int name1ColIndex = cursor.getColumnIndex(DB.COLUMN_NAME_PARA1);
            int name2ColIndex = cursor.getColumnIndex(DB.COLUMN_NAME_PARA2);
            int score1ColIndex = cursor.getColumnIndex(DB.COLUMN_SCORE1);
            int score2ColIndex = cursor.getColumnIndex(DB.COLUMN_SCORE2);
            int summa1ColIndex = cursor.getColumnIndex(DB.COLUMN_SUMMA1);
            int summa2ColIndex = cursor.getColumnIndex(DB.COLUMN_SUMMA2);

            int dateColIndex = cursor.getColumnIndex(DB.COLUMN_DATE);

            do {
                gamesList.add(new History(
                        cursor.getString(name1ColIndex),
                        cursor.getString(name2ColIndex),

                        cursor.getInt(summa1ColIndex),
                        cursor.getInt(summa2ColIndex),

                        cursor.getString(score1ColIndex),
                        cursor.getString(score2ColIndex),

                        cursor.getString(dateColIndex)
                ));

            } while (cursor.moveToPrevious());
        } else {
            Log.d("MyLog", "0 rows");
        }
        db.close();
        cursor.close();
    }

    /**
     * Three-player mode: name4, score4 and summa4 of each History stay null or 0.
     */
    private void createList3(){
        DB db = new DB(this);
        db.open();


        Cursor cursor = db.getAllData3();
        if (cursor.moveToLast()) {

            int name1ColIndex = cursor.getColumnIndex(DB.COLUMN_NAME_PARA1);
            int name2ColIndex = cursor.getColumnIndex(DB.COLUMN_NAME_PARA2);
            int name3ColIndex = cursor.getColumnIndex(DB.COLUMN_NAME_PARA3);
             int score1ColIndex = cursor.getColumnIndex(DB.COLUMN_SCORE1);
            int score2ColIndex = cursor.getColumnIndex(DB.COLUMN_SCORE2);
            int score3ColIndex = cursor.getColumnIndex(DB.COLUMN_SCORE3);
            int summa1ColIndex = cursor.getColumnIndex(DB.COLUMN_SUMMA1);
            int summa2ColIndex = cursor.getColumnIndex(DB.COLUMN_SUMMA2);
            int summa3ColIndex = cursor.getColumnIndex(DB.COLUMN_SUMMA3);
            int dateColIndex = cursor.getColumnIndex(DB.COLUMN_DATE);


            do {

                gamesList.add(new History(
                        cursor.getString(name1ColIndex),
                        cursor.getString(name2ColIndex),
                        cursor.getString(name3ColIndex),

                        cursor.getInt(summa1ColIndex),
                        cursor.getInt(summa2ColIndex),
                        cursor.getInt(summa3ColIndex),

                        cursor.getString(score1ColIndex),
                        cursor.getString(score2ColIndex),
                        cursor.getString(score3ColIndex),

                        cursor.getString(dateColIndex)
                ));

            } while (cursor.moveToPrevious());
        } else {
            Log.d("MyLog", "0 rows");
        }
        db.close();
        cursor.close();
    }
}
