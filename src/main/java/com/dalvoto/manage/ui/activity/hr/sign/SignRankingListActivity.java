/*
 * Shows a sign-in ranking screen whose mode comes from the launching intent's "type" extra: "0"
 * ranks by sign-in time with a shift picker, "1" and "2" rank by monthly counts for a chosen year
 * and month. initView sets up the header, then adds text watchers to the date and shift fields so
 * that every change to either one calls getData. getData sends request code 1 with a URL built
 * from those two fields, and onResponse splits the result into the user's own row and an
 * adapter-backed list. Tapping the shift row sends request code 2, whose reply opens a selection
 * dialog that writes into shift_tv, which starts the cycle again.
 */
package com.dalvoto.manage.ui.activity.hr.sign;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.sign.ShiftBean;
import com.dalvoto.manage.model.bean.hr.sign.SignSort;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.TimeUtil;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SignRankingListActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    LinearLayout bottom_bar_ll;
    TextView right_tv;
    TextView title_tv;
    TextView title_statistic_left;
    ImageView iv_dateText;
    RecyclerView list_recycler;
    LinearLayout statistic_haveheader_ll;
    LinearLayout statistic_noheader_ll;
    RelativeLayout nodata_lay;
    LinearLayout header_date_ll;
    LinearLayout shift_ll;
    TextView shift_tv;
    TextView header_date_tv;
    TextView rank_num_tv;
    TextView rank_name_tv;
    TextView rank_time_tv;
    ImageView rank_header_iv;
    ImageView rank_praise_iv;
    TextView rank_praise_num_tv;
    LinearLayout rank_zan_ll;
    LinearLayout item_rank_self;
    /**
     * A new adapter is created and attached on every successful ranking load rather than reusing
     * this one.
     */
    private BaseQuickAdapter chartDataListAdapter;
    /**
     * Holds the mode from the intent; it picks the date format, text colour and picker in
     * initView, goes out as the state query parameter, and picks time or count text for each row.
     */
    private String type = "";
    private String textName = "";
    /**
     * Shared by the own-rank row and the adapter, and both overwrite it with gray for ranks past
     * 3, so its value depends on what was drawn before.
     */
    private int textColor;
    /**
     * Read from SPUtils once, when the activity instance is created, so a token stored later is
     * not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent it1 = getIntent();
        // The launching intent must carry both extras; a missing "type" leaves it null and the
        // switch below throws.
        type = it1.getExtras().getString("type");
        textName = it1.getExtras().getString("textName");
        statistic_haveheader_ll.setVisibility(View.GONE);
        statistic_noheader_ll.setVisibility(View.VISIBLE);
        title_tv.setText(textName);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll.setVisibility(View.GONE);
        String leftText = "";
        header_date_ll.setOnClickListener(this);
        iv_dateText.setVisibility(View.GONE);
        switch (type) {
            case "0":
                // These setText calls run before the text watchers are added further down, so they
                // do not start a fetch; only the explicit getData at the end of initView does.
                header_date_tv.setText(UIUtils.getCurDate(2));
                textColor = this.getResources().getColor(R.color.text_color_rank_green);
                shift_ll.setVisibility(View.VISIBLE);
                // Only the sign-in-time mode shows the shift row and listens to it, so only that
                // mode can change the shID sent with the request.
                shift_ll.setOnClickListener(this);
                leftText = "按打卡时间排序";
                break;
            case "1"://迟到
                header_date_tv.setText(TimeUtil.getcurrentYearMonth());
                textColor = this.getResources().getColor(R.color.text_color_rank_blue);
                leftText = "按当月迟到次数排序";
                break;
            case "2":
                header_date_tv.setText(TimeUtil.getcurrentYearMonth());
                textColor = this.getResources().getColor(R.color.text_color_rank_yellow);
                leftText = "按上班打卡时间排序";
                break;
            default:
                textColor = this.getResources().getColor(R.color.text_color_gray);
                break;
        }
        title_statistic_left.setText(leftText);
        // Any change to shift_tv's text starts a new fetch, while getUrl reads shift_tv's hint,
        // not its text, for shID.
        shift_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getData();
            }
        });
        // Whichever picker onClick opens writes into header_date_tv, and this watcher turns that
        // change into a new ranking request.
        header_date_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getData();
            }
        });
        // Both list areas stay hidden until the first response arrives, then onResponse shows them
        // again through vilibleView.
        goneView();
        getData();
    }

    /**
     * The recycler is shown in both branches; only the own-rank row depends on whether the
     * response held a separate list for the current user.
     */
    private void vilibleView(boolean hasSelfRank) {
        if (hasSelfRank) {
            item_rank_self.setVisibility(View.VISIBLE);
            list_recycler.setVisibility(View.VISIBLE);
        } else {
            item_rank_self.setVisibility(View.GONE);
            list_recycler.setVisibility(View.VISIBLE);
        }
    }

    private void goneView() {
        item_rank_self.setVisibility(View.GONE);
        list_recycler.setVisibility(View.GONE);
    }

    /**
     * Fills the own-rank row from the first element of selfRankList when there is one, then
     * attaches a new adapter for rankList. It shows the no-data layout only when neither part had
     * entries and never hides it, so onResponse hides it first.
     */
    private void setAdapterData(Context context, List<SignSort> selfRankList, List<SignSort> rankList) {
        boolean nodata = true;
        if (selfRankList != null && selfRankList.size() != 0) {
            // The sort text is parsed as an integer, so a non-numeric rank throws; for example "4"
            // is greater than 3 and switches the shared colour to gray.
            if (Integer.parseInt(selfRankList.get(0).getSort()) > 3) {
                textColor = this.getResources().getColor(R.color.text_color_gray);
            }
            rank_num_tv.setText(selfRankList.get(0).getSort());
            rank_name_tv.setText(selfRankList.get(0).getName());
            // Mode "0" shows the sign-in time; any other mode shows the count with "次" appended,
            // so a count of 3 shows as "3次".
            rank_time_tv.setText(type.equals("0") ? selfRankList.get(0).getSignInTime() : selfRankList.get(0).getCount() + "次");
            rank_time_tv.setTextColor(textColor);
            rank_num_tv.setTextColor(textColor);
            rank_zan_ll.setVisibility(View.GONE);
            nodata = false;
            if (!selfRankList.get(0).getPicturePath().isEmpty()) {
                // Loads the picture as a center-cropped bitmap with the same icon as placeholder
                // and error image; the overridden setResource wraps the result in a circular
                // drawable instead of setting the square bitmap.
                Glide.with(this).load(selfRankList.get(0).getPicturePath()).asBitmap().centerCrop()
                        .placeholder(com.lzy.imagepicker.R.mipmap.menu_error_icon).error(com.lzy.imagepicker.R.mipmap.menu_error_icon).into(new BitmapImageViewTarget(rank_header_iv) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        rank_header_iv.setImageDrawable(circularBitmapDrawable);
                    }
                });
            }
        }
        if (rankList.size() > 0) {
            // A grid with a span count of 1 lays the rows out as a single vertical column.
            list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
            chartDataListAdapter = new SignRankingListActivity.ChartDataListAdapter(this);
            chartDataListAdapter.setNewData(rankList);
            list_recycler.setAdapter(chartDataListAdapter);
            nodata = false;
        } else {
            list_recycler.setVisibility(View.GONE);
        }
        if (nodata) {
            nodata_lay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    public void getData() {
        // The request is sent only when netHelper.checkUrl accepts the URL; request code 1 routes
        // the reply to the ranking branch of onResponse.
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), this.getParameter(), null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.statistic_noheader_date_ll:
                // Modes other than "0" pick a year and month, while mode "0" uses the shift
                // selector on the date field; both write into header_date_tv, whose watcher then
                // refetches.
                if (!type.equals("0")) {
                    UIUtils.showYearMonthSelect(this, header_date_tv);
                } else {
                    UIUtils.showShiftSelect(this, header_date_tv);
                }
                break;
            case R.id.shift_ll:
                // Request code 2 fetches the shift list; its reply opens the dialog through
                // showSelect instead of updating the ranking.
                netHelper.getOrPostRequest(2, getShifts(), this.getParameter(), null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int requestCode) {
        switch (requestCode) {
            case 1:
                if (response.getCode() == 200) {
                    boolean isVilible = false;
                    List list = this.parseList(response.getData());
                    List<SignSort> selfRankList = null;
                    List<SignSort> rankList = null;
                    // An empty or null list means nothing to rank, so the else branch below shows
                    // the no-data layout and hides both list areas.
                    if (list != null && list.size() > 0) {
                        nodata_lay.setVisibility(View.GONE);
                        // two lists: own ranking first, then everyone else
                        if (list.size() == 2) {
                            selfRankList = (List<SignSort>) list.get(0);
                            rankList = (List<SignSort>) list.get(1);
                            isVilible = true;
                        } else {
                            // Any other size uses only the first inner list as the full ranking,
                            // and selfRankList stays null so the own-rank row is hidden.
                            rankList = (List<SignSort>) list.get(0);
                            isVilible = false;
                        }
                        vilibleView(isVilible);
                        setAdapterData(this, selfRankList, rankList);
                    } else {
                        nodata_lay.setVisibility(View.VISIBLE);
                        item_rank_self.setVisibility(View.GONE);
                        list_recycler.setVisibility(View.GONE);
                    }
                } else {
                    // isNotTwohundred handles every failure first; code 103 then also sends the
                    // user back to login.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        // Every tracked activity is destroyed before LoginActivity starts, so none
                        // of them remain open behind the login screen.
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    // The shift list is parsed from the data field and turned into dialog entries
                    // that write the chosen shift into shift_tv.
                    List list = this.parseList1(response.getData());
                    showSelect(list);
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // Any other failure while fetching shifts closes this screen, not just the
                    // dialog.
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_ranking_list;
    }

    /**
     * day is whatever header_date_tv shows in the current mode's format, state is the mode, page
     * is fixed at 0, and shID is shift_tv's hint; a null hint is appended as the text "null" by
     * string concatenation.
     */
    protected String getUrl() {
        String day = header_date_tv.getText().toString();
        return HttpManager.getNewEarlyOrLateList + "?token=" + token + "&day=" + day + "&state=" + type + "&page=0&" + "shID=" + shift_tv.getHint();
    }

    /**
     * The request carries all of its inputs in the URL query, so no separate parameter is sent.
     */
    protected String getParameter() {
        return null;
    }

    public String getShifts() {
        return HttpManager.getShiftsInfo + "?token=" + token;
    }

    public void showSelect(List<?> List1) {
        List<DiaLogBean> lists = getDiaLog(List1);
        UIUtils.showSelectDialog(this, lists, shift_tv);
    }

    /**
     * Turns each shift element into a dialog entry whose key is the shift value as text, for
     * example 5 becomes "5", with the shift text as value and an empty count; every element must
     * be a ShiftBean.DataBean or the cast throws.
     */
    private List<DiaLogBean> getDiaLog(List<?> List1) {
        List<DiaLogBean> diaLogBeanList = new ArrayList<DiaLogBean>();
        for (int i = 0; i < List1.size(); i++) {
            ShiftBean.DataBean t = (ShiftBean.DataBean) List1.get(i);
            DiaLogBean dia = new DiaLogBean();
            if (i == List1.size()) {
                dia.setKey("");
            } else {
                dia.setKey(t.getValue() + "");
            }
            dia.setValue(t.getText());
            dia.setCount("");
            diaLogBeanList.add(dia);
        }
        return diaLogBeanList;
    }

    /**
     * The ranking JSON carries a list of lists, and the first inner list is the user's own entry
     * only when there are two.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, RankBean.class).getList();
    }

    protected List<?> parseList1(String data) {
        return GsonTools.changeGsonToBean(data, ShiftBean.class).getData();
    }

    /**
     * Gson target for the ranking response; its only field maps the "list" key to nested lists of
     * SignSort.
     */
    public class RankBean {
        private List<List<SignSort>> list;

        public List<List<SignSort>> getList() {
            return list;
        }

        public void setList(List<List<SignSort>> list) {
            this.list = list;
        }
    }

    public class ChartDataListAdapter extends BaseQuickAdapter<SignSort, AutoBaseViewHolder> {
        Context context;

        public ChartDataListAdapter(Context context) {
            super(R.layout.item_signtongji_list);
            this.context = context;
        }

        /**
         * Binds one ranking row with the same text rules as the own-rank row and loads a circular
         * avatar from the picture path.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, SignSort item) {
            // Layout positions past 3 switch the activity-wide colour to gray, and later rows keep
            // reading that same shared field.
            if (helper.getLayoutPosition() > 3) {
                textColor = SignRankingListActivity.this.getResources().getColor(R.color.text_color_gray);
            }
            helper.setText(R.id.item_rank_name_tv, item.getName())
                    .setText(R.id.item_rank_num_tv, item.getSort()).
                            setText(R.id.item_rank_time_tv, type.equals("0") ? item.getSignInTime() : item.getCount() + "次")
                    .setGone(R.id.item_rank_zan_ll, false).setTextColor(R.id.item_rank_time_tv, textColor)
                    .setTextColor(R.id.item_rank_num_tv, textColor);
            if (!item.getPicturePath().isEmpty()) {
                final ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.item_rank_header_iv);
                Glide.with(context).load(item.getPicturePath()).asBitmap().centerCrop()
                        .placeholder(com.lzy.imagepicker.R.mipmap.menu_error_icon).error(com.lzy.imagepicker.R.mipmap.menu_error_icon).into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
            } else {
                // Clearing the Glide request on a recycled view stops an earlier row's picture
                // from loading into it after the default head icon is set.
                ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.item_rank_header_iv);
                Glide.clear(imageView);
                imageView.setImageResource(R.mipmap.head_img_icon);
            }
        }
    }
}
