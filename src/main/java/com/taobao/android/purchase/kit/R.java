package com.taobao.android.purchase.kit;

public final class R {
	
    public static final class color {
    	public static int PC_A_A	= 0x23040000;
		public static int PC_A_B	= 0x23040001;
		public static int PC_A_C	= 0x23040002;
		public static int PC_A_D	= 0x23040003;
		public static int PC_A_E	= 0x23040004;
		public static int PC_A_F	= 0x23040005;
		public static int PC_A_G	= 0x23040006;
		public static int PC_A_H	= 0x23040007;
		public static int PC_A_I	= 0x23040008;
		public static int PC_A_J	= 0x23040009;
		public static int PC_A_K	= 0x2304000A;
		public static int PC_A_L	= 0x2304000B;
		public static int PC_A_M	= 0x2304000C;
		public static int PC_A_N	= 0x2304000D;
		public static int PC_A_O	= 0x2304000E;
		public static int PC_A_P	= 0x2304000F;
		public static int PC_A_Q	= 0x23040010;
		public static int PC_A_R	= 0x23040011;
		public static int PC_A_S	= 0x23040012;
		public static int PC_A_T	= 0x23040013;
		public static int PC_A_U	= 0x23040014;
		public static int PC_A_V	= 0x23040015;
		public static int PC_B_A	= 0x23040016;
		public static int PC_B_B	= 0x23040017;
		public static int PC_B_C	= 0x23040018;
		public static int PC_B_D	= 0x23040019;
		public static int PC_B_G	= 0x2304001B;
		public static int PC_B_H	= 0x2304001C;
		public static int PC_B_I	= 0x2304001D;
		public static int PC_F_A	= 0x2304001E;
		public static int PC_F_B	= 0x2304001F;
		public static int PC_F_C	= 0x23040020;
		public static int PC_F_D	= 0x23040021;
		public static int PC_F_E	= 0x23040022;
		public static int PC_F_F	= 0x23040023;
		public static int PC_F_G	= 0x23040024;
		public static int PC_F_H	= 0x23040025;
		public static int PC_F_I	= 0x23040026;
		public static int PC_F_J	= 0x23040027;
		public static int PC_F_K	= 0x23040028;
		public static int PC_F_L	= 0x23040029;
		public static int PC_F_M	= 0x2304002A;
		public static int PC_L_A	= 0x2304002B;
		public static int PC_L_C	= 0x2304002D;
		public static int PC_L_D	= 0x2304002E;
		public static int PC_L_E	= 0x2304002F;
		public static int PC_L_F	= 0x23040030;
		public static int PC_L_G	= 0x23040031;
		public static int PT_F_K	= 0x23040032;
		public static int PT_F_L	= 0x23040033;
		public static int PT_F_M	= 0x23040034;
        
    	public static int Purchase_Back_Bg_Normal=0x23040035;
        public static int Purchase_Back_Bg_Selected=0x23040036;
        public static int Purchase_Desc=0x23040037;

        public static int Purchase_Full_Panel_Cancel_Normal=0x23040038;
        public static int Purchase_Full_Panel_Cancel_Selected=0x23040039;
        public static int Purchase_Full_Panel_Confirm_Disable=0x2304003A;
        public static int Purchase_Full_Panel_Confirm_Normal=0x2304003B;
        public static int Purchase_Full_Panel_Confirm_Press=0x2304003C;
        public static int Purchase_Full_Panel_Text_Disable=0x2304003D;
        public static int Purchase_Full_Panel_Text_Normal=0x2304003E;

        public static int Purchase_Half_Panel_Cancel_Disable=0x2304003F;
        public static int Purchase_Half_Panel_Cancel_Normal=0x23040040;
        public static int Purchase_Half_Panel_Cancel_Press=0x23040041;
        public static int Purchase_Half_Panel_Confirm_Disable=0x23040042;
        public static int Purchase_Half_Panel_Confirm_Normal=0x23040043;
        public static int Purchase_Half_Panel_Confirm_Press=0x23040044;
        public static int Purchase_Half_Panel_Text_Disable=0x23040045;
        public static int Purchase_Half_Panel_Text_Normal=0x23040046;
        public static int Purchase_Half_Panel_Warning_Tips=0x23040047;

