/*
 * Builds the words.db SQLite database from the words.txt asset the first time it is opened.
 * onCreate makes one table per line's letter key through createLetterTables, then a horuf table
 * with one row per key, numbered in file order and marked fav 'no'. PrimaryDatabaseHelper reuses
 * createLetterTables, and readLines parses the asset again on each pass. onUpgrade does nothing,
 * so the schema stays at version 1.
 */
package mbm.esmfamilonline.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The word lists of the game against the phone, and the horuf table of the letters played in
 * this game, built from the asset words.txt on first use.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * The eleven answer categories, in the order of the asset's fields after the key, and each
     * letter table gets them as text columns.
     */
    private static final String[] COLUMNS = {"name", "shohrat", "qaza", "mive", "heyvan", "shahr",
            "keshvar", "gol", "lebas", "mashin", "rang"};

    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, "words.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createLetterTables(context, db);
        db.execSQL("create table horuf (radif integer, name text, fav text)");
        // radif numbers the keys from 1 in file order, so the third key line gets radif 3.
        int radif = 1;
        for (String[] line : readLines(context)) {
            db.execSQL("insert into horuf (radif, name, fav) values (?, ?, 'no')", new Object[]{radif++, line[0]});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * One table per letter key; each column lists its words, then "-" ends it.
     */
    static void createLetterTables(Context context, SQLiteDatabase db) {
        // One ? per column, eleven in all, so each insert binds a full row.
        String marks = TextUtils.join(", ", Collections.nCopies(COLUMNS.length, "?"));
        for (String[] line : readLines(context)) {
            // The key becomes the table name, so each key must be a distinct valid SQL identifier,
            // and a repeated key makes create table fail.
            db.execSQL("create table " + line[0] + " (" + TextUtils.join(" text, ", COLUMNS) + " text)");
            String[][] words = new String[COLUMNS.length][];
            int rows = 0;
            for (int c = 0; c < COLUMNS.length; c++) {
                // An empty field gives no words, because splitting "" would give one empty word.
                words[c] = line[c + 1].isEmpty() ? new String[0] : line[c + 1].split(",");
                // rows is the longest column plus one, so every column ends with at least one "-".
                // With 3 and 5 words there are 6 rows: the first column gets 3 dashes and the
                // second gets 1.
                rows = Math.max(rows, words[c].length + 1);
            }
            for (int r = 0; r < rows; r++) {
                Object[] row = new Object[COLUMNS.length];
                for (int c = 0; c < COLUMNS.length; c++) {
                    row[c] = r < words[c].length ? words[c][r] : "-";
                }
                db.execSQL("insert into " + line[0] + " values (" + marks + ")", row);
            }
        }
    }

    /** The asset's lines: the letter key, then the 11 columns' comma-separated words, split by "|". */
    private static List<String[]> readLines(Context context) {
        List<String[]> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("words.txt"), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // Blank lines and lines that start with # are skipped.
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    // Limit -1 keeps trailing empty fields, so a line whose last columns are empty
                    // still yields a part for each separator and line[c + 1] stays in range.
                    lines.add(line.split("\\|", -1));
                }
            }
        } catch (IOException e) {
            // Rethrown unchecked because onCreate cannot throw IOException, so creating the
            // database fails.
            throw new IllegalStateException(e);
        }
        return lines;
    }
}
