/*
 * Only counts orders and builds text here; all UI work goes through IAPHandler's messages,
 * whatever thread the SDK calls from.
 */
package com.game.tongseshu;

import android.content.Context;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * Takes the billing SDK's answers and hands them to IAPHandler. A paid order of a one-time pack
 * counts it in Shop.cishu or Shop.cishu2.
 */
public class IAPListener implements OnPurchaseListener {

	private final IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish(int code) {
		iapHandler.sendEmptyMessage(IAPHandler.INIT_FINISH);
	}

	@Override
	public void onBillingFinish(int code, String paycode) {
		String result;
		// Only ORDER_OK counts as paid: any other code gives the failure text and leaves both
		// counters as they were. Paycodes other than 01 and 02 count nothing, even when paid.
		if (code == Purchase.ORDER_OK) {
			if (Shop.LEASE_PAYCODE01.equals(paycode)) {
				Shop.cishu++;
			} else if (Shop.LEASE_PAYCODE02.equals(paycode)) {
				Shop.cishu2++;
			}
			result = "订购成功，Paycode：" + paycode;
		} else {
			result = "订购失败，Paycode：" + paycode;
		}
		iapHandler.obtainMessage(IAPHandler.BILLING_FINISH, result).sendToTarget();
	}
}
