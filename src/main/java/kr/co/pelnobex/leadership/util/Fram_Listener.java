/*
 * Callbacks for an item click, a scroll-to-position request and a sub-item click.
 */
package kr.co.pelnobex.leadership.util;

public interface Fram_Listener {
	abstract void onItemClickIndex(int index);
	abstract void onItemScrollMoveTo(int position);
	abstract void onSubItemClickIndex(int index);
}
