/*
 * Starts the store purchase for SKU_FULL when the buy button is tapped, and handles the answer in
 * purchaseFinished. A failed result shows the pay_failed toast and leaves the screen open for
 * another try.
 */
package com.obreno.drugpro;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;

import util.IabHelper;

/**
 * Offers the full version. The buy button asks the store; a completed purchase is recorded with
 * Cheker.SetPay() and the screen closes.
 */
public class PayActivity extends SherlockActivity {
	static final String SKU_FULL = "full_version";
	IabHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay);
		mHelper = new IabHelper();
		findViewById(R.id.BT_buy).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mHelper.launchPurchaseFlow(PayActivity.this, SKU_FULL, purchaseFinished);
			}
		});
	}

	/**
	 * Any successful result unlocks, whatever sku it carries, since SKU_FULL is the only SKU this
	 * screen requests.
	 */
	IabHelper.OnIabPurchaseFinishedListener purchaseFinished = new IabHelper.OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(IabHelper.IabResult result, String sku) {
			if (result.isFailure()) {
				Toast.makeText(PayActivity.this, getText(R.string.pay_failed).toString(),
						Toast.LENGTH_LONG).show();
				return;
			}
			new Cheker(PayActivity.this).SetPay();
			finish();
		}
	};
}
