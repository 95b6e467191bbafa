/*
 * Image view that shows a position indicator as a bitmap rendered by DrawTools.drawStars from a
 * style, the screen density, an item count and the current index. reSet supplies the count and
 * position and picks the background. forword, backword and go2 then move the index within the
 * valid range and redraw.
 */
package com.norvavel.ule.member.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.norvavel.ule.member.R;
import com.norvavel.ule.member.util.DrawTools;

public class Indicator extends ImageView{
	
	private float _density = 1;
	private int _length = 3;
	/**
	 * Stays -1 until reSet or a move sets it; forword from here gives 0.
	 */
	private int _index = -1;
	
	private int style = 0;
	
	public Indicator(Context context) {
		super(context);
		_density = getContext().getResources().getDisplayMetrics().density;
	}
	
	public Indicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		_density = getContext().getResources().getDisplayMetrics().density;
	}
	
	public Indicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		_density = getContext().getResources().getDisplayMetrics().density;
	}
	
	/**
	 * Takes effect only on the next reSet or move, since those are what redraw.
	 */
	public void setStyle(int style){
		this.style = style;
	}
	
	public void reSet(int length, int pos){
		_density = getContext().getResources().getDisplayMetrics().density;
		_length = length;
		_index = pos;
		// The drawable background is used only for style 0 with more than one item.
		if (_length > 1 && style == 0) {
			setBackgroundResource(R.drawable.indicator_bg);
		}else {
			// This colour int has a zero alpha byte, so the background is transparent.
			setBackgroundColor(0xffffff);
		}
		Bitmap bm = DrawTools.drawStars(style, _density, _length, _index, getContext());
		setImageBitmap(bm);
	}
	
	public void forword(){
		 _index = _index + 1;
		_index = _index >= _length?(_length - 1):_index;
		setImageBitmap(DrawTools.drawStars(style, _density, _length, _index, getContext()));
	 }
	
	public void backword(){
		 _index = _index - 1;
		_index = _index < 0?0:_index;
		setImageBitmap(DrawTools.drawStars(style, _density, _length, _index, getContext()));
	 }
	
	public void go2(int pos){
		_index = pos;
		// Clamps to [0, length-1]: with length 3, pos 5 becomes 2 and pos -2 becomes 0.
		_index = _index < 0?0:(_index >= _length?(_length - 1):_index);
		setImageBitmap(DrawTools.drawStars(style, _density, _length, _index, getContext()));
	}

}