        public static int Purchase_Holder_Arrow=0x23040048;

        public static int Purchase_Item_Bg_Disable=0x23040049;
        public static int Purchase_Item_Bg_Normal=0x2304004A;
        public static int Purchase_Item_Bg_Press=0x2304004B;

        public static int Purchase_Operation_Tips=0x2304004C;
        public static int Purchase_Panel_Header_Bg=0x2304004D;
        public static int Purchase_Panel_Header_Icon=0x2304004E;
        public static int Purchase_Panel_Header_Line=0x2304004F;
        public static int Purchase_Panel_Header_Option=0x23040050;
        public static int Purchase_Panel_Header_Title=0x23040051;
        public static int Purchase_TextView_Default=0x23040052;
        public static int Purchase_Title=0x23040053;
        public static int Purchase_Warning_Tips=0x23040054;
        
        public static int purchase_float_tips_bg=0x23040055;
        public static int purchase_price=0x23040056;

        public static int purchase_theme=0x23040057;

        public static int TC_A_A            = 0x7f0d0004;
        public static int TC_A_B            = 0x7f0d0005;
        public static int TC_A_C            = 0x7f0d0006;
        public static int TC_A_D            = 0x7f0d0007;
        public static int TC_A_E            = 0x7f0d0008;
        public static int TC_A_F            = 0x7f0d0009;
        public static int TC_A_G            = 0x7f0d000a;
        public static int TC_A_H            = 0x7f0d000b;
        public static int TC_D_D            = 0x7f0d000c;
        
    }
	
    public static final class dimen {
		public static int	Purchase_Holder_Height_Min  		= 0x23050000;
		public static int	Purchase_Padding_0  				= 0x23050001;
		public static int	Purchase_Padding_0_2  				= 0x23050002;
		public static int	Purchase_Padding_1  				= 0x23050003;
		public static int	Purchase_Padding_2  				= 0x23050004;
		public static int	Purchase_Padding_3  				= 0x23050005;
		public static int	Purchase_Padding_4  				= 0x23050006;
		public static int	Purchase_Panel_Header_font  		= 0x23050007;
		public static int	Purchase_Panel_PopUp_Close_Height  	= 0x23050008;
		public static int	Purchase_Panel_PopUp_Item_Height  	= 0x23050009;
		public static int	Purchase_Panel_PopUp_Title_Height  	= 0x2305000A;
		public static int	Purchase_Panel_PopUp_Warning_Height = 0x2305000B;
		public static int	purchase_font_10 					= 0x2305000C;
		public static int	purchase_font_11 					= 0x2305000D;
		public static int	purchase_font_12 					= 0x2305000E;
		public static int	purchase_font_13 					= 0x2305000F;
		public static int	purchase_font_14 					= 0x23050010;
		public static int	purchase_font_15 					= 0x23050011;
		public static int	purchase_font_16 					= 0x23050012;
		public static int	purchase_font_17 					= 0x23050013;
		public static int	purchase_font_18 					= 0x23050014;
		public static int	purchase_font_19 					= 0x23050015;
		public static int	purchase_font_20 					= 0x23050016;
		public static int	purchase_font_21 					= 0x23050017;
		public static int	purchase_font_24 					= 0x23050018;
		public static int	purchase_font_9 					= 0x23050019;
	}

    public static final class drawable {

    public static int purchase_select_payer_btn_bg = 0x23020032;

      public static int purchase_divider_dash = 0x23020015;

      public static int purchase_address_color_line = 0x23020003;

      public static int purchase_item_bg = 0x23020021;

      public static int purchase_link = 0x23020022;

      public static int purchase_tips = 0x23020034;

      public static int purchase_image_border = 0x2302001f;

      public static int purchase_confirm_btn_normal = 0x23020013;

      public static int purchase_checkbox_selected_normal = 0x2302000d;

      public static int purchase_top_radius = 0x23020036;

      public static int purchase_btn_disabled = 0x23020008;

      public static int purchase_address_line = 0x23020004;

