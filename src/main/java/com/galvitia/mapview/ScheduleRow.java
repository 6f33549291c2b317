/*
 * Holds one amortization schedule line as four display strings (month, principal, interest and
 * balance) plus the owning calculator fragment.
 */
package com.galvitia.mapview;

class ScheduleRow
{
	final CalculatorFragment calculator;
	
	String month = "";
	String principal = "";
	String interest = "";
	String balance = "";
	public ScheduleRow(CalculatorFragment calculator, String month, String principal, String interest, String balance)
	{
		this.calculator = calculator;
		this.month = month;
		this.principal = principal;
		this.interest = interest;
		this.balance = balance;
	}
}
