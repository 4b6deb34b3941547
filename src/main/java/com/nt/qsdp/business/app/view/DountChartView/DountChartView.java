/*
 * Draws a donut chart in which each entry of arrPer becomes a coloured pie slice followed by a
 * thin white gap. A white circle drawn over the middle then turns the pie into a ring with a
 * centred label. Width and height come from the display metrics until onSizeChanged supplies the
 * view's own size, and onDraw recomputes all geometry from those two fields on every draw.
 */
package com.nt.qsdp.business.app.view.DountChartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;

public class DountChartView extends View {
    /**
     * setArrPer may replace this array, but onDraw reads arrColorRgb at the same index, so at most
     * five entries fit.
     */
    private float[] arrPer = new float[]{20f,30f,10f,25f,15f};
    private final int[][] arrColorRgb =new int[][]{{244,111,111}, {30,188,251}, {255,180,68}, {178,177,177}, {106,156,229}};
    /**
     * Taken from the display metrics until the view is laid out, then from the view's own size.
     */
    private int ScrWidth,ScrHeight;

    public DountChartView(Context context) {
        super(context);
        DisplayMetrics dm2 = getResources().getDisplayMetrics();
        ScrHeight = dm2.heightPixels;
        ScrWidth = dm2.widthPixels;
    }

    public DountChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm2 = getResources().getDisplayMetrics();
        ScrHeight = dm2.heightPixels;
        ScrWidth = dm2.widthPixels;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ScrWidth = w;
        ScrHeight = h;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);

        // The centre sits a third of the way down, and the radius is a fifth of the height using
        // int division; for example, a height of 1000 gives a radius of 200.
        int centreX = ScrWidth / 2;
        int centreY = ScrHeight / 3;

        float fCircleR = ScrHeight / 5;

        RectF rect = new RectF(centreX - fCircleR, centreY - fCircleR, centreX + fCircleR,
                centreY + fCircleR);


        Paint paintER = new Paint();
        paintER.setAntiAlias(true);
        Paint paint = new Paint();
        paint.setTextSize(22);
        canvas.drawText("author:sample_author", 50, ScrHeight-40-240, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(16);



        XChartCalc calc = new XChartCalc();
        float fStartAngle = 0;				//起始角度

        for(int i = 0;i < arrPer.length;i ++){
            // Slices share 350 degrees, rounded to two decimals, so 20% gives 70.00; when the
            // percentages sum to 100, the gaps take the remaining 10 degrees.
            float sweepAngle = Math.round((350 * (arrPer[i] / 100f))*100)/100f ;//实际角度

            paintER.setARGB(255,arrColorRgb[i][0],arrColorRgb[i][1],arrColorRgb[i][2]);
            canvas.drawArc(rect,fStartAngle,sweepAngle,true,paintER);

            //把白色分隔线画上-----------------
            fStartAngle += sweepAngle;
            // Gaps split those 10 degrees evenly, giving 2 degrees each for five slices, painted
            // white as dividers.
            sweepAngle = 10.0f / (float)arrPer.length;
            paintER.setARGB(255,255,255,255);
            canvas.drawArc(rect,fStartAngle,sweepAngle,true,paintER);

            fStartAngle += sweepAngle;
        }

        //================================================
        //绘制中心圆
        paintER.setColor(Color.WHITE);
        // A radius of 0.8R leaves a ring 0.2R thick, which is 40 px when R is 200.
        canvas.drawCircle(centreX,centreY,fCircleR*0.8f,paintER);
        //-------------------
        Paint paintWrite = new Paint();
        paintWrite.setTextSize(22);
        paintWrite.setColor(ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ff38a54d));
        paintWrite.setTextAlign(Paint.Align.CENTER);//居中显示
        canvas.drawText("订单数\n255", centreX,centreY, paintWrite);

    }


    public void setArrPer(float[] arrPer){
        this.arrPer = arrPer;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        if(event.getAction() == MotionEvent.ACTION_UP){
            triggerClick(event.getX(), event.getY());
        }

        // Returning true claims the gesture from ACTION_DOWN onward, so the later ACTION_UP
        // reaches this view.
        return true;
    }

    private void triggerClick(float x, float y){

    }



}
