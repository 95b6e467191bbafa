/*
 * Lays out a menu and a content pane side by side inside a horizontal scroll. Both are sized once
 * on the first measure. Scroll position 0 shows the menu, and mMenuWidth shows the content. isOpen
 * records which end the last settle or toggle chose, and a layout change restores that position.
 */
package com.norvavel.ule.member.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.norvavel.ule.member.R;

/**
 * 侧滑菜单：子视图是一个 LinearLayout，左边是菜单，右边是内容。
 * 菜单宽 = 屏宽 - rightPadding，开始时关闭（滚到内容处）。
 */
public class SlidingMenu extends HorizontalScrollView {
	private int mScreenWidth;
	private int mMenuRightPadding;
	private int mMenuWidth;
	private boolean once = false;
	private boolean isOpen = false;

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingMenu);
		// Without the rightPadding attribute the default is 50dp in pixels, for example 150px at
		// density 3.
		mMenuRightPadding = a.getDimensionPixelSize(R.styleable.SlidingMenu_rightPadding,
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
						context.getResources().getDisplayMetrics()));
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!once) {
			// Expects exactly one LinearLayout child that holds the menu first and the content
			// second.
			LinearLayout wrapper = (LinearLayout) getChildAt(0);
			View menu = wrapper.getChildAt(0);
			View content = wrapper.getChildAt(1);
			// Example: a 1080px screen with 150px padding gives a 930px menu, so the scroll range
			// is 930.
			mMenuWidth = mScreenWidth - mMenuRightPadding;
			menu.getLayoutParams().width = mMenuWidth;
			content.getLayoutParams().width = mScreenWidth;
			// The widths are set only once, so later measures keep them.
			once = true;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// After a layout change the scroll is reset to match isOpen, so the first layout starts
		// with the content showing.
		if (changed) {
			// 隐藏菜单
			scrollTo(isOpen ? 0 : mMenuWidth, 0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			// 滑过菜单宽度一半以上就打开，否则关闭
			if (getScrollX() >= mMenuWidth / 2) {
				smoothScrollTo(mMenuWidth, 0);
				isOpen = false;
			} else {
				smoothScrollTo(0, 0);
				isOpen = true;
			}
			// Consuming UP skips the scroll view's own fling handling, so only the settle scroll
			// runs.
			return true;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 打开或关闭菜单
	 */
	public void toggle() {
		// Flips isOpen together with the scroll target, keeping the flag in step with the drag
		// settle above.
		if (isOpen) {
			smoothScrollTo(mMenuWidth, 0);
			isOpen = false;
		} else {
			smoothScrollTo(0, 0);
			isOpen = true;
		}
	}
}
