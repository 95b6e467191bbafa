package com.norvavel.ule.member;

/**
 * R 类， 自动生成
 *
 */
public final class R {
	
    public static final class attr {

		public static final int rightPadding=0x7f010000;        
    }
    
    public static final class anim {

        public static final int dialog_in_window=0x7f040000;
        
        public static final int dialog_out_window=0x7f040001;
        
        public static final int loadinganim_40_40 = 0x7f040002;
        
    }
    
    public static final class color {

		public static final int transparent_background=0x7f070000;

		public static final int black=0x7f070002;
        
        public static final int white=0x7f070003;
        
        public static final int text_black=0x7f070004;
        
        public static final int text_gray=0x7f070005;
        
        public static final int text_g6 = 0x7f070006;
        
        public static final int text_chen = 0x7f070007;
        
        public static final int color_home_bg = 0x7f070008;
        
        public static final int title_background_color = 0x7f070009;
        
        public static final int transparent = 0x7f07000a;
        
        public static final int contents_text = 0x7f07000b;
        
        public static final int encode_view = 0x7f07000c;
        
        public static final int help_button_view = 0x7f07000d;

        public static final int help_view = 0x7f07000e;
   

        public static final int possible_result_points = 0x7f07000f;

        public static final int result_image_border = 0x7f070010;

        public static final int result_minor_text = 0x7f070011;

        public static final int result_points = 0x7f070012;

        public static final int result_text = 0x7f070013;

        public static final int result_view = 0x7f070014;

        public static final int sbc_header_text = 0x7f070015;

        public static final int sbc_header_view = 0x7f070016;

        public static final int sbc_list_item = 0x7f070017;

        public static final int sbc_layout_view = 0x7f070018;

        public static final int sbc_page_number_text = 0x7f070019;

        public static final int sbc_snippet_text = 0x7f07001a;

        public static final int share_text = 0x7f07001b;

        public static final int status_view = 0x7f07001c;

        public static final int status_text = 0x7f07001d;

        public static final int viewfinder_frame = 0x7f07001e;

        public static final int viewfinder_laser = 0x7f07001f;

        public static final int viewfinder_mask = 0x7f070020;
        
        public static final int line = 0x7f070001;
		
		public static final int innermail_header=0x7f070021;
		
		public static final int innermail_noChoose=0x7f070027;
		
		public static final int order_grayTV=0x7f070026;
		
		public static final int address_red=0x7f070025;
		
		public static final int total_bg=0x7f070022;
		
		public static final int shopping_carTime=0x7f070023;
		
		public static final int uleList_totalMoney=0x7f070024;
		
		public static final int half_transparent=0x7f070028;
		
		public static final int text_color_title=0x7f070029;	
        
    }
    
    
    public static final class styleable {

		public static final int[] SlidingMenu={
			R.attr.rightPadding
		};
		
		public static final int SlidingMenu_rightPadding=0;
    }
    
    public static final class dimen {
        
    	//字体大小
    	public static final int textview_size_14 = 0x7f090000;
    	
    	public static final int textview_size_15 = 0x7f090001;
    	
    	public static final int textview_size_16 = 0x7f090002;
    	
    	public static final int textview_size_18 = 0x7f090003;
    	
    	public static final int textview_size_20 = 0x7f090004;
    	
    	public static final int textview_size_24 = 0x7f090005;
    	
    	public static final int margin_0 = 0x7f090006;

    	public static final int margin_1 = 0x7f090007;
        
        public static final int margin_2 = 0x7f090008;
        
        public static final int margin_3 = 0x7f090009;
        
        public static final int margin_5 = 0x7f09000a;
        
        public static final int margin_10 = 0x7f09000b;
        
        public static final int margin_15 = 0x7f09000c;
        
        public static final int margin_20 = 0x7f09000d;
        
        public static final int margin_25 = 0x7f09000e;
        
        public static final int margin_30 = 0x7f09000f;
        
