package kr.co.pelnobex.leadership.item;

/**
 * One hot news entry; pubdate is epoch seconds, or null when the feed gives none.
 */
public class Hotnews_Item {
	String title = "";
	String image = "";
	String description = "";
	String pubdate;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getPubdate() {
		return pubdate;
	}
	public void setPubdate(String pubdate) {
		this.pubdate = pubdate;
	}
}
