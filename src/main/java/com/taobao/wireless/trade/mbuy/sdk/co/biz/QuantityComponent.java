/*
 * Holds an editable purchase quantity bounded by min, max and step read from the data. setQuantity
 * clamps, registers a rollback with the engine context, rounds to the step grid, stores the result
 * and notifies the linkage delegate. The increase and decrease methods both feed setQuantity.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.EngineContext;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class QuantityComponent extends Component {

	public QuantityComponent(final JSONObject data, final TradeEngine aEngine) {
		super(data, aEngine);
	}

	public int getQuantity() {
		return data.getIntValue("quantity");
	}

	public void setQuantity(int quantity) {

		// An unchanged value returns before any rollback is registered or the linkage is notified.
		if (quantity == getQuantity()) {
			return;
		}

		EngineContext context = engine.getContext();

		final int min = getMin();
		final int max = getMax();
		final int step = getStep();

		if (quantity < min) {
			quantity = min;
		} else if (quantity > max) {
			quantity = max;
		}

		final int originalValue = getQuantity();
		// The rollback captures the value from before this call, so a failed update can restore
		// it.
		context.setRollbackProtocol(new QuantityRollback(this, originalValue));

        // round up to the next multiple of step counted from min
        final int count = (quantity - min + (step - 1)) / step;
        quantity = min + count * step;
        // Rounding must not pass max; fall back to the last step at or below it.
        if (quantity > max) {
            // Example: min 1, step 3, max 6 and a request of 5 round to 7, which passes max, so
            // this gives 1 + 5/3*3 = 4.
            quantity = min + (max - min) / step * step;
        }
		// Stored as a string; getQuantity parses it back through getIntValue.
		data.put("quantity", String.valueOf(quantity));

		notifyLinkageDelegate();
	}

	public void increaseQuantity() {
		final int quantity = getQuantity();
		if (quantity != getMax()) {
			// Adding the step may pass max; setQuantity clamps and rounds it.
			setQuantity(quantity + getStep());
		}
	}

	public void decreaseQuantity() {
		final int quantity = getQuantity();
		if (quantity != getMin()) {
			setQuantity(quantity - getStep());
		}
	}

	public int getMax() {

		final int min = getMin();
		final int max = data.getIntValue("max");

		// A missing max reads as 0, so the result is never below min.
		return max > min ? max : min;
	}

	public int getMin() {

		final int min = data.getIntValue("min");
		// Missing, zero or negative min becomes 1.
		return min > 0 ? min : 1;
	}

	public int getStep() {

		final int step = data.getIntValue("step");
		// Zero or missing step becomes 1, which keeps the division in setQuantity from failing.
		return step == 0 ? 1 : step;
	}

    @Override
    public String toString() {
        return super.toString() + " - QuantityComponent [quantity=" + getQuantity() + ", max=" + getMax() + "]";
    }

}
