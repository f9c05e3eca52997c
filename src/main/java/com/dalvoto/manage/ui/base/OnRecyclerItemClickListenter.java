/*
 * Turns single taps on RecyclerView rows into onItemClick calls with the tapped row's ViewHolder.
 * Every touch event offered to the listener is fed to a gesture detector during the intercept
 * step, and the detector's single-tap callback looks up the row under the touch point.
 */
package com.dalvoto.manage.ui.base;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnRecyclerItemClickListenter implements RecyclerView.OnItemTouchListener {
    private GestureDetectorCompat gestureDetectorCompat;
    private RecyclerView recyclerView;

    public  OnRecyclerItemClickListenter(RecyclerView recyclerView){//监听事件，在activity里将事件传过来
        this.recyclerView=recyclerView;
        gestureDetectorCompat
                =new GestureDetectorCompat(recyclerView.getContext(),new ItemTouchHelper());//实现单击，长按等手势的监听类
    }
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetectorCompat.onTouchEvent(e);
      // Returning false lets rows and their child views keep receiving the touch as usual; the
      // detector only observes the event stream.
      return false;//处理事件（！false不拦截事件继续传递，true拦截事件不继续传递）
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {//处理触摸事件,onInterceptTouchEvent方法返回值为false会生效type
            gestureDetectorCompat.onTouchEvent(e);
    }

    public abstract   void onItemClick(RecyclerView.ViewHolder vh);//实现点击监听回调，在需要监听的View的地方实现接口


    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
    private  class ItemTouchHelper extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
                View child=recyclerView.findChildViewUnder(e.getX(),e.getY());//在指定位置找到对应的view
                // A tap on empty space between or after rows finds no child, so no callback is
                // made.
                if (child!=null){//判断view是否为空
                    RecyclerView.ViewHolder childViewHolder=recyclerView.getChildViewHolder(child);//将view转换为ViewHolder类型
                    OnRecyclerItemClickListenter.this.onItemClick(childViewHolder);//调用回调接口 进行点击事件监听
                }
                return true;//！false不拦截事件继续传递，true拦截事件不继续传递
        }
    }


}
