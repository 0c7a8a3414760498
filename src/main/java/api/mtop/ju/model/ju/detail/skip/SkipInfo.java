/*
 * Pairs a collect flag with a Coupon; Coupon comes from this same package, since no import names
 * it.
 */
package api.mtop.ju.model.ju.detail.skip;

public class SkipInfo {
    public boolean collect;
    public Coupon coupon;
}
