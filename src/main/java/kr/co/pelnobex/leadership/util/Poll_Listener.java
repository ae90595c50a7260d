/*
 * Like Fram_Listener, except that sub-item clicks also pass a second int, my.
 */
package kr.co.pelnobex.leadership.util;

public interface Poll_Listener {
	abstract void onItemClickIndex(int index);
	abstract void onItemScrollMoveTo(int position);
	abstract void onSubItemClickIndex(int index, int my);
}
