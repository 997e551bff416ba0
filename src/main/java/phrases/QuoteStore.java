/*
 * At construction, loads every R.array.quotes entry into Quote objects, kept in order in items.
 */
package phrases;

import android.content.Context;

import com.zenvitra.consolegameslv02.R;

import java.util.Vector;

/**
 * Хранилище цитат: строки вида "dd.MM: текст" из R.array.quotes. Дата - первые пять символов,
 * текст - остаток вместе с ": ", который отбрасывает getRandomQuote.
 */
public class QuoteStore {
    public Vector<Quote> items = new Vector<>();

    public QuoteStore(Context context) {
        // "dd.MM: text" splits into "dd.MM" and ": text"; an entry shorter than five characters
        // throws.
        for (String item : context.getResources().getStringArray(R.array.quotes))
            items.add(new Quote(item.substring(0, 5), item.substring(5)));
    }
}
