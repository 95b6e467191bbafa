/*
 * Builds a fixed title bar in code: a centred title text, a left image at the start edge, and a
 * right-aligned horizontal container holding two text buttons that start hidden. The constructors
 * create and attach all children once through init. The public setters then change text, images,
 * visibility and click listeners on those existing views. The right-side setters act on the first
 * right button and make it visible when text or a background image is assigned, and the bar ends
 * with an opaque light grey background.
 */
package com.norvavel.ule.member.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvavel.ule.member.R;

/**
 * 公共的hearBar
 * 
 */
public class HeaderBar extends RelativeLayout {
     /**
      * Title text, centred in the bar; both setTitle overloads replace its text.
      */
     private TextView center_view;
     private ImageView left_view;
     /**
      * First right button; it stays GONE until setRightText or setRightImage makes it visible.
      */
     private TextView right_view1;
     /**
      * Second right button, placed after the first with a small left margin; it starts hidden.
      */
     private TextView right_view2;
     
     public HeaderBar(Context context) {
    	 super(context);
    	 init(context);
     }
     
     public HeaderBar(Context context, AttributeSet attr) {
    	 // Delegates to the three-argument constructor, so init runs once on this path too.
    	 this(context, attr, 0);
     }
     
     public HeaderBar(Context context, AttributeSet attr, int defStyle) {
    	 super(context, attr, defStyle);
    	 init(context);
     }
     
     /**
      * Creates every child; it must run before any setter, since each setter dereferences one of
      * these fields.
      */
     private void init(Context context) {
    	 // One margin value offsets the left image from the left edge and the right container from
    	 // the right edge.
    	 int margin = getResources().getDimensionPixelSize(R.dimen.header_margin);
    	 center_view = new TextView(context);
    	 center_view.setText("标题");
    	 center_view.setTextSize(20);
	     LayoutParams tlp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
	    		 ViewGroup.LayoutParams.WRAP_CONTENT);
	     tlp.addRule(RelativeLayout.CENTER_IN_PARENT);
	     addView(center_view, tlp);
	     
	     // Full parent height lets the image span the bar vertically; with no alignment rule it
	     // sits at the left edge.
	     LayoutParams lparams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
	    		 ViewGroup.LayoutParams.MATCH_PARENT);
	     
		 left_view = new ImageView(context);
		 lparams.leftMargin = margin;
		 left_view.setImageResource(R.drawable.ic_launcher);
		 addView(left_view, lparams);
		 
		 // A new params object is needed because the previous one is now attached to the left
		 // image.
		 lparams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				 ViewGroup.LayoutParams.MATCH_PARENT);
		 LinearLayout rightContainer = new LinearLayout(context);
		 // The container is as tall as the bar, so this centres the shorter text buttons
		 // vertically.
		 rightContainer.setGravity(Gravity.CENTER_VERTICAL);
		 lparams.rightMargin = margin;
		 lparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		 addView(rightContainer,lparams);
		 
		 right_view1 = new TextView(context);
		 right_view1.setText("按钮一");
		 rightContainer.addView(right_view1);
		 // GONE rather than INVISIBLE, so a hidden button takes no width and the container wraps
		 // only the visible buttons.
		 right_view1.setVisibility(View.GONE);
		 LinearLayout.LayoutParams sublp = new LinearLayout.LayoutParams(
				 ViewGroup.LayoutParams.WRAP_CONTENT,
				 ViewGroup.LayoutParams.WRAP_CONTENT);
		 sublp.leftMargin = getResources().getDimensionPixelOffset(R.dimen.margin_5);
		 right_view2 = new TextView(context);
		 right_view2.setText("按钮二");
		 rightContainer.addView(right_view2, sublp);
		 right_view2.setVisibility(View.GONE);
		 
		 // Alpha byte ff makes the grey fully opaque.
		 setBackgroundColor(0xfff7f7f7);
     }
     
     public void setTitle(String title){
    	 center_view.setText(title);
     }
     
     public void setTitle(int titleResId){
    	 center_view.setText(getResources().getString(titleResId));
     }
     
     public void setLeftImage(int imgRid){
    	 left_view.setImageResource(imgRid);
     }
     
     public void setLeftImage(int imgRid, OnClickListener lclick){
    	 left_view.setImageResource(imgRid);
    	 setLeftViewClickListener(lclick);
     }
     
     public void setLeftImage(Drawable left, OnClickListener lclick){
    	 left_view.setImageDrawable(left);
    	 setLeftViewClickListener(lclick);
     }
     
     public void setLeftViewClickListener(OnClickListener lclick){
    	 left_view.setOnClickListener(lclick);
     }
     
     public void setRightText(String text){
    	 right_view1.setText(text);
    	 right_view1.setVisibility(View.VISIBLE);
     }
     
     public void setRightClick(OnClickListener rclick){
    	 right_view1.setOnClickListener(rclick);
     }
     
     public void setRightImage(int imgRid){
    	 // Sets the button's background, not a compound drawable, so the image is drawn to the
    	 // text view's bounds with any text on top.
    	 right_view1.setBackgroundResource(imgRid);
    	 right_view1.setVisibility(View.VISIBLE);
     }
     
     /**
      * Shows the text, then attaches the listener; the two calls touch separate state, so their
      * order does not matter.
      */
     public void setRightTextAndListener(String text, OnClickListener rclick){
    	 setRightText(text);
    	 setRightClick(rclick);
     }
     
     public void setRightImageAndListener(int imgRid, OnClickListener rclick){
    	 setRightImage(imgRid);
    	 setRightClick(rclick);
     }
     
     
}
