// Stand-in for the cart engine's cart query (mtop.trade.queryBag): page flag, network type and the data digest.
package com.taobao.wireless.trade.mcart.sdk.co.mtop;

public class TradeQueryBagListRequest extends CartBaseRequest {

    private boolean isPage;
    private int netType;
    private String dataMd5;

    public TradeQueryBagListRequest() {
        super("mtop.trade.queryBag", "4.1");
    }

    public boolean isPage() { return isPage; }
    public void setPage(boolean page) { isPage = page; }
    public int getNetType() { return netType; }
    public void setNetType(int netType) { this.netType = netType; }
    public String getDataMd5() { return dataMd5; }
    public void setDataMd5(String dataMd5) { this.dataMd5 = dataMd5; }
}
