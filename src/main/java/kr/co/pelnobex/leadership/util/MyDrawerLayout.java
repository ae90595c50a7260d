/*
 * A DrawerLayout that ignores touches whose y is under 93 pixels and passes the rest on to normal
 * drawer handling.
 */
package kr.co.pelnobex.leadership.util;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyDrawerLayout extends DrawerLayout {

	public MyDrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 특정 범위만 빼고 슬라이드 메뉴 못하도록 터치 막는다.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		int y = (int) event.getY();
		
		// Returning false leaves the event unconsumed, so the drawer does not react to it.
		if (y < 93)
			return false;
		
		return super.onTouchEvent(event);
	}
}