      public static int purchase_quantity_left_normal = 0x2302002d;

      public static int purchase_cancel_dialog_bg = 0x2302000b;

      public static int purchase_submit = 0x23020033;

      public static int purchase_confirm_btn_pressed = 0x23020014;

      public static int purchase_checkbox_selected_disabled = 0x2302000c;

      public static int purchase_checkbox_unselected_disabled = 0x2302000f;

      public static int purchase_half_panel_cancel_selector = 0x23020019;

      public static int purchase_checkbox_unselected_normal = 0x23020010;

      public static int purchase_quantity_right_down = 0x23020030;

      public static int purchase_full_panel_cancel_selector = 0x23020016;

      public static int purchase_quantity_left = 0x2302002a;

      public static int purchase_half_panel_confirm_selector = 0x2302001a;

      public static int purchase_quantity_left_disabled = 0x2302002b;

      public static int ic_launcher = 0x23020000;

      public static int purchase_full_panel_confirm_selector = 0x23020017;

      public static int purchase_btn_pressed = 0x2302000a;

      public static int purchase_quantity_right_disabled = 0x2302002f;

      public static int purchase_back_bg_selector = 0x23020005;

      public static int purchase_full_panel_text_color = 0x23020018;

      public static int purchase_btn = 0x23020006;

      public static int purchase_quantity_right = 0x2302002e;

      public static int purchase_quantity_left_down = 0x2302002c;

      public static int purchase_checkbox_selector = 0x2302000e;

      public static int purchase_btn_color = 0x23020007;

      public static int purchase_quantity_right_normal = 0x23020031;

      public static int purchase_half_panel_text_color = 0x2302001b;

      public static int purchase_confirm_btn = 0x23020012;

      public static int purchase_interest_free_tip_close = 0x23020020;

      public static int purchase_btn_normal = 0x23020009;

      public static int dialog_btn_bg = 0x7f020064;

      public static int psts_tab_bg = 0x7f0201c9;

      public static int trade_service_bg = 0x7f0201df;

      public static int trade_service_border_bg = 0x7f0201e0;

      public static int trade_wheel_center = 0x7f0201e1;

      public static int uik_list_logo = 0x7f0201e4;


  }

    public static final class layout {
    	public static int	main = 0x23030002;
    	
    	public static int purchase_holder_sesame_credit  			= 0x2303001F;
		public static int purchase_holder_bridge  				= 0x2303000C;
		public static int purchase_holder_item  					= 0x23030017;
		public static int purchase_holder_shoppromotiondetail  	= 0x23030021;
		public static int purchase_holder_shoppromotiondetail_item  = 0x23030022;
		public static int purchase_holder_gift  					= 0x23030012;
		public static int purchase_holder_coupon				    = 0x2303000E;
		public static int purchase_holder_bottom  				= 0x2303000B;
		public static int purchase_holder_checkbox  				= 0x2303000D;
		public static int purchase_holder_rich_select  			= 0x2303001D;
		public static int purchase_holder_verification_code  		= 0x23030027;
		public static int purchase_holder_taxinfo  				= 0x23030024;
		public static int purchase_holder_terms  					= 0x23030025;
		public static int purchase_holder_order_pay  				= 0x2303001A;
		public static int purchase_holder_order_info  			= 0x23030019;
		public static int purchase_holder_datepicker               = 0x23030010;
		public static int purchase_holder_address  				= 0x2303000A;
		public static int purchase_holder_installation_address    = 0x23030014;
		public static int purchase_holder_input  					= 0x23030013;
		public static int purchase_holder_floattips               = 0x23030011;
		public static int purchase_holder_label  					= 0x23030018;
		public static int purchase_holder_select  				= 0x2303001E;
		public static int purchase_holder_table                   = 0x23030023;
		public static int purchase_holder_installment_picker      = 0x23030015;
		public static int purchase_holder_installment_toggle      = 0x23030016;
		public static int purchase_holder_oversea_fee_desc        = 0x2303001B;
		public static int purchase_holder_quantity                = 0x2303001C;
		public static int purchase_holder_cun_tao_sec_deliver     = 0x2303000F;
		public static int purchase_holder_town_remind 			= 0x23030026;
		public static int purchase_holder_shipdatepicker          = 0x23030020;

