/*
 * Static helpers with no shared state. They cover density scaling, fen and yuan amounts, counts
 * and Chinese numerals for display, reading a Retrofit error body, MD5 hashing, link styling of a
 * TextView through the link builder library, and filling a bitmap's background.
 */
package com.evratix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

import java.io.IOException;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Response;

/**
 * Unit, number and text conversions. Money is kept in fen (1/100 yuan).
 */
public final class ConvertUtils {

    /**
     * Indexed by digit value; index 0 is the zero that numberToCH also writes between non-zero
     * digits.
     */
    private static final String[] CH_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * Indexed by a digit's place within a group of four counted from the right: ones, tens,
     * hundreds, thousands.
     */
    private static final String[] CH_UNITS = {"", "十", "百", "千"};

    private ConvertUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Rounded to whole pixels, e.g. 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static double fen2yuan(long fen) {
        return fen / 100d;
    }

    public static double fen2yuan(int fen) {
        return fen / 100d;
    }

    /**
     * Rounded to the nearest fen, e.g. 12.345 gives 1235.
     */
    public static int yuan2fen(float yuan) {
        return Math.round(yuan * 100);
    }

    /**
     * A count for display: below 10000 as it is, above in units of 10000 (万) with one decimal
     * cut, not rounded, e.g. 12890 gives "1.2万" and 20000 gives "2万".
     */
    public static String numberConvert(long number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        // "0.#" keeps at most one decimal and drops a trailing zero, so 2.0 shows as "2".
        DecimalFormat format = new DecimalFormat("0.#");
        // DOWN cuts instead of rounding: 19999 gives 1.9999, shown as "1.9万", not "2万".
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(number / 10000d) + "万";
    }

    public static String numberConvert(int number) {
        return numberConvert((long) number);
    }

    /**
     * A non-negative number in Chinese numerals, e.g. 12 gives "十二", 105 gives "一百零五".
     */
    public static String numberToCH(int number) {
        // From 10000 on, the number is split into a count of 万 and a rest below 10000, each
        // converted again. A rest under 1000 gets a leading zero: 10005 gives "一万" + "零" + "五",
        // and 100000 gives "十万".
        if (number >= 10000) {
            int rest = number % 10000;
            return numberToCH(number / 10000) + "万"
                    + (rest == 0 ? "" : (rest < 1000 ? CH_DIGITS[0] : "") + numberToCH(rest));
        }
        if (number == 0) {
            return CH_DIGITS[0];
        }
        String digits = String.valueOf(number);
        StringBuilder builder = new StringBuilder();
        // A run of zeros inside the number gives a single zero, written only before the next
        // non-zero digit, so trailing zeros vanish: 1005 gives "一千零五", 1500 gives "一千五百".
        boolean pendingZero = false;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(i) - '0';
            if (digit == 0) {
                pendingZero = true;
                continue;
            }
            if (pendingZero) {
                builder.append(CH_DIGITS[0]);
                pendingZero = false;
            }
            // The unit comes from how many digits follow: in 105 the 1 has two digits after it,
            // giving "百".
            builder.append(CH_DIGITS[digit]).append(CH_UNITS[digits.length() - 1 - i]);
        }
        // 10 to 19 are read "十", "十一", ... not "一十"
        if (number >= 10 && number < 20) {
            // Drops the leading "一", e.g. 12 is built as "一十二" and becomes "十二".
            builder.deleteCharAt(0);
        }
        return builder.toString();
    }

    /**
     * The error body of a failed response as text (it can be read once).
     */
    public static String getResponseBodyString(Response<?> response) throws IOException {
        // Null when the response carries no error body, as for a successful one.
        return response.errorBody() == null ? null : response.errorBody().string();
    }

    /**
     * The MD5 of the UTF-8 bytes as 32 lower-case hex digits, or "" when MD5 is unavailable.
     */
    public static String getStringMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Sign 1 makes the digest a positive number, and %032x pads with leading zeros so the
            // result always has 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * Applies the links to the view's text. With keepViewClick the links are only drawn, so a tap
     * still reaches the view's own click listener; otherwise the links take the taps.
     */
    public static void stringLinkConvert(TextView textView, List<Link> links, boolean keepViewClick) {
        if (links == null || links.isEmpty()) {
            return;
        }
        if (keepViewClick) {
            // Builds from the plain string, so spans already on the view's text are not kept.
            textView.setText(LinkBuilder.from(textView.getContext(), textView.getText().toString())
                    .addLinks(links).build());
        } else {
            LinkBuilder.on(textView).addLinks(links).build();
        }
    }

    /**
     * A copy of the bitmap drawn over a background of the given color (fills its transparent parts).
     */
    public static Bitmap drawBg4Bitmap(int color, Bitmap bitmap) {
        // Always ARGB_8888, whatever the source's config; the source bitmap is neither changed nor
        // recycled.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The whole canvas is filled first, so the color shows through wherever the bitmap drawn
        // on top is transparent.
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }
}
