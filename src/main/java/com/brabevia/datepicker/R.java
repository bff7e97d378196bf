package com.brabevia.datepicker;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int com_ycuwq_datepicker_dialog_in = 2130772004;
        public static final int com_ycuwq_datepicker_dialog_out = 2130772005;

        private anim() {
        }
    }

    public static final class attr {
        public static final int currentItemPosition = 2130969123;
        public static final int endYear = 2130969215;
        public static final int halfVisibleItemCount = 2130969324;
        public static final int indicatorText = 2130969379;
        public static final int indicatorTextColor = 2130969380;
        public static final int indicatorTextSize = 2130969381;
        public static final int itemHeightSpace = 2130969406;
        public static final int itemMaximumWidthText = 2130969413;
        public static final int itemTextColor = 2130969430;
        public static final int itemTextSize = 2130969431;
        public static final int itemWidthSpace = 2130969432;
        public static final int selectedTextBold = 2130970439;
        public static final int selectedTextColor = 2130970440;
        public static final int selectedTextSize = 2130970441;
        public static final int showDatePickerType = 2130970493;
        public static final int startYear = 2130970624;
        public static final int textGradual = 2130970751;
        public static final int wheelCurtain = 2130970977;
        public static final int wheelCurtainBorder = 2130970978;
        public static final int wheelCurtainBorderColor = 2130970979;
        public static final int wheelCurtainColor = 2130970980;
        public static final int wheelCyclic = 2130970981;
        public static final int zoomInSelectedItem = 2130971032;

        private attr() {
        }
    }

    public static final class color {
        public static final int com_ycuwq_datepicker_divider = 2131099951;
        public static final int com_ycuwq_datepicker_selectedTextColor = 2131099952;

        private color() {
        }
    }

    public static final class dimen {
        public static final int WheelIndicatorSize = 2131165184;
        public static final int WheelItemHeightSpace = 2131165185;
        public static final int WheelItemSpace = 2131165186;
        public static final int WheelItemTextSize = 2131165187;
        public static final int WheelItemWidthSpace = 2131165188;
        public static final int WheelMargins = 2131165189;
        public static final int WheelSelectedItemTextSize = 2131165190;

        private dimen() {
        }
    }

    public static final class id {
        public static final int btn_dialog_date_cancel = 2131362050;
        public static final int btn_dialog_date_decide = 2131362051;
        public static final int dayPicker_dialog = 2131362415;
        public static final int dayPicker_layout_date = 2131362416;
        public static final int hourPicker_layout_time = 2131362731;
        public static final int llDataAllView = 2131363433;
        public static final int minutePicker_layout_time = 2131363697;
        public static final int monthPicker_layout_date = 2131363703;
        public static final int spStringPicker = 2131364286;
        public static final int yearPicker_layout_date = 2131365620;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_date = 2131558540;
        public static final int layout_date_dmy = 2131558765;
        public static final int layout_date_mdy = 2131558766;
        public static final int layout_date_ymd = 2131558767;
        public static final int layout_text_view = 2131558780;
        public static final int layout_time = 2131558781;

        private layout() {
        }
    }

    public static final class string {
        public static final int ycuwq_datepicker_cancel = 2131952970;
        public static final int ycuwq_datepicker_decide = 2131952971;
        public static final int ycuwq_datepicker_hour = 2131952972;
        public static final int ycuwq_datepicker_minute = 2131952973;

        private string() {
        }
    }

    public static final class style {
        public static final int DatePickerBottomDialog = 2132017414;
        public static final int DatePickerDialogAnim = 2132017415;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] DatePicker;
        public static final int DatePicker_halfVisibleItemCount = 0;
        public static final int DatePicker_itemHeightSpace = 1;
        public static final int DatePicker_itemTextColor = 2;
        public static final int DatePicker_itemTextSize = 3;
        public static final int DatePicker_itemWidthSpace = 4;
        public static final int DatePicker_selectedTextBold = 5;
        public static final int DatePicker_selectedTextColor = 6;
        public static final int DatePicker_selectedTextSize = 7;
        public static final int DatePicker_showDatePickerType = 8;
        public static final int DatePicker_textGradual = 9;
        public static final int DatePicker_wheelCurtain = 10;
        public static final int DatePicker_wheelCurtainBorder = 11;
        public static final int DatePicker_wheelCurtainBorderColor = 12;
        public static final int DatePicker_wheelCurtainColor = 13;
        public static final int DatePicker_wheelCyclic = 14;
        public static final int DatePicker_zoomInSelectedItem = 15;
        public static final int[] HourAndMinutePicker;
        public static final int HourAndMinutePicker_halfVisibleItemCount = 0;
        public static final int HourAndMinutePicker_itemHeightSpace = 1;
        public static final int HourAndMinutePicker_itemTextColor = 2;
        public static final int HourAndMinutePicker_itemTextSize = 3;
        public static final int HourAndMinutePicker_itemWidthSpace = 4;
        public static final int HourAndMinutePicker_selectedTextBold = 5;
        public static final int HourAndMinutePicker_selectedTextColor = 6;
        public static final int HourAndMinutePicker_selectedTextSize = 7;
        public static final int HourAndMinutePicker_showDatePickerType = 8;
        public static final int HourAndMinutePicker_textGradual = 9;
        public static final int HourAndMinutePicker_wheelCurtain = 10;
        public static final int HourAndMinutePicker_wheelCurtainBorder = 11;
        public static final int HourAndMinutePicker_wheelCurtainBorderColor = 12;
        public static final int HourAndMinutePicker_wheelCurtainColor = 13;
        public static final int HourAndMinutePicker_wheelCyclic = 14;
        public static final int HourAndMinutePicker_zoomInSelectedItem = 15;
        public static final int[] MonthPicker;
        public static final int[] WheelPicker;
        public static final int WheelPicker_currentItemPosition = 0;
        public static final int WheelPicker_halfVisibleItemCount = 1;
        public static final int WheelPicker_indicatorText = 2;
        public static final int WheelPicker_indicatorTextColor = 3;
        public static final int WheelPicker_indicatorTextSize = 4;
        public static final int WheelPicker_itemHeightSpace = 5;
        public static final int WheelPicker_itemMaximumWidthText = 6;
        public static final int WheelPicker_itemTextColor = 7;
        public static final int WheelPicker_itemTextSize = 8;
        public static final int WheelPicker_itemWidthSpace = 9;
        public static final int WheelPicker_selectedTextBold = 10;
        public static final int WheelPicker_selectedTextColor = 11;
        public static final int WheelPicker_selectedTextSize = 12;
        public static final int WheelPicker_showDatePickerType = 13;
        public static final int WheelPicker_textGradual = 14;
        public static final int WheelPicker_wheelCurtain = 15;
        public static final int WheelPicker_wheelCurtainBorder = 16;
        public static final int WheelPicker_wheelCurtainBorderColor = 17;
        public static final int WheelPicker_wheelCurtainColor = 18;
        public static final int WheelPicker_wheelCyclic = 19;
        public static final int WheelPicker_wheel_atmospheric = 20;
        public static final int WheelPicker_wheel_curtain = 21;
        public static final int WheelPicker_wheel_curtain_color = 22;
        public static final int WheelPicker_wheel_curved = 23;
        public static final int WheelPicker_wheel_cyclic = 24;
        public static final int WheelPicker_wheel_data = 25;
        public static final int WheelPicker_wheel_font_path = 26;
        public static final int WheelPicker_wheel_indicator = 27;
        public static final int WheelPicker_wheel_indicator_color = 28;
        public static final int WheelPicker_wheel_indicator_size = 29;
        public static final int WheelPicker_wheel_item_align = 30;
        public static final int WheelPicker_wheel_item_space = 31;
        public static final int WheelPicker_wheel_item_text_color = 32;
        public static final int WheelPicker_wheel_item_text_size = 33;
        public static final int WheelPicker_wheel_maximum_width_text = 34;
        public static final int WheelPicker_wheel_maximum_width_text_position = 35;
        public static final int WheelPicker_wheel_same_width = 36;
        public static final int WheelPicker_wheel_selected_item_position = 37;
        public static final int WheelPicker_wheel_selected_item_text_color = 38;
        public static final int WheelPicker_wheel_visible_item_count = 39;
        public static final int WheelPicker_zoomInSelectedItem = 40;
        public static final int[] YearPicker;
        public static final int YearPicker_endYear = 0;
        public static final int YearPicker_startYear = 1;

        private styleable() {
        }

        static {
            DatePicker = new int[]{R.attr.halfVisibleItemCount, R.attr.itemHeightSpace, R.attr.itemTextColor, R.attr.itemTextSize, R.attr.itemWidthSpace, R.attr.selectedTextBold, R.attr.selectedTextColor, R.attr.selectedTextSize, R.attr.showDatePickerType, R.attr.textGradual, R.attr.wheelCurtain, R.attr.wheelCurtainBorder, R.attr.wheelCurtainBorderColor, R.attr.wheelCurtainColor, R.attr.wheelCyclic, R.attr.zoomInSelectedItem};
            HourAndMinutePicker = new int[]{R.attr.halfVisibleItemCount, R.attr.itemHeightSpace, R.attr.itemTextColor, R.attr.itemTextSize, R.attr.itemWidthSpace, R.attr.selectedTextBold, R.attr.selectedTextColor, R.attr.selectedTextSize, R.attr.showDatePickerType, R.attr.textGradual, R.attr.wheelCurtain, R.attr.wheelCurtainBorder, R.attr.wheelCurtainBorderColor, R.attr.wheelCurtainColor, R.attr.wheelCyclic, R.attr.zoomInSelectedItem};
            MonthPicker = new int[0];
            WheelPicker = new int[]{R.attr.currentItemPosition, R.attr.halfVisibleItemCount, R.attr.indicatorText, R.attr.indicatorTextColor, R.attr.indicatorTextSize, R.attr.itemHeightSpace, R.attr.itemMaximumWidthText, R.attr.itemTextColor, R.attr.itemTextSize, R.attr.itemWidthSpace, R.attr.selectedTextBold, R.attr.selectedTextColor, R.attr.selectedTextSize, R.attr.showDatePickerType, R.attr.textGradual, R.attr.wheelCurtain, R.attr.wheelCurtainBorder, R.attr.wheelCurtainBorderColor, R.attr.wheelCurtainColor, R.attr.wheelCyclic, 2130970982, 2130970983, 2130970984, 2130970985, 2130970986, 2130970987, 2130970988, 2130970989, 2130970990, 2130970991, 2130970992, 2130970993, 2130970994, 2130970995, 2130970996, 2130970997, 2130970998, 2130970999, 2130971000, 2130971001, R.attr.zoomInSelectedItem};
            YearPicker = new int[]{R.attr.endYear, R.attr.startYear};
        }
    }
}
