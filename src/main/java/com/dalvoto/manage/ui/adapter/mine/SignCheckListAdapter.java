/*
 * Binds attendance records (SignWorkTime) to clock-in rows in a RecyclerView, one row layout per
 * record. convert picks the rendering: records whose isCheck is "1" get the signed-record view
 * from initNotSignInDot, and other records get either a plain heading (when LocationType is null)
 * or the live clock-in button from initSignInCurrentDot. The adapter does no locating, timing or
 * submitting itself; it passes views and record fields to a SignCheckListener, which must be set
 * through setSignCheckListner before any signed row or any row with a location type is bound,
 * since both builders call it with no null check. The shared startIndex/endIndex fields cut the
 * time part out of long workDate strings, and signed rows can show attachments through the nested
 * AttachListAdapter.
 */
package com.dalvoto.manage.ui.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.hr.sign.SignWorkTime;
import com.dalvoto.manage.ui.activity.ImageBrowseActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.TimeUtil;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class SignCheckListAdapter extends BaseQuickAdapter<SignWorkTime, AutoBaseViewHolder> {
    /**
     * Used to load thumbnails with Glide, to build the attachment grid's layout manager and to
     * create the image-browser intent.
     */
    private Context context;
    /**
     * Selects the rendering. Null gives unsigned rows a heading only and turns on attachments for
     * signed rows. "3" gives the green field-clock button, "1" hides the relocate and address
     * views, and "0" shows a locating placeholder until the listener fills in a result.
     */
    private String LocationType;
    /**
     * Only the value "1" lets the update-punch entry appear on a signed row. Any other value keeps
     * it hidden.
     */
    private String iscLockingIn;
    /**
     * Receives every action and view hand-off from the rows. It is dereferenced without a null
     * check, so it must be set before binding.
     */
    private SignCheckListener listner;
    /**
     * Together with endIndex, this marks the characters cut from workDate when it is not 5
     * characters long. For a value laid out as "yyyy-MM-dd HH:mm:ss", substring(11, 16) yields the
     * "HH:mm" part. Any such workDate must have at least 16 characters, or substring throws.
     */
    private int startIndex;
    private int endIndex;
    private String address;


    /**
     * Every row inflates item_common_sign_clock. The lockingIn argument is stored in iscLockingIn
     * and decides whether update-punch can be offered.
     */
    public SignCheckListAdapter(Context context,String LocationType,String lockingIn) {
        super(R.layout.item_common_sign_clock);
        this.context = context;
        this.LocationType = LocationType;
        this.address=address;
        this.iscLockingIn=lockingIn;
    }

    /**
     * Called for each visible row, including rows reused from earlier records. Every visibility
     * that can differ between records is therefore set explicitly on each bind, not left to the
     * layout defaults.
     */
    @Override
    protected void convert(AutoBaseViewHolder helper, final SignWorkTime item) {
        // Holders are recycled, so the status badges and the remark are hidden first. Otherwise a
        // badge or remark shown for an earlier item would stay on this one.
        initItemView(helper);
        // Both indexes are reset to 11 and 16 on each bind, and they are never assigned anywhere
        // else. Click handlers that read them later get the same slice that the heading shows.
        startIndex = 11;
        endIndex = 16;
        // getIsCheck must not be null, or equals throws. Only the exact string "1" takes the
        // signed-record path.
        if (item.getIsCheck().equals("1")) {
            initNotSignInDot(helper, item);
            //大于设置锁定打卡时间、不在申请补卡中、不在审批中，才允许修改
            if(iscLockingIn.equals("1")){
                if(item.getApplyState().equals("0") || item.getApplyState().equals("")){//"" 是未申请补卡正常显示申请补卡按钮
                    //是否在申请状态内，若在申请状态内则允许申请
                    String currentTime=TimeUtil.getNetTime(0);
                    // Only timeCompare results 2 or 3, comparing the network time with
                    // intervalTime, allow the entry. Past that, workType parity decides: "2" gives
                    // 2 % 2 == 0, so the entry shows, while "1" hides it. A non-numeric workType
                    // makes parseInt throw.
                    if(TimeUtil.timeCompare(currentTime, item.getIntervalTime())==2 || TimeUtil.timeCompare(currentTime, item.getIntervalTime())==3){
                        helper.setGone(R.id.ll_update_punch, Integer.parseInt(item.getWorkType()) % 2 == 0);
                    }else{
                        helper.setGone(R.id.ll_update_punch, false);
                    }
                }else{
                    helper.setGone(R.id.ll_update_punch, false);
                }
            }else{
                helper.setGone(R.id.ll_update_punch, false);
            }
        } else {

            // Unsigned rows never offer update-punch. This hides any entry left visible by a
            // signed record that used this holder before.
            helper.setGone(R.id.ll_update_punch, false);

            // With no location type, an unsigned record shows only its heading. The time line, the
            // address line and the step line are hidden.
            if (LocationType == null) {

                helper.setGone(R.id.item_sign_check_list_ll, true)
                        .setGone(R.id.item_sign_check_ll, false);
                // The heading is shName, then "时间", then a day tag (dayState "0" adds 「昨日」, "2"
                // adds 「次日」, any other value adds nothing), then the time. An empty workDate adds
                // nothing, a 5-character workDate is used whole, and a longer one is cut with
                // startIndex/endIndex.
                helper.setText(R.id.item_check_list_clock_top_tv, item.getShName() + "时间" + (item.getDayState().equals("0") ? "「昨日」" : item.getDayState().equals("2") ? "「次日」" : "")
                        + (item.getWorkDate().equals("") ? "" : item.getWorkDate().length() == 5 ? item.getWorkDate() : item.getWorkDate().substring(startIndex, endIndex)))
                        .setGone(R.id.item_check_list_time_tv, false)
                        .setGone(R.id.ll_address, false)
                        .setGone(R.id.step_line, false)
                        ;
            } else {
                // A location type is known, so the live clock-in section replaces the list
                // section. Its heading text is built the same way as the list heading.
                helper.setGone(R.id.item_sign_check_list_ll, false)
                        .setGone(R.id.item_sign_check_ll, true)
                        .setText(R.id.item_check_clock_tv, item.getShName() + "时间" + (item.getDayState().equals("0") ? "「昨日」" : item.getDayState().equals("2") ? "「次日」" : "")
                                + (item.getWorkDate().equals("") ? "" : item.getWorkDate().length() == 5 ? item.getWorkDate() : item.getWorkDate().substring(startIndex, endIndex)));
                // initSignInCurrentDot, called below, sets the button again. For signType 1, 2, 3
                // and 8, the style it picks is the one shown in the end. signType 6 keeps the
                // style set here, because that method has no case for 6.
                if (LocationType.equals("3")) {
                    helper.setBackgroundRes(R.id.item_check_btn_ll, R.mipmap.button_green)
                            .setText(R.id.item_check_detail_clock_btn, "外勤打卡");
                } else {
                    // getSignType must parse as an int. Any value without a case leaves the button
                    // background and label as they were from the layout or from this holder's
                    // earlier binding.
                    switch (Integer.parseInt(item.getSignType())) {
                        case 2:
                            helper.setBackgroundRes(R.id.item_check_btn_ll, R.mipmap.button_orgin)
                                    .setText(R.id.item_check_detail_clock_btn, "迟到打卡");
                            break;
                        case 1:
                        case 8:
                            helper.setBackgroundRes(R.id.item_check_btn_ll, R.mipmap.button)
                                    .setText(R.id.item_check_detail_clock_btn, item.getShName() + "打卡");
                            break;
                        case 3:
                            helper.setBackgroundRes(R.id.item_check_btn_ll, R.mipmap.button)
                                    .setText(R.id.item_check_detail_clock_btn, "早退打卡");
                            break;
                        case 6:
                            helper.setBackgroundRes(R.id.item_check_btn_ll, R.mipmap.button)
                                    .setText(R.id.item_check_detail_clock_btn, "早退打卡");
                            break;
                    }
                }
                //初始化签到点
                initSignInCurrentDot(helper, item);

            }
        }
    }

    /**
     * 初始化item文字点
     */
    private void initItemView(AutoBaseViewHolder helper) {
        // Hides all six state badges, the remark row and the state/apply row. Text and the
        // time/address views are not reset here; each branch of convert sets those itself.
        helper.setGone(R.id.item_check_list_state_one_btn, false)
                .setGone(R.id.item_check_list_state_two_btn, false)
                .setGone(R.id.item_check_list_state_three_btn, false)
                .setGone(R.id.item_check_list_state_four_btn, false)
                .setGone(R.id.item_check_list_state_five_btn, false)
                .setGone(R.id.item_check_list_state_six_btn, false)
                .setGone(R.id.info_ll, false)
                .setGone(R.id.item_check_list_state_ll, false);

    }

    /**
     * 初始化当前待打卡的item点
     */
    private void initSignInCurrentDot(AutoBaseViewHolder helper, final SignWorkTime item) {
        // With alpha 0, the lower step line is invisible but still takes up layout space. The row
        // keeps its height for workType "1", unlike setGone.
        if (item.getWorkType().equals("1")) {
            helper.setAlpha(R.id.step_line_down, 0.0f);
        } else {
            helper.setAlpha(R.id.step_line_down, 1.0f);
        }
        // LocationType is non-null here, because this method is only reached from the else branch
        // of the null check in convert.
        if (LocationType.equals("3")) {
            helper.setBackgroundRes(R.id.item_check_btn_ll, R.mipmap.button_green)
                    .setText(R.id.item_check_detail_clock_btn, "外勤打卡");
        } else {
            switch (Integer.parseInt(item.getSignType())) {
                case 8:
                case 1:
                    helper.setBackgroundRes(R.id.item_check_btn_ll, R.mipmap.button)
                            .setText(R.id.item_check_detail_clock_btn, item.getShName() + "打卡");
                    break;
                case 2:
                    helper.setBackgroundRes(R.id.item_check_btn_ll, R.mipmap.button_orgin)
                            .setText(R.id.item_check_detail_clock_btn, "迟到打卡");
                    break;
                case 3:
                    helper.setBackgroundRes(R.id.item_check_btn_ll, R.mipmap.button_orgin)
                            .setText(R.id.item_check_detail_clock_btn, "早退打卡");
                    break;
            }
        }


        // The listener gets the current-time TextView, which it can keep updating. The adapter
        // never writes to it.
        listner.changeTime(helper.getView(R.id.tv_current_time));

        TextView view = helper.getView(R.id.tv_location_reset);
        // Location type "1" hides the relocate and address views. For every other type, the
        // relocate view goes to the listener so it can attach its own handling.
        if (LocationType.equals("1")) {
            helper.setGone(R.id.tv_location_reset, false);
            helper.setGone(R.id.tv_location_address, false);
        } else {
            listner.resetLocateon(helper.getView(R.id.tv_location_reset));
        }
        // These placeholders are written before locationPoint runs, so a listener that already has
        // a location result can overwrite them in the same bind.
        if (LocationType.equals("0")) {
            helper.setText(R.id.tv_location_point, "正在定位,请稍候...")
                    .setText(R.id.tv_location_address, "")
                    .setBackgroundRes(R.id.iv_location_point, R.mipmap.gantanhao);
        }

        // The listener gets the location icon, status text, relocate link, address text, button
        // container and button label. It can then reflect location results and enable or restyle
        // the button.
        listner.locationPoint(helper.getView(R.id.iv_location_point), helper.getView(R.id.tv_location_point), helper.getView(R.id.tv_location_reset), helper.getView(R.id.tv_location_address),helper.getView(R.id.item_check_btn_ll),helper.getView(R.id.item_check_detail_clock_btn));

        // A new click listener is set on every bind and captures this record, so a reused row
        // reports the record it now shows, not the earlier one.
        helper.getView(R.id.item_check_btn_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // workDate is reduced exactly as in the heading before it is passed. An empty
                // value becomes "", 5 characters pass whole, and longer values become the "HH:mm"
                // slice.
                listner.signIn(item.getWorkDate().equals("") ? "" : item.getWorkDate().length() == 5 ? item.getWorkDate() : item.getWorkDate().substring(startIndex, endIndex),item.getIntervalTime(),item.getWorkType(),item.getIsNextDay(),item.getShName());
            }
        });

        // Called last, after the row's views are set, so the listener sees the record with its row
        // already laid out.
        listner.setSignIndot(item);
    }

    /**
     * Registers the single listener used by every row. A later call replaces the earlier listener
     * for rows bound from then on.
     */
    public void setSignCheckListner(SignCheckListener signCheckListner) {
        this.listner = signCheckListner;
    }

    /**
     * 初始化已打卡的点
     */
    private void initNotSignInDot(AutoBaseViewHolder helper,SignWorkTime item) {
        // Only the user's own records show the state/apply row at first. The signType switch and
        // the applyState checks below may change this again.
        if(item.isSelf()){
            helper.setGone(R.id.item_check_list_state_ll, true);
        }else{
            helper.setGone(R.id.item_check_list_state_ll, false);
        }
        helper.setGone(R.id.item_sign_check_list_ll, true)
                .setGone(R.id.item_sign_check_ll, false)
                .setText(R.id.item_check_list_clock_top_tv, item.getShName() + "时间" + (item.getDayState().equals("0") ? "「昨日」" : item.getDayState().equals("2") ? "「次日」" : "")
                        + (item.getWorkDate().equals("") ? "" : item.getWorkDate().length() == 5 ? item.getWorkDate() : item.getWorkDate().substring(startIndex, endIndex)));
        // signType 1, 2 and 3, and 9 to 15, are types that carry a punch time and address, so both
        // lines are shown. Types 4, 5 and any other value take the else branch, and case 5 sets
        // its own time line later.
        if (item.getSignType().equals("1") || item.getSignType().equals("2") || item.getSignType().equals("3") || item.getSignType().equals("9") || item.getSignType().equals("10") || item.getSignType().equals("11") || item.getSignType().equals("12") || item.getSignType().equals("13") || item.getSignType().equals("14") || item.getSignType().equals("15")) {
            helper.setGone(R.id.item_check_list_time_tv, true)
                    .setGone(R.id.ll_address, true)
                    .setText(R.id.item_check_list_time_tv, "打卡时间" + item.getSignTime()+(item.getSignTimeState().equals("0") ? "「昨日」" : item.getSignTimeState().equals("2") ? "「次日」" : ""))
                    .setText(R.id.item_check_list_address_tv, item.getSignAddr());

            // The remark row appears only when instruction is non-empty and the application-wide
            // flag BaseApplication.isAttendancePage is false. The same record can show or hide its
            // remark depending on the screen the user is on.
            if(!item.getInstruction().equals("")&&!BaseApplication.isAttendancePage){
                helper.setGone(R.id.info_ll,true).setText(R.id.remark_tv,item.getInstruction());
            }


            // isGoOut "1" shows the blue field-work badge in slot three. "0" hides it, and a
            // non-numeric value makes parseInt throw.
            switch (Integer.parseInt(item.getIsGoOut())) {
                case 0:
                    helper.setGone(R.id.item_check_list_state_three_btn, false);
                    break;
                case 1:
                    helper.setGone(R.id.item_check_list_state_three_btn, true)
                            .setBackgroundRes(R.id.item_check_list_state_three_btn, R.drawable.rounded_statistic_blueo_bg)
                            .setText(R.id.item_check_list_state_three_btn, "外勤");
                    break;
            }
            //2 考勤机
            if(item.getDataSource().equals("2")){
                helper.setImageResource(R.id.iv_address, R.mipmap.kqj).setGone(R.id.kqj_fl,true)
                        .setText(R.id.item_check_list_address_tv, "考勤机");
            }else{
                switch (Integer.parseInt(item.getIsWifi())) {
                    case 0:
                        helper.setImageResource(R.id.iv_address, R.mipmap.location);
                        break;
                    case 1:
                        helper.setImageResource(R.id.iv_address, R.mipmap.wifi);
                        break;
                }
            }

        } else {
            // Types without a punch time hide the time line, the address line and the field-work
            // badge, so these never carry over from a reused row.
            helper.setGone(R.id.item_check_list_time_tv, false)
                    .setGone(R.id.ll_address, false)
                    .setGone(R.id.item_check_list_state_three_btn, false);
        }

        // isEarlyOrLate "1" or "2" adds the red flexible-time badge in slot four. signType 15
        // below also writes slot four and overwrites this badge.
        if (!item.getIsEarlyOrLate().equals("") && (item.getIsEarlyOrLate().equals("1")||item.getIsEarlyOrLate().equals("2"))) {
            helper.setGone(R.id.item_check_list_state_four_btn, true)
                    .setBackgroundRes(R.id.item_check_list_state_four_btn, R.drawable.rounded_signstate_red_bg)
                    .setText(R.id.item_check_list_state_four_btn, "弹性");
        }


        // Maps signType to status badges. Types 2, 3 and 4 show an orange late, early-leave or
        // missing badge. applyState "2" turns that badge into a green normal badge, and every
        // other applyState keeps the orange one.
        switch (Integer.parseInt(item.getSignType())) {
            case 1:
                // signType 1 hides the state/apply row even for the user's own records. Types 5
                // and 9 to 15 do the same below.
                helper.setGone(R.id.item_check_list_state_one_btn, true)
                        .setGone(R.id.item_check_list_state_ll, false)
                        .setBackgroundRes(R.id.item_check_list_state_one_btn, R.drawable.rounded_signstate_green_bg)
                        .setText(R.id.item_check_list_state_one_btn, "正常");
                break;
            case 2:
                if(!item.getApplyState().equals("2")){
                    helper.setGone(R.id.item_check_list_state_one_btn, true)
                            .setBackgroundRes(R.id.item_check_list_state_one_btn, R.drawable.rounded_signstate_origan_bg)
                            .setText(R.id.item_check_list_state_one_btn, "迟到");
                }
               else if(item.getApplyState().equals("2")){
                    helper.setGone(R.id.item_check_list_state_one_btn, true)
                            .setBackgroundRes(R.id.item_check_list_state_one_btn, R.drawable.rounded_signstate_green_bg)
                            .setText(R.id.item_check_list_state_one_btn, "正常");
                }else if(item.getApplyState().equals("3")){
                   helper.setGone(R.id.item_check_list_state_one_btn, true)
                           .setBackgroundRes(R.id.item_check_list_state_one_btn, R.drawable.rounded_signstate_origan_bg)
                           .setText(R.id.item_check_list_state_one_btn, "迟到");
               }
                break;
            case 3:
                if(!item.getApplyState().equals("2")){
                    helper.setGone(R.id.item_check_list_state_one_btn, true)
                            .setBackgroundRes(R.id.item_check_list_state_one_btn, R.drawable.rounded_signstate_origan_bg)
                            .setText(R.id.item_check_list_state_one_btn, "早退");
                }
                else if(item.getApplyState().equals("2")){
                    helper.setGone(R.id.item_check_list_state_one_btn, true)
                            .setBackgroundRes(R.id.item_check_list_state_one_btn, R.drawable.rounded_signstate_green_bg)
                            .setText(R.id.item_check_list_state_one_btn, "正常");
                }else if(item.getApplyState().equals("3")){
                    helper.setGone(R.id.item_check_list_state_one_btn, true)
                            .setBackgroundRes(R.id.item_check_list_state_one_btn, R.drawable.rounded_signstate_origan_bg)
                            .setText(R.id.item_check_list_state_one_btn, "早退");
                }
                break;
            case 4:
                if(!item.getApplyState().equals("2")){
                    helper.setGone(R.id.item_check_list_state_two_btn, true)
                            .setBackgroundRes(R.id.item_check_list_state_two_btn, R.drawable.rounded_signstate_origan_bg)
                            .setText(R.id.item_check_list_state_two_btn, "缺卡");
                }
               else if(item.getApplyState().equals("2")){
                    helper.setGone(R.id.item_check_list_state_two_btn, true)
                            .setBackgroundRes(R.id.item_check_list_state_two_btn, R.drawable.rounded_signstate_green_bg)
                            .setText(R.id.item_check_list_state_two_btn, "正常");
                }
                else if(item.getApplyState().equals("3")){
                    helper.setGone(R.id.item_check_list_state_two_btn, true)
                            .setBackgroundRes(R.id.item_check_list_state_two_btn, R.drawable.rounded_signstate_origan_bg)
                            .setText(R.id.item_check_list_state_two_btn, "缺卡");
                }
                break;
            case 5:
                // Type 5 takes its displayed punch time from the workDate slice, not from
                // signTime, and it shows the time line even though the earlier branch hid it.
                helper.setGone(R.id.item_check_list_time_tv, true)
                        .setGone(R.id.item_check_list_state_ll, false)
                        .setText(R.id.item_check_list_time_tv, "打卡时间" + (item.getWorkDate().isEmpty() ? "" : item.getWorkDate().length() == 5 ? item.getWorkDate() : item.getWorkDate().substring(startIndex, endIndex))
                                +(item.getSignTimeState().equals("0") ? "「昨日」" : item.getSignTimeState().equals("2") ? "「次日」" : ""))
                        .setGone(R.id.item_check_list_state_one_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_one_btn, R.drawable.rounded_signstate_green_bg)
                        .setText(R.id.item_check_list_state_one_btn, "正常");
                break;
            case 9:
                // This overrides the visibility set earlier. The time line stays only when
                // signTime is neither null nor empty. Types 10 to 15 repeat the same test.
                helper.setGone(R.id.item_check_list_time_tv, item.getSignTime() == null ? false : item.getSignTime().equals("") ? false : true);
                helper.setGone(R.id.item_check_list_state_ll, false)
                        .setGone(R.id.item_check_list_state_one_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_one_btn, R.drawable.rounded_signstate_green_bg)
                        .setText(R.id.item_check_list_state_one_btn, "正常")
                        .setGone(R.id.item_check_list_state_two_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_two_btn, R.drawable.rounded_signstate_origan_bg)
                        .setText(R.id.item_check_list_state_two_btn, "请假");
                break;
            case 10:
                helper.setGone(R.id.item_check_list_time_tv, item.getSignTime() == null ? false : item.getSignTime().equals("") ? false : true);
                helper.setGone(R.id.item_check_list_state_ll, false)
                        .setGone(R.id.item_check_list_state_one_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_one_btn, R.drawable.rounded_signstate_green_bg)
                        .setText(R.id.item_check_list_state_one_btn, "正常")
                        .setGone(R.id.item_check_list_state_two_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_two_btn, R.drawable.rounded_signstate_red_bg)
                        .setText(R.id.item_check_list_state_two_btn, "外出");
                break;
            case 11:
                helper.setGone(R.id.item_check_list_time_tv, item.getSignTime() == null ? false : item.getSignTime().equals("") ? false : true);
                helper.setGone(R.id.item_check_list_state_ll, false)
                        .setGone(R.id.item_check_list_state_one_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_one_btn, R.drawable.rounded_signstate_green_bg)
                        .setText(R.id.item_check_list_state_one_btn, "正常")
                        .setGone(R.id.item_check_list_state_two_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_two_btn, R.drawable.rounded_signstate_origan_bg)
                        .setText(R.id.item_check_list_state_two_btn, "请假")
                        .setGone(R.id.item_check_list_state_five_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_five_btn, R.drawable.rounded_signstate_red_bg)
                        .setText(R.id.item_check_list_state_five_btn, "外出");
                break;
            case 12:
                helper.setGone(R.id.item_check_list_time_tv, item.getSignTime() == null ? false : item.getSignTime().equals("") ? false : true);
                helper.setGone(R.id.item_check_list_state_ll, false)
                        .setGone(R.id.item_check_list_state_one_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_one_btn, R.drawable.rounded_signstate_green_bg)
                        .setText(R.id.item_check_list_state_one_btn, "正常")
                        .setGone(R.id.item_check_list_state_two_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_two_btn, R.drawable.rounded_signstate_red_bg)
                        .setText(R.id.item_check_list_state_two_btn, "外出")
                        .setGone(R.id.item_check_list_state_five_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_five_btn,R.drawable.rounded_signstate_pink_bg)
                        .setText(R.id.item_check_list_state_five_btn, "出差");
                break;
            case 13:
                helper.setGone(R.id.item_check_list_time_tv, item.getSignTime() == null ? false : item.getSignTime().equals("") ? false : true);
                helper.setGone(R.id.item_check_list_state_ll, false)
                        .setGone(R.id.item_check_list_state_one_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_one_btn, R.drawable.rounded_signstate_green_bg)
                        .setText(R.id.item_check_list_state_one_btn, "正常")
                        .setGone(R.id.item_check_list_state_two_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_two_btn, R.drawable.rounded_signstate_origan_bg)
                        .setText(R.id.item_check_list_state_two_btn, "请假")
                        .setGone(R.id.item_check_list_state_five_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_five_btn, R.drawable.rounded_signstate_pink_bg)
                        .setText(R.id.item_check_list_state_five_btn, "出差");
                break;
            case 14:
                helper.setGone(R.id.item_check_list_time_tv, item.getSignTime() == null ? false : item.getSignTime().equals("") ? false : true);
                helper.setGone(R.id.item_check_list_state_ll, false)
                        .setGone(R.id.item_check_list_state_one_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_one_btn, R.drawable.rounded_signstate_green_bg)
                        .setText(R.id.item_check_list_state_one_btn, "正常")
                        .setGone(R.id.item_check_list_state_two_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_two_btn, R.drawable.rounded_signstate_origan_bg)
                        .setText(R.id.item_check_list_state_two_btn, "请假")
                        .setGone(R.id.item_check_list_state_five_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_five_btn, R.drawable.rounded_signstate_red_bg)
                        .setText(R.id.item_check_list_state_five_btn, "外出")
                        .setGone(R.id.item_check_list_state_six_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_six_btn, R.drawable.rounded_signstate_pink_bg)
                        .setText(R.id.item_check_list_state_six_btn, "出差");
                break;
            case 15:
                // Type 15 fills all six badge slots. It overwrites slot three from isGoOut and
                // slot four from isEarlyOrLate.
                helper.setGone(R.id.item_check_list_time_tv, item.getSignTime() == null ? false : item.getSignTime().equals("") ? false : true);
                helper.setGone(R.id.item_check_list_state_ll, false)
                        .setGone(R.id.item_check_list_state_one_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_one_btn, R.drawable.rounded_signstate_green_bg)
                        .setText(R.id.item_check_list_state_one_btn, "正常")
                        .setGone(R.id.item_check_list_state_six_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_six_btn, R.drawable.rounded_signstate_pink_bg)
                        .setText(R.id.item_check_list_state_six_btn, "外勤")
                        .setGone(R.id.item_check_list_state_two_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_two_btn, R.drawable.rounded_signstate_red_bg)
                        .setText(R.id.item_check_list_state_two_btn, "弹性")
                        .setGone(R.id.item_check_list_state_five_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_five_btn, R.drawable.rounded_signstate_origan_bg)
                        .setText(R.id.item_check_list_state_five_btn, "请假")
                        .setGone(R.id.item_check_list_state_three_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_three_btn, R.drawable.rounded_signstate_red_bg)
                        .setText(R.id.item_check_list_state_three_btn, "外出")
                        .setGone(R.id.item_check_list_state_four_btn, true)
                        .setBackgroundRes(R.id.item_check_list_state_four_btn, R.drawable.rounded_signstate_pink_bg)
                        .setText(R.id.item_check_list_state_four_btn, "出差");
                break;
        }

        // Attachments are shown only on rows with no location type, which matches the list
        // rendering.
        if (LocationType==null) {
            showImageFiles(helper, item);
        }

      TextView view = helper.getView(R.id.item_check_list_partch_tv);
      LinearLayout item_apply_ll= helper.getView(R.id.item_apply_ll);
      // The reapply container is hidden on every bind. It becomes visible further down only for
      // the user's own records whose applyState is "3".
      item_apply_ll.setVisibility(View.GONE);
        // The patch-card label follows applyState: "0" or empty, "1", "2" and "3" each give their
        // own text. Any other value leaves the text from this holder's earlier binding.
        if (item.getApplyState().equals("0") || item.getApplyState().equals("")) {
            view.setText("申请补卡>>");
        } else if (item.getApplyState().equals("1")) {
            // For records that are not the user's own, an application in any state from "1" to "3"
            // brings back the state/apply row, even where the signType switch hid it.
            if(!item.isSelf()){
                helper.setGone(R.id.item_check_list_state_ll, true);
            }
            view.setText("补卡 • 正在审批");
        } else if (item.getApplyState().equals("2")) {
            if(!item.isSelf()){
                helper.setGone(R.id.item_check_list_state_ll, true);
            }
            view.setText("已补卡 • 审批通过");
        } else if (item.getApplyState().equals("3")) {
            if(!item.isSelf()){
                helper.setGone(R.id.item_check_list_state_ll, true);
            }
            view.setText("补卡 • 审批不通过");
            if(item.isSelf()){
                item_apply_ll.setVisibility(View.VISIBLE);
                //审批不通过设置重新申请按钮可点击
                item_apply_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rejected own applications can be submitted again through the same
                        // patchcard callback used for a first application.
                        listner.patchcard(item);
                    }
                });
            }

        }
        // applyState is read when the row is clicked. No application ("0" or empty) opens the
        // apply flow, and every other state opens the application details.
        helper.getView(R.id.item_check_list_state_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.getApplyState().equals("0") || item.getApplyState().equals("")){
                    listner.patchcard(item);
                }else{
                    listner.patchcardDetial(item);
                }

            }
        });
        // Signed rows also pass their location views to the listener, even though the live
        // clock-in section is hidden for them. The listener must accept views that are not on
        // screen.
        listner.locationPoint(helper.getView(R.id.iv_location_point), helper.getView(R.id.tv_location_point), helper.getView(R.id.tv_location_reset), helper.getView(R.id.tv_location_address),helper.getView(R.id.item_check_btn_ll),helper.getView(R.id.item_check_detail_clock_btn));


        // The handler is attached whether or not the update-punch entry is visible. It sends the
        // same five values as signIn, with workDate reduced in the same way.
        helper.getView(R.id.ll_update_punch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.updatePunch(item.getWorkDate().equals("") ? "" : item.getWorkDate().length() == 5 ? item.getWorkDate() : item.getWorkDate().substring(startIndex, endIndex),item.getIntervalTime(),item.getWorkType(),item.getIsNextDay(),item.getShName());
            }
        });
        // Like initSignInCurrentDot, this ends by handing the record to the listener after its row
        // views are set.
        listner.setSignIndot(item);
    }

    /*
   显示带的图片
    */
    private void showImageFiles(AutoBaseViewHolder helper, final SignWorkTime item) {
        RecyclerView attachList = (RecyclerView) helper.getView(R.id.item_list_recycler);
        // getFileList must be non-null. An empty list clears the recycler view, so a reused row
        // shows no earlier record's files.
        if (item.getFileList().size() != 0) {
            // A new three-column grid and adapter are built on every bind, so a reused row never
            // keeps the earlier record's attachment list.
            attachList.setLayoutManager(new GridLayoutManager(context, 3));
            AttachListAdapter attachAdapter = new AttachListAdapter();
            attachAdapter.setNewData(item.getFileList());
            attachList.setAdapter(attachAdapter);
            attachAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The browser gets the tapped index and the whole file list serialized to JSON
                    // by GsonTools, so it can open at that image and page through the others.
                    Intent intent = new Intent(context, ImageBrowseActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("imgs", GsonTools.createGsonString(item.getFileList()));
                    UIUtils.startActivity(intent);
                }
            });
        } else {
            attachList.setAdapter(null);
        }
    }


    /**
     * Implemented by the host screen. The adapter hands it views to keep updated (location,
     * current time, relocate) and user actions (clock in, update punch, apply or view a patch-card
     * application).
     */
    public interface SignCheckListener {
        void patchcard(SignWorkTime item);

        void patchcardDetial(SignWorkTime item);

        /**
         * The parameters are, in order: location icon, status text, relocate link, address text,
         * clock button container and clock button label.
         */
        void locationPoint(ImageView iv, TextView tv, TextView tv_reset, TextView tv_address, LinearLayout checkBtnLl, TextView clckBtn);

        void resetLocateon(TextView textView);

        void changeTime(TextView textView);

        void setSignIndot(SignWorkTime item);

        /**
         * signIn and updatePunch take the same five values: the time part of workDate,
         * intervalTime, workType, isNextDay and shName.
         */
        void signIn(String workDate,String intervalTime,String workType,String isNextDay,String shName);
        void updatePunch(String workDate,String intervalTime,String workType,String isNextDay,String shName);
    }


    /**
     * An inner class, so it can use the outer adapter's context for Glide. It can only be created
     * from an outer adapter instance.
     */
    public class AttachListAdapter extends BaseQuickAdapter<FileMsg, AutoBaseViewHolder> {
        public AttachListAdapter() {
            super(R.layout.item_attach_pic);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final FileMsg item) {
            // The same image from the image-picker library is used while loading and when loading
            // fails, so a broken file path shows that icon instead of an empty cell.
            Glide.with(context).load(item.getFilePath())
                    .placeholder(com.lzy.imagepicker.R.mipmap.menu_error_icon).error(com.lzy.imagepicker.R.mipmap.menu_error_icon).into((ImageView) helper.getView(R.id.item_attach_iv));
        }
    }

}
