/* Stand-in for the operator's billing SDK, which can't be had here: the two callbacks it makes. */
package mm.purchasesdk;

public interface OnPurchaseListener {

	void onInitFinish(int code);

	void onBillingFinish(int code, String paycode);
}
