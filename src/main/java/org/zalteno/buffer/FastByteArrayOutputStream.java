/*
 * Collects written bytes in a list of separately allocated arrays, so growing never copies what is
 * already stored. Writes fill the current array and ask needNewBuffer for another when it is full;
 * filledBufferSum is the total size of the arrays before the current one, so count minus
 * filledBufferSum is the write position inside it. toByteArray joins the arrays in list order into
 * one array of exactly count bytes.
 */
package org.zalteno.buffer;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FastByteArrayOutputStream extends OutputStream{

	private static final byte[] EMPTY_BYTES = new byte[0];
	/**
	 * Ordered chunks; every chunk except the last is completely filled.
	 */
	private List buffers;
	private byte currentBuffer[];
	private int currentBufferIndex;
	private int filledBufferSum;
	private int count;

	public FastByteArrayOutputStream(){
        this( 1024 );
    }

	public FastByteArrayOutputStream( int size ){
		buffers = new ArrayList();
		if( size < 0 ) throw new IllegalArgumentException( "Negative initial size: " + size );
		// The first chunk has the requested size, 1024 by default.
		needNewBuffer( size );
	}

	private byte[] getBuffer( int index ){
		return (byte[]) buffers.get( index );
	}

	private void needNewBuffer( int newcount ){
		// If a later chunk is already in the list it is reused instead of allocating a new one.
		if( currentBufferIndex < buffers.size() - 1 ){
			filledBufferSum += currentBuffer.length;
			currentBufferIndex++ ;
			currentBuffer = getBuffer( currentBufferIndex );
		} else{
			if( currentBuffer == null ) filledBufferSum = 0;
			else{
				// A new chunk is at least double the current one, and at least the requested total
				// minus the bytes already in earlier chunks. Example: writing 3000 bytes into an
				// empty default stream fills the 1024-byte chunk, then max(2048, 3000 - 0)
				// allocates a 3000-byte chunk for the remaining 1976.
				newcount = Math.max( currentBuffer.length << 1 , newcount - filledBufferSum );
				filledBufferSum += currentBuffer.length;
			}
			currentBufferIndex++ ;
			currentBuffer = new byte[newcount];
			buffers.add( currentBuffer );
		}
	}

    public synchronized byte[] toByteArray(){
        int remaining = count;
		// Empty streams return one shared zero-length array.
		if( remaining == 0 ) return EMPTY_BYTES;
		byte newbuf[] = new byte[remaining];
		int pos = 0;
		for( int i = 0 ; i < buffers.size() ; i++ ){
			byte buf[] = getBuffer( i );
			// Only the last chunk copied can be partial; remaining caps it at the bytes actually
			// written.
			int c = Math.min( buf.length , remaining );
			System.arraycopy( buf , 0 , newbuf , pos , c );
			pos += c;
			remaining -= c;
			if( remaining == 0 ) break;
		}
		return newbuf;
	}

    public void close(){
    }

    public String toString() {
		// Decodes with the platform default charset.
		return new String( toByteArray() );
	}

	public synchronized void write( int b ){
		int remaining = count - filledBufferSum;
		// The write position equals the chunk length exactly when the current chunk is full.
		if( remaining == currentBuffer.length ){
			needNewBuffer( count + 1 );
			remaining = 0;
		}
		currentBuffer[remaining] = (byte) b;
		count++ ;
	}

	public void write( byte b[] , int off , int len ){
		// Rejects ranges outside the array, including off + len overflowing to a negative value.
		if( off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0 ) throw new IndexOutOfBoundsException();
		if( len == 0 ) return;
		synchronized( this ){
			int newcount = count + len;
			int remaining = len;
			int inBufferPos = count - filledBufferSum;
			do{
				if( remaining <= 0 ) break;
				int part = Math.min( remaining , currentBuffer.length - inBufferPos );
				// off + len - remaining is the next unread source index, so each pass continues
				// where the last one stopped.
				System.arraycopy( b , off + len - remaining , currentBuffer , inBufferPos , part );
				remaining -= part;
				if( remaining > 0 ){
					needNewBuffer( newcount );
					inBufferPos = 0;
				}
			}while( true );
			// count is set only after every part is copied.
			count = newcount;
		}
	}

}
