/*
 * Shows forum home-page posts in a RecyclerView using two row layouts: a text-only row, and a row
 * with a cover image for posts that have a picture path. getItemViewType chooses the type for each
 * position, and onCreateViewHolder inflates the matching layout. onBindViewHolder looks up views
 * by id on every bind and fills in the avatar, the display name, the title, the view and comment
 * counts and the relative time. The list comes from the caller through the constructor or
 * setLists. A row tap hands its position to the listener registered with setItemClickListener.
 */
package com.dalvoto.manage.ui.activity.forum.forumAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.ui.activity.forum.bean.HomePageList;
import com.dalvoto.manage.ui.activity.forum.utilityClass.TimeCalculator;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.view.imageview.XCRoundImageView;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomePageContentAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * 指定两个常量表示含图片不含图片
     */
    private int NO_FIGURE = 1;
    /**
     * getItemViewType returns these values, but onCreateViewHolder and onBindViewHolder switch on
     * the literals 1 and 2, so changing a constant also means changing those case labels.
     */
    private int SIMPLE_GRAPH = 2;

    /**
     * Holds whatever list reference the caller passes in, not a copy; getItemCount and every bind
     * read it directly, so edits the caller makes to that list show up once the adapter is
     * notified.
     */
    private List<HomePageList.HomePageListBean> mListData=new ArrayList<>();

    public void setLists(List<HomePageList.HomePageListBean> Lists) {
        // Replaces only the reference and notifies nothing, so the RecyclerView keeps its old rows
        // until the caller notifies the adapter.
        this.mListData = Lists;
    }

    /**
     * The context is used for every layout inflation and image load, and the list becomes the
     * backing data as described for mListData.
     */
    public HomePageContentAdapter(Context context, List<HomePageList.HomePageListBean> list) {
        mContext = context;
        mListData = list;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    private OnItemClickListener mItemClickListener = null; // RecyclerView Item的监听事件

    //实现回调
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;

        // Type 1 inflates item_home_page_no and type 2 inflates item_home_page_single; any other
        // value falls back to the text-only layout.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_page_no, parent, false);
                holder = new NoFigureHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_page_single, parent, false);
                holder = new simpleGraphHolder(view);
                break;
           default:
               view = LayoutInflater.from(mContext).inflate(R.layout.item_home_page_no, parent, false);
               holder = new NoFigureHolder(view);
        }
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        View view = holder.itemView;

        // The type comes from getItemViewType for this position, so case 2 runs only for items
        // with a non-empty picture path, whose rows were inflated from the layout that has the
        // _single ids and iv_cover.
        int holderType = holder.getItemViewType();

        switch(holderType){
            case 1:

                // 从VIew中找出相应布局控件
                LinearLayout ll_item=view.findViewById(R.id.ll_item);
                // The holders keep no view references, so each bind searches the row again with
                // findViewById.
                XCRoundImageView main_my_header_iv=view.findViewById(R.id.main_my_header_iv);
                TextView tv_name=view.findViewById(R.id.tv_name);
                TextView tv_time_distance=view.findViewById(R.id.tv_time_distance);
                TextView tv_title=view.findViewById(R.id.tv_title);
                TextView tv_browse=view.findViewById(R.id.tv_browse);
                TextView tv_review=view.findViewById(R.id.tv_review);
                // 设置内容
                GlideUtils.getInstance().LoadContextCircleBitmap(mContext,mListData.get(position).getPersonalPath(),main_my_header_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
                //0是匿名 1是实名
                if (mListData.get(position).getPublishSet().equals("0")){
                    tv_name.setText(mListData.get(position).getAnonymousName());
                }else {
                    // Every publishSet other than "0", not just "1", shows the nickname.
                    tv_name.setText(mListData.get(position).getNickName());
                }
                tv_title.setText(mListData.get(position).getTitle());
                tv_browse.setText(mListData.get(position).getViewNumber());
                tv_review.setText(mListData.get(position).getCommentsNumber());
                // TimeCalculator.friendly_time turns the raw creation time into the relative text
                // placed in tv_time_distance.
                tv_time_distance.setText(TimeCalculator.friendly_time(mListData.get(position).getCreateTime()));
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the position captured when this row was bound to the registered
                        // listener.
                        mItemClickListener.onItemClick(position);
                    }
                });
                break;
            case 2:
            // 从VIew中找出相应布局控件
                LinearLayout ll_item_single=view.findViewById(R.id.ll_item);
                XCRoundImageView main_my_header_iv_single=view.findViewById(R.id.main_my_header_iv_single);
                TextView tv_name_single=view.findViewById(R.id.tv_name_single);
                TextView tv_time_distance_single=view.findViewById(R.id.tv_time_distance_single);
                TextView tv_title_single=view.findViewById(R.id.tv_title_single);
                TextView tv_browse_single=view.findViewById(R.id.tv_browse_single);
                TextView tv_review_single=view.findViewById(R.id.tv_review_single);
                ImageView iv_cover=view.findViewById(R.id.iv_cover);
                // 设置内容

            Glide.with(mContext).load(mListData.get(position).getPicturePath()).into(iv_cover);
                // The cover goes through plain Glide, while the avatar uses the GlideUtils circle
                // loader with head_img_icon as both placeholder and error image.
                GlideUtils.getInstance().LoadContextCircleBitmap(mContext,mListData.get(position).getPersonalPath(),main_my_header_iv_single, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
                //0是匿名 1是实名
                if (mListData.get(position).getPublishSet().equals("0")){
                    tv_name_single.setText(mListData.get(position).getAnonymousName());
                }else {
                    tv_name_single.setText(mListData.get(position).getNickName());
                }
                tv_title_single.setText(mListData.get(position).getTitle());
                tv_browse_single.setText(mListData.get(position).getViewNumber());
                tv_review_single.setText(mListData.get(position).getCommentsNumber());
                tv_time_distance_single.setText(TimeCalculator.friendly_time(mListData.get(position).getCreateTime()));
                ll_item_single.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClickListener.onItemClick(position);
                    }
                });
        }



    }

        /**
         * Both holder classes are empty; they exist only to give the two row kinds separate types.
         */
        class NoFigureHolder extends RecyclerView.ViewHolder {
        public NoFigureHolder(View itemView) {
            super(itemView);
        }
    }

    class simpleGraphHolder extends RecyclerView.ViewHolder {
        public simpleGraphHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null and "" both count as no picture. For example, picturePath "" returns NO_FIGURE (1),
        // and the row is inflated from item_home_page_no.
        if (mListData.get(position).getPicturePath()==null||mListData.get(position).getPicturePath().equals("")) {
            return NO_FIGURE;
        } else {
            return SIMPLE_GRAPH;
        }
    }

    @Override
    public int getItemCount() {
        // One row per list element, so an empty list shows no rows.
        return mListData.size();
    }
}
