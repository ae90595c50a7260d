package kr.co.pelnobex.leadership;

public final class R {
    public static final class anim {
        public static final int fade=0x7f040000;
        public static final int intent_center=0x7f040001;
        public static final int intent_push_left_in=0x7f040002;
        public static final int intent_push_left_out=0x7f040003;
    }
    public static final class attr {
        /**
		 * background color of view
		 */
        public static final int backgroundColor=0x7f01001b;
        public static final int closeButton=0x7f01001e;
        public static final int defaultAdPath=0x7f01001f;
        /**
		 * uri address
		 */
        public static final int deliveryURL=0x7f010018;
        public static final int hlv_absHListViewStyle=0x7f010001;
        public static final int hlv_dividerWidth=0x7f010003;
        public static final int hlv_footerDividersEnabled=0x7f010005;
        public static final int hlv_headerDividersEnabled=0x7f010004;
        public static final int hlv_listPreferredItemWidth=0x7f010002;
        public static final int hlv_listViewStyle=0x7f010000;
        public static final int hlv_measureWithChild=0x7f010008;
        public static final int hlv_overScrollFooter=0x7f010007;
        public static final int hlv_overScrollHeader=0x7f010006;
        public static final int hlv_stackFromRight=0x7f010009;
        public static final int hlv_transcriptMode=0x7f01000a;
        public static final int houseAD=0x7f01001a;
        public static final int ignoreInterval=0x7f01001d;
        /**
		 * Drawable to use as the background of the Refreshable View
		 */
        public static final int ptrAdapterViewBackground=0x7f01000b;
        public static final int ptrAnimationStyle=0x7f010017;
        public static final int ptrDrawable=0x7f010011;
        public static final int ptrDrawableBottom=0x7f010013;
        public static final int ptrDrawableTop=0x7f010012;
        public static final int ptrHeaderBackground=0x7f01000c;
        public static final int ptrHeaderSubTextColor=0x7f01000e;
        public static final int ptrHeaderTextAppearance=0x7f010015;
        public static final int ptrHeaderTextColor=0x7f01000d;
        public static final int ptrMode=0x7f01000f;
        public static final int ptrOverScroll=0x7f010014;
        /**
		 * Whether the Indicator overlay(s) should be used
		 */
        public static final int ptrShowIndicator=0x7f010010;
        public static final int ptrSubHeaderTextAppearance=0x7f010016;
        public static final int slotID=0x7f010019;
        /**
		 * text color
		 */
        public static final int textColor=0x7f01001c;
    }
    public static final class color {
        public static final int clicked=0x7f090000;
        public static final int unclicked=0x7f090001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        public static final int header_footer_internal_padding=0x7f080004;
        public static final int header_footer_left_right_padding=0x7f080002;
        public static final int header_footer_top_bottom_padding=0x7f080003;
    }
    public static final class drawable {
        public static final int about_greetings_img=0x7f020000;
        public static final int about_overview_img0=0x7f020001;
        public static final int about_overview_img1=0x7f020002;
        public static final int about_overview_img2=0x7f020003;
        public static final int about_venue_img0=0x7f020004;
        public static final int about_venue_img1=0x7f020005;
        public static final int card_next_port=0x7f020006;
        public static final int card_pre_port=0x7f020007;
        public static final int default_ptr_rotate=0x7f020008;
        public static final int hlv_overscroll_edge=0x7f020009;
        public static final int hlv_overscroll_glow=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int ic_pulltorefresh_arrow=0x7f02000c;
        public static final int icon_72=0x7f02000d;
        public static final int image_border=0x7f02000e;
        public static final int main_chosun_logo=0x7f02000f;
        public static final int main_dot=0x7f020010;
        public static final int main_ic_a_about_btn=0x7f020011;
        public static final int main_ic_a_hotnews_btn=0x7f020012;
        public static final int main_ic_a_map_btn=0x7f020013;
        public static final int main_ic_a_program_btn=0x7f020014;
        public static final int main_ic_a_speakers_btn=0x7f020015;
        public static final int main_ic_a_website_btn=0x7f020016;
        public static final int main_ic_about=0x7f020017;
        public static final int main_ic_about_s=0x7f020018;
        public static final int main_ic_face=0x7f020019;
        public static final int main_ic_hotnews=0x7f02001a;
        public static final int main_ic_hotnews_s=0x7f02001b;
        public static final int main_ic_map=0x7f02001c;
        public static final int main_ic_map_s=0x7f02001d;
        public static final int main_ic_memo=0x7f02001e;
        public static final int main_ic_program=0x7f02001f;
        public static final int main_ic_program_s=0x7f020020;
        public static final int main_ic_speakers=0x7f020021;
        public static final int main_ic_speakers_s=0x7f020022;
        public static final int main_ic_tube=0x7f020023;
        public static final int main_ic_website=0x7f020024;
        public static final int main_ic_website_s=0x7f020025;
        public static final int main_title_00=0x7f020026;
        public static final int main_title_01=0x7f020027;
        public static final int map_1f=0x7f020028;
        public static final int map_guest=0x7f020029;
        public static final int menu_about=0x7f02002a;
        public static final int menu_bg=0x7f02002b;
        public static final int menu_hotnews=0x7f02002c;
        public static final int menu_map=0x7f02002d;
        public static final int menu_memo=0x7f02002e;
        public static final int menu_program=0x7f02002f;
        public static final int menu_speakers=0x7f020030;
        public static final int menu_website=0x7f020031;
        public static final int sub_about_logo_1=0x7f020032;
        public static final int sub_about_logo_2=0x7f020033;
        public static final int sub_about_logo_eng=0x7f020034;
        public static final int sub_about_logo_kor=0x7f020035;
        public static final int sub_btn_cate=0x7f020036;
        public static final int sub_btn_cate_s=0x7f020037;
        public static final int sub_btn_cate_spe=0x7f020038;
        public static final int sub_btn_cate_spe_s=0x7f020039;
        public static final int sub_btn_face=0x7f02003a;
        public static final int sub_btn_pdf=0x7f02003b;
        public static final int sub_btn_top=0x7f02003c;
        public static final int sub_btn_twitter=0x7f02003d;
        public static final int sub_title_bar=0x7f02003e;
        public static final int sub_title_bar_red=0x7f02003f;
        public static final int top_bg=0x7f020040;
        public static final int top_ic_eng=0x7f020041;
        public static final int top_ic_kor=0x7f020042;
        public static final int top_ic_menu=0x7f020043;
        public static final int top_logo=0x7f020044;
    }
    public static final class id {
        public static final int about_chosunmedia_txt_content=0x7f05000d;
        public static final int about_greetings_txt_content=0x7f050010;
        public static final int about_greetings_txt_name=0x7f05000e;
        public static final int about_greetings_txt_office=0x7f05000f;
        public static final int about_overview_txt_date=0x7f050015;
        public static final int about_overview_txt_date_val=0x7f050016;
        public static final int about_overview_txt_host=0x7f050019;
        public static final int about_overview_txt_host_val=0x7f05001a;
        public static final int about_overview_txt_language=0x7f05001b;
        public static final int about_overview_txt_language_val=0x7f05001c;
        public static final int about_overview_txt_theme=0x7f050013;
        public static final int about_overview_txt_theme_val=0x7f050014;
        public static final int about_overview_txt_title=0x7f050011;
        public static final int about_overview_txt_title_val=0x7f050012;
        public static final int about_overview_txt_venue=0x7f050017;
        public static final int about_overview_txt_venue_val=0x7f050018;
        public static final int about_overview_val_content=0x7f05001d;
        public static final int about_txt_chosunmedia=0x7f05000a;
        public static final int about_txt_greetings=0x7f050009;
        public static final int about_txt_overview=0x7f050008;
        public static final int about_txt_venue=0x7f05000b;
        public static final int about_venue_bybus=0x7f050027;
        public static final int about_venue_bybus_content=0x7f050028;
        public static final int about_venue_bycar=0x7f050025;
        public static final int about_venue_bycar_content=0x7f050026;
        public static final int about_venue_bysubway=0x7f050029;
        public static final int about_venue_bysubway_content=0x7f05002a;
        public static final int about_venue_txt_content0=0x7f050020;
        public static final int about_venue_txt_link=0x7f050021;
        public static final int about_venue_txt_title0=0x7f05001f;
        public static final int about_venue_txt_title1=0x7f050022;
        public static final int about_venue_txt_title2=0x7f050024;
        public static final int about_viewpager=0x7f05000c;
        public static final int alwaysScroll=0x7f050002;
        public static final int beforeLoading=0x7f05006e;
        public static final int both=0x7f050005;
        public static final int content_frame=0x7f05002e;
        public static final int disabled=0x7f050000;
        public static final int display=0x7f050035;
        public static final int drawer_layout=0x7f05002d;
        public static final int flip=0x7f050007;
        public static final int frame=0x7f050067;
        public static final int hotnews_listview=0x7f050030;
        public static final int hotnews_listview_row_content=0x7f050034;
        public static final int hotnews_listview_row_thum_img=0x7f050033;
        public static final int hotnews_listview_row_title=0x7f050032;
        public static final int hotnews_top_btn=0x7f050031;
        public static final int imageView=0x7f05006f;
        public static final int left_drawer=0x7f05002f;
        public static final int li_program_listview_layout_time=0x7f050046;
        public static final int li_row=0x7f050082;
        public static final int linearLayout_scrollMain=0x7f05006d;
        public static final int main_facebook_btn=0x7f050040;
        public static final int main_ic_logo=0x7f050038;
        public static final int main_language=0x7f050037;
        public static final int main_memo_btn=0x7f05003f;
        public static final int main_txt_about=0x7f05003e;
        public static final int main_txt_hotnews=0x7f05003d;
        public static final int main_txt_map=0x7f05003b;
        public static final int main_txt_program=0x7f050039;
        public static final int main_txt_speakers=0x7f05003a;
        public static final int main_txt_website=0x7f05003c;
        public static final int main_youtube_btn=0x7f050041;
        public static final int map_txt_b1f=0x7f050043;
        public static final int map_txt_b2f=0x7f050042;
        public static final int map_viewpager=0x7f050044;
        public static final int normal=0x7f050001;
        public static final int options_clear=0x7f05008e;
        public static final int options_exit=0x7f05008f;
        public static final int program2_listview=0x7f05005b;
        public static final int program2_scrollview_body=0x7f05004a;
        public static final int program2_scrollview_date=0x7f05004b;
        public static final int program2_scrollview_title=0x7f05004c;
        public static final int program2_speakers_layout_file=0x7f05004e;
        public static final int program2_speakers_layout_name=0x7f05004d;
        public static final int program2_sub_sub_title=0x7f05004f;
        public static final int program2_txt_moderator=0x7f050058;
        public static final int program2_txt_speakers=0x7f050056;
        public static final int program2_txt_time=0x7f050052;
        public static final int program2_txt_title=0x7f050050;
        public static final int program2_txt_venue=0x7f050054;
        public static final int program2_val_content=0x7f05005a;
        public static final int program2_val_moderator_lay=0x7f050059;
        public static final int program2_val_speakers_lay=0x7f050057;
        public static final int program2_val_time=0x7f050053;
        public static final int program2_val_title=0x7f050051;
        public static final int program2_val_venue=0x7f050055;
        public static final int program_listview_layout_content=0x7f050049;
        public static final int program_listview_layout_time=0x7f050047;
        public static final int program_listview_layout_title=0x7f050048;
        public static final int program_sub_sub_listview=0x7f050066;
        public static final int program_sub_sub_title_00=0x7f05005f;
        public static final int program_sub_sub_title_01=0x7f050060;
        public static final int program_sub_sub_title_02=0x7f050061;
        public static final int program_sub_sub_title_bar_00=0x7f050062;
        public static final int program_sub_sub_title_bar_01=0x7f050063;
        public static final int program_sub_sub_title_bar_02=0x7f050064;
        public static final int program_sub_sub_viewpager=0x7f050065;
        public static final int progressBar=0x7f050071;
        public static final int progressBar1=0x7f050045;
        public static final int pullDownFromTop=0x7f050003;
        public static final int pullUpFromBottom=0x7f050004;
        public static final int pull_to_refresh_image=0x7f050068;
        public static final int pull_to_refresh_progress=0x7f050069;
        public static final int pull_to_refresh_sub_text=0x7f05006b;
        public static final int pull_to_refresh_text=0x7f05006a;
        public static final int rl_img=0x7f050075;
        public static final int rl_left=0x7f050074;
        public static final int rotate=0x7f050006;
        public static final int scrollView=0x7f05006c;
        public static final int side_about=0x7f05008c;
        public static final int side_hotnews=0x7f05008b;
        public static final int side_map=0x7f050089;
        public static final int side_memo=0x7f05008d;
        public static final int side_program=0x7f050087;
        public static final int side_speakers=0x7f050088;
        public static final int side_website=0x7f05008a;
        public static final int speaker_list_listview=0x7f050080;
        public static final int speaker_list_next=0x7f05007f;
        public static final int speaker_list_pre=0x7f05007d;
        public static final int speaker_listview=0x7f05007e;
        public static final int speaker_scroll_item_boby=0x7f050083;
        public static final int speaker_top_btn=0x7f050081;
        public static final int speakers_content_content=0x7f05007c;
        public static final int speakers_content_facebook=0x7f050079;
        public static final int speakers_content_img=0x7f050076;
        public static final int speakers_content_name=0x7f050077;
        public static final int speakers_content_office=0x7f050078;
        public static final int speakers_content_twitter=0x7f05007a;
        public static final int speakers_scrollview_img=0x7f050084;
        public static final int speakers_scrollview_name=0x7f050085;
        public static final int speakers_scrollview_office=0x7f050086;
        public static final int sub_language=0x7f05002c;
        public static final int sub_title=0x7f05002b;
        public static final int sub_title_00=0x7f05005c;
        public static final int sub_title_01=0x7f05005d;
        public static final int sub_viewpager=0x7f05005e;
        public static final int sv_content=0x7f050073;
        public static final int textView1=0x7f050070;
        public static final int top_logo=0x7f050036;
        public static final int tv_logo=0x7f05001e;
        public static final int v_first=0x7f050072;
        public static final int v_split=0x7f05007b;
        public static final int wb=0x7f050023;
    }
    public static final class layout {
        public static final int about_activity_fram=0x7f030000;
        public static final int about_chosunmedia_layout=0x7f030001;
        public static final int about_greetings_layout=0x7f030002;
        public static final int about_overview_layout=0x7f030003;
        public static final int about_venue_layout=0x7f030004;
        public static final int base_activity=0x7f030005;
        public static final int hotnews_activity_fram=0x7f030006;
        public static final int hotnews_listview_row=0x7f030007;
        public static final int main=0x7f030008;
        public static final int main_activity=0x7f030009;
        public static final int main_activity_fram=0x7f03000a;
        public static final int map_activity_fram=0x7f03000b;
        public static final int map_layout_1f=0x7f03000c;
        public static final int map_layout_guest=0x7f03000d;
        public static final int pop_loding=0x7f03000e;
        public static final int program2_listview_layout=0x7f03000f;
        public static final int program2_scrollview_layout=0x7f030010;
        public static final int program2_speakers_layout=0x7f030011;
        public static final int program_activity2_fram=0x7f030012;
        public static final int program_activity_fram=0x7f030013;
        public static final int program_activity_layout=0x7f030014;
        public static final int program_activity_sub_layout=0x7f030015;
        public static final int pull_to_refresh_header=0x7f030016;
        public static final int pull_to_refresh_layout=0x7f030017;
        public static final int speaker_activity_fram=0x7f030018;
        public static final int speaker_list_activity_fram=0x7f030019;
        public static final int speaker_listview_layout=0x7f03001a;
        public static final int speaker_scrollview_layout=0x7f03001b;
        public static final int top_menu=0x7f03001c;
    }
    public static final class menu {
        public static final int options_menu=0x7f0a0000;
    }
    public static final class string {
        public static final int about_chosunmedia_00=0x7f060043;
        public static final int about_chosunmedia_01=0x7f060044;
        public static final int about_chosunmedia_val_content_00=0x7f060067;
        public static final int about_chosunmedia_val_content_01=0x7f060068;
        public static final int about_greetings_00=0x7f060041;
        public static final int about_greetings_01=0x7f060042;
        public static final int about_greetings_val_content_00=0x7f060065;
        public static final int about_greetings_val_content_01=0x7f060066;
        public static final int about_greetings_val_name_00=0x7f060061;
        public static final int about_greetings_val_name_01=0x7f060062;
        public static final int about_greetings_val_office_00=0x7f060063;
        public static final int about_greetings_val_office_01=0x7f060064;
        public static final int about_overview_00=0x7f06003f;
        public static final int about_overview_01=0x7f060040;
        public static final int about_overview_date_00=0x7f06004b;
        public static final int about_overview_date_01=0x7f06004c;
        public static final int about_overview_host_00=0x7f06004f;
        public static final int about_overview_host_01=0x7f060050;
        public static final int about_overview_language_00=0x7f060051;
        public static final int about_overview_language_01=0x7f060052;
        public static final int about_overview_theme_00=0x7f060049;
        public static final int about_overview_theme_01=0x7f06004a;
        public static final int about_overview_title_00=0x7f060047;
        public static final int about_overview_title_01=0x7f060048;
        public static final int about_overview_val_content_00=0x7f06005f;
        public static final int about_overview_val_content_01=0x7f060060;
        public static final int about_overview_val_date_00=0x7f060057;
        public static final int about_overview_val_date_01=0x7f060058;
        public static final int about_overview_val_host_00=0x7f06005b;
        public static final int about_overview_val_host_01=0x7f06005c;
        public static final int about_overview_val_language_00=0x7f06005d;
        public static final int about_overview_val_language_01=0x7f06005e;
        public static final int about_overview_val_theme_00=0x7f060055;
        public static final int about_overview_val_theme_01=0x7f060056;
        public static final int about_overview_val_title_00=0x7f060053;
        public static final int about_overview_val_title_01=0x7f060054;
        public static final int about_overview_val_venue_00=0x7f060059;
        public static final int about_overview_val_venue_01=0x7f06005a;
        public static final int about_overview_venue_00=0x7f06004d;
        public static final int about_overview_venue_01=0x7f06004e;
        public static final int about_venue_00=0x7f060045;
        public static final int about_venue_01=0x7f060046;
        public static final int about_venue_val_content0_00=0x7f06006b;
        public static final int about_venue_val_content0_01=0x7f06006c;
        public static final int about_venue_val_link_00=0x7f06006d;
        public static final int about_venue_val_link_01=0x7f06006e;
        public static final int about_venue_val_title0_00=0x7f060069;
        public static final int about_venue_val_title0_01=0x7f06006a;
        public static final int about_venue_val_title1_00=0x7f06006f;
        public static final int about_venue_val_title1_01=0x7f060070;
        public static final int about_venue_val_title2_00=0x7f060071;
        public static final int about_venue_val_title2_01=0x7f060072;
        public static final int about_venue_val_trans_bus_00=0x7f060077;
        public static final int about_venue_val_trans_bus_01=0x7f060078;
        public static final int about_venue_val_trans_bus_content_00=0x7f060079;
        public static final int about_venue_val_trans_bus_content_01=0x7f06007a;
        public static final int about_venue_val_trans_car_00=0x7f060073;
        public static final int about_venue_val_trans_car_01=0x7f060074;
        public static final int about_venue_val_trans_car_content_00=0x7f060075;
        public static final int about_venue_val_trans_car_content_01=0x7f060076;
        public static final int about_venue_val_trans_subway_00=0x7f06007b;
        public static final int about_venue_val_trans_subway_01=0x7f06007c;
        public static final int about_venue_val_trans_subway_content_00=0x7f06007d;
        public static final int about_venue_val_trans_subway_content_01=0x7f06007e;
        public static final int already_registered=0x7f060002;
        public static final int app_name=0x7f060000;
        public static final int ask_val_close_00=0x7f06009d;
        public static final int ask_val_close_01=0x7f06009e;
        public static final int ask_val_fail_ok_00=0x7f0600a5;
        public static final int ask_val_fail_ok_01=0x7f0600a6;
        public static final int ask_val_hint_00=0x7f06009f;
        public static final int ask_val_hint_01=0x7f0600a0;
        public static final int ask_val_name_00=0x7f0600a1;
        public static final int ask_val_name_01=0x7f0600a2;
        public static final int ask_val_qna_00=0x7f0600a9;
        public static final int ask_val_qna_01=0x7f0600aa;
        public static final int ask_val_send_ok_00=0x7f0600a3;
        public static final int ask_val_send_ok_01=0x7f0600a4;
        public static final int ask_val_time_00=0x7f0600a7;
        public static final int ask_val_time_01=0x7f0600a8;
        public static final int data_load_00=0x7f0600b1;
        public static final int data_load_01=0x7f0600b2;
        public static final int error_config=0x7f060001;
        public static final int gcm_deleted=0x7f060008;
        public static final int gcm_error=0x7f060006;
        public static final int gcm_message=0x7f060005;
        public static final int gcm_recoverable_error=0x7f060007;
        public static final int gcm_registered=0x7f060003;
        public static final int gcm_unregistered=0x7f060004;
        public static final int info_location_00=0x7f0600b3;
        public static final int info_location_01=0x7f0600b4;
        public static final int main_about_00=0x7f06001c;
        public static final int main_about_01=0x7f06001d;
        public static final int main_ask_00=0x7f060020;
        public static final int main_ask_01=0x7f060021;
        public static final int main_finish_00=0x7f060024;
        public static final int main_finish_01=0x7f060025;
        public static final int main_hotnews_00=0x7f06001a;
        public static final int main_hotnews_01=0x7f06001b;
        public static final int main_map_00=0x7f060016;
        public static final int main_map_01=0x7f060017;
        public static final int main_memo_00=0x7f060022;
        public static final int main_memo_01=0x7f060023;
        public static final int main_poll_00=0x7f06001e;
        public static final int main_poll_01=0x7f06001f;
        public static final int main_program_00=0x7f060012;
        public static final int main_program_01=0x7f060013;
        public static final int main_spekers_00=0x7f060014;
        public static final int main_spekers_01=0x7f060015;
        public static final int main_website_00=0x7f060018;
        public static final int main_website_01=0x7f060019;
        public static final int map_b1f_00=0x7f060028;
        public static final int map_b1f_01=0x7f060029;
        public static final int map_b2f_00=0x7f060026;
        public static final int map_b2f_01=0x7f060027;
        public static final int options_clear=0x7f060010;
        public static final int options_exit=0x7f060011;
        public static final int options_register=0x7f06000e;
        public static final int options_unregister=0x7f06000f;
        public static final int pdf_download_00=0x7f060032;
        public static final int pdf_download_01=0x7f060033;
        public static final int poll_popup_val_no_00=0x7f060081;
        public static final int poll_popup_val_no_01=0x7f060082;
        public static final int poll_popup_val_ok_00=0x7f06007f;
        public static final int poll_popup_val_ok_01=0x7f060080;
        public static final int poll_result_val_no_00=0x7f060085;
        public static final int poll_result_val_no_01=0x7f060086;
        public static final int poll_result_val_yes_00=0x7f060083;
        public static final int poll_result_val_yes_01=0x7f060084;
        public static final int poll_val_available_en_short_00=0x7f06008a;
        public static final int poll_val_available_en_short_01=0x7f06008b;
        public static final int poll_val_available_en_short_02=0x7f06008c;
        public static final int poll_val_available_ko_short_00=0x7f060087;
        public static final int poll_val_available_ko_short_01=0x7f060088;
        public static final int poll_val_available_ko_short_02=0x7f060089;
        public static final int poll_val_finish_00=0x7f06008d;
        public static final int poll_val_finish_01=0x7f06008e;
        public static final int poll_val_myfinish_00=0x7f06008f;
        public static final int poll_val_myfinish_01=0x7f060090;
        public static final int poll_val_notime_00=0x7f060091;
        public static final int poll_val_notime_01=0x7f060092;
        public static final int program2_val_moderator_00=0x7f060099;
        public static final int program2_val_moderator_01=0x7f06009a;
        public static final int program2_val_qna_00=0x7f06009b;
        public static final int program2_val_qna_01=0x7f06009c;
        public static final int program2_val_speakers_00=0x7f060097;
        public static final int program2_val_speakers_01=0x7f060098;
        public static final int program2_val_time_00=0x7f060095;
        public static final int program2_val_time_01=0x7f060096;
        public static final int program2_val_title_00=0x7f060093;
        public static final int program2_val_title_01=0x7f060094;
        public static final int program_day_one_00=0x7f06002a;
        public static final int program_day_one_01=0x7f06002b;
        public static final int program_day_two_00=0x7f06002c;
        public static final int program_day_two_01=0x7f06002d;
        public static final int program_sub_holl_a_00=0x7f06002e;
        public static final int program_sub_holl_a_01=0x7f06002f;
        public static final int program_sub_holl_b_00=0x7f060030;
        public static final int program_sub_holl_b_01=0x7f060031;
        public static final int pull_to_refresh_pull_label_00=0x7f0600ab;
        public static final int pull_to_refresh_pull_label_01=0x7f0600ac;
        public static final int pull_to_refresh_refreshing_label_00=0x7f0600af;
        public static final int pull_to_refresh_refreshing_label_01=0x7f0600b0;
        public static final int pull_to_refresh_release_label_00=0x7f0600ad;
        public static final int pull_to_refresh_release_label_01=0x7f0600ae;
        public static final int server_register_error=0x7f06000c;
        public static final int server_registered=0x7f06000a;
        public static final int server_registering=0x7f060009;
        public static final int server_unregister_error=0x7f06000d;
        public static final int server_unregistered=0x7f06000b;
        public static final int xml_ask_send=0x7f06003d;
        public static final int xml_hotnews_00=0x7f060034;
        public static final int xml_notice_list=0x7f06003e;
        public static final int xml_poll_list=0x7f060039;
        public static final int xml_poll_send=0x7f06003a;
        public static final int xml_program_00=0x7f060037;
        public static final int xml_qna_list=0x7f06003b;
        public static final int xml_recommend_send=0x7f06003c;
        public static final int xml_schedule_00=0x7f060038;
        public static final int xml_speakers_00=0x7f060036;
        public static final int xml_version_00=0x7f060035;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        /**
		 * Application theme.
		 */
        public static final int AppTheme=0x7f070001;
        public static final int Dialog=0x7f070003;
        public static final int Theme_Transparent=0x7f070002;
    }
    public static final class styleable {
        public static final int[] AbsHListView={
            0x010100fb, 0x010100fc, 0x010100fe, 0x01010101,
            0x0101012b, 0x01010231, 0x7f010009, 0x7f01000a
        };
        /**
		 * must be a color value, in the form of "#rgb", "#argb", "#rrggbb",
		 * or "#aarrggbb".
		 */
        public static final int AbsHListView_android_cacheColorHint=3;
        /**
		 * Defines the choice behavior for the List. By default, lists do not have
		 * any choice behavior. By setting the choiceMode to singleChoice, the List
		 * allows up to one item to  be in a chosen state. By setting the choiceMode to
		 * multipleChoice, the List allows any number of items to be chosen.
		 * 
		 * Must be one of the following constant values.
		 * 
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <thead>
		 * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
		 * </thead>
		 * <tr><td><code>none</code></td><td>0</td><td>normal list that does not indicate choices</td></tr>
		 * <tr><td><code>singleChoice</code></td><td>1</td><td>The list allows up to one choice</td></tr>
		 * <tr><td><code>multipleChoice</code></td><td>2</td><td>The list allows multiple choices</td></tr>
		 * </table>
		 */
        public static final int AbsHListView_android_choiceMode=4;
        public static final int AbsHListView_android_drawSelectorOnTop=1;
        /**
		 * Drawable used to indicate the currently selected item in the list.
		 */
        public static final int AbsHListView_android_listSelector=0;
        public static final int AbsHListView_android_scrollingCache=2;
        public static final int AbsHListView_android_smoothScrollbar=5;
        public static final int AbsHListView_hlv_stackFromRight=6;
        public static final int AbsHListView_hlv_transcriptMode=7;
        public static final int[] HListView={
            0x010100b2, 0x01010129, 0x7f010003, 0x7f010004,
            0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008
        };
        /**
		 * Defines the default drawable for the divider between items. Must be either a color
		 * value, using "#rgb", "#rrgb", "#argb", or "#aarrggbb", or a drawable
		 * reference.  You can use "@null" to not draw any divider.
		 */
        public static final int HListView_android_divider=1;
        /**
		 * Reference to an array resource that will populate the ListView. For static content,
		 * this is preferred way to set the content. For dynamic content, use
		 * {@link android.widget.ListView#setAdapter(android.widget.ListAdapter)}.
		 */
        public static final int HListView_android_entries=0;
        public static final int HListView_hlv_dividerWidth=2;
        public static final int HListView_hlv_footerDividersEnabled=4;
        public static final int HListView_hlv_headerDividersEnabled=3;
        public static final int HListView_hlv_measureWithChild=7;
        public static final int HListView_hlv_overScrollFooter=6;
        public static final int HListView_hlv_overScrollHeader=5;
        public static final int[] PullToRefresh={
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014,
            0x7f010015, 0x7f010016, 0x7f010017
        };
        public static final int PullToRefresh_ptrAdapterViewBackground=0;
        public static final int PullToRefresh_ptrAnimationStyle=12;
        public static final int PullToRefresh_ptrDrawable=6;
        public static final int PullToRefresh_ptrDrawableBottom=8;
        public static final int PullToRefresh_ptrDrawableTop=7;
        public static final int PullToRefresh_ptrHeaderBackground=1;
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        public static final int PullToRefresh_ptrMode=4;
        public static final int PullToRefresh_ptrOverScroll=9;
        public static final int PullToRefresh_ptrShowIndicator=5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
        public static final int[] kr_co_uplusad_dmpcontrol_LGUDMPAdView={
            0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
            0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f
        };
        public static final int kr_co_uplusad_dmpcontrol_LGUDMPAdView_backgroundColor=3;
        public static final int kr_co_uplusad_dmpcontrol_LGUDMPAdView_closeButton=6;
        public static final int kr_co_uplusad_dmpcontrol_LGUDMPAdView_defaultAdPath=7;
        public static final int kr_co_uplusad_dmpcontrol_LGUDMPAdView_deliveryURL=0;
        public static final int kr_co_uplusad_dmpcontrol_LGUDMPAdView_houseAD=2;
        public static final int kr_co_uplusad_dmpcontrol_LGUDMPAdView_ignoreInterval=5;
        public static final int kr_co_uplusad_dmpcontrol_LGUDMPAdView_slotID=1;
        public static final int kr_co_uplusad_dmpcontrol_LGUDMPAdView_textColor=4;
    }
}