		public static int purchase_panel_header  				 = 0x23030031;
		public static int purchase_panel_bottom_bar  			 = 0x23030029;
		public static int purchase_panel_shoppromotiondetail   = 0x23030041;
		public static int purchase_panel_shoppromotiondetail_item     = 0x23030042;
		public static int purchase_panel_gift                        = 0x2303002E;
		public static int purchase_panel_gift_header                 = 0x2303002F;
		public static int purchase_panel_gift_item                   = 0x23030030;
		public static int purchase_panel_coupon                          = 0x2303002A;
		public static int purchase_panel_coupon_item                     = 0x2303002B;
		public static int purchase_panel_cun_tao_select_item             = 0x2303002C;
		public static int purchase_panel_select                          = 0x2303003C;
		public static int purchase_panel_select_item                     = 0x2303003D;
		public static int purchase_panel_rich_select                     = 0x2303003A;
		public static int purchase_panel_rich_select_item                = 0x2303003B;
		public static int purchase_panel_shipdatepicker                  = 0x2303003E;
		public static int purchase_panel_shipdatepicker_container        = 0x2303003F;
		public static int purchase_panel_shipdatepicker_item             = 0x23030040;
		public static int purchase_panel_installment                     = 0x23030037;
		public static int purchase_panel_installment_container_item      = 0x23030038;
		public static int purchase_panel_installment_item                = 0x23030039;
		public static int purchase_panel_installation_address            = 0x23030032;
		public static int purchase_panel_installation_address_header     = 0x23030033;
		public static int purchase_panel_installation_address_header_image = 0x23030034;
		public static int purchase_panel_installation_address_header_text  = 0x23030035;
		public static int purchase_panel_installation_address_item         = 0x23030036;
		
		public static int purchase_panel_date_picker      				= 0x2303002D;
		public static int purchase_widget_date_picker_board 			    = 0x23030045;
		
		public static int purchase_dialog_quantity     = 0x23030007;
		

        public static int trade_container_dialog = 0x7f0300c4;

        public static int trade_setting_dialog = 0x7f0300c5;

        public static int trade_template_setting_board = 0x7f0300c6;
    	
    }

	public static final class id {
		public static int v_line                     = 0x23080001;
		public static int tv_title                   = 0x7f0e02bc;
		public static int tv_confirm                 = 0x7f0e02be;
		public static int tv_cancel                  = 0x7f0e02bf;
		public static int fl_container  	           = 0x7f0e02bd;
		public static int lv  	         		   = 0x2308009d;
		public static int tv_price_label             = 0x23080005;
		
		public static int ll_detail                  = 0x2308004f;
		public static int iv_more                    = 0x23080050;
		public static int tv_quantity              = 0x23080043;
		public static int ll_right              = 0x2308004e;
		public static int ll_left_area              = 0x23080049;
		public static int iv_left_icon              = 0x2308004a;
		public static int tv_subtitle              = 0x23080023;
		public static int ll_info_container              = 0x23080036;
		public static int container_left              = 0x2308009b;
		public static int container_right             = 0x2308009c;
		
		public static int tv_price                  = 0x2308001f;
		public static int rl_clear_mem_cache     = 0x7f0e02c4;
		public static int rl_clear_file_cache     = 0x7f0e02c5;
		public static int cb_check     = 0x23080026;
		public static int tv_text    = 0x23080028;
		public static int iv_location    = 0x2308001a;
		public static int tv_value    = 0x23080027;
		public static int iv_arrow    = 0x2308001c;
		public static int iv_icon    = 0x23080025;
		public static int tv_desc    = 0x23080024;
		public static int ll_left    = 0x23080022;
		public static int tv_poundage    = 0x23080088;
		public static int v_icon    = 0x23080021;
		public static int ll_table    = 0x23080051;
		public static int tv_address    = 0x2308001d;
		public static int tv_agency    = 0x2308001e;
		public static int tv_mobile    = 0x2308001b;
		public static int ll_top    = 0x2308007f;
		public static int v_back    = 0x2308006d;
		public static int v_arrow    = 0x23080033;
		public static int et_input   = 0x23080034;
		public static int ll_container   = 0x23080035;
		public static int tv_detail   = 0x23080039;