        public static final int margin_32 = 0x7f090011;
        
        public static final int margin_37 = 0x7f090012;

        public static final int margin_48 = 0x7f090010;
		
		/**
		 * header控件高度
		 */
		public static final int header_height = 0x7f090013;
		
		public static final int header_margin = 0x7f090014;
		
		public static final int header_padding = 0x7f090015;
		
		/**
		 * headerbar图标宽度
		 */
		public static final int header_item_width = 0x7f090016;
		
		/**
		 * headerbar图标高度
		 */
		public static final int header_item_height = 0x7f090017;
		
		/**
		 * headerbar图标尺寸
		 */
		public static final int header_image_thumber_size = 0x7f090018;
        
        public static final int usual_body_margin = 0x7f090019;
        
        public static final int text_size_top_bar = 0x7f09001a;
        
        public static final int margin_12 = 0x7f09001b;
        
    }
    
    public static final class raw {

        public static final int zxing_beep=0x7f060000;      
    }
    
    
    public static final class layout {

		public static final int about_fragment=0x7f030000;
		
		public static final int acty_install_layout = 0x7f030001;
        
        public static final int acty_login = 0x7f030002;
        
        public static final int acty_main = 0x7f030003;
        
        public static final int acty_message_list = 0x7f030004;
        
        public static final int acty_my_message_detail = 0x7f030005;
        
        public static final int acty_update_layout = 0x7f030006;
        
        public static final int acty_webview = 0x7f030007;
        
        public static final int base_fragment_activity = 0x7f030008;
        
        public static final int base_slide_activity = 0x7f030009;
        
        public static final int code_login_activity = 0x7f03000a;
        
        public static final int code_message_dialog = 0x7f03000b;
        
		public static final int frag_login = 0x7f03000d;
        
        public static final int header_bar = 0x7f03000e;
        
        public static final int home_fragment = 0x7f03000f;
        
        public static final int item_acty_message = 0x7f030010;
        
        public static final int layout_menu = 0x7f030011;
        
        public static final int left_menu_fragment = 0x7f030012;
        
        public static final int loading = 0x7f030013;

		public static final int main_body = 0x7f030014;
		
        public static final int personal_edit_dialog_layout = 0x7f030015;
        
		public static final int select_store_dialog = 0x7f030016;	
        
		public static final int store_dialog_item = 0x7f030017;  
		
		public static final int toastbackground = 0x7f030018;
		
		public static final int coupons_list_item = 0x7f03000c;
        
		public static final int utp_pictureimage_layout = 0x7f030019;	

        public static final int zxing_barcode_help = 0x7f03001a;
        
        public static final int zxing_bookmark_picker_list_item = 0x7f03001b;
        
        public static final int zxing_capture=0x7f03001c;
        
		public static final int zxing_encode=0x7f03001d;
		
		public static final int zxing_fragment=0x7f03001e;

        public static final int zxing_network = 0x7f03001f;

        public static final int zxing_search_book_contents=0x7f030020;

        public static final int zxing_search_book_contents_header = 0x7f030021;

        public static final int zxing_search_book_contents_list_item = 0x7f030022;

        public static final int zxing_share=0x7f030023;


    }
   
   
    public static final class id {
    	
		/**
	     * about_text
	     */
		public static final int about_text=0x7f0b000a;
        
        /**
         * auto_focus
         */
        public static final int auto_focus=0x7f0b0000;
        
        /**
		 * decode 
		 */
        public static final int decode=0x7f0b0001;
        
        /**
         * decode_failed
         */
        public static final int decode_failed=0x7f0b0002;


        public static final int decode_succeeded=0x7f0b0003;

        public static final int launch_product_query=0x7f0b0004;

        public static final int quit=0x7f0b0005;

        public static final int restart_preview=0x7f0b0006;

        public static final int return_scan_result=0x7f0b0007;

        public static final int search_book_contents_failed=0x7f0b0008;

