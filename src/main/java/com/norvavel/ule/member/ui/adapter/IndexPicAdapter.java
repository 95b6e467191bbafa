/*
 * ViewPager adapter for a list of image urls. Each page is a LinearLayout wrapping one ImageView,
 * cached in childs by position and reused when the pager asks for that position again.
 * instantiateItem starts loading each page's image, and when page 0 finishes, its bitmap goes to
 * the OnImageBitmapLoadedLinstener. startLoadData runs only once and reloads every cached page
 * except page 0 with a listener that sets the bitmap directly. _mCount is kept equal to the data
 * size before each notifyDataSetChanged. reset clears the container, data and cache, while release
 * clears only data and cache.
 */
package com.norvavel.ule.member.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.norvavel.ule.api.base.util.UleLog;
import com.norvavel.ule.member.MemberApp;
import com.norvavel.ule.member.R;
import com.norvavel.ule.ui.view.image.ImageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IndexPicAdapter extends PagerAdapter {

    /**
     * Entries are removed only by reset and release. destroyItem just detaches the view, so a page
     * returning to view reuses its cached layout.
     */
    private Map<Integer, LinearLayout> childs;
    private List<String> _datas = new ArrayList<String>();
    private MemberApp _context;
    private OnChildClickLinstener _childClickLinstener;
    private OnImageBitmapLoadedLinstener _bmpLinstener;
    private ImageType imageType = ImageType.O;
    private static final String TAG = "IndexScrollAdapter";
    /** imageviewExId */
    public static final int IMAGE_VIEW_EX_ID = 1;
    /**
     * This is the value getCount returns; addData, addDatas and reset update it before notifying
     * the pager.
     */
    private int _mCount = 0;
    private boolean isFirstBmpLoaded = false;

    public IndexPicAdapter(Context ctx) {
        this.childs = new HashMap<Integer, LinearLayout>();
        // The context passed in must be the MemberApp instance, or the cast throws
        // ClassCastException.
        _context = (MemberApp) ctx;
    }

    public void addData(String url) {
        _datas.add(url);
        _mCount = _datas.size();
        this.notifyDataSetChanged();
    }

    public void addDatas(List<String> urls) {
        _datas.addAll(urls);
        _mCount = _datas.size();
        this.notifyDataSetChanged();
    }

    public void setImageType(ImageType image_type) {
        this.imageType = image_type;
    }

    public void setOnChildClickLinstener(OnChildClickLinstener l) {
        this._childClickLinstener = l;
    }

    public void setOnImageBitmapLoadedLinstener(OnImageBitmapLoadedLinstener l) {
        this._bmpLinstener = l;
    }

    @Override
    public int getCount() {
        return _mCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page layout itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        UleLog.debug(TAG, "destroyItem position: " + position);
        // Only detaches the layout; it stays in childs for reuse.
        container.removeView((LinearLayout) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        UleLog.debug(TAG, "instantiateItem position: " + position);
        // Captured by the click listener and the image callback, which run later.
        final int index = position;
        Log.d(TAG, "instantiateItem position: " + index);
        LinearLayout layout = childs.get(position);
        ImageView v;
        if (null == layout) {

            layout = new LinearLayout(_context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layout.setLayoutParams(layoutParams);
            layout.setGravity(Gravity.CENTER);
            v = new ImageView(_context);
            v.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            v.setLayoutParams(layoutParams1);
            // The fixed id lets a reused layout find its ImageView again at the else branch below.
            v.setId(IMAGE_VIEW_EX_ID);
            layout.addView(v);

            childs.put(position, layout);
        } else {
            v = (ImageView) layout.findViewById(IMAGE_VIEW_EX_ID);
        }

        // Set again on every instantiation. It reports the page index and the current count, e.g.
        // (view, 2, 5) on the third of five pages.
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (_childClickLinstener != null) {
                    _childClickLinstener.onChildClick(v, index, getCount());
                }
            }
        });

        // Placeholder background shown until the image arrives.
        v.setBackgroundResource(R.drawable.default_back);

        childs.put(position, layout);

        UleLog.error("loader", position + "***" + isFirstBmpLoaded);
        // Uses the display options held by MemberApp, so the loader itself places the bitmap in
        // the view.
        ImageLoader.getInstance().displayImage(_datas.get(index), v, _context.option, new SimpleImageLoadingListener() {

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // 第一张图的尺寸决定ViewPager的高
                if (index == 0 && _bmpLinstener != null) {
                    _bmpLinstener.onBitmapLoaded(loadedImage);
                }
            }
        });

        container.addView(layout);
        return layout;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
    }

    public LinearLayout getChild(int position) {
        return childs.get(position);
    }

    public void reset(ViewGroup view) {
        // Clears the given container as well, so pages still attached to the pager are removed
        // immediately.
        view.removeAllViews();
        _mCount = 0;
        _datas.clear();
        childs.clear();
        this.notifyDataSetChanged();
    }

    public void release() {
        _datas.clear();
        childs.clear();
    }

    /**
     * 开始加载除第一个以外的图片
     */
    public void startLoadData() {
        // One-shot guard: a second call returns at once. reset does not clear the flag, so later
        // data is never reloaded through this method.
        if (!isFirstBmpLoaded) {
            isFirstBmpLoaded = true;
        } else {
            return;
        }
        Set<Integer> keys = childs.keySet();
        Iterator<Integer> keyIter = keys.iterator();
        while (keyIter.hasNext()) {
            Integer position = keyIter.next();
            // 只开始加载第一个以外的图片
            if (position != 0) {
                LinearLayout layout = childs.get(position);
                ImageView uiv = (ImageView) layout.findViewById(IMAGE_VIEW_EX_ID);

                // Only pages already in childs are reloaded. Pages created later get their image
                // from instantiateItem. No display options are passed here, so onLoadingComplete
                // sets the bitmap itself.
                ImageLoader.getInstance().displayImage(_datas.get(position), uiv, new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        view.setBackgroundResource(R.drawable.default_back);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                            Bitmap loadedImage) {
                        ImageView v = (ImageView) view;
                        v.setImageBitmap(loadedImage);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }
                });
            }
        }
    }

    public interface OnChildClickLinstener {
        public void onChildClick(View view, int position, int count);
    }

    public interface OnImageBitmapLoadedLinstener {
        public void onBitmapLoaded(Bitmap bmp);
    }

}
