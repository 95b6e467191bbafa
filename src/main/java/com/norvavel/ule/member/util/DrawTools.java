/*
 * Builds decorative bitmaps by tiling drawable resources. It makes a horizontal strip of bumps, a
 * vertical strip of saw-teeth, and a row of star icons with one highlighted. Each tiler decodes
 * one tile, works out how many whole tiles fit, and draws one extra so that a partial tile fills
 * the far edge, clipped by the bitmap bounds. The saw-tooth strip reads density from
 * MemberApp.dev.deviceInfo, while drawStars takes density as an argument.
 */
package com.norvavel.ule.member.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.norvavel.ule.member.MemberApp;
import com.norvavel.ule.member.R;

public class DrawTools {
	public static final float STAR_WIDTH = 16;
	public static final float STAR_HIGHT = 20;
	public static final float STAR_SPACE = 0;
	
	/**
	 * 横排平铺凸点图片
	 * @param context 
	 * @param maxWidth px
	 * @return bitmap
	 */			  
	public static Bitmap getBumpPic(Context context, int maxWidth) {
		int bumpMemberId = R.drawable.bump_single;
		Bitmap bitmap_one = BitmapFactory.decodeResource(context.getResources(), bumpMemberId);  
		 
		// With maxWidth 100 and a 30-pixel tile, num is 3 and the loop draws four tiles at x = 0,
		// 30, 60 and 90; the last one is clipped to 10 pixels.
		int num = (int)Math.floor((float) maxWidth/bitmap_one.getWidth());
		Bitmap bitmap = Bitmap.createBitmap(maxWidth, bitmap_one.getHeight(), Bitmap.Config.ARGB_8888);     
		Canvas c = new Canvas(bitmap); 
		 for(int i=0;i<num+1;i++)
		 {
			 c.drawBitmap(bitmap_one, bitmap_one.getWidth() * i, 0, null);   
		 }
		return bitmap;
	}

	public enum SawTooch {
		WhiteLeft,	// 白底左锯齿
		WhiteRight	// 白底右锯齿
	}
	
	/**
	 * 竖排锯齿
	 * @param context 
	 * @param cover 锯齿样式
	 * @param maxHeight dp
	 * @return bitmap
	 */			  
	public static Bitmap getSawToochPic(Context context, SawTooch cover, int maxHeight) {
		int bumpMemberId = 0;
		// Switching on a null cover throws NullPointerException.
		switch (cover) {
		case WhiteLeft:
			bumpMemberId = R.drawable.coupon_left_white;
			break;
		case WhiteRight:
			bumpMemberId = R.drawable.coupon_right_white;
			break;

		default:
			break;
		}
		Bitmap bitmap_one = BitmapFactory.decodeResource(context.getResources(), bumpMemberId);  
		 
		// maxHeight is in dp and is converted to pixels: 100 dp at density 2 with a 30-pixel tile
		// gives 200 px, num 6 and seven tiles, the last one clipped.
		int num = (int)Math.floor((maxHeight * MemberApp.dev.deviceInfo.getDensity())/bitmap_one.getHeight());
		int maxhight = (int) Math.floor(maxHeight * MemberApp.dev.deviceInfo.getDensity());
		Bitmap bitmap = Bitmap.createBitmap(bitmap_one.getWidth(), maxhight, Bitmap.Config.ARGB_8888);     
		Canvas c = new Canvas(bitmap); 
		 for(int i = 0; i < num + 1; i++) {
			 c.drawBitmap(bitmap_one, 0, bitmap_one.getHeight() * i, null);   
		 }
		return bitmap;
	}
	
	
	/*
	 * 使用：获取画布的长度
	 */
	private static int getStarbarLength(float density,int startsnumb){
		// Each star takes STAR_WIDTH*density minus 1 pixel, because STAR_SPACE is 0. At density 2,
		// five stars give 160 - 5 = 155 pixels.
		return  (int) (STAR_WIDTH*density*startsnumb+(STAR_SPACE*density - 1)*startsnumb);
	}
	/**
	 * 图片加载方法
	 * 
	 * @param context
	 * @param bitAdress
	 * @return bitmap
	 */
	public static final Bitmap creatImage(Context context, int bitAdress) {
		return BitmapFactory.decodeResource(context.getResources(),bitAdress);
	}
	
	/**
	 * 绘制星星
	 * @param style 
	 * 		  0：列表样式1：页面样式 
	 * @param density 
	 * 		  ：像素密度
	 * @param starnum 
	 * 		  ：总星星数
	 * @param sunstars 
	 * 		 ：高亮的序号
	 * @param context
	 * @return bitmap
	 */
	public static Bitmap drawStars(int style, float density, int starnum, int sunstars, Context context) { 
		Bitmap bitmap = null; 
		 // With starnum of 0 or 1 the method returns null, so callers must check for null.
		 if(starnum > 1){
			 // The height rounds up, so density 1.5 gives ceil(30) = 30 rows.
			 bitmap = Bitmap.createBitmap(getStarbarLength(density,starnum),
					 (int) Math.ceil(STAR_HIGHT*density), Bitmap.Config.ARGB_8888);
			 // DENSITY_NONE keeps the bitmap from being rescaled when drawn.
			 bitmap.setDensity(Bitmap.DENSITY_NONE);   
			 Canvas c = new Canvas(bitmap);   
			 for (int i=0;i<starnum;i++) {
				 // Only the index equal to sunstars is highlighted; a negative or out-of-range
				 // sunstars highlights none. Style 1 draws at y = 0, and other styles draw shifted
				 // down by 2*density.
				 if(i==sunstars){
					 switch (style) {
					 case 1:
						 // The icon resource is decoded again on every iteration and is not reused
						 // across stars.
						 Bitmap bitmap_r_b = creatImage(context,R.drawable.page_r_b);   
						 c.drawBitmap(bitmap_r_b, i * STAR_WIDTH * density, 0, null); 
						 break; 
					default:
						Bitmap bitmap_u = creatImage(context,R.drawable.page_r_b);   
						c.drawBitmap(bitmap_u, i * STAR_WIDTH * density, 2*density, null); 
						break; 
					 } 
				 }else{
					 switch (style) {
					 case 1:
						 Bitmap bitmap_g_b = creatImage(context,R.drawable.page_g_b);   
						 c.drawBitmap(bitmap_g_b, i * STAR_WIDTH * density, 0, null); 
						 break;
					default:
					    Bitmap bitmap_pic = creatImage(context,R.drawable.icon_page_grey);   
						c.drawBitmap(bitmap_pic, i * STAR_WIDTH * density, 2*density, null); 
						break;
					 }
				 }
			 }
			 c.save(Canvas.ALL_SAVE_FLAG);
			 c.restore();
		 }else{
			 bitmap = null;
		 }
		 
		return bitmap;
	}
}
