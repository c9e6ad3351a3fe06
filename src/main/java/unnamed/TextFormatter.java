/*
 * Static helpers for TextView content: spannable text with strikethrough, two sizes, two colours
 * or one size; number formatting that abbreviates counts or rounds to two decimals; and hard
 * wrapping of text to a pixel width. Format strings, regular expressions and suffixes come from
 * StringDecoder.decode at each call. The number helpers chain: formatAmount and formatFixed2
 * round, then hand off to stripTrailingZero. setWrappedText is setWrappedTextWidth with the width
 * taken from the view.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatter {

	/**
	 * The strikethrough covers only the text2 part. A result of one character or less is returned
	 * as a plain String with no span.
	 */
	public static CharSequence strikeConcat(CharSequence text1, CharSequence text2) {

		String concat = text1 + "" + text2;
		if(concat.length() > 1) {
			SpannableString spannable = new SpannableString(concat);
			spannable.setSpan(new StrikethroughSpan(), text1.length(), concat.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			return spannable;
		}else {
			return concat;
		}

	}

	/**
	 * Values of at least 1,000,000 are divided by 1E06 and values of at least 10,000 by 10000.0
	 * before formatting, so "25000" formats 2.5. Smaller counts come back unchanged. Null,
	 * non-numeric or out-of-int-range text prints the trace and yields "".
	 */
	public static String abbreviateCount(String text) {
		try {
			int count = Integer.parseInt(text);
			if(count >= 1000000) {
				return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (count / 1E06));
			}else if(count >= 10000) {
				return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (count / 10000.0));
			}else {
				return text;
			}
		}catch(Exception ex) {
			ex.printStackTrace();
			return "";
		}
	}

	public static String stripTrailingZero(double value) {
		String output =  String.valueOf(value);
		if(output.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			// The int cast truncates toward zero.
			return String.valueOf((int) value);
		}else {
			return output;
		}
	}

	// Inserts line breaks between characters so that no line is wider than the limit
	// (a limit of 0 means the view's own measured content width); a single character
	// wider than the limit stands on its own line.
	public static void setWrappedTextWidth(TextView element, String rawText, int limit) {

		String wrappedTextString;
		// Widths are measured on the text with markup stripped, and that stripped text is what
		// gets displayed once wrapping happens.
		String text = stripMarkup(rawText);

		Paint mTextPaint = element.getPaint();

		if(limit == 0) {
			element.setText(rawText);
			// An UNSPECIFIED spec measures the raw text at its natural, unwrapped width. Padding
			// is then subtracted to get the usable content width.
			int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			element.measure(w, w);
			limit = element.getMeasuredWidth() - element.getPaddingLeft() - element.getPaddingRight();
		}

		// A zero or negative width, from the caller or from the measurement, leaves the raw text
		// unwrapped.
		if(limit <= 0) {
			element.setText(rawText);
		}else {

			float maxWidth = (float) limit;

			StringBuilder wrappedTextBulder = new StringBuilder();

			// split drops trailing empty strings, so several trailing newlines collapse. Empty
			// text yields one empty line.
			String[] splitText = text.replaceAll("\r", "").split("\n");

			for(int i = 0; i != splitText.length; i++) {
				float strWidth = mTextPaint.measureText(splitText[i]);
				if(strWidth <= maxWidth)
				{
					wrappedTextBulder.append(splitText[i]);
				}else {
					float lineWidth = 0.0F;
					for(int t = 0; t != splitText[i].length(); t++) {
						char c = splitText[i].charAt(t);
						float charWidth = mTextPaint.measureText(String.valueOf(c));
						lineWidth += charWidth;
						// The lineWidth == charWidth test lets the first character of a line
						// through even when it alone is wider than the limit, so the loop cannot
						// retry it forever.
						if(lineWidth <= maxWidth || lineWidth == charWidth) {
							wrappedTextBulder.append(c);
						}else {
							// start a new line and retry this character on it
							wrappedTextBulder.append("\n");
							t--;
							lineWidth = 0.0F;
						}
					}
				}
				wrappedTextBulder.append("\n");
			}

			// Every line got a trailing newline; the last is removed unless the input ended with
			// one. Example: "ab" gives "ab\n", trimmed back to "ab", while "ab\n" keeps its
			// newline.
			if(!text.endsWith("\n")) {
				wrappedTextBulder.deleteCharAt(wrappedTextBulder.length()-1);
			}

			wrappedTextString = wrappedTextBulder.toString();
			element.setText(wrappedTextString);
		}

	}

	public static CharSequence formatAmount(double value) {
		// Zero, negative and NaN values all format as zero.
		if(value > 0) {
			// new BigDecimal(double) keeps the exact binary value, so 2.675 rounds half up to
			// 2.67, not 2.68.
			BigDecimal valueBig = new BigDecimal(value);
			valueBig = valueBig.setScale(2, BigDecimal.ROUND_HALF_UP);
			return stripTrailingZero(valueBig.doubleValue());
		}else {
			BigDecimal valueBig = new BigDecimal(0.0);
			valueBig = valueBig.setScale(2, BigDecimal.ROUND_HALF_UP);
			return stripTrailingZero(valueBig.doubleValue());
		}
	}

	/**
	 * AbsoluteSizeSpan(int) sizes are in pixels. When the combined text is a single character, no
	 * spans are applied.
	 */
	public static SpannableStringBuilder twoSizeText(CharSequence text1, int size1, CharSequence text2, int size2) {
		SpannableStringBuilder span = new SpannableStringBuilder();
		span.append(SpannableString.valueOf(text1)).append(SpannableString.valueOf(text2));
		if(span.length() > 1) {
			AbsoluteSizeSpan size1Span = new AbsoluteSizeSpan(size1);
			AbsoluteSizeSpan size2Span = new AbsoluteSizeSpan(size2);
			span.setSpan(size1Span, 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(size2Span, text1.length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}

	public static void setWrappedText(TextView element, String text) {
		setWrappedTextWidth(element, text, 0);
	}

	public static boolean matchesPattern(String text) {

		// The pattern is compiled on every call, and matches() requires the whole text to match.
		Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
		Matcher matcher = pattern.matcher(text);
		return matcher.matches();

	}

	public static CharSequence formatFixed2(double value) {
		BigDecimal valueBig = new BigDecimal(value);
		valueBig = valueBig.setScale(2, BigDecimal.ROUND_HALF_UP);
		return stripTrailingZero(valueBig.doubleValue());
	}

	/**
	 * mark splits the colours at [0, mark) and [mark, length), so it must lie within 0 to
	 * text.length() for setSpan to accept the ranges.
	 */
	public static SpannableStringBuilder twoColorText(CharSequence text, int mark, int color1, int color2) {
		SpannableStringBuilder span = SpannableStringBuilder.valueOf(text);
		if(text.length() > 1) {
			ForegroundColorSpan sp1 = new ForegroundColorSpan(color1);
			ForegroundColorSpan sp2 = new ForegroundColorSpan(color2);
			span.setSpan(sp1, 0, mark, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(sp2, mark, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}

	public static String stripMarkup(String text) {
		// Four replaceAll passes run in sequence, each on the previous output, so their order
		// changes the result. Null text throws.
		String originalUrlString = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

		// A final pattern is removed outright, and surrounding whitespace is trimmed.
		return Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(originalUrlString).replaceAll("").trim();

	}

	public static SpannableStringBuilder sizedText(CharSequence text, int size1) {
		SpannableStringBuilder span = new SpannableStringBuilder();
		span.append(SpannableString.valueOf(text));
		// A single-character text, like an empty one, gets no size span.
		if(span.length() > 1) {
			AbsoluteSizeSpan size1Span = new AbsoluteSizeSpan(size1);
			span.setSpan(size1Span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}

	/**
	 * Like abbreviateCount but with only the 10,000 tier, so 2,000,000 formats as 200.0 divided
	 * out.
	 */
	public static String abbreviateThousands(String text) {
		try {
			int count = Integer.parseInt(text);
			if(count >= 10000) {
				return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (count / 10000.0));
			}else {
				return text;
			}
		}catch(Exception ex) {
			ex.printStackTrace();
			return "";
		}
	}

}
