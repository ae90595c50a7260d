package kr.co.pelnobex.leadership.item;

/**
 * One schedule row joined with its program (RES_ID.program_time_result_ko/_en). The program's
 * texts read "" when the slot has no program.
 */
public class Program_Time_Item {
	String programid;
	String title = "";
	String time = "";
	String subtitle = "";
	String content = "";

	public String getProgramid() {
		return programid;
	}
	public void setProgramid(int programid) {
		this.programid = String.valueOf(programid);
	}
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
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
