/*
 * Runs the network upgrade screen, where the player picks one of five upgrade types and buys 1, 5
 * or 10 steps of it. selectUpgrade records the chosen type in Software and fills the two static
 * text views with that type's message, the current network cash and the price of each step.
 * upgradeSoftware then passes Software and the step count to processNetworkWarUpgradeTask.
 * refreshUpgrade rebuilds the same text for a named type; it is static, so it depends on Dis1 and
 * Dis2 having been assigned by onCreate. Each price comes from calcSoftwareCostL, given the type's
 * stored level, the step count and the type's weight.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class NetWarUpgradesActivity extends BaseActivity {

	// - Views
	public static View asyncView;
	/**
	 * Cash and price text; static so the static refreshUpgrade can write to it, and null until
	 * onCreate assigns it.
	 */
	public static TextView Dis1;
	/**
	 * Selected-type message text, also assigned in onCreate.
	 */
	public static TextView Dis2;
	public static String Money;
	/**
	 * Type chosen by selectUpgrade and read by upgradeSoftware; it stays null until a type is
	 * picked, and each value it takes matches a case label in refreshUpgrade.
	 */
	public static String Software;
	/**
	 * Messages shown in Dis2 for each type; they are static and not final, so other code can
	 * change them before the next selection.
	 */
	public static String NProxyDesc = "Proxy Chain Selected!";
	public static String NSEIMDesc = "SEIM Selected!";
	public static String NScannerDesc = "Scanner Selected!";
	public static String NPivotDesc = "Pivot Attack Selected!";
	public static String NPayloadDesc = "Payload Selected!";

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		asyncView = getLayoutInflater().inflate(
				R.layout.netwarupgradesactivities, frameLayout);
		bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
		mDrawerList.setItemChecked(position, true);
		// Both views are assigned here, before initialize starts netWarInitializeTask; a
		// refreshUpgrade call made before this point would meet null views.
		Dis1 = (TextView) findViewById(R.id.nwDescription);
		Dis2 = (TextView) findViewById(R.id.nwUpgradeResult);
		initialize();
	}

	public void initialize() {
		final netWarInitializeTask iTask = new netWarInitializeTask(this);
		iTask.execute();
	}

	public void intentManager(final View v) {
		clickSound();
		switch (v.getId()) {
		case R.id.networkhomeBTN:
			GlitchGlobals.intentChanger(this, NetworkdetailsActivity.class);
			break;
		}
	}

	/**
	 * Rebuilds the cost text for the given type, quoting from the stored level, like selectUpgrade.
	 * An unknown type changes nothing; a null type throws NullPointerException from the string
	 * switch.
	 */
	public static void refreshUpgrade(String type) {
		switch (type) {
		case "Proxy":
			Dis2.setText(NProxyDesc);
			// Each price is concatenated with "" and parsed back with Double.parseDouble so that
			// moneyFormat receives a double; text that is not a number would throw
			// NumberFormatException here. The +5 line, for example, calls calcSoftwareCostL with
			// LevelNProxy, 5 and nProxyChainWeight.
			Dis1.setText("Current Cash: "
					+ GlitchGlobals.moneyFormat(GlitchGlobals.NetworkCash)
					+ "\n+1: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNProxy, 1,
											GlitchGlobals.nProxyChainWeight)))
					+ "\n+5: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNProxy, 5,
											GlitchGlobals.nProxyChainWeight)))
					+ "\n+10: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNProxy, 10,
											GlitchGlobals.nProxyChainWeight))));
			break;
		case "SEIM":
			// Same text as the Proxy case, built from LevelNSEIM and nSEIMWeight.
			Dis2.setText(NSEIMDesc);
			Dis1.setText("Current Cash: "
					+ GlitchGlobals.moneyFormat(GlitchGlobals.NetworkCash)
					+ "\n+1: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNSEIM, 1,
											GlitchGlobals.nSEIMWeight)))
					+ "\n+5: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNSEIM, 5,
											GlitchGlobals.nSEIMWeight)))
					+ "\n+10: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNSEIM, 10,
											GlitchGlobals.nSEIMWeight))));
			break;
		case "Scanner":
			// Built from LevelNScanner and nScannerWeight.
			Dis2.setText(NScannerDesc);
			Dis1.setText("Current Cash: "
					+ GlitchGlobals.moneyFormat(GlitchGlobals.NetworkCash)
					+ "\n+1: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNScanner, 1,
											GlitchGlobals.nScannerWeight)))
					+ "\n+5: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNScanner, 5,
											GlitchGlobals.nScannerWeight)))
					+ "\n+10: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNScanner, 10,
											GlitchGlobals.nScannerWeight))));
			break;
		case "Pivot":
			// Built from LevelNPivot and nPivotWeight.
			Dis2.setText(NPivotDesc);
			Dis1.setText("Current Cash: "
					+ GlitchGlobals.moneyFormat(GlitchGlobals.NetworkCash)
					+ "\n+1: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNPivot, 1,
											GlitchGlobals.nPivotWeight)))
					+ "\n+5: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNPivot, 5,
											GlitchGlobals.nPivotWeight)))
					+ "\n+10: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNPivot, 10,
											GlitchGlobals.nPivotWeight))));
			break;
		case "Payload":
			// Built from LevelNPayload and nPayloadWeight.
			Dis2.setText(NPayloadDesc);
			Dis1.setText("Current Cash: "
					+ GlitchGlobals.moneyFormat(GlitchGlobals.NetworkCash)
					+ "\n+1: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNPayload, 1,
											GlitchGlobals.nPayloadWeight)))
					+ "\n+5: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNPayload, 5,
											GlitchGlobals.nPayloadWeight)))
					+ "\n+10: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNPayload, 10,
											GlitchGlobals.nPayloadWeight))));
			break;
		}
	}

	public void selectUpgrade(final View v) {
		clickSound();
		// Unlike refreshUpgrade, this switches on the tapped view's id, and it also records the
		// type in Software, which upgradeSoftware reads next.
		switch (v.getId()) {
		case R.id.proxyupgrade:
			Dis2.setText(NProxyDesc);
			Dis1.setText("Current Cash: "
					+ GlitchGlobals.moneyFormat(GlitchGlobals.NetworkCash)
					+ "\n+1: "
					+ GlitchGlobals
							.moneyFormat(Double
									.parseDouble(""
											+ GlitchGlobals.calcSoftwareCostL(
													GlitchGlobals.LevelNProxy,
													1,
													GlitchGlobals.nProxyChainWeight)))
					+ "\n+5: "
					+ GlitchGlobals
							.moneyFormat(Double
									.parseDouble(""
											+ GlitchGlobals.calcSoftwareCostL(
													GlitchGlobals.LevelNProxy,
													5,
													GlitchGlobals.nProxyChainWeight)))
					+ "\n+10: "
					+ GlitchGlobals
							.moneyFormat(Double
									.parseDouble(""
											+ GlitchGlobals.calcSoftwareCostL(
													GlitchGlobals.LevelNProxy,
													10,
													GlitchGlobals.nProxyChainWeight))));
			// These type strings must stay equal to refreshUpgrade's case labels, or a refresh for
			// the type would change nothing.
			Software = "Proxy";
			break;
		case R.id.seimupgrade:
			Dis2.setText(NSEIMDesc);
			Dis1.setText("Current Cash: "
					+ GlitchGlobals.moneyFormat(GlitchGlobals.NetworkCash)
					+ "\n+1: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNSEIM, 1,
											GlitchGlobals.nSEIMWeight)))
					+ "\n+5: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNSEIM, 5,
											GlitchGlobals.nSEIMWeight)))
					+ "\n+10: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNSEIM, 10,
											GlitchGlobals.nSEIMWeight))));
			// "SEIM" matches refreshUpgrade's label exactly, including case, since string switches
			// compare with equals.
			Software = "SEIM";
			break;
		case R.id.scanupgrade:
			Dis2.setText(NScannerDesc);
			Dis1.setText("Current Cash: "
					+ GlitchGlobals.moneyFormat(GlitchGlobals.NetworkCash)
					+ "\n+1: "
					+ GlitchGlobals
							.moneyFormat(Double
									.parseDouble(""
											+ GlitchGlobals.calcSoftwareCostL(
													GlitchGlobals.LevelNScanner,
													1,
													GlitchGlobals.nScannerWeight)))
					+ "\n+5: "
					+ GlitchGlobals
							.moneyFormat(Double
									.parseDouble(""
											+ GlitchGlobals.calcSoftwareCostL(
													GlitchGlobals.LevelNScanner,
													5,
													GlitchGlobals.nScannerWeight)))
					+ "\n+10: "
					+ GlitchGlobals
							.moneyFormat(Double
									.parseDouble(""
											+ GlitchGlobals.calcSoftwareCostL(
													GlitchGlobals.LevelNScanner,
													10,
													GlitchGlobals.nScannerWeight))));
			Software = "Scanner";
			break;
		case R.id.pivotupgrade:
			Dis2.setText(NPivotDesc);
			Dis1.setText("Current Cash: "
					+ GlitchGlobals.moneyFormat(GlitchGlobals.NetworkCash)
					+ "\n+1: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNPivot, 1,
											GlitchGlobals.nPivotWeight)))
					+ "\n+5: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNPivot, 5,
											GlitchGlobals.nPivotWeight)))
					+ "\n+10: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNPivot, 10,
											GlitchGlobals.nPivotWeight))));
			Software = "Pivot";
			break;
		case R.id.payloadupgrade:
			Dis2.setText(NPayloadDesc);
			Dis1.setText("Current Cash: "
					+ GlitchGlobals.moneyFormat(GlitchGlobals.NetworkCash)
					+ "\n+1: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNPayload, 1,
											GlitchGlobals.nPayloadWeight)))
					+ "\n+5: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNPayload, 5,
											GlitchGlobals.nPayloadWeight)))
					+ "\n+10: "
					+ GlitchGlobals
							.moneyFormat(Double.parseDouble(""
									+ GlitchGlobals.calcSoftwareCostL(
											GlitchGlobals.LevelNPayload, 10,
											GlitchGlobals.nPayloadWeight))));
			Software = "Payload";
			break;
		// Any other view gets progressToast and leaves Software and both texts unchanged.
		default:
			progressToast();
			break;
		}
	}

	public void upgradeSoftware(final View v) {
		clickSound();
		// The step count goes to the task as the string "1", "5" or "10"; Software is passed as it
		// is, so it is null if no type has been chosen yet.
		switch (v.getId()) {
		case R.id.nwUpgrade1:
			final processNetworkWarUpgradeTask uTask = new processNetworkWarUpgradeTask(
					this, Software, "1");
			uTask.execute();
			break;
		case R.id.nwUpgrade5:
			final processNetworkWarUpgradeTask uTask1 = new processNetworkWarUpgradeTask(
					this, Software, "5");
			uTask1.execute();
			break;
		case R.id.nwUpgrade10:
			final processNetworkWarUpgradeTask uTask2 = new processNetworkWarUpgradeTask(
					this, Software, "10");
			uTask2.execute();
			break;
		// Other ids only show progressToast and start no task.
		default:
			progressToast();
			break;
		}
	}

	/**
	 * Back closes this screen directly.
	 */
	@Override
	public void onBackPressed() {
		this.finish();
	}
}
