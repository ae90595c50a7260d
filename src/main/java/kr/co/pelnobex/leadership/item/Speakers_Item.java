package kr.co.pelnobex.leadership.item;

/**
 * A speaker, filled from the speakers feed (every tag as text) or from a speakers_ko/_en row
 * (speakerid as INTEGER). Text that was never set reads "".
 */
public class Speakers_Item {
	/**
	 * Stays null until one of the two setSpeakerid overloads runs.
	 */
	String speakerid;
	String name = "";
	String profile = "";
	String biography = "";
	String image = "";
	String twitter = "";
	String facebook = "";

	public String getSpeakerid() {
		return speakerid;
	}
	/**
	 * Parses the stored text, so "7" gives 7. It throws NumberFormatException when speakerid is
	 * still null or is not a decimal integer.
	 */
	public int getIntSpeakerid() {
		return Integer.parseInt(speakerid);
	}
	public void setSpeakerid(String speakerid) {
		this.speakerid = speakerid;
	}
	/**
	 * Stores the number as its decimal text, so setSpeakerid(7) and setSpeakerid("7") leave the
	 * same state.
	 */
	public void setSpeakerid(int speakerid) {
		this.speakerid = String.valueOf(speakerid);
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getProfile() {
		return profile;
	}
	public void setProfile(String profile) {
		this.profile = profile;
	}
	public String getBiography() {
		return biography;
	}
	public void setBiography(String biography) {
		this.biography = biography;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getTwitter() {
		return twitter;
	}
	public void setTwitter(String twitter) {
		this.twitter = twitter;
	}
	public String getFacebook() {
		return facebook;
	}
	public void setFacebook(String facebook) {
		this.facebook = facebook;
	}
}
