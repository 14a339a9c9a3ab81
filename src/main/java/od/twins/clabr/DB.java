/*
 * Stores finished games in a local SQLite database with four tables: tabpari, tab4, tab3 and tab2,
 * each row holding player names, integer sums, text scores and a date string. A caller builds a DB
 * with a Context and must call open() before any query or add method, since mDB is only set there.
 * On the first open, the inner DBHelper creates all four tables. The add methods each write one
 * row into their table. Each getAllData method returns a cursor over a whole table, and the caller
 * reads it and closes it.
 */
package od.twins.clabr;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DB {
    /**
     * The create statements in DBHelper spell "_id" directly rather than using this constant, so
     * changing its value would not rename the column.
     */
    public static final String COLUMN_ID = "_id";
    /**
     * HistoryActivity also reads these column names through getColumnIndex. A table only has the
     * numbered columns up to its player count: tab3 has name1 to name3 and no name4, tab2 and
     * tabpari stop at 2.
     */
    public static final String COLUMN_NAME_PARA1 = "name1";
    public static final String COLUMN_NAME_PARA2 = "name2";
    public static final String COLUMN_NAME_PARA3 = "name3";
    public static final String COLUMN_NAME_PARA4 = "name4";
    /**
     * The create statements declare score columns as text and summa columns as int, so scores are
     * stored exactly as the caller's strings.
     */
    public static final String COLUMN_SCORE1 = "score1";
    public static final String COLUMN_SCORE2 = "score2";
    public static final String COLUMN_SCORE3 = "score3";
    public static final String COLUMN_SCORE4 = "score4";
    /**
     * The date is kept as text in whatever form the caller passes; nothing here parses or formats
     * it.
     */
    public static final String COLUMN_DATE = "date_time";
    public static final String COLUMN_SUMMA1 = "summa1";
    public static final String COLUMN_SUMMA2 = "summa2";
    public static final String COLUMN_SUMMA3 = "summa3";
    public static final String COLUMN_SUMMA4 = "summa4";

    /**
     * SQLiteOpenHelper runs onCreate only when this database file does not exist yet. Changed
     * table definitions reach an existing file only through a higher DB_VERSION and onUpgrade.
     */
    private static final String DB_NAME = "mydb";
    private static final int DB_VERSION = 1;
    /**
     * tabpari is created with the same columns as tab2: two names, two sums, two scores and a
     * date.
     */
    private static final String DB_TABLE_PARI = "tabpari";
    private static final String DB_TABLE_4 = "tab4";
    private static final String DB_TABLE_3 = "tab3";
    private static final String DB_TABLE_2 = "tab2";

    /**
     * The context is kept only so that open() can build the helper.
     */
    private final Context mCtx;

    private DBHelper mDBHelper;
    /**
     * This stays null until open() runs, and every query and add method dereferences it.
     */
    private SQLiteDatabase mDB;

    public DB(Context ctx) {
        mCtx = ctx;
    }

    // открыть подключение
    public void open() {
        // Each call builds a new helper. getWritableDatabase creates the file and runs onCreate on
        // first use, and later calls just open the existing file.
        mDBHelper = new DBHelper(mCtx, DB_NAME, null, DB_VERSION);
        mDB = mDBHelper.getWritableDatabase();
    }

    // закрыть подключение
    public void close() {
        // The null check makes close() before open() do nothing. Closing the helper also closes
        // the database behind mDB, so any later query or insert needs another open().
        if (mDBHelper != null) mDBHelper.close();
    }

    // получить все данные из таблицы  pari
    public Cursor getAllDataPari() {
        // The null arguments select all columns with no filter and no ORDER BY, so rows come in
        // whatever order SQLite returns them.
        return mDB.query(DB_TABLE_PARI, null, null, null, null, null, null);
    }

    // получить все данные из таблицы 4-players
    public Cursor getAllData4() {
        return mDB.query(DB_TABLE_4, null, null, null, null, null, null);
    }

    // получить все данные из таблицы 3-players
    public Cursor getAllData3() {
        return mDB.query(DB_TABLE_3, null, null, null, null, null, null);
    }

    // получить все данные из таблицы 2-players
    public Cursor getAllData2() {
        return mDB.query(DB_TABLE_2, null, null, null, null, null, null);
    }


    // добавить запись в DB_TABLE_PARI
    public void addDatePari(String name1, String name2, int summa1, int summa2, String score1, String score2, String date) {
        // The keys put here must match columns created in onCreate; a key with no matching column
        // makes the insert fail.
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_NAME_PARA1, name1);
        cv.put(COLUMN_NAME_PARA2, name2);

        cv.put(COLUMN_SUMMA1, summa1);
        cv.put(COLUMN_SUMMA2, summa2);

        cv.put(COLUMN_SCORE1, score1);
        cv.put(COLUMN_SCORE2, score2);

        cv.put(COLUMN_DATE, date);
        // A null nullColumnHack is allowed because cv always holds at least the date key. The row
        // id that insert returns is not passed back to the caller.
        mDB.insert(DB_TABLE_PARI, null, cv);
    }

    // добавить запись в DB_TABLE_4
    public void addDate4(String name1, String name2, String name3, String name4,
                                               int summa1, int summa2, int summa3, int summa4,
                                               String score1, String score2, String score3, String score4,
                                               String date) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_NAME_PARA1, name1);
        cv.put(COLUMN_NAME_PARA2, name2);
        cv.put(COLUMN_NAME_PARA3, name3);
        cv.put(COLUMN_NAME_PARA4, name4);

        cv.put(COLUMN_SUMMA1, summa1);
        cv.put(COLUMN_SUMMA2, summa2);
        cv.put(COLUMN_SUMMA3, summa3);
        cv.put(COLUMN_SUMMA4, summa4);

        cv.put(COLUMN_SCORE1, score1);
        cv.put(COLUMN_SCORE2, score2);
        cv.put(COLUMN_SCORE3, score3);
        cv.put(COLUMN_SCORE4, score4);

        cv.put(COLUMN_DATE, date);
        mDB.insert(DB_TABLE_4, null, cv);
    }

    // добавить запись в DB_TABLE_3
    public void addDate3(String name1, String name2, String name3,
                                              int summa1, int summa2, int summa3,
                                              String score1, String score2, String score3,
                                              String date) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_NAME_PARA1, name1);
        cv.put(COLUMN_NAME_PARA2, name2);
        cv.put(COLUMN_NAME_PARA3, name3);

        cv.put(COLUMN_SUMMA1, summa1);
        cv.put(COLUMN_SUMMA2, summa2);
        cv.put(COLUMN_SUMMA3, summa3);

        cv.put(COLUMN_SCORE1, score1);
        cv.put(COLUMN_SCORE2, score2);
        cv.put(COLUMN_SCORE3, score3);

        cv.put(COLUMN_DATE, date);
        mDB.insert(DB_TABLE_3, null, cv);
    }

    // добавить запись в DB_TABLE_2
    public void addDate2(String name1, String name2,
                                              int summa1, int summa2,
                                              String score1, String score2,
                                              String date) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_NAME_PARA1, name1);
        cv.put(COLUMN_NAME_PARA2, name2);

        cv.put(COLUMN_SUMMA1, summa1);
        cv.put(COLUMN_SUMMA2, summa2);

        cv.put(COLUMN_SCORE1, score1);
        cv.put(COLUMN_SCORE2, score2);

        cv.put(COLUMN_DATE, date);
        mDB.insert(DB_TABLE_2, null, cv);
    }

    /**
     * The helper is a non-static inner class, so it reads the outer table and column constants
     * directly.
     */
    private class DBHelper extends SQLiteOpenHelper {

        public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                        int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // All four tables are created in the one onCreate call. "_id integer primary key
            // autoincrement" gives each new row a rising id.
            db.execSQL("create table " + DB_TABLE_PARI +
                    "(_id integer primary key autoincrement," +
                    COLUMN_NAME_PARA1 + " text," +
                    COLUMN_NAME_PARA2 + " text," +
                    COLUMN_SUMMA1 + " int," +
                    COLUMN_SUMMA2 + " int," +
                    COLUMN_SCORE1 + " text," +
                    COLUMN_SCORE2 + " text," +
                    COLUMN_DATE + " text" + ");");

            db.execSQL("create table " + DB_TABLE_4 +
                    "(_id integer primary key autoincrement," +
                    COLUMN_NAME_PARA1 + " text," +
                    COLUMN_NAME_PARA2 + " text," +
                    COLUMN_NAME_PARA3 + " text," +
                    COLUMN_NAME_PARA4 + " text," +
                    COLUMN_SUMMA1 + " int," +
                    COLUMN_SUMMA2 + " int," +
                    COLUMN_SUMMA3 + " int," +
                    COLUMN_SUMMA4 + " int," +
                    COLUMN_SCORE1 + " text," +
                    COLUMN_SCORE2 + " text," +
                    COLUMN_SCORE3 + " text," +
                    COLUMN_SCORE4 + " text," +
                    COLUMN_DATE + " text" + ");");

            db.execSQL("create table " + DB_TABLE_3 +
                    "(_id integer primary key autoincrement," +
                    COLUMN_NAME_PARA1 + " text," +
                    COLUMN_NAME_PARA2 + " text," +
                    COLUMN_NAME_PARA3 + " text," +
                    COLUMN_SUMMA1 + " int," +
                    COLUMN_SUMMA2 + " int," +
                    COLUMN_SUMMA3 + " int," +
                    COLUMN_SCORE1 + " text," +
                    COLUMN_SCORE2 + " text," +
                    COLUMN_SCORE3 + " text," +
                    COLUMN_DATE + " text" + ");");


            db.execSQL("create table " + DB_TABLE_2 +
                    "(_id integer primary key autoincrement," +
                    COLUMN_NAME_PARA1 + " text," +
                    COLUMN_NAME_PARA2 + " text," +
                    COLUMN_SUMMA1 + " int," +
                    COLUMN_SUMMA2 + " int," +
                    COLUMN_SCORE1 + " text," +
                    COLUMN_SCORE2 + " text," +
                    COLUMN_DATE + " text" + ");");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
