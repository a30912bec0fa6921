/*
 * An init report closes Shop's wait dialog, and a billing report shows its text under the result
 * title.
 */
package com.game.tongseshu;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Brings the billing SDK's reports, which may come from the SDK's own thread, to Shop on the main
 * thread.
 */
public class IAPHandler extends Handler {

	public static final int INIT_FINISH = 1;
	public static final int BILLING_FINISH = 2;

	private final Shop shop;

	public IAPHandler(Shop shop) {
		// Bound to the main looper rather than the creating thread's, so messages sent from any
		// thread are handled on the UI thread.
		super(Looper.getMainLooper());
		this.shop = shop;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == INIT_FINISH) {
			shop.dismissProgressDialog();
		} else if (msg.what == BILLING_FINISH) {
			shop.showDialog("订购结果", (String) msg.obj);
		}
	}
}
