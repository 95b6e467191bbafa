/*
 * Image view that can draw white centred text in one or two lines instead of its image, plus a red
 * circular badge holding a count string in its upper right area. setText and setTexts store the
 * text, clear the image bitmap and compute draw positions. onMeasure sizes the view to the text
 * and shrinks the paints until it fits, and onSizeChanged recomputes the positions. onDraw paints
 * the text and the badge as their flags allow. Every text change restores the requested size from
 * mTextSize, because an earlier measure may have shrunk the paints.
 */
package com.norvavel.ule.member.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class WriteableImageView extends ImageView {

    /**
     * Sizes in dp; dp2Px converts them to pixels before use.
     */
    public static final int TEXT_BIG = 24;
    public static final int TEXT_MID = 16;
    public static final int TEXT_SMALL = 12;
	/**
	 * Gap in dp between the two text lines.
	 */
	public static final int TEXT_DIVIDER = 2;
    public static final int CIRCLE_RADIUS = 8;

    Context mContext;
    Paint mTextPaint;
    Paint mSubTextPaint;
    
    Paint mCountPaint;
    Paint mCirclePaint;
    String mStr;
    String mCountStr;
    String mSubStr;
    
    Point mTextPoint;
    Point mCountPoint;
    Point mCirclePoint;

    /**
     * Requested main text size in pixels, kept apart from the paint size that onMeasure may
     * reduce.
     */
    int mTextSize;
    /**
     * Flags read by onDraw; the clear methods reset only these and keep the stored strings.
     */
    boolean hasText;
    boolean hasCount;

    public WriteableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
		mTextPaint.setTextSize(dp2Px(TEXT_MID));
        // At density 2.75, dp2Px gives (int)(16 * 2.75 + 0.5) = 44 px.
        mTextSize = dp2Px(TEXT_MID);
        
        mSubTextPaint = new Paint();
        mSubTextPaint.setStyle(Paint.Style.STROKE);
        mSubTextPaint.setAntiAlias(true);
        mSubTextPaint.setColor(0xffffffff);
        mSubTextPaint.setTextAlign(Paint.Align.CENTER);
        // The second line is drawn at the main size divided by 1.2.
        mSubTextPaint.setTextSize((float) (dp2Px(TEXT_MID) / 1.2));
        
        mCountPaint = new Paint();
        mCountPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mCountPaint.setAntiAlias(true);
        mCountPaint.setColor(0xffffffff);
        mCountPaint.setTextAlign(Paint.Align.CENTER);
		mCountPaint.setTextSize(dp2Px(TEXT_SMALL));
        
        mCirclePaint = new Paint();
        mCirclePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setColor(0xFFFF0000);
        
        mTextPoint = new Point();
        mCountPoint = new Point();
        mCirclePoint = new Point();
    }

    public void setTextSize(int textSize) {
        mTextPaint.setTextSize(textSize);
        mSubTextPaint.setTextSize((float) (textSize / 1.2));
        mTextSize = textSize;
    }

    public void setText(String str) {
    	if(TextUtils.isEmpty(str)){
    		str = "";
    	}
    	
    	// Splits at the first newline only: "A\nB\nC" gives main "A" and sub "B\nC".
    	if(str.contains("\n")){
    		String mainText = str.substring(0,str.indexOf("\n"));
    		String subText = str.substring(str.indexOf("\n")+1 );
    		setTexts(mainText, subText);
    	} else{

    		// Resets both paints to the requested size, undoing any shrink from an earlier
    		// measure.
    		setTextSize(mTextSize);
    		mStr = str;
    		mSubStr = null;
    		// Before layout the width and height are 0; onSizeChanged recomputes the positions
    		// once the real size is known.
    		measurePoint(getWidth(), getHeight());
    		// Removes the image so only the text shows over the background.
    		setImageBitmap(null);
    		hasText = true;
    	}
    	
    }
    
    /**
     * 设置为两行，mStr在上面，mSubStr在下面
     * @param str
     * @param substr
     */
    public void setTexts(String str, String substr) {
        setTextSize(mTextSize);
        mStr = str;
        // Positions are recomputed here whenever there is a line to draw. With neither line they
        // are updated in the next onSizeChanged.
        if(!TextUtils.isEmpty(mStr) || !TextUtils.isEmpty(substr)){
        	mSubStr = substr;
        	measurePoint(getWidth(), getHeight());
        } else{
        	mSubStr = substr;
        }
        setImageBitmap(null);
        hasText = true;
    }

    public void setText(int resId) {
        setText(mContext.getString(resId));
    }

    public void clearText() {
        hasText = false;
    }
    
	public void setCount(String str) {
		// A null count becomes an empty string, so onDraw always has a string to draw.
		if(str  == null){
			mCountStr = "";
		} else{
			mCountStr = str;
		}
		hasCount = true;
	}

	public void clearCount() {
		hasCount = false;
	}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without main text the view measures as a plain ImageView.
        if (mStr == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            int textWidth = (int) mTextPaint.measureText(mStr);
            
            if(!TextUtils.isEmpty(mSubStr)){
            	int substrWidth = (int) mSubTextPaint.measureText(mSubStr);
            	textWidth = Math.max(textWidth, substrWidth);
            }
            
            int width;
            if (widthMode == MeasureSpec.EXACTLY) {
                width = widthSize;
            } else {
                // The width is the text width, capped by the spec size only for AT_MOST
                // (UNSPECIFIED sets no bound).
                width = widthMode == MeasureSpec.AT_MOST ? Math.min(textWidth, widthSize) : textWidth;
            }

            // shrink the text until it fits into the measured width
            while (textWidth > width) {
                // Each pass divides the size by 1.1 and truncates, so 44 becomes 40, then 36, then
                // 32; during this shrink the second line uses the size divided by 1.3, not the 1.2
                // from setTextSize.
                int textSize = (int) (mTextPaint.getTextSize() / 1.1);
                mTextPaint.setTextSize(textSize);
                mSubTextPaint.setTextSize((float) (textSize / 1.3));
                
                textWidth = (int) mTextPaint.measureText(mStr);
                if(!TextUtils.isEmpty(mSubStr)){
                	int substrWidth = (int) mSubTextPaint.measureText(mSubStr);
                	textWidth = Math.max(textWidth, substrWidth);
                }
            }

            int height;
            if (heightMode == MeasureSpec.EXACTLY) {
                height = heightSize;
            } else {
            	// Height is the main text size, plus the sub size and the divider when there is a
            	// second line.
            	height = (int) mTextPaint.getTextSize();
              
            	if(!TextUtils.isEmpty(mSubStr)){
            		int subHeight = (int) mSubTextPaint.getTextSize();
            		height = height + subHeight + dp2Px(TEXT_DIVIDER);
            	}
            	
                height = heightMode == MeasureSpec.AT_MOST ? Math.min(height, heightSize) : height;
            }

            setMeasuredDimension(width, height);
        }
    }

    private int dp2Px(int dp) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputes the positions for the new size so the text stays centred.
        measurePoint(w, h);
    }

    private void measurePoint(int w, int h) {
    	//第一行
    	if(TextUtils.isEmpty(mSubStr)){
	        mTextPoint.x = w / 2;
	        // Ascent is negative, so subtracting the average of descent and ascent puts the
	        // baseline below the middle by half the glyph height.
	        mTextPoint.y = (int) (h / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2);
    	} else{
    		mTextPoint.x = w/2;
    		int fontHeight = (int)(mTextPaint.getTextSize() + mSubTextPaint.getTextSize());
    		// The two-line block starts at (h - both sizes - divider) / 2, and subtracting the
    		// negative ascent moves down to the first baseline; with h=100, sizes 44 and 36.67 and
    		// a 6 px divider, the block starts at (100 - 80 - 6) / 2 = 7.
    		mTextPoint.y = (int) ((h - fontHeight - dp2Px(TEXT_DIVIDER))/2 - mTextPaint.ascent());
    	}
    	
    	// The division comes first: w=100 gives 100/4 = 25, times 3 = 75.
    	mCirclePoint.x = w/4*3;
    	mCirclePoint.y = h/4;
    	
    	mCountPoint.x = mCirclePoint.x;
    	// Centres the count text vertically on the circle centre with the same ascent and descent
    	// rule as the single-line title.
    	mCountPoint.y = (int) (mCirclePoint.y + (-mCountPaint.descent() - mCountPaint.ascent()) / 2);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasText) {
            canvas.drawText(mStr, mTextPoint.x, mTextPoint.y, mTextPaint);
            
            //如果有第二行，写第二行
            if(!TextUtils.isEmpty(mSubStr)){
            	// The second baseline sits one sub text size plus the divider below the first.
            	int yPosition = (int)(mTextPoint.y + mSubTextPaint.getTextSize() + dp2Px(TEXT_DIVIDER));
            	canvas.drawText(mSubStr, mTextPoint.x, yPosition, mSubTextPaint);
            }            
        }

		if (hasCount) {
			// The radius is converted from dp on every draw.
			canvas.drawCircle(mCirclePoint.x, mCirclePoint.y, dp2Px(CIRCLE_RADIUS), mCirclePaint);
			canvas.drawText(mCountStr, mCountPoint.x, mCountPoint.y, mCountPaint);
		}
    }
}
