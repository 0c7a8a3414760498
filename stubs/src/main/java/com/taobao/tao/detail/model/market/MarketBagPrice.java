// Stand-in for the older detail SDK's supermarket bag price (com.taobao.tao.detail.model.market.MarketBagPrice), a model
// that no part holds: the held MarketBagPriceRequestClient hands it to its listener; no caller reads a member of it.
package com.taobao.tao.detail.model.market;

import java.io.Serializable;

public class MarketBagPrice implements Serializable {
}
