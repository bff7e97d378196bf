/*
 * Collects a message filter from two range sliders and a VIP checkbox row, then starts the next
 * step with it. bindView runs from the constructor once the views are bound. It presets the
 * sliders and a LormevioMessageFilterModel to ages 18 to 40 with unrestricted income, and every
 * listener it installs writes into that single model instance. The age listener stores truncated
 * slider values, while the income listener maps fixed stop positions to tiers and builds the label
 * text. The popup cannot be closed by an outside tap or the back key.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridarix.lormevio.R;
import com.pridarix.lib.network.bean.LormevioMessageFilterModel;
import com.jaygoo.widget.RangeSeekBar;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import com.jaygoo.widget.OnRangeChangedListener;

import razerdp.basepopup.BasePopupWindow;

import app.util.DisplayUtils;

/**
 * Filter popup that builds a LormevioMessageFilterModel from age and income sliders and a VIP toggle,
 * then hands it to MessageBoomUseingPop.
 */
public class MessageBoomFeMalePop extends BasePopupWindow {
    @BindView(R.id.cb_pop_message_boom_female)
    public CheckBox checkBox;
    @BindView(R.id.cl_message_boom_female)
    public QMUIConstraintLayout clMale;
    private Context context;
    @BindView(R.id.rl_pop_message_boom_cb_female)
    public RelativeLayout rlCheck;
    @BindView(R.id.sb_range_age_female)
    public RangeSeekBar sbAge;
    @BindView(R.id.sb_range_income_female)
    public RangeSeekBar sbIncome;
    /**
     * Filter type supplied by the caller and copied into the model.
     */
    private String type;
    @BindView(R.id.tv_message_boom_age_num_female)
    public TextView tvAgeNum;
    @BindView(R.id.tv_btn_message_boom_female)
    public TextView tvBtnSend;
    @BindView(R.id.tv_message_boom_income_female_num)
    public TextView tvIncome;
    /**
     * Starts true. toggleVip flips it and copies the result to the checkbox.
     */
    public boolean vipChecked = true;

    public MessageBoomFeMalePop(Context context, String type) {
        super(context);
        this.context = context;
        this.type = type;
        setOutSideDismiss(false);
        setBackPressEnable(false);
        setBackgroundColor(Color.parseColor("#CC000000"));
        // bindView needs the @BindView fields filled by onCreateContentView, and it throws
        // NullPointerException on clMale otherwise.
        bindView();
    }

    private void bindView() {
        this.clMale.setRadius(DisplayUtils.dpToPx(this.context, 15), 3);
        // Initial positions match the model defaults set below: age 18 to 40, and income across
        // the whole slider, which reads as unlimited.
        this.sbAge.setProgress(18.0f, 40.0f);
        this.sbIncome.setProgress(0.0f, this.sbIncome.getMaxProgress());
        // One model instance is captured by all four listeners below, so slider and checkbox
        // changes accumulate in it until send.
        final LormevioMessageFilterModel lormevioMessageFilterModel = new LormevioMessageFilterModel();
        lormevioMessageFilterModel.setType(this.type);
        // VIP starts from the checkbox's checked state as inflated, not from vipChecked.
        lormevioMessageFilterModel.setVip(this.checkBox.isChecked());
        lormevioMessageFilterModel.setAgeLeft(18);
        lormevioMessageFilterModel.setAgeRight(40);
        lormevioMessageFilterModel.setIncomeLeft(0);
        // A right income bound of 100 means no upper limit, matching the unlimited label.
        lormevioMessageFilterModel.setIncomeRight(100);
        lormevioMessageFilterModel.setIncome(this.context.getString(R.string.unlimited));
        this.sbAge.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override // com.jaygoo.widget.OnRangeChangedListener
            public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
            }

