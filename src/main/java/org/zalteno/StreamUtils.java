/*
 * Provides static stream helpers: copyLarge pumps an input stream into an output stream through a
 * fixed buffer, copy narrows the byte count to an int, and toByteArray collects a whole stream
 * into memory through FastByteArrayOutputStream.
 */
package org.zalteno;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.zalteno.buffer.FastByteArrayOutputStream;

public class StreamUtils{

	public static final char separator = File.separatorChar;
	/**
	 * Filled once in the static block below from whatever PrintWriter.println writes, so it holds
	 * the platform line terminator.
	 */
	public static final String LINE_SEPARATOR;

	static{
		StringWriter stringwriter = new StringWriter( 4 );
		PrintWriter printwriter = new PrintWriter( stringwriter );
		printwriter.println();
		LINE_SEPARATOR = stringwriter.toString();
	}

	public static int copy( InputStream in , OutputStream out ) throws IOException{
		long count = copyLarge( in , out );
		// Streams longer than Integer.MAX_VALUE bytes report -1 instead of a wrapped negative
		// count.
		if( count > Integer.MAX_VALUE ) return -1;
		else return (int) count;
	}

	public static byte[] toByteArray( InputStream input ) throws IOException{
		FastByteArrayOutputStream output = new FastByteArrayOutputStream();
		copy( input , output );
		return output.toByteArray();
	}

	public static long copyLarge( InputStream input , OutputStream output ) throws IOException{
        byte buffer[] = new byte[4096];
        long count = 0L;
        // Reads up to 4096 bytes at a time until read returns -1; neither stream is flushed or
        // closed here.
        for( int n = 0 ; -1 != ( n = input.read( buffer ) ) ; ){
			output.write( buffer , 0 , n );
			count += n;
		}

		return count;
	}
}
