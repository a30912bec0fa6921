/*
 * Stand-in for the operator's billing SDK, which can't be had here. It holds no key and makes no
 * network call. init reports at once, and every order is answered unpaid unless a test has called
 * setPaid(true).
 */
package mm.purchasesdk;

import android.content.Context;

public class Purchase {

	public static final int INIT_OK = 0;
	public static final int ORDER_OK = 1;
	public static final int ORDER_UNPAID = 2;

	private static final Purchase instance = new Purchase();
	private boolean paid;

	public static Purchase getInstance() {
		return instance;
	}

	/** For tests only: makes the following orders answer paid or unpaid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	/**
	 * Calls back at once, on the caller's thread, unlike the real SDK.
	 */
	public void order(Context context, String paycode, OnPurchaseListener listener) {
		listener.onBillingFinish(paid ? ORDER_OK : ORDER_UNPAID, paycode);
	}
}
