/*
 * Computes the point on a circle's edge at a given angle in degrees, with y growing downward so
 * that angles turn clockwise as on an Android canvas. The result is held in posX and posY, so
 * getPosX and getPosY must be read after CalcArcEndPointXY and before the next call.
 */
package com.nt.qsdp.business.app.view.DountChartView;

public class XChartCalc {
    private float posX = 0.0f;
    private float posY = 0.0f;

    public XChartCalc(){


    }

    //计算 圆心(x, y) 在对应 Deg（角度）的外边圆周上点的坐标
    public void CalcArcEndPointXY(float x, float y, float Radius,float Deg) {
        float tmp;
        float rad = (float) ((Deg * Math.PI) / 180);

        // Each quadrant branch reduces to x + cos(Deg)·R and y + sin(Deg)·R; for example, 120
        // degrees uses tmp = 60, giving x − 0.5R and y + 0.866R.
        if (Deg < 90.0f) { // [0,90) 角度

            posX = x + (float) Math.cos(rad) * Radius;
            posY = y + (float) Math.sin(rad) * Radius;
        } else if (Deg == 90.0f) {
            posX = x;
            posY = y + Radius;
        } else if ((Deg > 90.0f) && (Deg < 180.0f)) {  // (90,180) 角度
            tmp = (float) (((180.0f - Deg) * Math.PI) / 180);
            posX = x - (float) Math.cos(tmp) * Radius;
            posY = y + (float) Math.sin(tmp) * Radius;
        } else if (Deg == 180.0f) {
            posX = x - Radius;
            posY = y;
        } else if ((Deg > 180.0f) && (Deg < 270.0f)) {  // (180,270) 角度
            tmp = (float) (((Deg - 180.0f) * Math.PI) / 180);
            posX = x - (float) Math.cos(tmp) * Radius;
            posY = y - (float) Math.sin(tmp) * Radius;
        } else if (Deg == 270.0f) {
            posX = x;
            posY = y - Radius;
        } else { // (270,360) 角度
            tmp = (float) (((360.0f - Deg) * Math.PI) / 180);
            posX = x + (float) Math.cos(tmp) * Radius;
            posY = y - (float) Math.sin(tmp) * Radius;
        }
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }
}
