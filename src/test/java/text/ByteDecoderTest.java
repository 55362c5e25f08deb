/*
 * Checks that ByteDecoder.decode turns GBK bytes back into the same text, returns null for null
 * bytes and throws IllegalStateException for a charset name that does not exist.
 */
package text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.Charset;

import org.junit.Test;

public class ByteDecoderTest {

	@Test
	public void decodesBytesInTheNamedCharset() {
		byte[] gbk = "一元夺宝".getBytes(Charset.forName("GBK"));
		assertEquals("一元夺宝", ByteDecoder.decode(gbk, "GBK"));
		assertNull(ByteDecoder.decode(null, "GBK"));
	}

	@Test(expected = IllegalStateException.class)
	public void unknownCharsetIsIllegalState() {
		ByteDecoder.decode(new byte[] { 1 }, "no-such-charset");
	}
}
