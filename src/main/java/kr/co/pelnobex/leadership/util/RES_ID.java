/*
 * Holds constants shared across the app: string and view resource ids, field or tag names for
 * query results, and one static check that maps a device number to a hall. Most members are final
 * aliases of R ids, so changing one changes what every caller looks up. The string arrays group
 * field names per result type, and the _ko and _en variants differ only in their table prefix.
 */
package kr.co.pelnobex.leadership.util;

import kr.co.pelnobex.leadership.R;

public class RES_ID {
	public static final String GCM_ACTION = "com.google.android.gcm.alc.app.message";
	/**
	 * Starts with a space so it can be appended straight after a number, e.g. "3" + POLL_ROUND
	 * gives "3 ROUND".
	 */
	public static final String POLL_ROUND = " ROUND";
	/**
	 * Like the other int constants here, this is an R.string id, not the text, so it must be
	 * resolved through the app's resources.
	 */
	public static final int main_finish = R.string.main_finish_00;
	
	/** 기기 유저의 세션 홀 별  **/
	public static boolean getMyHall(int myip, String hall) {
		// Splits device numbers into bands of fifty: 0 to 49 belong to hall "A", 50 to 99 to "B",
		// and 100 to 149 to "C". Any other number, including negatives, gives false. Example: myip
		// 75 with hall "B" returns true, and with "A" returns false. The match is case-sensitive,
		// and a null hall throws only when myip falls inside a band.
		boolean is = false;
		if(myip > -1 && 50 > myip) {
			if(hall.equals("A")) is = true;
		} else if(myip > 49 &&  100 > myip) {
			if(hall.equals("B")) is = true;
		} else if(myip > 99 && 150 > myip) {
			if(hall.equals("C")) is = true;
		}
		return is;
	}
	
	/** list int[] **/
	public static final int[] SIDEBAR_ID = {
		R.id.side_program,
		R.id.side_speakers,
		R.id.side_map,
		R.id.side_website,
		R.id.side_hotnews,
		R.id.side_about,
		R.id.side_memo
	};
	
	/**
	 * Seven labels in the same section order as SIDEBAR_ID, so position i names the same section
	 * in both, e.g. index 2 pairs side_map with main_map_00. Adding a section means adding to both
	 * arrays at the same position.
	 */
	public static final int[] MAIN_VAL = {
		R.string.main_program_00,
		R.string.main_spekers_00,
		R.string.main_map_00,
		R.string.main_website_00,
		R.string.main_hotnews_00,
		R.string.main_about_00,
		R.string.main_memo_00	
	};

	/** DB table **/
	public static final String program_speakers_list_table = "speakers";
	/** DB parameter **/
	public static final String poll_result[] = {"pollid","programid","question_en","question_kr","cons","pros","pubdate","type"};
	/**
	 * Dotted names carry a table prefix so that same-named columns in joined tables stay apart.
	 * This array and the next differ only in the schedule_ko or schedule_en prefix, while id and
	 * subtitle stay unqualified.
	 */
	public static final String qna_db_result_ko[] = {"id","schedule_ko.time","schedule_ko.date","schedule_ko.title","subtitle"};
	public static final String qna_db_result_en[] = {"id","schedule_en.time","schedule_en.date","schedule_en.title","subtitle"};
	/**
	 * Seven fields of a question record, with questionid last after pubdate; code reading by
	 * position must follow this order.
	 */
	public static final String qna_result[] = {"programid","speakerid","question","writeid","recommend","pubdate","questionid"};
	public static final String recommend_result[] = {"result"};
	public static final String[] program_time_result_ko = {"schedule_ko.programid","program_ko.title","schedule_ko.time","program_ko.subtitle","program_ko.content"};
	public static final String[] program_time_result_en = {"schedule_en.programid","program_en.title","schedule_en.time","program_en.subtitle","program_en.content"};
	public static final String schedule_result[] = {"title","time","programid","venue","date"};
	public static final String[] program2_moderator_result = {"speakerid","name","profile","attached"};
	/**
	 * Uses speakersid and speakersname, unlike speakerid and name in program2_moderator_result, so
	 * the two arrays are not interchangeable.
	 */
	public static final String[] program2_speakers_result = {"speakersid","speakersname","attached","profile","image"};
	public static final String[] program2_result_ko = {"program_ko.id","program_ko.title","program_ko.subtitle","program_ko.date","program_ko.time","program_ko.venue","content","ask"};
	public static final String[] program2_result_en = {"program_en.id","program_en.title","program_en.subtitle","program_en.date","program_en.time","program_en.venue","content","ask"};
	public static final String[] program_result = {"programid","title","subtitle","date","time","venue","speakeid","speakename","attached","moderatorid","moderatorname","content","ask","moderatorattached"};
	public static final String[] hotnews_result = {"title","image","description","pubdate"}; 
	/**
	 * Holds the same seven names in the same order as speakers_result.
	 */
	public static final String[] speakers_result_xml = {"speakerid","name","profile","biography","image","twitter","facebook"}; 
	public static final String[] speakers_result = {"speakerid","name","profile","biography","image","twitter","facebook"}; 
	
