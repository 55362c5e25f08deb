/*
 * Decodes bytes with a named charset, passes null through, and turns an unsupported charset name
 * into an IllegalStateException.
 */
package text;

import java.io.UnsupportedEncodingException;

public final class ByteDecoder {
	
	public static String decode(byte[] data, String charset) {
		try {
			return data == null ? null : new String(data, charset);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(charset + ": " + e);
		}
	}
}
