/*
 * Notified by PromoClickListener when a promo is tapped, before its URL opens.
 */
package ads;

public interface PromoCallback {
    void onPromoClick();
}