	public static final int pulltorefreshpull = R.string.pull_to_refresh_pull_label_00;				/** 풀투리프리시 기본 텍스트 **/
	public static final int pulltorefreshrelease = R.string.pull_to_refresh_release_label_00;		/** 풀투리프레시 변경 중 텍스트 **/
	public static final int pulltorefreshrefreshing = R.string.pull_to_refresh_refreshing_label_00;	/** 풀투리프레시 새로운 데이터 로딩중 텍스트 **/
	
	public static final int poll_popup_ok = R.string.poll_popup_val_ok_00;
	public static final int poll_popup_no = R.string.poll_popup_val_no_00;
	
	public static final int data_load_msg = R.string.data_load_00;
	public static final int main_poll = R.string.main_poll_00;
	public static final int main_ask = R.string.main_ask_00;
	
	/** ASK **/
	public static final int ask_name = R.string.ask_val_name_00;
	public static final int ask_time = R.string.ask_val_time_00;
	public static final int ask_qna = R.string.ask_val_qna_00;
	public static final int ask_close = R.string.ask_val_close_00;
	public static final int ask_send_ok = R.string.ask_val_send_ok_00;
	public static final int ask_send_fail = R.string.ask_val_fail_ok_00;
	public static final int ask_hint = R.string.ask_val_hint_00;
	
	
	/** program **/
	public static final int program2_title = R.string.program2_val_title_00;
	public static final int program2_time = R.string.program2_val_time_00;
	public static final int program2_qna = R.string.program2_val_qna_00;
	public static final int program2_speakers = R.string.program2_val_speakers_00;
	public static final int program2_moderator = R.string.program2_val_moderator_00;
	
	/** venue **/
	public static final int about_venue_bus_content = R.string.about_venue_val_trans_bus_content_00;
	public static final int about_venue_subway_cotent = R.string.about_venue_val_trans_subway_content_00;
	public static final int about_venue_car_content = R.string.about_venue_val_trans_car_content_00;
	public static final int about_venue_content0 = R.string.about_venue_val_content0_00;
	
	public static final int about_venue_bus = R.string.about_venue_val_trans_bus_00;
	public static final int about_venue_subway = R.string.about_venue_val_trans_subway_00;
	public static final int about_venue_car = R.string.about_venue_val_trans_car_00;
	public static final int about_venue_title0 = R.string.about_venue_val_title0_00;
	public static final int about_venue_title1 = R.string.about_venue_val_title1_00;
	public static final int about_venue_title2 = R.string.about_venue_val_title2_00;
	public static final int about_venue_link = R.string.about_venue_val_link_00;
	
	/** about **/
	public static final int res_txt_venue = R.string.about_venue_00;
	public static final int res_txt_overview = R.string.about_overview_00;
	public static final int res_txt_chosunmedia = R.string.about_chosunmedia_00;
	public static final int res_txt_greetings = R.string.about_greetings_00;
	
	public static final int greetings_val_name = R.string.about_greetings_val_name_00;
	public static final int greetings_val_office = R.string.about_greetings_val_office_00;
	public static final int greetings_val_content = R.string.about_greetings_val_content_00;
	
	public static final int chosunmedia_val_content = R.string.about_chosunmedia_val_content_00;
	
	/**
	 * Each overview_val_ entry pairs with the overview_ label of the same suffix in the next
	 * block. Content has a value but no label.
	 */
	public static final int overview_val_title = R.string.about_overview_val_title_00;
	public static final int overview_val_date = R.string.about_overview_val_date_00;
	public static final int overview_val_venue = R.string.about_overview_val_venue_00;
	public static final int overview_val_language = R.string.about_overview_val_language_00;
	public static final int overview_val_theme = R.string.about_overview_val_theme_00;
	public static final int overview_val_host = R.string.about_overview_val_host_00;
	public static final int overview_val_content = R.string.about_overview_val_content_00;
	
	public static final int overview_title = R.string.about_overview_title_00;
	public static final int overview_date = R.string.about_overview_date_00;
	public static final int overview_venue = R.string.about_overview_venue_00;
	public static final int overview_language = R.string.about_overview_language_00;
	public static final int overview_theme = R.string.about_overview_theme_00;
	public static final int overview_host = R.string.about_overview_host_00;
}
