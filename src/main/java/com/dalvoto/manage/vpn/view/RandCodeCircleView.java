/*
 * Shows one numbered marker by inflating a layout into itself and writing the held ClickPoint's
 * number into a SangforTextView; getNum and setPoint read and replace that same point, so the
 * label and the value stay in step.
 */
package com.dalvoto.manage.vpn.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalvoto.managezr.R;

public class RandCodeCircleView extends RelativeLayout {
    private View view;
    private RandCodeLayout.ClickPoint mPoint;
    private Context context;
    private SangforTextView tvNum;

    public RandCodeCircleView(Context context) {
        super(context);
    }

    public  RandCodeCircleView(Context context, RandCodeLayout.ClickPoint mPoint){
        super(context);
        this.context = context;
        this.mPoint = mPoint;
        initViews();
    }

    /**
     * Only the two-argument constructor calls this, so setPoint needs that constructor to have set
     * tvNum.
     */
    protected void initViews(){
        view = LayoutInflater.from(context).inflate(R.layout.randcode_cricle_view,this,true);
        tvNum = (SangforTextView) view.findViewById(R.id.tvNum);
        tvNum.setText(mPoint.getNum() + "");
    }

    public int getNum(){
        return mPoint.getNum();
    }

    public void setPoint(RandCodeLayout.ClickPoint point){
        mPoint = point;
        tvNum.setText(mPoint.getNum()+"");
    }
}
