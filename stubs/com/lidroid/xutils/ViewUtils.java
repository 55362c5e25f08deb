// Stand-in for xUtils' ViewUtils (xUtils is not served by any registry here): injects the views
// of the fields annotated with @ViewInject.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

public class ViewUtils {

	public static void inject(Activity activity) {
		inject(activity, activity.getWindow().getDecorView());
	}

	/** Sets each field of the handler annotated with @ViewInject, static ones too, to the view of its id under root. */
	public static void inject(Object handler, View root) {
		for (Field field : handler.getClass().getDeclaredFields()) {
			ViewInject inject = field.getAnnotation(ViewInject.class);
			if (inject == null) {
				continue;
			}
			try {
				field.setAccessible(true);
				field.set(handler, root.findViewById(inject.value()));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(field + ": " + e);
			}
		}
	}
}
