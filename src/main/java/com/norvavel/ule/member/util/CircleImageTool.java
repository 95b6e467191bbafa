/*
 * Crops a bitmap to its centred square, clips that square to a circle on a larger transparent
 * canvas, and draws two rings around it: a translucent light outer ring and an opaque white inner
 * ring. The ring width and the gap between the rings both come from the square's side, and the
 * canvas grows by twice their sum on each axis. The Context argument is not read.
 */
package com.norvavel.ule.member.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class CircleImageTool {
	public static Bitmap getCircleBitmap (Bitmap bmp, Context context) {

        /**正方形的bitmap*/
        Bitmap bitmap;
        
        /**正方形那边的边长，最后要变的画布的边长，还有最后要变的圆角的边*/
        int bmpR;
        
        /**裁剪多余图片坐标*/
        int bmpX = 0;
        int bmpY = 0;
        
        /**描边宽度*/
        float inR;
        
        /**描边与图片之间的间距*/
        float midR;
        
        /** 得到图片的宽，高 */ 
        int w = bmp.getWidth(); 
        int h = bmp.getHeight(); 
        
        /**根据裁剪方式不同x,y坐标不同*/
        if (h < w) {
            bmpR = h;
            // For a 200x100 input the side is 100 and the x offset is 50, so the middle square is
            // kept.
            bmpX = (w - h)/2;
            bitmap = Bitmap.createBitmap(bmp, bmpX, bmpY, bmpR, bmpR);
            
        } else {
            bmpR = w;
            bmpY = (h - w)/2;
            bitmap = Bitmap.createBitmap(bmp, bmpX, bmpY, bmpR, bmpR);
        }
        
        // Integer division happens before the +1: a side of 100 gives 100/24 = 4, so inR = midR =
        // 5 and the output is 120x120.
        inR = bitmap.getWidth()/24 + 1;
        midR = inR;
        
        int outBitmapWidth = (int) (bitmap.getWidth() + 2 * inR + 2 * midR); 
        int outBitmapHeight = (int) (bitmap.getHeight() + 2 * inR +  2 * midR); 
        
        Bitmap output = Bitmap.createBitmap( outBitmapWidth, outBitmapHeight, Bitmap.Config.ARGB_8888 );  	
        Canvas canvas = new Canvas(output);  

    	final Paint paint = new Paint(); 	
    	final Rect rectdst = new Rect((int)(inR + midR), (int)(inR + midR), (int)(inR + midR + bitmap.getWidth()), (int)(inR + midR + bitmap.getHeight()));  
    	final RectF rectF = new RectF(rectdst);  
    	final float roundPx = bitmap.getWidth()/2;  
    	
    	paint.setAntiAlias(true);  
    	
    	canvas.drawARGB(0, 0, 0, 0);  
    	paint.setColor(0xff424242);  
    	/** 用于剪切原先矩形图片至圆形 */ 
    	canvas.drawRoundRect(rectF, roundPx, roundPx, paint); 
    	
    	// SRC_IN keeps bitmap pixels only where the rounded rect was painted; a radius of half the
    	// side makes that rect a circle.
    	paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));  
    	canvas.drawBitmap(bitmap, inR + midR, inR + midR, paint);  

    	Paint paintFirst = new Paint();
    	paintFirst.setStyle(Paint.Style.STROKE); 
    	paintFirst.setAntiAlias(true);
    	paintFirst.setStrokeWidth(inR);  
    	paintFirst.setStrokeJoin(Paint.Join.ROUND);  
    	paintFirst.setStrokeCap(Paint.Cap.ROUND);
		paintFirst.setARGB(76, 237, 237, 237);
    	/**描边，最外面的半透明圈*/
    	float firstRX = roundPx + inR + midR/2 + inR/2; 
    	float firstRY = roundPx + inR + midR/2 + inR/2; 
    	// With side 100, the centre is 50+5+2.5+2.5 = 60, the canvas centre, and the radius is
    	// (int)(115)/2 = 57. A stroke of width 5 then spans radii 54.5 to 59.5.
    	float firstR = (int) (bitmap.getHeight() + inR + midR + inR) / 2;
    	canvas.drawCircle(firstRX, firstRY, firstR, paintFirst); 
    	
    	// Only the colour changes here, so the stroke width stays inR for the second ring.
    	paintFirst.setARGB(255, 255, 255, 255);
    	/**描边，里面的白色圈*/
    	float secondRX = roundPx + inR + midR/2 + inR/2; 
    	float secondRY = roundPx + inR + midR/2 + inR/2; 
    	// With side 100 the radius is (int)(105)/2 = 52, spanning radii 49.5 to 54.5, which sits
    	// just around the 50-pixel image circle.
    	float secondR = (int) (bitmap.getHeight() + midR) / 2;
    	canvas.drawCircle(secondRX, secondRY, secondR, paintFirst); 
    	
    	return output;  
	}
}
