/*
 * Supplies the app's SQLite database by copying a prebuilt file out of the APK assets the first
 * time, then carrying the player's progress over from an older database file if one can be opened.
 * The constructor fills the static name and folder fields, then calls openDatabase. openDatabase
 * probes the target path read-only, copies from assets only when that probe fails, and caches a
 * read-write handle for later calls. copyDatabaseFromAssets reads f_is_guessed and
 * f_current_game_state from the Film table and each pack table of the old file, overwrites the
 * target with the asset, then writes those values back row by row keyed on f_id.
 */
package app.quiz.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class DatabaseHelper extends SQLiteOpenHelper
{
    /**
     * Used for asset access and for resolving the databases directory; set once in the
     * constructor.
     */
    public final Context context;
    /**
     * Cached read-write handle. Once set, openDatabase returns it directly, and close() closes it
     * before the helper's own connection.
     */
    public SQLiteDatabase database;
    /**
     * Static but assigned through the constructor, so all instances share the name passed last.
     * getDatabasePath has a parameter of the same name that shadows this field inside that method.
     */
    public static String databaseName;
    /**
     * Folder built from the package name with doubled slashes; getDatabasePath uses it below API
     * level P.
     */
    public static String packageDatabasesPath;
    /**
     * The context's databases directory with a trailing "/", used by getDatabasePath on API level
     * P and above.
     */
    public static String databaseFolder;

    /**
     * Returns the cached handle if there is one; otherwise it makes sure the file exists at
     * getDatabasePath(databaseName) and opens it read-write. A failed asset copy surfaces as an
     * Error, not an exception.
     */
    public SQLiteDatabase openDatabase()
    {
        String dbPath = getDatabasePath(databaseName);

        if (database != null)
            return database;

        boolean dbExist = false;
        SQLiteDatabase checkDb = null;

        try
        {
            String databasePath = getDatabasePath(databaseName);
            // A successful read-only open is the existence test. A missing or unreadable file
            // throws an SQLException subclass, which leaves checkDb null.
            checkDb = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READONLY);
        }
        catch (SQLException e)
        {
            Log.e(DatabaseHelper.class.toString(), "Error while checking db");
        }

        // The probe handle is closed at once; only whether it was obtained matters.
        if (checkDb != null)
            checkDb.close();

        dbExist = checkDb != null;

        if (!dbExist)
        {
            // Lets SQLiteOpenHelper create an empty version-1 database at its own path, which also
            // creates the databases folder before the asset bytes are written there. That helper
            // connection stays open until close() calls super.close().
            this.getReadableDatabase();

            try
            {
                copyDatabaseFromAssets();
            }
            catch (IOException e)
            {
                Log.e(DatabaseHelper.class.toString(), "Copying error");
                // The IOException becomes an Error, so the constructor fails instead of returning
                // without a usable database.
                throw new Error("Error copying database!");
            }
        }
        else
            Log.i(DatabaseHelper.class.toString(), "Database already exists");

        // Opened directly rather than through the helper, so onOpen is not invoked for this
        // handle.
        database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);

        return database;
    }

    /**
     * Runs for connections the helper opens itself, such as the one from getReadableDatabase, and
     * turns off write-ahead logging on them.
     */
    @Override
    public void onOpen(SQLiteDatabase db)
    {
        super.onOpen(db);
        db.disableWriteAheadLogging();
    }

    /**
     * Closes the cached handle first, then lets SQLiteOpenHelper close its own connection.
     */
    @Override
    public synchronized void close()
    {
        if (database != null)
            database.close();

        super.close();
    }

    /**
     * Uses version 1 and no cursor factory; onCreate and onUpgrade do nothing, so the schema comes
     * entirely from the asset copy. The static fields must be set before openDatabase, because
     * getDatabasePath reads them.
     */
    public DatabaseHelper(Context context, String databaseName)
    {
        super(context, databaseName, null, 1);
        this.context = context;

        this.databaseName = databaseName;
        // For a package "a.b" this yields "//data//data//a.b//databases//".
        packageDatabasesPath = String.format("//data//data//%s//databases//",
                context.getPackageName());
        // Resolves a placeholder file name inside the databases directory and then cuts off the
        // last path segment, turning ".../databases/testname" into ".../databases/".
        DatabaseHelper.databaseFolder = this.context.getDatabasePath("testname").getAbsolutePath();
        DatabaseHelper.databaseFolder = DatabaseHelper.databaseFolder.substring(0, DatabaseHelper.databaseFolder.lastIndexOf("/")) + "/";

        openDatabase();
    }

    /**
     * Left empty: tables arrive with the asset file copied in openDatabase.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
    }

    /**
     * Left empty; the version is fixed at 1 in the constructor.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }

    /**
     * Runs in three phases: save progress from the old file, overwrite the target with the asset,
     * then restore the saved progress. Only the asset copy can throw; failures in reading or
     * restoring progress are logged and skipped.
     */
    public final void copyDatabaseFromAssets() throws IOException
    {
        // Film-table progress from the old file. These stay null when no old file opens, when Film
        // is empty, or when the read fails, and that skips the Film restore.
        ArrayList<Integer> IS_GUESSED = null;
        ArrayList<String> CURRENT_GAME_STATE = null;

        // One slot per entry of QuizListener.packNames. A slot stays null when that pack's table
        // is missing, empty or unreadable in the old file.
        ArrayList<Integer>[] IS_GUESSED_PACKS = new ArrayList[QuizListener.packNames.length];
        ArrayList<String>[] CURRENT_GAME_STATE_PACKS = new ArrayList[QuizListener.packNames.length];

        // Decides whether f_current_game_state is restored as well as f_is_guessed.
        boolean wasBeta = false;

        try
        {
            SQLiteDatabase checkDbOld = null;

            // Walks QuizListener.fileNames from the last entry back to the first and stops at the
            // first file that opens read-write. The highest-index openable file is therefore the
            // one read.
            for (int i = QuizListener.fileNames.length - 1; i >= 0; i--)
            {
                try
                {
                    checkDbOld = SQLiteDatabase.openDatabase(getDatabasePath(QuizListener.fileNames[i]), null, SQLiteDatabase.OPEN_READWRITE);

                    if (checkDbOld == null)
                        continue;

                    // Files at or before the index of "films31.db" clear wasBeta, and later ones
                    // set it. With {"a.db","films31.db","b.db"}, an old file found at index 2 sets
                    // it, and one found at index 0 or 1 clears it. If that name is absent, indexOf
                    // gives -1 and every index sets it.
                    if (i <= Arrays.asList(QuizListener.fileNames).indexOf("films31.db"))
                    {
                        wasBeta = false;
                    }
                    else
                    {
                        wasBeta = true;
                    }

                    break;
                }
                catch (Exception e)
                {
                    Log.e(DatabaseHelper.class.toString(), "Error while opening old db or There is no old db");
                }
            }
            // Non-null only if some open in the loop above succeeded.
            if (checkDbOld != null)
            {
                try
                {
                    // Ordered by f_id so that list position k maps back to f_id k+1 in the restore
                    // loops.
                    Cursor cursor = checkDbOld.rawQuery("select f_is_guessed, f_current_game_state from Film order by f_id", null);
                    cursor.moveToFirst();

                    // On an empty result, moveToFirst leaves the cursor after the last row, so the
                    // lists stay null.
                    if (!cursor.isAfterLast())
                    {
                        IS_GUESSED = new ArrayList<Integer>();
                        CURRENT_GAME_STATE = new ArrayList<String>();

                        do
                        {
                            IS_GUESSED.add(cursor.getInt(0));
                            CURRENT_GAME_STATE.add(cursor.getString(1));
                        }
                        while (cursor.moveToNext());
                    }

                    cursor.close();

                    for (int i = 0; i < QuizListener.packNames.length; i++)
                    {
                        try
                        {
                            // The pack name is concatenated into the SQL. A table missing from the
                            // old file throws, and the catch below nulls only that slot, so the
                            // other packs are still read.
                            cursor = checkDbOld.rawQuery("select f_is_guessed, f_current_game_state from " + QuizListener.packNames[i] + " order by f_id", null);
                            cursor.moveToFirst();

                            if (!cursor.isAfterLast())
                            {
                                IS_GUESSED_PACKS[i] = new ArrayList<Integer>();
                                CURRENT_GAME_STATE_PACKS[i] = new ArrayList<String>();

                                do
                                {
                                    IS_GUESSED_PACKS[i].add(cursor.getInt(0));
                                    CURRENT_GAME_STATE_PACKS[i].add(cursor.getString(1));
                                }
                                while (cursor.moveToNext());
                            }
                            else
                            {
                                IS_GUESSED_PACKS[i] = null;
                                CURRENT_GAME_STATE_PACKS[i] = null;
                            }

                            cursor.close();
                        }
                        catch (Exception e)
                        {
                            IS_GUESSED_PACKS[i] = null;
                            CURRENT_GAME_STATE_PACKS[i] = null;
                        }
                    }

                    checkDbOld.close();
                }
                catch (Exception e)
                {
                    // The old file is closed on both the success and the failure path.
                    checkDbOld.close();
                    Log.e(DatabaseHelper.class.toString(), "Error while work with old db");
                }
            }
        }
        catch (Exception e)
        {
            Log.e(DatabaseHelper.class.toString(), "Error while work with old db");
        }

        // The asset has the same file name as the target database, and the copy overwrites the
        // file the helper created earlier.
        InputStream myInput = context.getAssets().open(databaseName);
        String outFileName = getDatabasePath(databaseName);

        // Try-with-resources closes both streams even if a read or write fails. The IOException
        // then propagates to openDatabase.
        try (myInput; OutputStream myOutput = new FileOutputStream(outFileName))
        {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0)
            {
                myOutput.write(buffer, 0, length);
            }
        }

        // The Film restore runs only when the old Film table yielded rows.
        if (IS_GUESSED != null && CURRENT_GAME_STATE != null)
        {
            try
            {
                SQLiteDatabase checkDbNew = null;

                try
                {
                    checkDbNew = SQLiteDatabase.openDatabase(getDatabasePath(databaseName), null, SQLiteDatabase.OPEN_READWRITE);
                }
                catch (Exception e)
                {
                    Log.e(DatabaseHelper.class.toString(), "Error while opening new db");
                }

                if (checkDbNew != null)
                {
                    // Position i-1 is written to f_id i. Zero flags are skipped, so those rows
                    // keep the asset's value. For IS_GUESSED [0,1,2], updates are issued for f_id
                    // 2 and 3 only.
                    for (int i = 1; i <= IS_GUESSED.size(); i++)
                    {
                        if (IS_GUESSED.get(i - 1) != 0)
                            checkDbNew.execSQL("update Film set f_is_guessed = " + IS_GUESSED.get(i - 1) + " where f_id = " + i);
                    }

                    // Game state is restored only for files found after "films31.db". Null or
                    // empty strings are skipped, and the value is bound as a parameter rather than
                    // concatenated.
                    if (wasBeta)
                        for (int i = 1; i <= CURRENT_GAME_STATE.size(); i++)
                        {
                            if (CURRENT_GAME_STATE.get(i - 1) != null && !CURRENT_GAME_STATE.get(i - 1).equals(""))
                                checkDbNew.execSQL("update Film set f_current_game_state = ? where f_id = " + i, new Object[] { CURRENT_GAME_STATE.get(i - 1) });
                        }

                    checkDbNew.close();
                }
            }
            catch (Exception e)
            {
                Log.e(DatabaseHelper.class.toString(), "Error while copying progress of the user in new db");
                // Returning here means a Film restore failure also skips every pack restore below.
                return;
            }
        }

        try
        {
            // For each pack with saved data, reopens the new file, applies the same zero, null and
            // empty rules as for Film, and closes it again.
            for (int j = 0; j < QuizListener.packNames.length; j++)
            {
                if (IS_GUESSED_PACKS[j] == null || CURRENT_GAME_STATE_PACKS[j] == null)
                    continue;

                SQLiteDatabase checkDbNew = null;

                try
                {
                    checkDbNew = SQLiteDatabase.openDatabase(getDatabasePath(databaseName), null, SQLiteDatabase.OPEN_READWRITE);
                }
                catch (Exception e)
                {
                    Log.e(DatabaseHelper.class.toString(), "Error while opening new db");
                }

                if (checkDbNew != null)
                {
                    for (int i = 1; i <= IS_GUESSED_PACKS[j].size(); i++)
                    {
                        if (IS_GUESSED_PACKS[j].get(i - 1) != 0)
                            checkDbNew.execSQL("update " + QuizListener.packNames[j] + " set f_is_guessed = " + IS_GUESSED_PACKS[j].get(i - 1) + " where f_id = " + i);
                    }

                    if (wasBeta)
                        for (int i = 1; i <= CURRENT_GAME_STATE_PACKS[j].size(); i++)
                        {
                            if (CURRENT_GAME_STATE_PACKS[j].get(i - 1) != null && !CURRENT_GAME_STATE_PACKS[j].get(i - 1).equals(""))
                                checkDbNew.execSQL("update " + QuizListener.packNames[j] + " set f_current_game_state = ? where f_id = " + i, new Object[] { CURRENT_GAME_STATE_PACKS[j].get(i - 1) });
                        }

                    checkDbNew.close();
                }
            }
        }
        catch (Exception e)
        {
            Log.e(DatabaseHelper.class.toString(), "Error while copying progress of the user in new db");
        }
    }

    /**
     * Chooses databaseFolder on API level P and above, otherwise packageDatabasesPath. For "x.db"
     * on API 30 the result is databaseFolder + "x.db". The parameter shadows the static
     * databaseName.
     */
    public final String getDatabasePath(String databaseName)
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? databaseFolder + databaseName : packageDatabasesPath + databaseName;
    }
}
