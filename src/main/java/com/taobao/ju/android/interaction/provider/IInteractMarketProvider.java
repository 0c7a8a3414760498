/*
 * Declares an empty interface whose only contract is inherited from Definition.
 */
package com.taobao.ju.android.interaction.provider;

import com.taobao.tao.purchase.inject.Definition;

public interface IInteractMarketProvider extends Definition{

}
