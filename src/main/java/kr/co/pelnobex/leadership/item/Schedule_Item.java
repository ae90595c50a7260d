/*
 * Plain holder of one time slot's texts. Every field starts as "" except programid, which stays
 * null until its setter runs.
 */
package kr.co.pelnobex.leadership.item;

/**
 * One time slot of the schedule feed.
 */
public class Schedule_Item {
	String title = "";
	String time = "";
	/**
	 * Unlike the other fields, this is null until set, so readers must allow for a missing
	 * program.
	 */
	String programid;
	String venue = "";
	String date = "";

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getProgramid() {
		return programid;
	}
	public void setProgramid(String programid) {
		this.programid = programid;
	}
	public String getVenue() {
		return venue;
	}
	public void setVenue(String venue) {
		this.venue = venue;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
}
