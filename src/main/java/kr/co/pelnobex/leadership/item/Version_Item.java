/*
 * Holds the three section versions of one version feed element as text. Each stays null until its
 * setter runs.
 */
package kr.co.pelnobex.leadership.item;

/**
 * One data element of the version feed: the server's version of each section.
 */
public class Version_Item {
	/**
	 * Compared as text; nothing here parses it to a number.
	 */
	String versionschedule;
	String versionprogram;
	String versionspeaker;

	public String getVersionschedule() {
		return versionschedule;
	}
	public void setVersionschedule(String versionschedule) {
		this.versionschedule = versionschedule;
	}
	public String getVersionprogram() {
		return versionprogram;
	}
	public void setVersionprogram(String versionprogram) {
		this.versionprogram = versionprogram;
	}
	public String getVersionspeaker() {
		return versionspeaker;
	}
	public void setVersionspeaker(String versionspeaker) {
		this.versionspeaker = versionspeaker;
	}
}