        public static final int search_book_contents_succeeded=0x7f0b0009;
		
		public static final int tab1 = 0x7f0b0010;
		
		public static final int tab2 = 0x7f0b0011;
		
		public static final int login_content = 0x7f0b0012;
		
		public static final int main_fragment = 0x7f0b0014;
		
		public static final int main_menu = 0x7f0b0013;
		
		public static final int lv_message = 0x7f0b0015;
		
		public static final int empty_layout = 0x7f0b0016;
		
		public static final int empty_iv = 0x7f0b0017;
		
		public static final int empty_tv = 0x7f0b0018;
		
		public static final int drawer_layout = 0x7f0b002b;
		
		public static final int left_menu = 0x7f0b002c;
		
		public static final int content = 0x7f0b002a;
		
		public static final int webview_base_layout = 0x7f0b0028;
		
		public static final int webview = 0x7f0b0029;
		
		public static final int err_confirm_button = 0x7f0b0026;
		
		public static final int update_err_confirm = 0x7f0b0027;
		
		public static final int force_update_button = 0x7f0b0021;
		
		public static final int update_force_confirm = 0x7f0b0022;
		
		public static final int update_progress_layout = 0x7f0b0023;
		
		public static final int update_progress_bar = 0x7f0b0024;
		
		public static final int update_progress_text = 0x7f0b0025;
		
		public static final int update_confirm = 0x7f0b001f;
		
		public static final int update_cancel = 0x7f0b0020;
		
		public static final int normal_update_button = 0x7f0b001e;
		
		public static final int update_describe = 0x7f0b001d;

		public static final int icon_msg_detail = 0x7f0b0019;
		
		public static final int txt_msg_detail_time = 0x7f0b001a;
		
		public static final int txt_msg_detail_title = 0x7f0b001b;
		
		public static final int txt_msg_detail_content = 0x7f0b001c;
		
		/**
		 * main界面的左侧layout
		 */
		public static final int left_view = 0x7f0b0040;
		
		/**
		 * main界面右边的layout1
		 */
		public static final int right_view1 = 0x7f0b0042;
		
		/**
		 * main界面右边的layout2
		 */
		public static final int right_view2 = 0x7f0b0043;
		
		/**
		 * main 的menu按钮 id
		 */
		public static final int home_menu = 0x7f0b0044;
		
		/**
		 * main 首页按钮的 id
		 */
		public static final int home_title = 0x7f0b0045;
		
		/**
		 * main 消息按钮 id
		 */
		public static final int home_message = 0x7f0b0046;
		
		public static final int code = 0x7f0b000f;
		
		public static final int install_describe = 0x7f0b000b;
		
		public static final int normal_install_button = 0x7f0b000c;
		
		public static final int install_confirm = 0x7f0b000d;
		
		public static final int phone = 0x7f0b000e;
		
		public static final int login_code = 0x7f0b003d;
		
		public static final int fen_lab = 0x7f0b004e;
		
		public static final int postal_score = 0x7f0b004d;
		
		public static final int home_viewpager = 0x7f0b0050;
		
		public static final int home_indicator = 0x7f0b0051;
		
		public static final int home_banner = 0x7f0b004f;
		
		public static final int home_coupons = 0x7f0b0052;
		
		public static final int home_coupons_list = 0x7f0b0053;
		
		public static final int home_listview = 0x7f0b0054;
		
		public static final int home_coupons_empty = 0x7f0b0055;
		
		public static final int img_msg_notification = 0x7f0b0058;
		
		public static final int txt_msg_content = 0x7f0b005a;
		
		public static final int txt_msg_title = 0x7f0b0059;
		
		public static final int icon_msg_item_back = 0x7f0b005c;
		
		public static final int lyt_msg_forDetail = 0x7f0b005b;
		
		public static final int lyt_msg_content_top = 0x7f0b0057;
		
		public static final int txt_Msg_item_Time = 0x7f0b0056;
		
