/*
 * Drives Shop under Robolectric with the billing stub and checks the pack list, the wait dialog,
 * order results, refused repeats and the ways out. setUp zeroes cishu, cishu2 and the paid flag,
 * which are static and would otherwise carry over between tests.
 */
package com.game.tongseshu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	private Shop shop;

	@Before
	public void setUp() {
		Shop.cishu = 0;
		Shop.cishu2 = 0;
		Purchase.getInstance().setPaid(false);
		shop = Robolectric.setupActivity(Shop.class);
	}

	private ListView list() {
		return (ListView) shop.findViewById(R.id.internal_webview);
	}

	/** Taps a row and lets the main looper deliver the SDK's answer. */
	private void tap(int position) {
		ListView list = list();
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		// The stub answers at once, but IAPHandler posts to the main looper. Idling runs that
		// message, so the result dialog exists before the test looks for it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String resultMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("订购结果", shadowOf(dialog).getTitle().toString());
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void opensWithTwelvePacksAndClosesWaitDialogWhenInitFinishes() {
		assertEquals("充        值", ((TextView) shop.findViewById(R.id.head_title_textview)).getText().toString());
		ListView list = list();
		assertEquals(12, list.getAdapter().getCount());
		View row = list.getAdapter().getView(11, null, list);
		assertEquals("3000金币(30元)", ((TextView) row.findViewById(R.id.textView_List_Item_GameList)).getText().toString());
		assertEquals(R.drawable.chongzhi_0,
				shadowOf(((ImageView) row.findViewById(R.id.imageView_List_Item_GameList)).getDrawable()).getCreatedFromResId());
		// The latest dialog is the wait dialog, already closed because the stub's init answers
		// during setup.
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait instanceof ProgressDialog);
		assertFalse(wait.isShowing());
	}

	@Test
	public void unpaidOrderShowsFailureNamingThePaycode() {
		tap(3);
		// Row 3 maps to LEASE_PAYCODE04, just as row 11 maps to 12 and row 1 to 02.
		assertEquals("订购失败，Paycode：" + Shop.LEASE_PAYCODE04, resultMessage());
	}

	@Test
	public void paidOrderShowsSuccessNamingThePaycode() {
		Purchase.getInstance().setPaid(true);
		tap(11);
		assertEquals("订购成功，Paycode：" + Shop.LEASE_PAYCODE12, resultMessage());
		// Row 11 is not a one-time pack, so a paid order of it leaves both counters at 0.
		assertEquals(0, Shop.cishu + Shop.cishu2);
	}

	@Test
	public void oneTimePacksAreRefusedAfterAPaidOrder() {
		Purchase.getInstance().setPaid(true);
		// Rows 0 and 1 are the one-time packs. One paid order each brings cishu and cishu2 to 1,
		// and the result shown is the second tap's.
		tap(0);
		tap(1);
		assertEquals("订购成功，Paycode：" + Shop.LEASE_PAYCODE02, resultMessage());
		assertEquals(1, Shop.cishu);
		assertEquals(1, Shop.cishu2);
		AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
		for (int position = 0; position < 2; position++) {
			// Cleared each round so the assertion sees only this tap's toast.
			ShadowToast.reset();
			tap(position);
			assertEquals("该计费点不能重复购买", ShadowToast.getTextOfLatestToast());
			// The same dialog as before the refused taps shows that no new result was shown.
			assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
		}
	}

	@Test
	public void returnButtonAndBackKeyLeaveWhileMenuKeyStays() {
		// The menu key is consumed and returns true, yet the activity keeps running.
		assertTrue(shop.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertFalse(shop.isFinishing());
		assertTrue(shop.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(shop.isFinishing());
		// A fresh activity, because the first is already finishing, so the return button is
		// checked on its own.
		shop = Robolectric.setupActivity(Shop.class);
		shop.findViewById(R.id.head_left_btn).performClick();
		assertTrue(shop.isFinishing());
	}
}