		public static int tv_shop_name   = 0x2308008b;
		public static int tv_tip   = 0x23080089;
		public static int tv_total_pay   = 0x23080086;
		public static int tv_total_pay_tag   = 0x23080085;
		public static int tv_poundage_tag   = 0x23080087;
		public static int iv_shop_icon   = 0x2308008a;
		public static int tv_order_pay   = 0x2308008d;
		public static int tv_order_tag   = 0x2308008c;
		public static int rl_item   = 0x23080092;
		public static int item_phone   = 0x2308007c;
		public static int iv_activity_icon   = 0x2308003f;
		public static int iv_gift_icon   = 0x23080041;
		public static int tv_weight   = 0x23080042;
		public static int tv_num   = 0x23080048;
		public static int tv_memo   = 0x23080093;
		public static int adaptive   = 0x7f0e0075;

		public static int wv_day                = 0x230800a2;
		public static int wv_month               = 0x230800a1;
		public static int wv_year               = 0x230800a0;
		public static int wv_hour               = 0x230800a3;
		public static int tv_time_split         = 0x230800a4;
		public static int wv_minute              = 0x230800a5;
		public static int wv_period              = 0x230800a6;
		
		
        public static int sesame_credit_text      = 0x2308004d;
        public static int iv_info      = 0x2308004b;
        public static int item_check      = 0x23080068;
        public static int ll_detail_container      = 0x23080037;
        public static int floattips_background = 0x23080031;
        public static int floattips_content = 0x23080032;
        public static int iv_divider = 0x23080038;
        public static int img_icon = 0x23080030;
    public static int tv_deliver_price = 0x2308002f;
    public static int iv_link = 0x23080029;
    public static int et_num = 0x23080014;
    public static int iv_decrease = 0x23080013;
    public static int iv_increase = 0x23080015;
    public static int oversea_title_text = 0x23080044;
    public static int oversea_price = 0x23080045;
    public static int oversea_origin_price = 0x23080046;
    public static int oversea_img = 0x23080047;
    public static int item_image = 0x23080069;
    public static int rl_gift_item = 0x23080067;
    public static int item_extra = 0x2308006a;
    public static int item_price = 0x2308006b;
    public static int item_quantity = 0x2308006c;
    public static int v_divider = 0x23080060;
    public static int lv_gift = 0x23080064;

    public static int coupon_icon = 0x2308002a;
    public static int coupon_detail = 0x2308002b;
    public static int coupon_detail_icon = 0x2308002c;
    public static int coupon_detail_title = 0x2308002d;
    public static int coupon_check = 0x2308002e;

    public static int ifv_arrow = 0x2308004c;

    public static int interest_free_tip_container = 0x23080080;
    public static int item_container = 0x2308007b;
    public static int item_default = 0x2308007d;
    public static int item_invaild = 0x2308007e;
    public static int order_item_title = 0x2308007a;

    public static int tv_alert = 0x23080061;
    public static int lv_coupon = 0x2308005f;
    public static int ll_btn = 0x23080053;
    public static int tv_confirm_address = 0x23080055;
    public static int tv_update_address = 0x23080054;
    public static int tv_supplement_address = 0x23080056;
    public static int tv_town_address = 0x23080052;

    public static int tv_warning = 0x23080083;
    public static int ll_date_picker_board = 0x23080062;
    public static int ll_action_bar = 0x23080063;
    public static int btn_send = 0x23080057;
    public static int btn_sumit = 0x23080020;
    public static int header_title = 0x23080066;
    public static int btn_save = 0x23080065;
    public static int lv_installation_address = 0x23080070;
    public static int header_line = 0x2308006f;
    public static int header_tips = 0x23080073;
    public static int header_icon = 0x23080072;
    public static int header_desc = 0x23080074;
    public static int header_subcontainer = 0x23080075;
    public static int header_image_0 = 0x23080076;
    public static int header_image_1 = 0x23080077;
    public static int header_image_2 = 0x23080078;
    public static int header_image_3 = 0x23080079;
    public static int header_contaner = 0x23080071;

