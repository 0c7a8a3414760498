/*
 * Adds a settable data-loading status to TBPage; it is null until setDataStatus is first called.
 */
package android.taobao.page;

public abstract class TBDataPage  extends TBPage {
    private DATA_STATUS mStatus;
    
    public void setDataStatus(DATA_STATUS status){
        mStatus = status;
    }
    
    public DATA_STATUS getDataStatus(){
        return this.mStatus;
    }
    
    public enum DATA_STATUS{
         INIT,LOADING,LOADED,LOADFAIL,INVALID
    }
}
