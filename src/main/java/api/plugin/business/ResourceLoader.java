/*
 * Turns a resource name into its id at run time through Resources.getIdentifier, searching the
 * calling context's own package; a name that does not exist gives 0.
 */
package api.plugin.business;

import android.content.Context;

public class ResourceLoader {
	public static int getLayoutId(Context context, String name) {
		return getId(context, name, "layout");
	}

	public static int getViewId(Context context, String name) {
		return getId(context, name, "id");
	}

	private static int getId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type,
				context.getPackageName());
	}
}
