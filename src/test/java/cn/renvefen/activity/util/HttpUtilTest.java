/*
 * Checks that HttpUtil.downloadFile returns false and leaves no file at the target path when the
 * server cuts the transfer short.
 */
package cn.renvefen.activity.util;

import static org.junit.Assert.assertFalse;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HttpUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aDownloadCutOffPartWayLeavesNoFileAtItsPath() throws Exception {
		// Port 0 lets the system choose a free port, which is read back through
		// getAddress().getPort() when the test builds the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Announces a 100000-byte body but writes only 1000 bytes before closing, so the
			// client sees the stream end early.
			exchange.sendResponseHeaders(200, 100000);
			exchange.getResponseBody().write(new byte[1000]);
			exchange.close();
		});
		server.start();
		File apk = new File(folder.getRoot(), "yypk.apk");
		try {
			assertFalse(HttpUtil.downloadFile("http://127.0.0.1:" + server.getAddress().getPort() + "/yypk.apk",
					apk.getPath()));
			assertFalse("a partial package would be taken as complete next time", apk.exists());
		} finally {
			server.stop(0);
		}
	}
}