		public static final int coupons_item_base = 0x7f0b0035;
		
		public static final int coupons_left_layout = 0x7f0b0036;
		
		public static final int coupons_price = 0x7f0b0037;
		
		public static final int coupons_right_layout = 0x7f0b0038;
		
		public static final int coupons_name = 0x7f0b0039;
		
		public static final int coupons_remark = 0x7f0b003a;
		
		public static final int coupons_date = 0x7f0b003b;
		
		public static final int person_name = 0x7f0b0049;
		
		public static final int person_card = 0x7f0b004a;
		
		public static final int person_station = 0x7f0b004b;
		
		public static final int store_score = 0x7f0b004c;
		
		public static final int login_mobile=0x7f0b003c;

        public static final int cardNO=0x7f0b002d;
		
		public static final int code_phone=0x7f0b002e;
		
		public static final int code_verify=0x7f0b0030;
		
		public static final int get_code=0x7f0b002f;
		
		public static final int warn=0x7f0b0031;
		
		public static final int dialog_message=0x7f0b0033;
		
		public static final int dialog_back=0x7f0b0034;
		
		public static final int code_sure=0x7f0b0032;
		
		public static final int login_code_btn=0x7f0b003e;
		
		public static final int login_btn=0x7f0b003f;
		
		public static final int center_view=0x7f0b0041;
		
		/**
		 * 左menu的个人信息中的icon
		 */
		public static final int personal_userIcon_iv = 0x7f0b0047;
		
		/**
		 * 左menu的个人信息中的电话
		 */
		public static final int store_call = 0x7f0b0048;

        public static final int help_contents=0x7f0b0075;

        public static final int done_button=0x7f0b0077;

        public static final int back_button=0x7f0b0076;

        public static final int bookmark_title=0x7f0b0078;

        public static final int bookmark_url=0x7f0b0079;
		
		/**
		 * personal修改个人信息对话框中的拍照按钮
		 */
		public static final int editDialog_picture_BN = 0x7f0b0065;
		
		/**
		 * personal修改个人信息对话框中的相册按钮
		 */
		public static final int editDialog_album_BN = 0x7f0b0066;
		
		/**
		 * personal修改个人信息对话框中的取消按钮
		 */
		public static final int editDialog_cancel_BN = 0x7f0b0067;
		
		/**
		 * personal页面选择商店 列表 listview
		 */
		public static final int store_list = 0x7f0b0068;
		
		public static final int page_content = 0x7f0b0064;
		
		/**
		 * 加载界面的容器
		 */
		public static final int load_container = 0x7f0b0062;
		
		/**
		 * header_layout
		 */
		public static final int header_bar = 0x7f0b0063;
		
		/**
		 * 注销
		 */
		public static final int menu_layout_logout = 0x7f0b005e;
		
		/**
		 * 下载安装最新版本
		 */
		public static final int menu_layout_update = 0x7f0b005d;
		
		/**
		 * 退出
		 */
		public static final int menu_layout_exit = 0x7f0b005f;
		
		/**
		 * 首页
		 */
		public static final int menu_home = 0x7f0b0060;
		
		/**
		 * 关于
		 */
		public static final int menu_about = 0x7f0b0061;
		
		public static final int progressBarCircularIndetermininate=0x7f0b006a;

        public static final int dialog_text=0x7f0b0069;

        public static final int customertoast_text=0x7f0b006c;

        public static final int customertoast_icon=0x7f0b006b;


        public static final int utp_pictureActivity_content_rl = 0x7f0b006d;
		
		/**
		 * 放大的图片
		 */
		public static final int utp_pictureActivity_zoom_img = 0x7f0b006e;
		
		public static final int utp_pictureActivity_up_V = 0x7f0b006f;
		
		public static final int utp_pictureActivity_parcel_lly = 0x7f0b0070;
		
		public static final int utp_pictureActivity_frame_img = 0x7f0b0071;
		