            @Override // com.jaygoo.widget.OnRangeChangedListener
            public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
            }

            @Override // com.jaygoo.widget.OnRangeChangedListener
            public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean fromUser) {
                // Slider floats are truncated, so 25.8 becomes 25.
                int ageLeft = (int) leftValue;
                int ageRight = (int) rightValue;
                // A right value of 40 is shown with a trailing "+", as in "18~40+". Any other
                // right value shows plain, as in "20~35".
                if (ageRight == 40) {
                    MessageBoomFeMalePop.this.tvAgeNum.setText(ageLeft + "~" + ageRight + "+");
                } else {
                    MessageBoomFeMalePop.this.tvAgeNum.setText(ageLeft + "~" + ageRight);
                }
                lormevioMessageFilterModel.setAgeLeft(ageLeft);
                lormevioMessageFilterModel.setAgeRight(ageRight);
            }
        });
        this.sbIncome.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override // com.jaygoo.widget.OnRangeChangedListener
            public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
            }

            @Override // com.jaygoo.widget.OnRangeChangedListener
            public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
            }

            @Override // com.jaygoo.widget.OnRangeChangedListener
            public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean fromUser) {
                // Only the stop positions 0, 16, 33, 50, 66, 83 and 100 are recognized. On the
                // left, 0 through 83 map to tiers 0 (unlimited), 1, 2, 3, 5 and 10. On the right,
                // 16 through 100 map to 1, 2, 3, 5, 10 and 100 (unlimited).
                int incomeLeft = (int) leftValue;
                int incomeRight = (int) rightValue;
                StringBuilder sb = new StringBuilder();
                // A left value that is not a recognized stop, such as 40, appends nothing and
                // leaves the model's previous left tier in place.
                if (incomeLeft != 0) {
                    if (incomeLeft == 16) {
                        sb.append(MessageBoomFeMalePop.this.context.getString(R.string.monthly_income_1w));
                        lormevioMessageFilterModel.setIncomeLeft(1);
                    } else if (incomeLeft == 33) {
                        sb.append(MessageBoomFeMalePop.this.context.getString(R.string.monthly_income_2w));
                        lormevioMessageFilterModel.setIncomeLeft(2);
                    } else if (incomeLeft == 50) {
                        sb.append(MessageBoomFeMalePop.this.context.getString(R.string.monthly_income_3w));
                        lormevioMessageFilterModel.setIncomeLeft(3);
                    } else if (incomeLeft == 66) {
                        sb.append(MessageBoomFeMalePop.this.context.getString(R.string.monthly_income_5w));
                        lormevioMessageFilterModel.setIncomeLeft(5);
                    } else if (incomeLeft == 83) {
                        sb.append(MessageBoomFeMalePop.this.context.getString(R.string.monthly_income_10w));
                        lormevioMessageFilterModel.setIncomeLeft(10);
                    }
                } else {
                    sb.append(MessageBoomFeMalePop.this.context.getString(R.string.unlimited));
                    lormevioMessageFilterModel.setIncomeLeft(0);
                }
                sb.append("~");
                // When the text so far already contains the monthly_income string, only a short
                // suffix is appended. For example, left 16 then right 50 append the
                // monthly_income_1w text and "~", then just "3w" if that text contains
                // monthly_income, and the model gets tiers 1 and 3. An unrecognized right value
                // such as 0 appends nothing and keeps the previous right tier.
                if (incomeRight != 16) {
                    if (incomeRight == 33) {
                        sb.append(sb.toString().contains(MessageBoomFeMalePop.this.context.getString(R.string.monthly_income)) ? "2w" : MessageBoomFeMalePop.this.context.getString(R.string.monthly_income_2w));
                        lormevioMessageFilterModel.setIncomeRight(2);
                    } else if (incomeRight == 50) {
                        sb.append(sb.toString().contains(MessageBoomFeMalePop.this.context.getString(R.string.monthly_income)) ? "3w" : MessageBoomFeMalePop.this.context.getString(R.string.monthly_income_3w));
                        lormevioMessageFilterModel.setIncomeRight(3);
                    } else if (incomeRight == 66) {
                        sb.append(sb.toString().contains(MessageBoomFeMalePop.this.context.getString(R.string.monthly_income)) ? "5w" : MessageBoomFeMalePop.this.context.getString(R.string.monthly_income_5w));
                        lormevioMessageFilterModel.setIncomeRight(5);
                    } else if (incomeRight == 83) {
                        sb.append(sb.toString().contains(MessageBoomFeMalePop.this.context.getString(R.string.monthly_income)) ? "10w" : MessageBoomFeMalePop.this.context.getString(R.string.monthly_income_10w));
                        lormevioMessageFilterModel.setIncomeRight(10);
                    } else if (incomeRight == 100) {
                        sb.append(MessageBoomFeMalePop.this.context.getString(R.string.unlimited));
                        lormevioMessageFilterModel.setIncomeRight(100);
                    }
                } else {
                    sb.append(sb.toString().contains(MessageBoomFeMalePop.this.context.getString(R.string.monthly_income)) ? "1w" : MessageBoomFeMalePop.this.context.getString(R.string.monthly_income_1w));
                    lormevioMessageFilterModel.setIncomeRight(1);
                }
                // The full range, tiers 0 and 100, shows the unlimited string once instead of the
                // built text with it on both sides of "~".
                if (lormevioMessageFilterModel.getIncomeLeft() == 0 && lormevioMessageFilterModel.getIncomeRight() == 100) {
                    MessageBoomFeMalePop.this.tvIncome.setText(MessageBoomFeMalePop.this.context.getString(R.string.unlimited));
                } else {
                    MessageBoomFeMalePop.this.tvIncome.setText(sb);
                }
                // The model stores the built text even in the full-range case, so its income
                // string then holds the unlimited string on both sides of "~".
                lormevioMessageFilterModel.setIncome(sb.toString());
            }
        });
        this.rlCheck.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                MessageBoomFeMalePop.this.toggleVip(lormevioMessageFilterModel, view);
            }
        });
        this.tvBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                MessageBoomFeMalePop.this.startBoom(lormevioMessageFilterModel, view);
            }
        });
    }

    /**
     * Flips vipChecked rather than reading the checkbox, then copies the checkbox's new state into
     * the model.
     */
    private void toggleVip(com.pridarix.lib.network.bean.LormevioMessageFilterModel lormevioMessageFilterModel, View view) {
        boolean checked = !this.vipChecked;
        this.vipChecked = checked;
        this.checkBox.setChecked(checked);
        lormevioMessageFilterModel.setVip(this.checkBox.isChecked());
    }

    /**
     * The same model instance the listeners have been updating goes to the next popup, which is
     * shown before this one dismisses.
     */
    private void startBoom(com.pridarix.lib.network.bean.LormevioMessageFilterModel lormevioMessageFilterModel, View view) {
        MessageBoomUseingPop messageBoomUseingPop = new MessageBoomUseingPop(this.context);
        messageBoomUseingPop.bindFilter(lormevioMessageFilterModel);
        messageBoomUseingPop.showPopupWindow();
        dismiss();
    }

    @Override // razerdp.basepopup.BasePopupWindow
    public View onCreateContentView() {
        // Fills every @BindView field from the inflated layout, and bindView in the constructor
        // depends on this having run.
        View view = createPopupById(R.layout.pop_message_boom_female_layout);
        ButterKnife.bind(this, view);
        return view;
    }
}