    public static int lv_installment = 0x23080084;
    public static int interest_free_tip_text = 0x23080081;
    public static int interest_free_tip_icon = 0x23080082;
    public static int lv_list = 0x2308008f;
    public static int search_view = 0x23080091;

    public static int iv_activity_icon2 = 0x23080040;
    public static int iv_item_icon = 0x2308003b;
    public static int ll_bottom_bar = 0x7f0e02c2;
    public static int ll_line = 0x2308008e;
    public static int rl_content = 0x23080090;
    public static int shipdatepicker_bottombar = 0x23080098;
    public static int shipdatepicker_cancel = 0x23080099;
    public static int shipdatepicker_confirm = 0x2308009a;
    public static int shipdatepicker_datecontainer = 0x23080095;
    public static int shipdatepicker_timecontainer = 0x23080096;
    public static int shipdatepicker_timetips = 0x23080097;
    public static int sp_item_service = 0x2308003e;
    public static int tabs = 0x7f0e02c0;
    public static int tv_OK = 0x7f0e02c3;
    public static int tv_name = 0x2308003a;
    public static int tv_option = 0x2308006e;
    public static int tv_sku = 0x2308003c;
    public static int tv_sku_level = 0x2308003d;
    public static int tv_tips = 0x23080019;
    public static int unit_dp = 0x7f0e0076;
    public static int unit_sp = 0x7f0e0077;
    public static int v_float = 0x23080094;
    public static int vp_setting = 0x7f0e02c1;
}

