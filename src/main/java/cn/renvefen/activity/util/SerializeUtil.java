/*
 * Stores an object in a file with Java serialization and reads it back. Failures are reported
 * through the return value (false, or null) rather than thrown.
 */
package cn.renvefen.activity.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象序列化、反序列化工具类.
 * 
 */
public final class SerializeUtil {

	/**
	 * The object and everything it references must be Serializable, or the write throws an
	 * IOException and false is returned. Any existing file at path is overwritten.
	 */
	public static boolean writeObject(Object object, String path) {
		boolean result = true;
		ObjectOutputStream out = null;
		try {
			out = new ObjectOutputStream(
					new FileOutputStream(path));
			out.writeObject(object);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		} finally {
			StreamUtil.close(out);
		}
		return result;
	}

	public static Object readObject(String path) {
		Object object = null;
		ObjectInputStream in = null;
		try {
			// A missing file returns null without an error, the same value a failed or corrupt
			// read gives.
			if (new File(path).exists()) {
				in = new ObjectInputStream(
						new FileInputStream(path));
				object = in.readObject();
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			object = null;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			object = null;
		} finally {
			StreamUtil.close(in);
		}
		return object;
	}

}
