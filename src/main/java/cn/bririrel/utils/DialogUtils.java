/*
 * Shows short toasts, from a string resource or plain text, through one shared instance that holds
 * no state.
 */
package cn.bririrel.utils;

import android.content.Context;
import android.widget.Toast;

/** Short messages to the user. */
public class DialogUtils {

	private static final DialogUtils INSTANCE = new DialogUtils();

	public static DialogUtils getInstance() {
		return INSTANCE;
	}

	public void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
