/*
 * Collects one program's text fields, plus speakers and moderators kept as three parallel lists
 * each. An id setter appends a new entry with "" placeholders, and the name and attached setters
 * overwrite only the newest entry, so the index i refers to the same person in all three lists.
 */
package kr.co.pelnobex.leadership.item;

import java.util.ArrayList;

/**
 * One program of the program feed. Each speakeid (moderatorid) tag opens a new entry in all
 * three speaker (moderator) lists, and the name and attached tags that follow fill that entry,
 * so the lists stay in step.
 */
public class XML_Program_Item {
	/**
	 * Null until set, while the other texts start as "".
	 */
	String programid;
	String title = "";
	String subtitle = "";
	String date = "";
	String time = "";
	String venue = "";
	String content = "";
	/**
	 * Kept as the feed's text, unlike DB_Program_Item, which stores ask as an int.
	 */
	String ask = "";

	ArrayList<String> speakerid = new ArrayList<String>();
	ArrayList<String> speakername = new ArrayList<String>();
	ArrayList<String> attached = new ArrayList<String>();
	ArrayList<String> moderatorid = new ArrayList<String>();
	ArrayList<String> moderatorname = new ArrayList<String>();
	ArrayList<String> moderatorattached = new ArrayList<String>();

	public String getProgramid() {
		return programid;
	}
	public void setProgramid(String programid) {
		this.programid = programid;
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
	public String getAsk() {
		return ask;
	}
	public void setAsk(String ask) {
		this.ask = ask;
	}

	// 연사
	public void setSpeakeid(String id) {
		// Adds the placeholders in the same step as the id so all three lists keep one size. For
		// example, speakeid 3, then speakename A, then speakeid 5 gives ids [3, 5], names [A, ""]
		// and attached ["", ""].
		speakerid.add(id);
		speakername.add("");
		attached.add("");
	}
	public void setSpeakename(String name) {
		// Requires an earlier setSpeakeid. On empty lists, size() - 1 is -1, and ArrayList.set
		// throws IndexOutOfBoundsException.
		speakername.set(speakername.size() - 1, name);
	}
	public void setAttached(String file) {
		attached.set(attached.size() - 1, file);
	}
	/**
	 * Returns the live list; changing its size through this reference breaks the parallel indexing
	 * with the other two lists.
	 */
	public ArrayList<String> getSpeakerid() {
		return speakerid;
	}
	public ArrayList<String> getSpeakername() {
		return speakername;
	}
	public ArrayList<String> getAttached() {
		return attached;
	}

	// 좌장
	public void setModeratorid(String id) {
		// Same scheme as setSpeakeid, applied to the three moderator lists.
		moderatorid.add(id);
		moderatorname.add("");
		moderatorattached.add("");
	}
	public void setModeratorname(String name) {
		// Requires an earlier setModeratorid, for the same reason as setSpeakename.
		moderatorname.set(moderatorname.size() - 1, name);
	}
	public void setModeratorattached(String file) {
		moderatorattached.set(moderatorattached.size() - 1, file);
	}
	public ArrayList<String> getModeratorid() {
		return moderatorid;
	}
	public ArrayList<String> getModeratorname() {
		return moderatorname;
	}
	public ArrayList<String> getModeratorattached() {
		return moderatorattached;
	}
}
