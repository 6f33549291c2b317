/*
 * Formats a byte count with one decimal in B, K, M or G using 1024-based steps, so 1536 gives
 * "1.5K".
 */
package utils;

import java.text.DecimalFormat;

public class SizeFormatter {
	public static String formatSize( int size ){
		DecimalFormat df = new DecimalFormat( "#.0" );
		return size < 1024 ? df.format( (double) size ) + "B" : ( size < 1048576 ? df.format( size / 1024D ) + "K" : ( size < 1073741824 ? df.format( size / 1048576D ) + "M" : df.format( size / 1073741824D ) + "G" ) );
	}
}
