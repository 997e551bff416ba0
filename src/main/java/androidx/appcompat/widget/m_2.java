package androidx.appcompat.widget;

import android.content.Context;

import com.zenvitra.consolegameslv02.R;

import java.util.Vector;

import phrases.Quote;

/**
 * Хранилище цитат: строки вида "dd.MM: текст" из R.array.quotes. Дата - первые пять символов,
 * текст - остаток вместе с ": ", который отбрасывает getRandomQuote.
 */
public class m_2 {
    public Vector<Quote> b = new Vector<>();

    public m_2(Context context) {
        for (String item : context.getResources().getStringArray(R.array.quotes))
            b.add(new Quote(item.substring(0, 5), item.substring(5)));
    }
}
