package com.dalbetra.app;

import static com.dalbetra.app.Helpers.GlitchGlobals.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Locale;

public class GlitchGlobalsTest {
	@Test
	public void moneyTimeAndSoftwareCost() {
		Locale was = Locale.getDefault();
		Locale.setDefault(Locale.US);
		try {
			assertEquals("$999.0 $1.5K $2.5M $3.0B $1.2T $2.1B $-5000.0",
					String.join(" ", moneyShortFormat("999"), moneyShortFormat("1500"), moneyShortFormat("2500000"), moneyShortFormat("3000000000"),
							moneyShortFormat("1200000000000"), moneyShortFormat(Integer.MAX_VALUE), moneyShortFormat(-5000L)));
			assertEquals("$1,500 $0 $1,234,567 $1,500.50", String.join(" ", moneyFormat(1500), moneyFormat(0), moneyFormat(1234567), moneyFormat(1500.5)));
			assertEquals("00:59:59|1 day 01:01:01|2 days 00:01:00", String.join("|", timeCalculate("3599"), timeCalculate(90061), timeCalculate(172859.6)));
			assertEquals(10500, calcSoftwareCost(2, 2, 1.5));
			assertEquals(0, calcSoftwareCost(5, 0, 1.5));
			assertEquals(30045150000L, calcSoftwareCostL(100000, 300, 1.0));
		} finally {
			Locale.setDefault(was);
		}
	}
}
