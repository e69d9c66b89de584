/*
 * Formats shop prices. Amounts in fen become two-decimal yuan strings, then the app's price
 * format. A knowledge or order price joins the money part and the coin part into one string, and
 * getColorText colours its digits separately from everything else. The order variant produces
 * exactly the same text as the knowledge variant.
 */
package com.evratix.thinksnsplus.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.evratix.common.utils.SkinUtils;
import com.evratix.thinksnsplus.R;

import java.util.Locale;

/**
 * Prices of goods and knowledge as the shop shows them: money (kept in fen) in yuan, plus a number
 * of coins, with the numbers in one color and the words in another.
 */
public final class ShopUtils {

    private ShopUtils() {
    }

    /**
     * The fen in yuan with two decimals, e.g. 1250 gives "12.50".
     */
    public static String convertPriceToStr(Context context, long fen) {
        // Divides in double and uses Locale.ROOT, so the decimal separator is always '.'. For
        // example, 5 gives "0.05" and -150 gives "-1.50". The context is not used.
        return String.format(Locale.ROOT, "%.2f", fen / 100d);
    }

    /**
     * The fen as a price, e.g. 1250 gives "¥12.50".
     */
    public static CharSequence convertPriceDisplay(Context context, long fen) {
        return context.getString(R.string.widget_price_format, convertPriceToStr(context, fen));
    }

    /**
     * The text with its digits in numberColorRes and the rest in textColorRes.
     */
    public static CharSequence getColorText(String text, int numberColorRes, int textColorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The whole text first gets the text colour, and the digit spans set afterwards take its
        // place on the digits. Only characters 0-9 change colour, so '.', '¥' and spaces keep the
        // text colour, while digits inside goldName take the number colour.
        builder.setSpan(new ForegroundColorSpan(SkinUtils.getColor(textColorRes)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                builder.setSpan(new ForegroundColorSpan(SkinUtils.getColor(numberColorRes)), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * A price of money and coins, e.g. "¥12.50 + 30 Coins": the amounts in priceColorRes, the
     * rest in unitColorRes. A part that is 0 is left out, unless both are.
     */
    public static CharSequence convertDisplayPriceWithColorForKownledge(Context context, long fen, long score, String goldName,
                                                                        int priceColorRes, int unitColorRes) {
        StringBuilder text = new StringBuilder();
        // Money is shown when it is positive, or when there are no coins at all, so fen 0 with
        // score 0 gives "¥0.00" and fen 0 with score 30 gives only "30 Coins". A negative score
        // counts as no coins.
        if (fen > 0 || score <= 0) {
            text.append(convertPriceDisplay(context, fen));
        }
        if (score > 0) {
            // " + " is added only when a money part came before, so no separator is ever left
            // dangling.
            text.append(text.length() > 0 ? " + " : "").append(score).append(' ').append(goldName);
        }
        return getColorText(text.toString(), priceColorRes, unitColorRes);
    }

    public static CharSequence convertDisplayPriceWithColorForOrder(Context context, long fen, long score, String goldName,
                                                                    int priceColorRes, int unitColorRes) {
        // Delegates to the knowledge variant, so both kinds of price always read the same.
        return convertDisplayPriceWithColorForKownledge(context, fen, score, goldName, priceColorRes, unitColorRes);
    }
}