    public static final class string {
        public static int Purchase_Holder_Coupon_Detail = 0x23060000;
        public static int Purchase_Holder_Gift_Desc = 0x23060001;
        public static int Purchase_Holder_InstallationAddress_Title = 0x23060002;
        public static int Purchase_Holder_ShipDatePicker_Desc = 0x23060003;
        public static int Purchase_Holder_ShipDatePicker_FullTips = 0x23060004;
        public static int Purchase_Holder_ShipDatePicker_Tips = 0x23060005;
        public static int Purchase_Holder_ShipDatePicker_Title = 0x23060006;
        public static int Purchase_IconFont_Arrow = 0x23060007;
        public static int Purchase_IconFont_Back = 0x23060008;
        public static int Purchase_IconFont_Checked = 0x23060009;
        public static int Purchase_IconFont_Info = 0x2306000a;
        public static int Purchase_IconFont_Location = 0x2306000b;
        public static int Purchase_IconFont_More = 0x2306000c;
        public static int Purchase_Panel_Coupon_Close = 0x2306000d;
        public static int Purchase_Panel_Gift_Item_Extra = 0x2306000e;
        public static int Purchase_Panel_Gift_Title = 0x2306000f;
        public static int Purchase_Panel_InstallationAddress_Info = 0x23060010;
        public static int Purchase_Panel_InstallationAddress_Item_Default = 0x23060011;
        public static int Purchase_Panel_InstallationAddress_NoSupportTips = 0x23060012;
        public static int Purchase_Panel_InstallationAddress_NoSupportTitle = 0x23060013;
        public static int Purchase_Panel_InstallationAddress_OptionTitle = 0x23060014;
        public static int Purchase_Panel_InstallationAddress_PartSupoortTips = 0x23060015;
        public static int Purchase_Panel_InstallationAddress_SupportTips = 0x23060016;
        public static int Purchase_Panel_InstallationAddress_SupportTitle = 0x23060017;
        public static int Purchase_Panel_InstallationAddress_Tips = 0x23060018;
        public static int Purchase_Panel_InstallationAddress_Title = 0x23060019;
        public static int Purchase_Panel_Installment_Poundage = 0x2306001a;
        public static int Purchase_Panel_Installment_Price = 0x2306001b;
        public static int Purchase_Panel_ShipDatePicker_Cancel = 0x2306001c;
        public static int Purchase_Panel_ShipDatePicker_Confirm = 0x2306001d;
        public static int Purchase_Panel_ShipDatePicker_DateFirstTips = 0x2306001e;
        public static int Purchase_Panel_ShipDatePicker_DateFullTips = 0x2306001f;
        public static int Purchase_Panel_ShipDatePicker_DateTips = 0x23060020;
        public static int Purchase_Panel_ShipDatePicker_DateTitle = 0x23060021;
        public static int Purchase_Panel_ShipDatePicker_FullTips = 0x23060022;
        public static int Purchase_Panel_ShipDatePicker_TimeFullTips = 0x23060023;
        public static int Purchase_Panel_ShipDatePicker_TimeTips = 0x23060024;
        public static int Purchase_Panel_ShipDatePicker_TimeTitle = 0x23060025;
        public static int Purchase_Panel_ShipDatePicker_Title = 0x23060026;
        public static int current_symbol = 0x23060029;
        public static int help_me_pay = 0x2306002e;
        public static int purchase_action_bar_title = 0x2306002f;
        public static int purchase_address_address_default = 0x23060032;
        public static int purchase_address_agency_default = 0x23060033;
        public static int purchase_address_mobile_default = 0x23060034;
        public static int purchase_address_name_default = 0x23060035;
        public static int purchase_back_text = 0x23060036;
        public static int purchase_bottom_label = 0x23060037;
        public static int purchase_bottom_submit = 0x23060038;
        public static int purchase_confirm_btn_text = 0x2306003b;
        public static int purchase_date_picker_day_text = 0x2306003c;
        public static int purchase_date_picker_month_text = 0x2306003d;
        public static int purchase_date_picker_time_split_text = 0x2306003e;
        public static int purchase_date_picker_title = 0x2306003f;
        public static int purchase_date_picker_year_text = 0x23060040;
        public static int purchase_delivery_address_confirm = 0x23060041;
        public static int purchase_delivery_address_modify = 0x23060042;
        public static int purchase_edit_count_title = 0x23060046;
        public static int purchase_gift_item_price_default = 0x23060048;
        public static int purchase_gift_item_quantity_default = 0x23060049;
        public static int purchase_gift_item_subtitle_default = 0x2306004a;
        public static int purchase_item_info_price_default = 0x2306004b;
        public static int purchase_item_info_quantity_default = 0x2306004c;
        public static int purchase_item_info_sku_default = 0x2306004d;
        public static int purchase_item_info_title_default = 0x2306004e;
        public static int purchase_item_info_weight_default = 0x2306004f;
        public static int purchase_option_new_text = 0x23060051;
        public static int purchase_order_pay_price_label = 0x23060052;
        public static int purchase_order_pay_price_lease_label = 0x23060053;
        public static int purchase_panel_cancel_btn_text = 0x23060054;
        public static int purchase_panel_close_btn_text = 0x23060055;
        public static int purchase_panel_confirm_btn_text = 0x23060056;
        public static int purchase_price_zero = 0x23060057;
        public static int purchase_quantity_decrease_text = 0x23060059;
        public static int purchase_quantity_increase_text = 0x2306005a;
        public static int purchase_quantity_num_default = 0x2306005b;
        public static int purchase_quantity_title_default = 0x2306005c;
        public static int purchase_search_view_hint = 0x2306005e;
        public static int purchase_total_price = 0x23060061;
        public static int purchase_total_price_default = 0x23060062;
        public static int trade_dialog_cancel_btn_text = 0x7f0800ca;
        public static int trade_dialog_confirm_btn_text = 0x7f0800cb;
        public static int trade_dialog_title_text = 0x7f0800cc;
        public static int trade_icon_back = 0x7f0800cd;
        public static int trade_icon_question = 0x7f0800ce;
        public static int trade_icon_right_arrow = 0x7f0800cf;
        public static int trade_setting_clear_cache_finished = 0x7f0800d0;
        public static int trade_setting_clear_file_cache_text = 0x7f0800d1;
        public static int trade_setting_clear_memory_cache_text = 0x7f0800d2;
        public static int trade_setting_template_board_title = 0x7f0800d3;
        public static int uik_refresh_arrow = 0x7f0800d5;
    }

}
