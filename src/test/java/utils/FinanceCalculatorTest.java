/*
 * Checks FinanceCalculator's loan arithmetic against hand-worked figures under Robolectric: a
 * monthly instalment and the interest it adds up to, then a fee that rises in tiers with the
 * amount.
 */
package utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FinanceCalculatorTest {

	@Test
	public void monthlyInstalmentOfAKnownLoan() {
		// 100000 at 12 % a year over 1 year: r = 0.01, n = 12,
		// (r / ((1 + r)^12 - 1) + r) * 100000 = 8884.88; 12 payments = 106618.55
		FinanceCalculator loanMath = new FinanceCalculator();
		// The yearly 12 must come back as the monthly 0.01 for the 8884.88 below to hold.
		double monthlyRate = loanMath.toMonthlyRate(12);
		double instalment = loanMath.compoundAmount(monthlyRate, 100000, 12);
		assertEquals(8884.88, instalment, 0.01);
		double total = loanMath.multiply(12, instalment);
		assertEquals(6618.55, loanMath.subtract(total, 100000), 0.01);
		// 6618.55 of interest spread over 12 months is 551.55 a month; the month count goes first,
		// then the total paid and the principal.
		assertEquals(551.55, loanMath.divideDifference(12, total, 100000), 0.01);
	}

	@Test
	public void stampDutyTiers() {
		FinanceCalculator loanMath = new FinanceCalculator();
		assertEquals(1000, loanMath.calculateFee(100000), 1e-6);
		// 1000 + 2 % of 100000
		assertEquals(3000, loanMath.calculateFee(200000), 1e-6);
		assertEquals(9000, loanMath.calculateFee(500000), 1e-6);
		// 9000 plus 3 % of the 1500000 above 500000.
		assertEquals(54000, loanMath.calculateFee(2000000), 1e-6);
		// 54000 + 4 % of 1000000
		assertEquals(94000, loanMath.calculateFee(3000000), 1e-6);
	}
}
