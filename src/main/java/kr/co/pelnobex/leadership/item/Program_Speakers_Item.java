package kr.co.pelnobex.leadership.item;

/**
 * A speaker row (RES_ID.program2_speakers_result) or a moderator row
 * (RES_ID.program2_moderator_result) of one session. A moderator's speakerid and name land in
 * the same fields as a speaker's speakersid and speakersname.
 */
public class Program_Speakers_Item {
	int speakersid;
	String speakersname = "";
	String attached = "";
	String profile = "";
	String image = "";

	public int getSpeakersid() {
		return speakersid;
	}
	public void setSpeakersid(int speakersid) {
		this.speakersid = speakersid;
	}
	public void setSpeakerid(int speakerid) {
		this.speakersid = speakerid;
	}
	public String getSpeakersname() {
		return speakersname;
	}
	public void setSpeakersname(String speakersname) {
		this.speakersname = speakersname;
	}
	public void setName(String name) {
		this.speakersname = name;
	}
	public String getAttached() {
		return attached;
	}
	public void setAttached(String attached) {
		this.attached = attached;
	}
	public void setProfile(String profile) {
		this.profile = profile;
	}
	public void setImage(String image) {
		this.image = image;
	}
}
