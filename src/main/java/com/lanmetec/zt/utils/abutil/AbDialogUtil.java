/*
 * Keeps at most one progress dialog per Context in a WeakHashMap. Showing a new one first
 * dismisses the old one, and a dismissal through either removeDialog or the dialog itself clears
 * the entry. Weak keys let an entry go once its Context is collected.
 */
package com.lanmetec.zt.utils.abutil;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 进度框: 每个Context最多显示一个，removeDialog关闭
 */
public class AbDialogUtil {

	private static final Map<Context, Dialog> dialogs = new WeakHashMap<Context, Dialog>();

	/**
	 * 显示进度框
	 *
	 * @param indeterminateDrawable 进度图片资源id，0为默认样式
	 * @param message 提示文字
	 */
	@SuppressWarnings("deprecation")
	public static Dialog showProgressDialog(Context context, int indeterminateDrawable, String message) {
		removeDialog(context);
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setIndeterminate(true);
		if (indeterminateDrawable != 0) {
			dialog.setIndeterminateDrawable(context.getResources().getDrawable(indeterminateDrawable));
		}
		dialog.setMessage(message);
		dialog.setCanceledOnTouchOutside(false);
		final Context owner = context;
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				synchronized (dialogs) {
					// Removes the entry only if the map still holds this dialog, so an old dialog
					// that closes late cannot drop a newer one shown for the same Context.
					if (dialogs.get(owner) == d) {
						dialogs.remove(owner);
					}
				}
			}
		});
		synchronized (dialogs) {
			dialogs.put(context, dialog);
		}
		dialog.show();
		return dialog;
	}

	/**
	 * 关闭该Context显示的进度框
	 */
	public static void removeDialog(Context context) {
		Dialog dialog;
		synchronized (dialogs) {
			// The entry is taken out before dismiss, so the dismiss listener finds no match and
			// does nothing.
			dialog = dialogs.remove(context);
		}
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException e) {
				// 窗口已随Activity销毁
			}
		}
	}
}
