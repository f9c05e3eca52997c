/*
 * Shows a nine-box talent grid. getData requests counts for the stored token, and onResponse
 * parses them into a TalentScratchableLatexBean and calls initChannelView. initChannelView builds
 * nine Channel items from parallel arrays and binds them to the GridView. Index i in every array
 * describes the same cell, so a cell's image id, label, count, percentage, color and potentialType
 * code must stay at the same position. Tapping a cell with a non-zero count opens the detail
 * screen for that cell. Because isRefreshEveryTime returns true, each resume with a stored token
 * requests the data again.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.inventory.Channel;
import com.dalvoto.manage.model.bean.hr.empl.inventory.TalentScratchableLatexBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.hr.ChannelAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * 人才9宫格
 *
 */
public class TalentScratchableLatexActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_bar_ll)
    LinearLayout title_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.bar_left_tv)
    TextView bar_left_tv;

    @BindView(R.id.channel)
    GridView mGridView;


    /**
     * These parallel arrays are filled in initChannelView and each holds nine entries, one per
     * grid cell.
     */
    private int[] channelImg;//图片
    private String[] channelDec,backgroundColor,emplTotal,channelValue,potentialType;//描述

    private ArrayList<Channel> channelList;


    /**
     * token
     */
    private String token = SPUtils.getString("token", "");
    /**
     * This stays null until the first successful response. initChannelView reads it, so it may
     * only run after onResponse has set it.
     */
    private TalentScratchableLatexBean talentScratchableLatexBean=null;


    @Override
    protected void initView() {
        ButterKnife.bind(this);


        title_tv.setText("人才9宫格");
        left_bar_ll.setOnClickListener(this);

        // The first request is sent as soon as the views are bound.
        getData();
    }

    private void initChannelView() {

        channelImg =new int[]{R.id.grid_img1,R.id.grid_img2,R.id.grid_img3, R.id.grid_img4,
                R.id.grid_img5,R.id.grid_img6, R.id.grid_img7,R.id.grid_img8,R.id.grid_img9};

        channelDec = new String[]{"明日之星", "晋升员工", "明星员工", "潜力员工",
                "核心人才", "专业人才","待优化员工", "待提高员工", "合格员工"};

        potentialType = new String[]{"1", "4", "2", "0", "5", "8","6", "3", "7"};

        backgroundColor = new String[]{"#f663a5","#43b1df","#43bd55","#f663a5","#635ad6","#1b90fd","#ff2121","#fdc51b","#fdc51b"};

        // Counts are read from the bean in the same order as the channelDec labels. Each string is
        // used both for display and for the percentage.
        channelValue = new String[]{
                talentScratchableLatexBean.getMrzxCount(),talentScratchableLatexBean.getJsygCount(),talentScratchableLatexBean.getMxygCount(),talentScratchableLatexBean.getQlygCount(),
                talentScratchableLatexBean.getHxrcCount(),talentScratchableLatexBean.getZyrcCount(),talentScratchableLatexBean.getDyhygCount(),talentScratchableLatexBean.getDtgygCount(),
                talentScratchableLatexBean.getHgygCount()
        };

        emplTotal = new String[channelValue.length];
        for (int i = 0; i < channelValue.length; i++) {
            // Double.valueOf throws NumberFormatException if a count or the total is not numeric
            // text.
            double emplTotalCount = Double.valueOf(talentScratchableLatexBean.getEmplTotalCount());
            // 总人数为0时占比记为0
            double percent = emplTotalCount == 0 ? 0 : Double.valueOf(channelValue[i])/emplTotalCount*100;
            // For example, a count of "1" with a total of "3" gives 1/3*100 = 33.333…, stored as
            // "33.33". A count of "3" with a total of "12" gives "25.0".
            emplTotal[i] = String.valueOf(formatDouble2(percent));
        }
        channelList = new ArrayList<>();

        // The loop runs over channelDec.length, so every other array must have at least nine
        // entries.
        for (int i = 0; i < channelDec.length; i++) {
            Channel mChannel = new Channel();
            mChannel.setImgId(channelImg[i]);
            mChannel.setDec(channelDec[i]);
            mChannel.setValue(channelValue[i]);
            mChannel.setTotal(emplTotal[i]);
            mChannel.setColor(backgroundColor[i]);
            channelList.add(mChannel);
        }

        mGridView.setAdapter(new ChannelAdapter(channelList, this));

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // A count of exactly "0" shows a toast such as the label followed by "0人" instead
                // of opening the detail screen.
                if (!channelValue[position].equals("0")){

                    Intent mIntent = new Intent(TalentScratchableLatexActivity.this, TalentScratchableLatexDetailActivity.class);
                    mIntent.putExtra("title", channelDec[position]);
                    mIntent.putExtra("potentialType", potentialType[position]);
                    // potentialType is passed as-is from the array. "potential" carries the grid
                    // position 0–8 as a string.
                    mIntent.putExtra("potential", String.valueOf(position));
                    startActivity(mIntent);
                }else {
                    UIUtils.showToast(channelDec[position]+channelValue[position]+"人");
                }
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talent_scratchable_latex;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && isRefreshEveryTime()) {
            // Besides the inherited onRefreshData, getData requests the grid again, and its
            // response rebuilds the adapter.
            onRefreshData();
            getData();
        }
    }

    /**
     * 获取数据
     */
    public void getData() {

        // If checkUrl rejects the URL, nothing is sent and the grid keeps its previous content.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }
    protected String getUrl() {
        // Uses the token captured when the activity was created, not the one checked in onResume.
        return HttpManager.getTalentScratchableLatex + "?token=" + token;
    }
    private double formatDouble2(double d) {
        // 保留两位小数，四舍五入
        BigDecimal bg = new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP);
        return bg.doubleValue();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return with request code 210 and RESULT_OK passes RESULT_OK on to this screen's caller
        // and closes it.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String responseData = response.getData();
                    talentScratchableLatexBean = response.getJsonToEntityClass(TalentScratchableLatexBean.class,response);
                    initChannelView();

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                // Request id 2 has no grid to refresh: on success it reports RESULT_OK to the
                // caller and finishes.
                if (response.getCode() == 200) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

}
