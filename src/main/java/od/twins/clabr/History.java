/*
 * Holds one finished game as read back from the database: player names, integer sums, text scores
 * and a date. HistoryActivity builds one per cursor row and passes the list to MyAdapter. There
 * are constructors for two, three and four players. Any player slot a constructor does not set
 * keeps the Java default: null for strings and 0 for ints.
 */
package od.twins.clabr;

public class History {
    /**
     * Fields numbered 1 to 4 line up with the name, score and summa columns of the same number in
     * DB.
     */
    public String name1;
    public String name2;
    public String name3;
    public String name4;
    public String date;
    public String score1;
    public String score2;
    public String score3;
    public String score4;
    public int summa1;
    public int summa2;
    public int summa3;
    public int summa4;


    // 2 players
    public History(String name1, String name2, int summa1, int summa2, String score1, String score2, String date) {
        this.name1 = name1;
        this.name2 = name2;
        this.summa1 = summa1;
        this.summa2 = summa2;
        this.score1 = score1;
        this.score2 = score2;
        this.date = date;
    }

    // 3 players
    public History(String name1, String name2, String name3, int summa1, int summa2, int summa3,
                                                       String score1, String score2, String score3,
                                                       String date) {
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
        this.summa1 = summa1;
        this.summa2 = summa2;
        this.summa3 = summa3;
        this.score1 = score1;
        this.score2 = score2;
        this.score3 = score3;

        this.date = date;
    }

    // 4 players
    public History(String name1, String name2, String name3, String name4,
                                           int summa1, int summa2, int summa3, int summa4,
                                           String score1, String score2, String score3, String score4,
                                           String date) {
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
        this.name4 = name4;
        this.summa1 = summa1;
        this.summa2 = summa2;
        this.summa3 = summa3;
        this.summa4 = summa4;
        this.score1 = score1;
        this.score2 = score2;
        this.score3 = score3;
        this.score4 = score4;

        this.date = date;
    }
}
