/*
 * Adapts the inherited detector to nsICharsetDetector: DoIt hands a buffer to HandleData and
 * returns its string, and Done calls DataEnd.
 */
package android.taobao.chardet;

import com.taobao.verify.Verifier;

public class nsDetector extends nsPSMDetector implements nsICharsetDetector {

    public nsDetector(){
    	if (Boolean.FALSE) {
    		String.valueOf(Verifier.class);
    	}
    }
    
    public nsDetector(int i){
        super(i);
    }
    
    public void Init(nsICharsetDetectionObserver aObserver){
    }

    public String DoIt(byte[] aBuf,  int aLen, boolean oDontFeedMe){
    	// A null buffer or a set oDontFeedMe returns null without feeding anything.
    	if( aBuf != null && !oDontFeedMe ){
    		return HandleData(aBuf, aLen);
    	} else{
    		return null;
    	}
    }

    public void Done(){
    	DataEnd(); 
    }
    
    
    public boolean isAscii(byte[] aBuf, int aLen){
    	for(int i=0; i < aLen; i++){
    		// A byte with its high bit set, such as 0xC3, is outside 7-bit ASCII.
    		if((aBuf[i] & 0x80) != 0) return false;
    	}
    	return true;
    }
}
