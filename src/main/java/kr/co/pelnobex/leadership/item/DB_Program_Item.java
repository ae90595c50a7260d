/*
 * Holds one session's stored fields, plus two lists of Program_Speakers_Item for its speakers and
 * moderators. The text fields start as "", while id and ask start at 0. Both lists start empty, so
 * a caller may add to them without a null check.
 */
package kr.co.pelnobex.leadership.item;

import java.util.ArrayList;

/**
 * One session row (RES_ID.program2_result_ko/_en) with the speakers and moderators that
 * Program_Activity2 attaches to it.
 */
public class DB_Program_Item {
	int id;
	String title = "";
	String subtitle = "";
	String date = "";
	String time = "";
	String venue = "";
	String content = "";
	int ask;

	/**
	 * The getters hand out these live lists and the setters swap in the caller's list object, so
	 * edits made through either change this item.
	 */
	ArrayList<Program_Speakers_Item> speakerslist = new ArrayList<Program_Speakers_Item>();
	ArrayList<Program_Speakers_Item> moderatorlist = new ArrayList<Program_Speakers_Item>();

	/**
	 * id is written through setId but read back through getProgramid.
	 */
	public int getProgramid() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getVenue() {
		return venue;
	}
	public void setVenue(String venue) {
		this.venue = venue;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setAsk(int ask) {
		this.ask = ask;
	}
	public ArrayList<Program_Speakers_Item> getSpeakerslist() {
		return speakerslist;
	}
	public void setSpeakerslist(ArrayList<Program_Speakers_Item> speakerslist) {
		this.speakerslist = speakerslist;
	}
	public ArrayList<Program_Speakers_Item> getModeratorlist() {
		return moderatorlist;
	}
	public void setModeratorlist(ArrayList<Program_Speakers_Item> moderatorlist) {
		this.moderatorlist = moderatorlist;
	}
}