		public static final int utp_pictureActivity_down_V = 0x7f0b0072;
		
		/**
		 * 提交构图按钮
		 */
		public static final int utp_pictureAcitivity_submit_BN = 0x7f0b0074;
		
		public static final int utp_pictureActivity_return_BN = 0x7f0b0073;

        public static final int encode_view=0x7f0b007d ;

        public static final int image_view=0x7f0b007e;

        public static final int contents_text_view=0x7f0b007f;

        public static final int preview_view=0x7f0b007a;

        public static final int viewfinder_view=0x7f0b007b;

        public static final int refresh=0x7f0b007c;

        public static final int share_text_view=0x7f0b008b;

        public static final int networkStatus=0x7f0b0081;

        public static final int light=0x7f0b0080;

        public static final int query_text_view=0x7f0b0082;

        public static final int query_button=0x7f0b0083;

        public static final int result_list_view=0x7f0b0084;

        public static final int snippet_view=0x7f0b0086;

        public static final int page_number_view=0x7f0b0085;

        public static final int share_app_button=0x7f0b0087;

        public static final int share_contact_button=0x7f0b0088;

        public static final int share_bookmark_button=0x7f0b0089;

        public static final int share_clipboard_button=0x7f0b008a;
    }
	
    public static final class drawable {

        public static final int ic_launcher=0x7f020012;
        
		public static final int loading10_40_40=0x7f02001a;
        
        public static final int loading1_40_40=0x7f02001b;
        
        public static final int loading2_40_40=0x7f02001c;
        
        public static final int loading3_40_40=0x7f02001d;
        
        public static final int loading4_40_40=0x7f02001e;
        
		public static final int loading5_40_40=0x7f02001f;
        
        public static final int loading6_40_40=0x7f020020;
        
        public static final int loading7_40_40=0x7f020021;
        
        public static final int loading8_40_40=0x7f020022;
        
        public static final int loading9_40_40=0x7f020023;
        
        public static final int load_bg=0x7f020019;
        
		public static final int login_h_bg=0x7f020024;
        
        public static final int zxing_line_scan=0x7f020045;
        
        public static final int zxing_launcher_icon=0x7f020044;
        
        public static final int zxing_scanning_bar=0x7f020046;
        
		public static final int zxing_share_via_barcode=0x7f020047;
		
		public static final int list_selector = 0x7f020018;
		
		/**
		 * 对话框关闭按钮
		 */
		public static final int dialog_lose = 0x7f020011;
		
		public static final int warn_login = 0x7f020043;
		
		public static final int phone_login = 0x7f02002f;
		
		/**
		 * 更新
		 */
		public static final int menu_update = 0x7f02002a;
		
		/**
		 * 消息
		 */
		public static final int messages = 0x7f02002b;
		
		public static final int icon_msg_item_title = 0x7f020014;
		
		public static final int icon_msg_item_back = 0x7f020013;
		
		/**
		 * 左划图标
		 */
		public static final int into_right = 0x7f020017;
		
		public static final int btn_del_bg = 0x7f020004;
		
		public static final int btn_del_bg_press = 0x7f020005;
		
		public static final int btn_del_bg_selector = 0x7f020006;

        public static final int selector_turn_light_button=0x7f020033;

        public static final int turn_light_press=0x7f02003b;

        public static final int turn_light_normal=0x7f02003a;

        public static final int default_back=0x7f020010;

        public static final int selector_btn_getcoupon=0x7f020032;

        public static final int utp_button_green=0x7f02003c;

        public static final int contact_icon = 0x7f020009;

        public static final int contact_bg=0x7f020008;

        public static final int utp_fetch_img_background=0x7f020042;

        public static final int utp_button_green_normal=0x7f02003d;

        public static final int utp_button_green_press=0x7f02003e;

        public static final int bg_message_empty = 0x7f020002;

        public static final int bg_msg_item = 0x7f020003;

