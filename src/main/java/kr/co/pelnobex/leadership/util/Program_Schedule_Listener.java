/*
 * Callbacks a host implements to hear of page changes, item clicks and sub-tab changes.
 */
package kr.co.pelnobex.leadership.util;

public interface Program_Schedule_Listener {
	void onPageChange(int index);
	void onItemClickIndex(int index,int type);
	void onSubPageChange(int index);
}
