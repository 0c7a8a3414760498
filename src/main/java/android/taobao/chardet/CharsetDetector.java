/*
 * Guesses a charset name for a byte buffer. nsDetector's DoIt runs first, then its DataEnd, and
 * StringUtils.guessEncoding runs when both return null.
 */
package android.taobao.chardet;

import com.taobao.verify.Verifier;

/**
 * Detects a charset using nsDetector, falling back to StringUtils.
 */
public class CharsetDetector {
	public CharsetDetector(){
		if (Boolean.FALSE)
			{
		    String.valueOf(Verifier.class);
			}
	}
	public static String guessEncoding(byte buffer[],int length){	
		String encoding;
		nsDetector detector = new nsDetector(0);
		encoding = detector.DoIt(buffer, length, false);
		if(encoding == null){
			encoding = detector.DataEnd();
			if(encoding == null){
				// This fallback reads the whole array, not just the first length bytes.
				encoding = StringUtils.guessEncoding(buffer);
			}

		}
		return encoding;
	}
	
}
