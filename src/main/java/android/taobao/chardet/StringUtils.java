package android.taobao.chardet;

import com.taobao.verify.Verifier;

/**
 * Common string-related functions.
 */
public final class StringUtils {

	private StringUtils() {
		if (Boolean.FALSE)
			{
		    String.valueOf(Verifier.class);
			}
	}

	public static final String SHIFT_JIS = "SJIS";
	public static final String GB2312 = "GB2312";
	private static final String EUC_JP = "EUC_JP";
	private static final String UTF8 = "UTF8";
	private static final String ISO88591 = "ISO8859_1";

	/**
	 * Read once at class load; later changes to the property are not seen.
	 */
	private static final String PLATFORM_DEFAULT_ENCODING = System
			.getProperty("file.encoding");
	private static final boolean ASSUME_SHIFT_JIS =
			SHIFT_JIS.equalsIgnoreCase(PLATFORM_DEFAULT_ENCODING) ||
					EUC_JP.equalsIgnoreCase(PLATFORM_DEFAULT_ENCODING);
	
	/**
	 * @param bytes
	 *            bytes encoding a string, whose encoding should be guessed
	 * @return name of guessed encoding; at the moment will only guess one of:
	 *         {@link #SHIFT_JIS}, {@link #UTF8}, {@link #ISO88591}, or the
	 *         platform default encoding if none of these can possibly be correct
	 */
	public static String guessEncoding(byte[] bytes) {
		// Needs more than three bytes; a buffer holding only the BOM falls through to the scan.
		if (bytes.length > 3 && bytes[0] == (byte) 0xEF
				&& bytes[1] == (byte) 0xBB && bytes[2] == (byte) 0xBF) {
			// UTF-8 BOM
			return UTF8;
		}
		int length = bytes.length;
		boolean canBeISO88591 = true;
		boolean canBeShiftJIS = true;
		boolean canBeUTF8 = true;
		int utf8BytesLeft = 0;
		boolean sawUtf8Start = false;
		boolean sawLatin1Pair = false;
		boolean sjisSecondByte = false;
		int sjisKatakanaChars = 0;
		int sjisDoubleBytesChars = 0;

		// Stops early once all three candidates are ruled out.
		for (int i = 0; (i < length)
				&& (canBeISO88591 || canBeShiftJIS || canBeUTF8); i++) {

			int value = bytes[i] & 0xFF;

			// UTF-8 stuff
			if ((value >= 0x80) && (value <= 0xBF)) {
				if (utf8BytesLeft > 0) {
					utf8BytesLeft--;
				}
			} else {
				// A new non-continuation byte while continuation bytes are still owed rules out
				// UTF-8.
				if (utf8BytesLeft > 0) {
					canBeUTF8 = false;
				}
				if ((value >= 0xC0) && (value <= 0xFD)) {
					// count the continuation bytes announced by the lead byte
					int valueCopy = value;
					// Counts set bits below the top one: 0xE0 shifts twice, expecting two
					// continuation bytes.
					while ((valueCopy & 0x40) != 0) {
						valueCopy <<= 1;
						utf8BytesLeft++;
					}
					sawUtf8Start = true;
				}
			}

			if (((value == 0xC2) || (value == 0xC3))
					&& (i < (length - 1))) {
				// Latin-1 supplement character encoded as UTF-8
				int nextValue = bytes[i + 1] & 0xFF;
				if ((nextValue <= 0xBF) && (((value == 0xC2) && (nextValue >= 0xA0))
						|| ((value == 0xC3) && (nextValue >= 0x80)))) {
					sawLatin1Pair = true;
				}
			}

			// ISO-8859-1 stuff
			if ((value >= 0x7F) && (value <= 0x9F)) {
				canBeISO88591 = false;
			}

			// Shift_JIS stuff
			if ((value >= 0xA1) && (value <= 0xDF) && !sjisSecondByte) {
				sjisKatakanaChars++;
			}
			if (!sjisSecondByte && (((value >= 0xF0) && (value <= 0xFF)) || (value == 0x80) || (value == 0xA0))) {
				canBeShiftJIS = false;
			}
			// A lead byte in 0x81–0x9F or 0xE0–0xEF needs a trail byte in 0x40–0xFC; the flag
			// exempts that trail byte from lead checks.
			if ((((value >= 0x81) && (value <= 0x9F)) || ((value >= 0xE0) && (value <= 0xEF))) && !sjisSecondByte) {
				sjisSecondByte = true;
				if (i >= bytes.length - 1) {
					canBeShiftJIS = false; // Incomplete sequence
				} else {
					int nextValue = bytes[i + 1] & 0xFF;
					if ((nextValue >= 0x40) && (nextValue <= 0xFC)) {
						sjisDoubleBytesChars++;
					} else {
						canBeShiftJIS = false;
					}
				}
			} else {
				sjisSecondByte = false;
			}
		}

		// A sequence cut off at the end also rules out UTF-8.
		if (canBeUTF8 && utf8BytesLeft > 0) {
			canBeUTF8 = false;
		}

		// With an SJIS or EUC_JP platform default, Shift_JIS is chosen ahead of UTF-8.
		if (canBeShiftJIS && ASSUME_SHIFT_JIS) {
			return SHIFT_JIS;
		}
		if (canBeUTF8 && sawUtf8Start) {
			return UTF8;
		}
		// Needs three double-byte characters or katakana above 5% of length: 100 bytes need 6,
		// since 20*5 is not above 100.
		if (canBeShiftJIS && ((sjisDoubleBytesChars >= 3) || (20 * sjisKatakanaChars > length))) {
			return SHIFT_JIS;
		}
		// Empty input ends here as ISO8859_1 unless SJIS was returned first.
		if (canBeISO88591 && !sawLatin1Pair) {
			return ISO88591;
		}
		return PLATFORM_DEFAULT_ENCODING;
	}

	/**
	 * Returns true if the argument is null or zero-length.
	 */
	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

}