        public static final int page_g_b = 0x7f02002c;

        public static final int page_r_b = 0x7f02002d;

        public static final int indicator_bg = 0x7f020016;

        public static final int icon_page_grey = 0x7f020015;

        public static final int main_bg = 0x7f020026;

        public static final int main_header_bg = 0x7f020027;

        public static final int menu_exit = 0x7f020028;

        public static final int menu_logout = 0x7f020029;

        public static final int top_icon_menu = 0x7f020039;

        public static final int coupon_left_white = 0x7f02000a;

        public static final int coupon_right_white = 0x7f02000b;

        public static final int coupon_type01 = 0x7f02000c;

        public static final int coupon_type02 = 0x7f02000d;

        public static final int coupon_type03 = 0x7f02000e;

        public static final int coupon_type04 = 0x7f02000f;

        public static final int per_head_default = 0x7f02002e;

        public static final int button_blue = 0x7f020049;

        public static final int button_white = 0x7f020048;

        public static final int barcodelogin = 0x7f020001;

        public static final int back_login = 0x7f020000;

        public static final int rectangle = 0x7f020031;

        public static final int shape_rectfillet=0x7f020035;

        public static final int switchover=0x7f020038;

        public static final int shape_rectfillet_red = 0x7f020036;

        public static final int shape_update_dialog_back=0x7f020037;

        public static final int selector_update_button_back=0x7f020034;

        public static final int bump_single=0x7f020007;

        public static final int progress_drawable=0x7f020030;

        public static final int logo = 0x7f020025;

        public static final int utp_button_white = 0x7f02003f;

        public static final int utp_button_white_normal = 0x7f020040;

        public static final int utp_button_white_press = 0x7f020041;
    }
	
    public static final class string {
    	
		public static final int downloading_failure = 0x7f080017;
		
		public static final int start_download_prefix = 2131230744;
		
		public static final int downloading_success = 0x7f080019;
		
		public static final int confirm = 0x7f08001a;
		
		public static final int marketId = 0x7f080000;
		
		public static final int SERVER_ULE = 0x7f080001;
		
		public static final int SERVER_EXTRA = 0x7f080002;
		
		public static final int INDEX_UPDATE = 0x7f080003;
		
		public static final int INDEX_BANNER = 0x7f080004;
		
		public static final int INDEX_FUNCTION_KEY = 0x7f08001b;
		
		public static final int personal_editInfo_picture_BN = 0x7f080005;
		
		public static final int personal_editInfo_album_BN = 0x7f080006;
		
		public static final int personal_editInfo_cancel_BN = 0x7f080007;
		
		public static final int kfunsdk_pictureImage_return_BN = 0x7f080008;
		
		public static final int kfunsdk_pictureImage_use_BN = 0x7f080009;

		
		public static final int kfunsdk_pictureImage_tip_BN = 0x7f08000a;

        public static final int customertoast_text = 0x7f08000c;
		
		public static final int update_dialog_title = 0x7f08000d;
        
        public static final int update_confirm = 0x7f08000e;
		
		public static final int update_cancel = 0x7f08000f;
		
		public static final int update_err = 0x7f080010;
		
		public static final int update_no = 0x7f080011;
		
		public static final int recommend_download = 0x7f080012;
		
		public static final int recommend_downloading = 0x7f080013;
		
		public static final int recommend_open = 0x7f080014;
		
		public static final int recommend_update = 0x7f080015;
		
		public static final int start_downloading = 0x7f080016;

        public static final int tip_double_click_exit=0x7f08001f;

        public static final int dialog_confirm_str=0x7f08001d;

        public static final int dialog_cancel_str=0x7f08001c;

        public static final int dialog_btn_str=0x7f08001e;

        public static final int app_name = 0x7f08000b;

        public static final int app_picker_name = 0x7f080020;

        public static final int bookmark_picker_name = 0x7f080021;

        public static final int button_add_calendar = 0x7f080022;

