package utils;

import android.util.Log;

public class FinanceCalculator {

	/**
	 * 年利(%)を月利に変換する。
	 * @param annualRate
	 * @return
	 */
	public double toMonthlyRate( double annualRate ) {
		// Annual percent becomes a monthly fraction: 12 gives 0.01.
		return annualRate / 1200;
	}

	/**
	 * 引き算
	 * @param minuend
	 * @param subtrahend
	 * @return
	 */
	public double subtract( double minuend , double subtrahend ) {
		return minuend - subtrahend;
	}

	/**
	 * 複利計算
	 * @param monthlyRate
	 * @param principal
	 * @return
	 */
	public double compoundAmount( double monthlyRate , double principal , int block ) {
		// (1 + 月利) の block 乗 (block が 1 未満なら 1 乗)
		double base = 1 + monthlyRate;
		double power = base;
		for( int i = 1 ; i < block ; i++ ) {
			power *= base;
		}
		double compAmount = power - 1;
		Log.v("INFO",monthlyRate+"");
		Log.v("INFO",compAmount+"");
		Log.v("INFO",principal+"");
		Log.v("INFO",((monthlyRate/compAmount)+monthlyRate)*principal+"");
		// Level payment per period: (r/((1+r)^n - 1) + r) * principal. r = 0.01, n = 12 and
		// principal 100000 give about 8884.88. A monthly rate of 0 gives NaN.
		return ( ( monthlyRate / compAmount ) + monthlyRate ) * principal;
	}

	/**
	 * かけ算
	 * @param block
	 * @param compAmount
	 * @return
	 */
	public double multiply( int block , double compAmount ) {
		return block * compAmount;
	}

	/**
	 * 割り算
	 * @param block 블럭 
	 * @param sum 종합 
	 * @param compFeeAmount 합성 수수료 금액
	 * @return
	 */
	public double divideDifference( int block , double sum , double compFeeAmount ) {
		// A block of 0 gives infinity or NaN rather than an exception.
		return ( sum - compFeeAmount ) / block;
	}

	/**
	 * 手数料計算
	 * @param price
	 * @return
	 */
	public double calculateFee( double price ) {
		// Tiers meet without jumps: 100000 gives 1000, 500000 gives 9000, 2000000 gives 54000, and
		// 1000000 gives 1000 + 8000 + 15000 = 24000.
		double fee = 0d;
		if( price > 100000 ) {
			fee = fee + 1000;
			if( price > 500000 ) {
				fee = fee + 8000d;
				if( price > 2000000 ) {
					fee = fee + 45000d + ( price - 2000000 ) * 0.04d;
				} else {
					fee = fee + ( price - 500000 ) * 0.03d;
				}
			} else {
				fee = fee + ( price - 100000 ) * 0.02d;
			}
		} else {
			fee = 0.01d * price;
		}
		return fee;
	}
}
