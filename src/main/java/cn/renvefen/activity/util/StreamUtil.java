package cn.renvefen.activity.util;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtil {

	/**
	 * Closes the stream, if any, ignoring an error on close.
	 */
	public static void close(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
