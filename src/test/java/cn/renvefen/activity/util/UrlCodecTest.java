/*
 * Checks that UrlCodec.resolveAbsoluteUrl joins a root-relative link onto a base with no path or
 * trailing slash, returns an absolute https link unchanged and gives null for a null link.
 */
package cn.renvefen.activity.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class UrlCodecTest {

	@Test
	public void linksResolveAgainstABaseWithoutAPathAndAbsoluteHttpsLinksStay() {
		assertEquals("http://127.0.0.1:8080/images/a.png", UrlCodec.resolveAbsoluteUrl("http://127.0.0.1:8080", "/images/a.png"));
		assertEquals("https://img.example.com/a.png",
				UrlCodec.resolveAbsoluteUrl("http://127.0.0.1:8080/", "https://img.example.com/a.png"));
		assertNull(UrlCodec.resolveAbsoluteUrl("http://127.0.0.1:8080/", null));
	}
}
