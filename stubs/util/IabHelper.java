/*
 * Stand-in for Bazaar's in-app billing helper, which no registry serves. It is no store: every
 * purchase it is asked for comes back not completed, unless a test has called setPurchased(true).
 */
package util;

import android.app.Activity;

public class IabHelper {
	private static boolean purchased;

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, String sku);
	}

	public static class IabResult {
		private final boolean success;

		IabResult(boolean success) {
			this.success = success;
		}

		public boolean isFailure() {
			return !success;
		}
	}

	/** For tests only: what the store answers from now on. */
	public static void setPurchased(boolean value) {
		purchased = value;
	}

	/**
	 * Answers at once, not after the store activity.
	 */
	public void launchPurchaseFlow(Activity act, String sku, OnIabPurchaseFinishedListener listener) {
		listener.onIabPurchaseFinished(new IabResult(purchased), sku);
	}
}
