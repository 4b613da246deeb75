/*
 * Runs the lottery screen. onCreate inflates the layout, applies the skin and starts getLottoTask
 * through initialize. intentManager handles the shared navigation buttons and the three ticket
 * buttons. The static fields hold the ticket count, the pot value and the last winner, which the
 * purchase checks read and update. A purchase is checked against the last winner, then the
 * 100-ticket cap, then the player's cash; only after that do the count and pot change locally and
 * buyLottoTask start with the ticket count.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class LotteryActivity extends BaseActivity {

	public static View asyncView;
	public static String LastWinner;
	/**
	 * Tickets held this round; each purchase path here refuses any buy that would push it past
	 * 100.
	 */
	public static int LottoCount;
	/**
	 * Pot total, raised by each purchase's cost before its task runs.
	 */
	public static long LottoValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With frameLayout as the parent, inflate attaches the layout to it and returns
		// frameLayout itself, so asyncView is the container that intentManager later searches for
		// the ticket views.
		asyncView = getLayoutInflater().inflate(R.layout.lotteryactivity,
				frameLayout);
		bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
		mDrawerList.setItemChecked(position, true);
		updateSkin((TextView) findViewById(R.id.header),
				(TextView) findViewById(R.id.previouswinner),
				(TextView) findViewById(R.id.previouswinname));
		initialize();
	}

	@Override
	public void onBackPressed() {
		this.finish();
	}

	public void intentManager(View v) {
		clickSound();
		final TextView tcountv = (TextView) asyncView
				.findViewById(R.id.ticketamount);
		final TextView wval = (TextView) asyncView.findViewById(R.id.winVal);
		// This check comes before the switch but covers only the ticket buttons, so the last
		// winner can still navigate.
		if(GlitchGlobals.PrefUsername.equals(LastWinner) && (v.getId() == R.id.buy1BTN
				|| v.getId() == R.id.buy10BTN || v.getId() == R.id.buy50BTN))
		{
		    Toast.makeText(this, "You can not play after winning the last drawing!",
		            Toast.LENGTH_LONG).show();
		    return;
		}
		switch (v.getId()) {
		case R.id.minerBTN:
			GlitchGlobals.intentChanger(this, MinerActivity.class);
			break;
		case R.id.seekerBTN:
			GlitchGlobals.intentChanger(this, SeekerActivity.class);
			break;
		case R.id.bankBTN:
			GlitchGlobals.intentChanger(this, BankActivity.class);
			break;
		case R.id.lottoBTN:
			// Starts this same screen again through intentChanger.
			GlitchGlobals.intentChanger(this, LotteryActivity.class);
			break;
		case R.id.buy1BTN:
			// Cap check: with 95 tickets held, one more gives 96 and passes, but the ten-ticket
			// button gives 105 and is refused; break leaves without buying.
			if (LottoCount + 1 > 100) {
				Toast.makeText(this,
						"You can not purchase more than 100 tickets!",
						Toast.LENGTH_LONG).show();
				break;
			} else {
				final long cost = 1000000;
				// Cash exactly equal to the cost passes, since only a cost above UserCash is
				// refused; this path returns rather than breaking, with the same effect.
				if (cost > GlitchGlobals.UserCash) {
					Toast.makeText(this,
							"You do not have enough money to purchase these tickets.",
							Toast.LENGTH_LONG).show();
					return;
				} else {
					// Count, pot and views change here before buyLottoTask runs, so the screen
					// shows the purchase at once.
					LottoCount++;
					tcountv.setText(LottoCount + "");
					LottoValue += cost;
					wval.setText(GlitchGlobals.moneyFormat(LottoValue));
					Toast.makeText(this,
							"You have purchased 1 lottery ticket.",
							Toast.LENGTH_LONG).show();
					final buyLottoTask bLottoTask = new buyLottoTask(this, "1");
					bLottoTask.execute();
				}
			}
			break;
		case R.id.buy10BTN:
			if (LottoCount + 10 > 100) {
				Toast.makeText(this,
						"You can not purchase more than 100 tickets!",
						Toast.LENGTH_LONG).show();
				break;
			} else {
				// Ten tickets cost 10,000,000, the same 1,000,000 per ticket as the single
				// purchase.
				final long cost = 10000000;
				if (cost > GlitchGlobals.UserCash) {
					Toast.makeText(this,
							"You do not have enough money to purchase these tickets.",
							Toast.LENGTH_LONG).show();
					return;
				} else {
					LottoCount += 10;
					tcountv.setText(LottoCount + "");
					LottoValue += cost;
					wval.setText(GlitchGlobals.moneyFormat(LottoValue));
					Toast.makeText(this,
							"You have purchased 10 lottery tickets.",
							Toast.LENGTH_LONG).show();
					final buyLottoTask bLottoTask = new buyLottoTask(this, "10");
					bLottoTask.execute();
				}
			}
			break;
		case R.id.buy50BTN:
			if (LottoCount + 50 > 100) {
				Toast.makeText(this,
						"You can not purchase more than 100 tickets!",
						Toast.LENGTH_LONG).show();
				break;
			} else {
				// Fifty tickets cost 50,000,000; holding 51 or more tickets already fails the cap
				// check before cash is looked at.
				final long cost = 50000000;
				if (cost > GlitchGlobals.UserCash) {
					Toast.makeText(this,
							"You do not have enough money to purchase these tickets.",
							Toast.LENGTH_LONG).show();
					return;
				} else {
					LottoCount += 50;
					tcountv.setText(LottoCount + "");
					LottoValue += cost;
					wval.setText(GlitchGlobals.moneyFormat(LottoValue));
					Toast.makeText(this,
							"You have purchased 50 lottery tickets.",
							Toast.LENGTH_LONG).show();
					final buyLottoTask bLottoTask = new buyLottoTask(this, "50");
					bLottoTask.execute();
				}
			}
			break;
		}
	}

	public void initialize() {
		new getLottoTask(this, false).execute();
	}
}