        public static final int button_add_contact = 0x7f080023;

        public static final int button_back = 0x7f080024;

        public static final int button_book_search = 0x7f080025;

        public static final int button_cancel = 0x7f080026;

        public static final int button_clipboard_empty = 0x7f080027;

        public static final int button_custom_product_search = 0x7f080028;

        public static final int button_dial = 0x7f080029;

        public static final int button_done = 0x7f08002a;

        public static final int button_email = 0x7f08002b;

        public static final int button_get_directions = 0x7f08002c;

        public static final int button_google_shopper = 0x7f08002d;

        public static final int button_mms = 0x7f08002e;

        public static final int button_ok = 0x7f08002f;

        public static final int button_open_browser = 0x7f080030;

        public static final int button_product_search = 0x7f080031;

        public static final int button_read_book = 0x7f080032;

        public static final int button_search_book_contents = 0x7f080033;

        public static final int button_share_app = 0x7f080034;

        public static final int button_share_bookmark = 0x7f080035;

        public static final int button_share_by_email = 0x7f080036;

        public static final int button_share_by_sms = 0x7f080037;

        public static final int button_share_clipboard = 0x7f080038;

        public static final int button_share_contact = 0x7f080039;

        public static final int button_show_map = 0x7f08003a;

        public static final int button_sms = 0x7f08003b;

        public static final int button_web_search = 0x7f08003c;

        public static final int button_wifi = 0x7f08003d;

        public static final int contents_contact = 0x7f08003e;

        public static final int contents_email = 0x7f08003f;

        public static final int contents_location = 0x7f080040;

        public static final int contents_phone = 0x7f080041;

        public static final int contents_sms = 0x7f080042;

        public static final int contents_text = 0x7f080043;

        public static final int history_clear_text = 0x7f080044;

        public static final int history_email_title = 0x7f080045;

        public static final int history_send = 0x7f080046;

        public static final int history_title = 0x7f080047;

        public static final int menu_about = 0x7f080048;

        public static final int menu_help = 0x7f080049;

        public static final int menu_history = 0x7f08004a;

        public static final int menu_settings = 0x7f08004b;

        public static final int menu_share = 0x7f08004c;

        public static final int msg_about = 0x7f08004d;

        public static final int msg_buggy = 0x7f08004e;

        public static final int msg_bulk_mode_scanned = 0x7f08004f;

        public static final int msg_camera_framework_bug = 0x7f080050;

        public static final int msg_default_contents = 0x7f080051;

        public static final int msg_default_format = 0x7f080052;

        public static final int msg_default_meta = 0x7f080053;

        public static final int msg_default_mms_subject = 0x7f080054;

        public static final int msg_default_status = 0x7f080055;

        public static final int msg_default_time = 0x7f080056;

        public static final int msg_default_type = 0x7f080057;

        public static final int msg_encode_barcode_failed = 0x7f080058;

        public static final int msg_encode_contents_failed = 0x7f080059;

        public static final int msg_google_shopper_missing = 0x7f08005a;

        public static final int msg_install_google_shopper = 0x7f08005b;

        public static final int msg_intent_failed = 0x7f08005c;

        public static final int msg_loading_apps = 0x7f08005d;

        public static final int msg_not_our_results = 0x7f08005e;

        public static final int msg_redirect = 0x7f08005f;

        public static final int msg_sbc_book_not_searchable = 0x7f080060;

        public static final int msg_sbc_failed = 0x7f080061;

        public static final int msg_sbc_no_page_returned = 0x7f080062;

        public static final int msg_sbc_page = 0x7f080063;

        public static final int msg_sbc_searching_book = 0x7f080064;

        public static final int msg_sbc_snippet_unavailable = 0x7f080065;

        public static final int msg_sbc_unknown_page = 0x7f080066;

        public static final int msg_share_explanation = 0x7f080067;

        public static final int msg_share_subject_line = 0x7f080068;

