/*
 * Orders GroupChargeData by the priority of its group charge type, lowest value first.
 */
package com.taobao.android.trade.cart;

import com.taobao.android.trade.cart.ui.GroupChargeData;
import com.taobao.verify.Verifier;

import java.util.Comparator;

class GroupChargePriorityComparator implements Comparator<GroupChargeData>
{
  final CartFragment fragment;

  GroupChargePriorityComparator(CartFragment cartFragment)
  {
    this.fragment = cartFragment;
    if (Boolean.FALSE) String.valueOf(Verifier.class);
  }

  @Override
  public int compare(GroupChargeData data, GroupChargeData other) {
    // Priorities 1 and 3 give -2, so the entry with priority 1 sorts before the entry with
    // priority 3.
    return data.getGroupChargeType().getPriority() - other.getGroupChargeType().getPriority();
  }
}
