package kr.co.pelnobex.leadership.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import kr.co.pelnobex.leadership.R;

/**
 * Loading dialog shown by Dialog_Show while data loads and hidden by Dialog_Cancle.
 */
public class LodingDialog extends Dialog {

	public LodingDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pop_loding);
	}
}
