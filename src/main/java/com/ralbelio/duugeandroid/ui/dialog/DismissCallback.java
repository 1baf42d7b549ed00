package com.ralbelio.duugeandroid.ui.dialog;

import android.content.DialogInterface;

public interface DismissCallback {
	public void onDismiss(DialogInterface dialog);
}
