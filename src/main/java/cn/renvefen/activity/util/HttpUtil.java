package cn.renvefen.activity.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpUtil {
	private static final String TAG = HttpUtil.class.getSimpleName();

	/**
	 * Get content w/ HTTP Get method.
	 * 
	 * @param url
	 *            which want to get content.
	 * @return content string
	 */
	public static String fetchContent(String url) {
		return fetchContent(url, null);
	}

	/**
	 * Get content w/ HTTP Get method, or w/ HTTP Post method when a form is given.
	 * 
	 * @param form
	 *            encoded form sent as the body, so that its values (a password, say) stay out of
	 *            the URL; null for a Get.
	 */
	public static String fetchContent(String url, String form) {
		// Returns "" when no body comes back or on any failure. Errors are printed and never
		// thrown, so callers cannot tell an empty body from a failed request.
		HttpResponse httpResponse = null;
		HttpEntity httpEntity = null;
		StringBuffer buffer = null;
		String content = "";
		InputStreamReader read = null;
		BufferedReader reader = null;
		HttpClient httpClient = null;
		HttpParams httpParameters = null;
		try {
			httpClient = new DefaultHttpClient();
			// 设置Http连接参数
			httpParameters = httpClient.getParams();
			httpParameters.setParameter("http.protocol.content-charset", "UTF-8");
			// Allows 6000 ms to connect and 6000 ms between reads. The call blocks, so it must run
			// off the Android main thread.
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					6000);
			HttpConnectionParams.setSoTimeout(httpParameters,
					6000);

			// 执行获取数据方法 GET，有表单时 POST
			HttpUriRequest request = new HttpGet(url);
			if (form != null) {
				HttpPost httpPost = new HttpPost(url);
				StringEntity entity = new StringEntity(form, "UTF-8");
				entity.setContentType("application/x-www-form-urlencoded");
				httpPost.setEntity(entity);
				request = httpPost;
			}
			httpResponse = httpClient.execute(request);

			// 得到响应数据
			httpEntity = httpResponse.getEntity();
			// A response without an entity yields "", the same as a failure.
			if (httpEntity == null)
				return "";
			buffer = new StringBuffer("");

			read = new InputStreamReader(httpEntity.getContent(), "UTF-8");

			reader = new BufferedReader(read, 8192);
			String line = "";
			// readLine drops line terminators, so a multi-line body comes back as one joined line.
			while ((line = reader.readLine()) != null) {
				buffer.append(line);
			}
			content = buffer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (read != null) {
				try {
					read.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (httpClient != null) {
				// Each call has its own client, so its connections are released with it.
				httpClient.getConnectionManager().shutdown();
			}
		}
		return content;
	}

	/**
	 * close connecion.
	 */
	private static void disconnect(HttpURLConnection con) {
		if (con != null) {
			con.disconnect();
		}
	}

	/**
	 * download file from url and save as local path.
	 * 
	 * @param urlString
	 *            file url string.
	 * @param fileTargetName
	 *            local absolute file path.
	 * @return return true if download file successful.
	 */
	public static boolean downloadFile(String urlString, String fileTargetName) {
		if (urlString == null || "".equals(urlString)) {
			return false;
		}
		if (!urlString.startsWith("http://") && !urlString.startsWith("https://")) {
			return false;
		}
		BufferedOutputStream bos = null;
		BufferedInputStream bis = null;
		HttpURLConnection con = null;
		// Only characters above 255 and spaces are encoded here. Existing "%xx" sequences and '?'
		// pass through unchanged.
		urlString = UrlCodec.encodeUrl(urlString, "UTF-8");
		try {
			URL url = new URL(urlString);
			con = (HttpURLConnection) url.openConnection();

			// The read timeout applies to each wait for data, not to the whole transfer, so a slow
			// but steady download is not cut off.
			con.setConnectTimeout(6000);
			con.setReadTimeout(6000);

			con.setRequestProperty(
					"User-Agent",
					"Mozilla/5.0 (compatible; Baiduspider/2.0; +http://www.baidu.com/search/spider.html)");
			con.setRequestProperty("Accept-Language",
					"en-us,en;q=0.7,zh-cn;q=0.3");
			con.setRequestProperty("Accept-Encoding", "gb2312");
			con.setRequestProperty("Accept-Charset",
					"ISO-8859-1,utf-8;q=0.7,*;q=0.7");
			con.setRequestProperty("Keep-Alive", "300");
			con.setRequestProperty("Connection", "keep-alive");
			con.setRequestProperty("Cache-Control", "max-age=0");

			String referer = null;
			if (!StringUtil.isBlank(referer))
				con.setRequestProperty("Referer", referer);
			con.connect();

			// Creates any missing parent directories so that the file can be created below.
			if (new File(fileTargetName).getParentFile() != null
					&& !new File(fileTargetName).getParentFile().exists()) {
				new File(fileTargetName).getParentFile().mkdirs();
			}
			// The package is written beside its path and moved there only once complete, so a
			// download cut off part-way never leaves a file at the path.
			File file = new File(fileTargetName + ".part");
			// A .part file left by an earlier attempt is discarded, so bytes are never appended to
			// a stale copy.
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			bis = new BufferedInputStream(con.getInputStream());
			bos = new BufferedOutputStream(new FileOutputStream(file));
			byte[] buffer = new byte[1024 * 8];
			int count = bis.read(buffer, 0, buffer.length);
			while (count != -1) {
				// A zero-length read writes nothing. The loop ends only at end of stream (-1).
				if (count != 0) {
					bos.write(buffer, 0, count);
				}
				count = bis.read(buffer, 0, buffer.length);
			}
			// Closing flushes the buffered bytes to disk before the length check, so file.length()
			// counts every byte received.
			bos.close();
			// A body that ends short of its length is a download cut off part-way too.
			if (con.getContentLength() >= 0 && file.length() != con.getContentLength()) {
				return false;
			}
			// renameTo reports failure by returning false rather than throwing, so this is the
			// only place a failed rename is caught.
			if (!file.renameTo(new File(fileTargetName))) {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// Runs on every exit path, the early returns included, so streams and the connection
			// are released even after a failed check.
			StreamUtil.close(bos);
			StreamUtil.close(bis);
			disconnect(con);
		}
		return true;
	}
}
