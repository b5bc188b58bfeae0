/*
 * Stand-in for B4A's IntentWrapper.
 */
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public final String ACTION_SEND = Intent.ACTION_SEND;
	public final String ACTION_VIEW = Intent.ACTION_VIEW;
	public final String EXTRA_TEXT = Intent.EXTRA_TEXT;

	public void Initialize(String action, String uri) {
		setObject(uri == null || uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri)));
	}
	public void SetType(String type) {
		getObject().setType(type);
	}
	/**
	 * Values other than Booleans are stored as Strings here; B4A keeps ints and other types as
	 * they are.
	 */
	public void PutExtra(String name, Object value) {
		if (value instanceof Boolean)
			getObject().putExtra(name, (Boolean) value);
		else
			getObject().putExtra(name, String.valueOf(value));
	}
	public void SetComponent(String component) {
		getObject().setComponent(ComponentName.unflattenFromString(component));
	}
	public void WrapAsIntentChooser(String title) {
		setObject(Intent.createChooser(getObject(), title));
	}
}