        public static final int msg_share_text = 0x7f080069;

        public static final int msg_unmount_usb = 0x7f08006a;

        public static final int preferences_actions_title = 0x7f08006b;

        public static final int preferences_bulk_mode_summary = 0x7f08006c;

        public static final int preferences_bulk_mode_title = 0x7f08006d;

        public static final int preferences_copy_to_clipboard_title = 0x7f08006e;

        public static final int preferences_custom_product_search_summary = 0x7f08006f;

        public static final int preferences_custom_product_search_title = 0x7f080070;

        public static final int preferences_decode_1D_title = 0x7f080071;

        public static final int preferences_decode_Data_Matrix_title = 0x7f080072;

        public static final int preferences_decode_QR_title = 0x7f080073;

        public static final int preferences_front_light_summary = 0x7f080074;

        public static final int preferences_front_light_title = 0x7f080075;

        public static final int preferences_general_title = 0x7f080076;

        public static final int preferences_name = 0x7f080077;

        public static final int preferences_play_beep_title = 0x7f080078;

        public static final int preferences_remember_duplicates_summary = 0x7f080079;

        public static final int preferences_remember_duplicates_title = 0x7f08007a;

        public static final int preferences_reverse_image_summary = 0x7f08007b;

        public static final int preferences_reverse_image_title = 0x7f08007c;

        public static final int preferences_result_title = 0x7f08007d;

        public static final int preferences_scanning_title = 0x7f08007e;

        public static final int preferences_supplemental_summary = 0x7f08007f;

        public static final int preferences_supplemental_title = 0x7f080080;

        public static final int preferences_vibrate_title = 0x7f080081;

        public static final int result_address_book = 0x7f080082;

        public static final int result_calendar = 0x7f080083;

        public static final int result_email_address = 0x7f080084;

        public static final int result_geo = 0x7f080085;

        public static final int result_isbn = 0x7f080086;

        public static final int result_product = 0x7f080087;

        public static final int result_sms = 0x7f080088;

        public static final int result_tel = 0x7f080089;

        public static final int result_text = 0x7f08008a;

        public static final int result_uri = 0x7f08008b;

        public static final int result_wifi = 0x7f08008c;

        public static final int sbc_name = 0x7f08008d;

        public static final int share_name = 0x7f08008e;

        public static final int wa_name = 0x7f080090;

        public static final int wifi_changing_network = 0x7f080091;

        public static final int wifi_connected = 0x7f080092;

        public static final int wifi_creating_network = 0x7f080093;

        public static final int wifi_modifying_network = 0x7f080094;

        public static final int wifi_ssid_missing = 0x7f080095;

        public static final int wifi_type_incorrect = 0x7f080096;

        public static final int wifi_connect_failed = 0x7f080097;

        public static final int wifi_ssid_label = 0x7f080098;

        public static final int wifi_type_label = 0x7f080099;

        public static final int zxing_url = 0x7f08009a;

        public static final int msg_default_top_status = 0x7f08009b;

        public static final int msg_default_bottom_status = 0x7f08009f;

        public static final int msg_default_top_status_small = 0x7f08009d;

        public static final int msg_default_top_title = 0x7f08009e;

        public static final int msg_scan_top_check_price = 0x7f08009c;

        public static final int msg_manually_input_inventory = 0x7f0800a1;

        public static final int msg_manually_check_price = 0x7f0800a2;

        public static final int msg_check_inventory_record = 0x7f0800a0;



        public static final int title_about=0x7f08008f;


    }

	public static final class style {

		public static final int Custom_dialog_theme=0x7f0a0000;

		public static final int sure_btn_style=0x7f0a0001;
		
		public static final int main_menu_animstyle=0x7f0a0002;
		
		public static final int mydialog=0x7f0a0003;

		public static final int translucent=0x7f0a0004;

    }

	public static final class xml {

		public static final int zxing_preferences=0x7f050000;
	}


}
