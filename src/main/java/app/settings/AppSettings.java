/*
 * Loads display settings, purchase flags and quest counters from one private SharedPreferences
 * file into fields when the object is constructed, and save writes them back. Several fields are
 * static, so all instances share them, and each constructor call overwrites them along with the
 * stored context. Every method reaches the file through that static context, so an instance must
 * be constructed before any method is called. Read counts and stored values skip the fields and go
 * straight to the same file.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitra.consolegameslv02.R;

public class AppSettings {
    /**
     * These flags are static, so a write through any instance, or through the class, is seen
     * everywhere. The constructor reloads them and save persists them with the rest.
     */
    public static boolean isActivated, isFullPacket, lastPosition,
            part01Bought, part02Bought, part03Bought, part04Bought, part05Bought;

    public boolean noWake, noChangeScreen, celebration;
    public static int styleNumber, sizeText, fontStyle;
    /**
     * Each constructor call sets this context. Every method opens preferences through it, so
     * calling a method before any instance exists throws a NullPointerException.
     */
    public static Context appContext;
    public int countRun, questsLeft, questsRight, questsAll, screenOrientation, numberLayout;
    public int widthScreen = 0;
    public String celebrationData;
    /**
     * The ten flags are loaded from the keys "checked0" to "checked9", and each defaults to false;
     * save does not write these keys.
     */
    public boolean checked[] = new boolean[10];

    public AppSettings(Context context) {
        AppSettings.appContext = context;
        SharedPreferences sharedPref = appContext
                .getSharedPreferences("CONSOLE_GAMES_02", Context.MODE_PRIVATE);
        noWake = sharedPref.getBoolean("noWake", true);
        styleNumber = sharedPref.getInt("style_number", -1);
        fontStyle = sharedPref.getInt("style_font", 0);
        countRun = sharedPref.getInt("countRun", 0);
        sizeText = sharedPref.getInt("sizeText", 100);
        isFullPacket = sharedPref.getBoolean("is_full_packet", false);
        isActivated = sharedPref.getBoolean("is_activate", false);
        noChangeScreen = sharedPref.getBoolean("no_change_screen", false);
        screenOrientation = sharedPref.getInt("screen_orientation", 0);
        part01Bought = sharedPref.getBoolean("part01_buy", false);
        part02Bought = sharedPref.getBoolean("part02_buy", false);
        part03Bought = sharedPref.getBoolean("part03_buy", false);
        part04Bought = sharedPref.getBoolean("part04_buy", false);
        part05Bought = sharedPref.getBoolean("part05_buy", false);
        lastPosition = sharedPref.getBoolean("lastPosition", true);
        celebration = sharedPref.getBoolean("celebration", true);
        celebrationData = sharedPref.getString("celebrationData", "NONE");
        numberLayout = sharedPref.getInt("numberLayout", 0);
        widthScreen = sharedPref.getInt("widthScreen", 0);
        // The stored value goes through setQuestsAll, so a value above 10000 is capped on load as
        // well.
        setQuestsAll(sharedPref.getInt("questsAll", 0));
        questsRight = sharedPref.getInt("questsRight", 0);
        questsLeft = sharedPref.getInt("questsLeft", 0);
        SharedPreferences sharedPrefChecked= appContext.
                getSharedPreferences("CONSOLE_GAMES_02", Context.MODE_PRIVATE);
        for (int i=0; i<10; i++) {
            checked[i] = sharedPrefChecked.getBoolean("checked"+i, false);
        }
    }

    /**
     * Writes the fields through a single editor and commits synchronously, so the call blocks
     * until the write finishes. The checked flags and the per-name read counts are not part of
     * this write.
     */
    public void save() {
        SharedPreferences sharedPref = appContext
                .getSharedPreferences("CONSOLE_GAMES_02", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("noWake", noWake);
        editor.putInt("style_number", styleNumber);
        editor.putInt("style_font", fontStyle);
        editor.putInt("countRun", countRun);
        editor.putInt("sizeText", sizeText);
        editor.putInt("numberLayout", numberLayout);
        editor.putInt("questsAll", questsAll);
        editor.putInt("questsRight", questsRight);
        editor.putInt("questsLeft", questsLeft);
        editor.putInt("widthScreen", widthScreen);
        editor.putBoolean("is_full_packet", isFullPacket);
        editor.putBoolean("is_activate", isActivated);
        editor.putBoolean("no_change_screen", noChangeScreen);
        editor.putInt("screen_orientation", screenOrientation);
        editor.putBoolean("part01_buy", part01Bought);
        editor.putBoolean("part02_buy", part02Bought);
        editor.putBoolean("part03_buy", part03Bought);
        editor.putBoolean("part04_buy", part04Bought);
        editor.putBoolean("part05_buy", part05Bought);
        editor.putBoolean("lastPosition", lastPosition);
        editor.putBoolean("celebration", celebration);
        editor.putString("celebrationData", celebrationData);
        editor.commit();
    }

    /**
     * Maps fontStyle 0, 1 and 2 to three font name strings. Any other value, negatives included,
     * falls through to the serif string.
     */
    public int getFontNameRes() {
        int result = R.string.toFontSerif;
        if (fontStyle == 0)
            result = R.string.toFontGrotesk;
        else
            if (fontStyle == 1)
            result = R.string.toFontContrast;
        else
            if (fontStyle == 2)
                result = R.string.toFontHandWrite;
        return result;
    }

    /**
     * Reads the count stored under the name with "read" appended, so "intro" reads the key
     * "introread". Returns 0 when nothing has been stored.
     */
    public int getReadCount(String nameValue) {
        SharedPreferences sharedPref = appContext
                .getSharedPreferences("CONSOLE_GAMES_02", Context.MODE_PRIVATE);
        return  sharedPref.getInt(nameValue + "read", 0);
    }

    /**
     * Caps the count at 2 before storing, so passing 5 stores 2. Smaller values, negatives
     * included, are stored as given.
     */
    public void setReadCount(String nameValue, int readCount) {
        if (readCount > 2 )
            readCount = 2;
        SharedPreferences sharedPref = appContext
                .getSharedPreferences("CONSOLE_GAMES_02", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(nameValue + "read", readCount);
        editor.commit();
    }

    /**
     * Stores the integer under the name itself and a true flag under the name plus "test",
     * committed together. For example, "lvl" writes the keys "lvl" and "lvltest".
     */
    public void storeValue(String nameValue, int value) {
        SharedPreferences sharedPref = appContext
                .getSharedPreferences("CONSOLE_GAMES_02", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(nameValue, value);
        editor.putBoolean(nameValue + "test", true);
        editor.commit();
    }

    /**
     * Caps the value at 10000, so 12000 becomes 10000. Negative values pass through unchanged.
     */
    public void setQuestsAll(int questsAll) {
        if (questsAll > 10000)
            this.questsAll = 10000;
        else
            this.questsAll = questsAll;
    }

    /**
     * The parameters shadow the fields of the same names, so only widthScreen changes before save
     * writes every field. The int product can wrap on large inputs: 1080 × 100 × 2 × 50 × 30 gives
     * 324,000,000, which still fits.
     */
    public void setWidthScreen(int width, int sizeText, int numberLayout, int questsAll, int questsRight) {
        this.widthScreen = width * sizeText * numberLayout * questsAll * questsRight;
        save();
    }
}
