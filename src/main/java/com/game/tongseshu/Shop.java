/*
 * Runs a portrait recharge screen that lists twelve coin packages and hands the chosen one to an
 * in-app purchase SDK. onCreate builds the list, sets up a progress dialog, reads a saved paycode
 * from SharedPreferences, sets the app info on the shared static Purchase instance, initializes it
 * with an IAPListener, then shows the progress dialog. Tapping a row stores that row's paycode in
 * the static mPaycode and calls the static order, which passes mPaycode and the listener to
 * Purchase.order. Because order reads both static fields, it works only after onCreate has
 * assigned purchase. Rows 0 and 1 are refused while their static counters are nonzero.
 */
package com.game.tongseshu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class Shop extends Activity {

	private final String TAG = "Shop";  
    public static final int ITEM0 = 1; 

    private static final String APPID = "YOUR_APP_ID"; 
    private static final String APPKEY = "YOUR_APP_KEY";
    /**
     * Key under which readPaycode looks up a saved paycode in the "data" preferences.
     */
    private static final String PAYCODE = "Paycode"; 
    
    /**
     * Fallback paycode that readPaycode returns when no value is saved under PAYCODE.
     */
    public static final String LEASE_PAYCODE = "YOUR_PAYCODE_01"; 
    private Context context; 
    private ProgressDialog mProgressDialog; 
    /**
     * Static so the static order can read it; every row tap overwrites it just before ordering, so
     * the most recent tap decides what is bought.
     */
    private static String mPaycode; 
  
    private IAPListener mListener;  
  
    /**
     * Set only in onCreate; order must not run before that or it calls through a null reference.
     */
    public static Purchase purchase;  
    private EditText mPaycodeView; 
    
    public static final String LEASE_PAYCODE01 = "YOUR_PAYCODE_01"; 
    public static final String LEASE_PAYCODE02 = "YOUR_PAYCODE_02"; 
    public static final String LEASE_PAYCODE03 = "YOUR_PAYCODE_03"; 
    public static final String LEASE_PAYCODE04 = "YOUR_PAYCODE_04"; 
    public static final String LEASE_PAYCODE05 = "YOUR_PAYCODE_05"; 
    public static final String LEASE_PAYCODE06 = "YOUR_PAYCODE_06"; 
    public static final String LEASE_PAYCODE07 = "YOUR_PAYCODE_07"; 
    public static final String LEASE_PAYCODE08 = "YOUR_PAYCODE_08"; 
    public static final String LEASE_PAYCODE09 = "YOUR_PAYCODE_09"; 
    public static final String LEASE_PAYCODE10 = "YOUR_PAYCODE_10"; 
    public static final String LEASE_PAYCODE11 = "YOUR_PAYCODE_11"; 
    public static final String LEASE_PAYCODE12 = "YOUR_PAYCODE_12"; 
 
    private Button closeBtn = null;
    private TextView title = null;
    private ListView lvCharge;
    /**
     * Row labels; the array length (12) fixes the number of list rows, and row position n is
     * ordered with LEASE_PAYCODE(n+1), e.g. position 2 uses LEASE_PAYCODE03.
     */
    String[] strChongzhi = new String[] { "1金币(0.01元)", "10金币(0.1元)",
            "100金币(1元)", "200金币(2元)", "400金币(4元)", "500金币(5元)",
            "600金币(6元)", "800金币(8元)", "1000金币(10元)", "1500金币(15元)",
            "2000金币(20元)", "3000金币(30元)", };
    
    String[] strChongzhi111 = new String[] { "1金币", "10金币",
            "100金币", "200金币", "400金币", "500金币",
            "600金币", "800金币", "1000金币", "1500金币",
            "2000金币", "3000金币", }; 
    /**
     * Guard counters for rows 0 and 1: while cishu or cishu2 is nonzero, tapping that row shows a
     * toast instead of ordering.
     */
    public static int cishu = 0,cishu2=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.charge);
		initView();
		 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  
		 Button returnbutton = findViewById(R.id.head_left_btn);
		   returnbutton.setOnClickListener(new View.OnClickListener(){
		   @Override
		   public void onClick(View v) {
		    finish();
		   }
		   
		  });
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("请稍候...");
		IAPHandler iapHandler = new IAPHandler(this);
		mPaycode = readPaycode();
		mListener = new IAPListener(this, iapHandler);
		purchase = Purchase.getInstance();
		// setAppInfo and init sit in separate try blocks, so init is still attempted when
		// setAppInfo throws; failures are only printed.
		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try { 
			purchase.init(context, mListener);  
		} catch (Exception e) { 
			e.printStackTrace(); 
		}   
		// The dialog stays up until something calls the public dismissProgressDialog.
		showProgressDialog();
	}
	
	
	public void initView()
	{
		closeBtn = findViewById(R.id.head_left_btn);
		title = findViewById(R.id.head_title_textview);
		title.setText("充        值");
		lvCharge = findViewById(R.id.internal_webview);
		List<HashMap<String, Object>> mListData = getListData();
		// Binds each map's "img" value to the row's image view and its "msg" value to the row's
		// text view, in that order.
		SimpleAdapter adapter = new SimpleAdapter(this, mListData,
                R.layout.list_item_charge, new String[] { "img", "msg" },
                new int[] {
                        R.id.imageView_List_Item_GameList,
                        R.id.textView_List_Item_GameList});
		lvCharge.setAdapter(adapter);
		lvCharge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Each case assigns mPaycode before calling order, because order reads the static
				// field rather than taking the code as an argument.
				switch (position) {
				case 0:
					if(cishu==0)
					{
						 mPaycode = LEASE_PAYCODE01; 
						order(Shop.this, mListener);
					}
					else
					{
						Toast.makeText(context, "该计费点不能重复购买",Toast.LENGTH_LONG).show();
					}
					break;
				case 1:
					if(cishu2==0)
					{
						 mPaycode = LEASE_PAYCODE02; 
						  order(Shop.this, mListener); 
					}
					else
					{
						Toast.makeText(context, "该计费点不能重复购买",Toast.LENGTH_LONG).show();
					}
					 
					break;
				case 2:
					 mPaycode = LEASE_PAYCODE03; 
					  order(Shop.this, mListener); 
					 
					break;
				case 3:
					 mPaycode = LEASE_PAYCODE04; 
					  order(Shop.this, mListener); 
					 
					break;
				case 4:
					 mPaycode = LEASE_PAYCODE05; 
					  order(Shop.this, mListener); 
					 
					break;
				case 5:
					 mPaycode = LEASE_PAYCODE06; 
					  order(Shop.this, mListener); 
					 
					break;
				case 6:
					 mPaycode = LEASE_PAYCODE07; 
					  order(Shop.this, mListener); 
					 
					break;
				case 7:
					 mPaycode = LEASE_PAYCODE08; 
					  order(Shop.this, mListener); 
					 
					break;
				case 8:
					 mPaycode = LEASE_PAYCODE09; 
					  order(Shop.this, mListener); 
					 
					break;
				case 9:
					 mPaycode = LEASE_PAYCODE10; 
					  order(Shop.this, mListener); 
					 
					break;
				case 10:
					 mPaycode = LEASE_PAYCODE11; 
					  order(Shop.this, mListener); 
					 
					break;
				case 11:
					 mPaycode = LEASE_PAYCODE12; 
					  order(Shop.this, mListener); 
					 
					break; 
				default:
					break;
				}
			}
		});
	}
	
	/**
	 * Any exception from the SDK is printed and swallowed, so the caller gets no failure signal
	 * here.
	 */
	public static void order(Context context,OnPurchaseListener listener) { 
		try { 
			purchase.order(context,mPaycode,listener); 
		} catch (Exception e) { 
			e.printStackTrace(); 
		} 
	}
	
	/**
	 * Rebuilds the dialog if it is null and avoids calling show twice on one that is already
	 * visible.
	 */
	private void showProgressDialog() { 
		if (mProgressDialog == null) { 
			mProgressDialog = new ProgressDialog(this); 
			mProgressDialog.setIndeterminate(true); 
			mProgressDialog.setMessage("请稍候....."); 
		} 
		if (!mProgressDialog.isShowing()) { 
			mProgressDialog.show(); 
		} 
	} 
	  
	public void dismissProgressDialog() { 
		if (mProgressDialog != null && mProgressDialog.isShowing()) { 
			mProgressDialog.dismiss(); 
		} 
	} 
	  
	private String readPaycode() { 
		SharedPreferences sp = getSharedPreferences("data", 
				Context.MODE_PRIVATE); 
		return sp.getString(PAYCODE, LEASE_PAYCODE); 
	} 
	  
	/**
	 * Builds its dialog from the context field assigned in onCreate; a null msg is replaced with
	 * "Undefined error", and OK only dismisses the dialog.
	 */
	public void showDialog (String title, String msg) { 

		AlertDialog.Builder builder = new AlertDialog.Builder(this.context); 
		builder.setTitle(title); 
		builder.setIcon(this.context.getResources().getDrawable(R.drawable.ic_launcher));
		if (msg == null) { 
			msg = "Undefined error"; 
		} 
		builder.setMessage(msg); 
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() 
		{           
			@Override  
			public void onClick(DialogInterface dialog, int which) { 
				dialog.dismiss(); 
			}    
		}); 
		AlertDialog ad = builder.create(); 
		ad.show(); 
	} 
	
	@Override  
	protected void onDestroy() { 
		super.onDestroy(); 
		  
	}
	/**
	 * One map per label in strChongzhi, all using the same chongzhi_0 icon, so the list order
	 * matches the switch positions in initView.
	 */
	public List<HashMap<String, Object>> getListData() {
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < strChongzhi.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("img", R.drawable.chongzhi_0);
			map.put("msg", strChongzhi[i]);
			list.add(map);
		}
		return list;
	}
	
	 /**
	  * Back closes the activity and menu is consumed; both return true so the default handling
	  * does not run, while other keys go to the superclass.
	  */
	 @Override  
	    public boolean onKeyDown(int keyCode, KeyEvent event) {  
	        if (keyCode == KeyEvent.KEYCODE_BACK) {  
	            finish();  
	            return true;  
	        } else if (keyCode == KeyEvent.KEYCODE_MENU) {  
	            // menu key is consumed without action
	            return true;  
	        } else {  
	            return super.onKeyDown(keyCode, event);  
	        }  
	    } 

}
