/*
 * Fills coupon list rows from CouponsInfo, showing amount, batch name, remark and expiry date in
 * the coupons_list_item layout. Row backgrounds rotate through three styles by position. A row
 * whose batch name is "手机充值券" always gets a fourth style instead.
 */
package com.norvavel.ule.member.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.norvavel.ule.common.member.domain.CouponsInfo;
import com.norvavel.ule.member.MemberApp;
import com.norvavel.ule.member.R;
import com.norvavel.ule.member.util.ValueUtils;

import java.util.List;

public class CouponsAdapter extends AbsBaseAdapter<CouponsInfo> {

    ImageLoadingListener listener = new ImageLoadingListener() {

        @Override
        public void onLoadingStarted(String imageUri, View view) {
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        }
    };

    /**
     * Every row uses the coupons_list_item layout.
     */
    public CouponsAdapter(Context context, List<CouponsInfo> datas) {
        super(context, datas, R.layout.coupons_list_item);
    }

    @Override
    public void initViews(ViewHolder holder, final CouponsInfo coupons) {
        RelativeLayout coupons_item_base = (RelativeLayout) holder.getView(R.id.coupons_item_base);
        TextView coupons_price = (TextView) holder.getView(R.id.coupons_price);
        TextView coupons_name = (TextView) holder.getView(R.id.coupons_name);
        TextView coupons_remark = (TextView) holder.getView(R.id.coupons_remark);
        TextView coupons_date = (TextView) holder.getView(R.id.coupons_date);

        if (ValueUtils.isNotEmpty(coupons)) {
            // The string concatenation turns a null field into the text "null" rather than
            // failing.
            coupons_price.setText("" + coupons.amount);
            coupons_name.setText("" + coupons.batchName);
            coupons_remark.setText("" + coupons.remark);
            coupons_date.setText("" + coupons.expireDate);
            // 按位置轮流使用三种背景
            if (holder.getmPosition() % 3 == 0) {
                // The three branches cover every remainder of a non-negative position, e.g.
                // position 4 gives 4 % 3 = 1 and the coupon_type02 background.
                coupons_item_base.setBackgroundResource(R.drawable.coupon_type01);
            } else if (holder.getmPosition() % 3 == 1) {
                coupons_item_base.setBackgroundResource(R.drawable.coupon_type02);
            } else if (holder.getmPosition() % 3 == 2) {
                coupons_item_base.setBackgroundResource(R.drawable.coupon_type03);
            }

            // Runs after the rotation so it overrides whichever background was just set.
            if (coupons.batchName.equals("手机充值券")) {
                coupons_item_base.setBackgroundResource(R.drawable.coupon_type04);
            }
        }
    }

    private Uri Res2Uri(int resId) {
        return Uri.parse("android.resource://" + MemberApp.getApp().getPackageName() + "/" + resId);
    }

}
