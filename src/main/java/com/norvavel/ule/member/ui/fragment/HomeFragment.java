/*
 * Runs a member home screen with three parts: a profile header, a banner carousel and a coupon
 * list. The profile header shows name, card number, station, points and a round avatar. initView
 * finds the views, sizes the banner pager and loads banner items from a one-hour preference cache
 * or from the network. loadData starts the profile and coupon requests, whose callbacks fill the
 * views and toggle the loading indicator. Tapping the avatar opens a camera/album dialog; the
 * picture manager hands the chosen file to an upload that swaps in the new avatar. The profile
 * response (loginItem) feeds the dial button, and picData maps banner pages to click actions.
 */
package com.norvavel.ule.member.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.norvavel.ule.api.base.httptaskresult;
import com.norvavel.ule.api.base.service.AsyncIndexFeaturedGetService;
import com.norvavel.ule.api.base.service.AsyncIndexFeaturedGetService.IndexFeaturedGetServiceLinstener;
import com.norvavel.ule.api.base.util.UleLog;
import com.norvavel.ule.api.member.service.AsyncGetPersonInfoService;
import com.norvavel.ule.api.member.service.AsyncQueryCouponService;
import com.norvavel.ule.api.member.service.AsyncUploadPictureService;
import com.norvavel.ule.common.base.domain.IndexFeatureInfo;
import com.norvavel.ule.common.base.domain.IndexItemInfo;
import com.norvavel.ule.common.member.domain.CouponsInfo;
import com.norvavel.ule.common.member.domain.CouponsModel;
import com.norvavel.ule.common.member.domain.LoginSingleModle;
import com.norvavel.ule.common.member.domain.UpdatePhotoModel;
import com.norvavel.ule.liberary.UleTakePic.Manager.UleTakePicManager;
import com.norvavel.ule.liberary.UleTakePic.Manager.UleTakePicManager.UleTakePicManagerEventLinster;
import com.norvavel.ule.log.UleMobileLog;
import com.norvavel.ule.member.R;
import com.norvavel.ule.member.base.AbsBaseFragment;
import com.norvavel.ule.member.dialog.DownPopupDialog;
import com.norvavel.ule.member.ui.Action;
import com.norvavel.ule.member.ui.activity.LoginActivity;
import com.norvavel.ule.member.ui.adapter.CouponsAdapter;
import com.norvavel.ule.member.ui.adapter.IndexPicAdapter;
import com.norvavel.ule.member.ui.adapter.IndexPicAdapter.OnChildClickLinstener;
import com.norvavel.ule.member.ui.adapter.IndexPicAdapter.OnImageBitmapLoadedLinstener;
import com.norvavel.ule.member.ui.widget.ChildViewPager;
import com.norvavel.ule.member.ui.widget.Indicator;
import com.norvavel.ule.member.util.CircleImageTool;
import com.norvavel.ule.member.util.UtilTools;
import com.norvavel.ule.member.util.ValueUtils;
import com.norvavel.ule.ui.view.image.ImageType;
import com.norvavel.ule.ui.view.image.UleImageView;
import com.norvavel.ule.ui.view.image.UleImageView.OnImageLoadCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides its own header buttons, it receives banner page changes to move the indicator and banner
 * image clicks that become activity launches.
 */
public class HomeFragment extends AbsBaseFragment implements OnClickListener,OnPageChangeListener,OnChildClickLinstener{
	public static final String TAG = HomeFragment.class.getSimpleName();
	private TextView home_menu,home_message,home_title;

	/**图片开始的高*/
	private int mPicHeight;
	/**图片开始的宽*/
	private int mPicWidth;
	/** 设置PopupDialog按钮及监听器*/
	private Button mPictureBN,mAlbumBN,mCancelBn;
	/** 修改头像的弹出对话框*/
	private DownPopupDialog edit;
	/** UleTakePicManager对象*/
	private UleTakePicManager mUleTPM;
	/**
	 * Null until a profile request returns 0000; the dial button ignores taps while it is null.
	 */
	private LoginSingleModle loginItem;
	private UleImageView personal_userIcon_iv;
	private TextView person_name;//用户名字
	private TextView person_card;//用户卡号
	private TextView person_station;//邮政分局
	private TextView store_call;//邮政电话
	private TextView store_score;//委托积分
	private TextView postal_score;//邮政积分
	/**
	 * Hidden when the profile has no postal customer record.
	 */
	private TextView fen_lab;//邮政积分标签
	
	/**
	 * 轮播图片区域
	 */
	private RelativeLayout home_banner;
	private ChildViewPager home_viewpager;
	private Indicator home_indicator;
	/**
	 * Banner items left after version filtering, in page order; banner clicks index into it by
	 * page position, so it must match the images added to picAdapter.
	 */
	private List<IndexItemInfo> picData;
	private IndexPicAdapter picAdapter;
	
	/**
	 * Assigned from the host activity in onAttach; the menu and message buttons call it.
	 */
	private onHomeMenuListener mListener;
	/**
	 * Set once the pager has been resized to the first loaded banner bitmap, so later bitmaps
	 * don't change the height again.
	 */
	private boolean _reSized=false;
	
	private LinearLayout home_coupons_list,home_coupons_empty;//优惠卷
	private TextView home_coupons;//优惠卷个数
	private ListView home_listview;
	/**
	 * Replaced by the coupon list from a successful response before it is handed to a new adapter.
	 */
	private List<CouponsInfo> datas = new ArrayList<CouponsInfo>();
	private CouponsAdapter adapter;
	
	/**
	 * Created with the looper of the thread that constructs the fragment; reSize posts its layout
	 * change here.
	 */
	Handler handler = new Handler();
	/**
	 * setFetchView calls getActivity, so this needs the fragment attached; crop sizes and the
	 * picture manager are prepared before the content layout is set.
	 */
	@Override
	protected void createView() {
		setFetchView();
		initUleTakePicManagerInfo();
		setContentLayout(R.layout.home_fragment);
	}
	
	private void setOnHomeMenuListener(onHomeMenuListener listener){
		mListener=listener;
	}
	
	/**
	 * Must be implemented by the host activity, as onAttach enforces by casting.
	 */
	public interface onHomeMenuListener {
		void onMenu();
		void onMessage();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host without this interface fails at attach time with a ClassCastException that
			// names the activity.
			mListener = (onHomeMenuListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnArticleSelectedListener");
		}
	}

	@Override
	protected void initView(View view) {
		home_menu = (TextView) view.findViewById(R.id.home_menu);
		home_title = (TextView) view.findViewById(R.id.home_title);
		home_message = (TextView) view.findViewById(R.id.home_message);
		home_menu.setOnClickListener(this);
		home_message.setOnClickListener(this);
		personal_userIcon_iv = (UleImageView)view.findViewById(R.id.personal_userIcon_iv);
		person_name=(TextView)view.findViewById(R.id.person_name);
		person_card=(TextView)view.findViewById(R.id.person_card);
		person_station=(TextView)view.findViewById(R.id.person_station);
		store_call=(TextView)view.findViewById(R.id.store_call);
		store_score=(TextView)view.findViewById(R.id.store_score);
		postal_score=(TextView)view.findViewById(R.id.postal_score);
		fen_lab=(TextView)view.findViewById(R.id.fen_lab);
		// Registers the avatar and phone click handling, so it must run after those views are
		// found.
		initCondition();
		home_banner=(RelativeLayout)view.findViewById(R.id.home_banner);
		home_viewpager=(ChildViewPager)view.findViewById(R.id.home_viewpager);
		home_indicator=(Indicator)view.findViewById(R.id.home_indicator);
		home_indicator.setStyle(2);
		
		home_coupons_list=(LinearLayout)view.findViewById(R.id.home_coupons_list);
		home_coupons_empty=(LinearLayout)view.findViewById(R.id.home_coupons_empty);
		// Both coupon panels stay hidden until a getCoupon callback chooses which one to show.
		home_coupons_list.setVisibility(View.GONE);
		home_coupons_empty.setVisibility(View.GONE);
		home_coupons=(TextView)view.findViewById(R.id.home_coupons);
		home_listview=(ListView)view.findViewById(R.id.home_listview);
		
		// Gives the pager a provisional height before any banner image has loaded.
		setPagerDefaultHeight();//设置ViewPager默认高
		
		setListener();
		// Shows cached banners at once if fresh ones exist, otherwise requests them.
		getBannerData();
		
	}

	/**
	 * Uses a 720:320 aspect ratio on screen width; for example a 1080 px wide screen gives
	 * 1080*320/720 = 480 px. The cast requires the pager's parent to be a RelativeLayout.
	 */
	private void setPagerDefaultHeight(){
		LayoutParams params=(LayoutParams) home_viewpager.getLayoutParams();
		int w=getResources().getDisplayMetrics().widthPixels;
		int h=w*320/720;
		params.height=h;
		home_viewpager.setLayoutParams(params);
	}
	
	private void setListener(){
		home_viewpager.setOnPageChangeListener(this);
		picAdapter=new IndexPicAdapter(app);
		picAdapter.setOnImageBitmapLoadedLinstener(new OnImageBitmapLoadedLinstener() {
			
			@Override
			public void onBitmapLoaded(Bitmap bmp) {
				// Keeps the bitmap's aspect ratio at full screen width: a 640x300 image on a 1080
				// px screen gives 1080*300/640 = 506 px after integer division.
				if(!_reSized){
					int bW = bmp.getWidth();
					int bH = bmp.getHeight();
					int sW = getResources().getDisplayMetrics().widthPixels;
					int h = sW*bH/bW;
					reSize(h);
				}
			}
		});
		picAdapter.setOnChildClickLinstener(this);
		home_viewpager.setAdapter(picAdapter);
	}
	
	private void reSize(final int height){
		// Zero delay still defers the change to a later turn of the handler's queue instead of
		// editing layout params inside the image load callback.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				ViewGroup.LayoutParams mLayoutParams = home_viewpager.getLayoutParams();
				mLayoutParams.width=LayoutParams.MATCH_PARENT;
				mLayoutParams.height=height;
				home_viewpager.setLayoutParams(mLayoutParams);
				// The flag flips only after the new height has been applied.
				_reSized=true;
			}
		}, 0);
	}
	
	private void initCondition() {
		personal_userIcon_iv.setOnClickListener(this);
		personal_userIcon_iv.setOnImageLoadCallback(new OnImageLoadCallback() {
			
			@Override
			public Bitmap handleBitmap(ImageView imageView, Drawable drawable) {
				//传递bitmap到UeImageView
				BitmapDrawable bd = (BitmapDrawable)drawable;
				// Each loaded avatar drawable is cast to BitmapDrawable and replaced by a circular
				// bitmap before display.
				return CircleImageTool.getCircleBitmap(bd.getBitmap(), getActivity());//处理头像圆形
			}
		});
		
		store_call.setOnClickListener(this);
	}
	
	/**
	 * Each request shows the loading indicator on start and ends it in its own callbacks.
	 */
	@Override
	protected void loadData() {
		//获取用户的个人信息
		getPersonInfo();
		//获取我的优惠卷
		getCoupon();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_menu:
			mListener.onMenu();
			break;
		case R.id.home_message:
			mListener.onMessage();
			break;
		case R.id.personal_userIcon_iv://打开编辑框
			openEditDialog();
			break;
		case R.id.store_call://拨打电话
			// The number comes from the profile response, so taps before it has arrived do
			// nothing.
			if(loginItem==null){
				//个人信息尚未加载
				break;
			}
			Uri uri = Uri.parse("tel:"+loginItem.villagePostalStation.mobileNumber);
			// ACTION_DIAL opens the dialer with the number filled in but does not place the call.
			Intent intent = new Intent(Intent.ACTION_DIAL, uri); 
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 点击编辑按钮调出修改对话框
	 */
	private void openEditDialog() {
		// A fresh dialog is built on each tap and stored in edit, so clickListener always
		// dismisses the one currently shown.
		edit = new DownPopupDialog(getActivity());
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.personal_edit_dialog_layout, null);
		edit.addContentView(view);
		mPictureBN = (Button)view.findViewById(R.id.editDialog_picture_BN);
		mAlbumBN = (Button)view.findViewById(R.id.editDialog_album_BN);
		mCancelBn = (Button)view.findViewById(R.id.editDialog_cancel_BN);
		
		mPictureBN.setOnClickListener(clickListener);
		mAlbumBN.setOnClickListener(clickListener);
		mCancelBn.setOnClickListener(clickListener);

		edit.show();
	}
	
	/**
	 * 初始化UleTakePicManager对象
	 */
	private void initUleTakePicManagerInfo() {
		// The manager's events drive the shared loading indicator, and the path of the picked or
		// captured file is passed to getData2Net for upload.
		mUleTPM = UleTakePicManager.newUleTakePicManagerInstance();
		mUleTPM.setUleTakePicManagerEventLinster(new UleTakePicManagerEventLinster(){

			@Override
			public void onStartDialogEventLinster(Activity aty) {
				app.startLoading(aty);
			}

			@Override
			public void onReturnBackData(String fileStr, byte[] buffers) {
			}

			@Override
			public void onGetData2Net(String fileStr) {
				getData2Net(fileStr);
			}

			@Override
			public void onEndDialogEventLinster() {
				app.endLoading();
			}
			
		});
	}
	
	/**
	 * 上传拍照或从相册选择的图片
	 */
	private void getData2Net(String fileStr) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddhhmmssssssssssss");
		// The upload file name is the current time formatted with the pattern above plus a .jpg
		// suffix.
		String name = dateFormat.format(new Date(System.currentTimeMillis()))+".jpg";
		AsyncUploadPictureService service = new AsyncUploadPictureService(
				app.config.SERVER_ULE,app.appinfo,app.user,app.dev.deviceInfo,
				fileStr,name);
		service.setUploadPictureServiceListener(new AsyncUploadPictureService.UploadPictureServiceListener() {
					
			@Override
			public void Success(httptaskresult result, UpdatePhotoModel item) {
				app.endLoading();
				if (item == null) {
					showToast("网络错误");
				} else {
					// On 0000 the avatar switches to the returned URL and the manager is told the
					// upload succeeded; any other code shows the server message and reports
					// failure to the manager.
					if (item.returnCode.equals("0000")) {
						//return code=0000是上传成功
						personal_userIcon_iv.setImageUrl(item.imageUrl,ImageType.O);
						mUleTPM.onSuccessConveyData2Net(item.imageUrl);
					} else {
						showToast(item.returnMessage);
						mUleTPM.onFailConvyData2Net();
					}
				}
			}
					
			@Override
			public void Start(httptaskresult result) {
				app.startLoading(getActivity());
			}
					
			@Override
			public void Failure(httptaskresult result) {
				app.endLoading();
			}
		});
		//启动服务
		try {
			// Exceptions thrown while starting the request are only printed.
			service.getData();
		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}

	/**
	 * 设置获取手机宽高
	 */
	private void setFetchView() {
		// Computes the crop size passed to the camera and album pickers: a 320:225 box at full
		// screen width, shrunk if it is taller than the screen minus two 50 dp bars.
		mPicWidth = UtilTools.getDisplayWidth(getActivity());
		mPicHeight = UtilTools.getDisplayHeight(getActivity());
		// Example on a 1080x1920 screen: if the two bars take 300 px, tempH is 1620 and h =
		// 225*1080/320 = 759, which fits, so the crop is 1080x759.
		int tempH = mPicHeight - UtilTools.dip2Px(getActivity(), 50) - UtilTools.dip2Px(getActivity(), 50);
		int w = 320*tempH/225;
		int h = 225*mPicWidth/320;
		if(h<=tempH){
			mPicHeight = h;
		}else if(h>tempH){
			mPicHeight = tempH;
			mPicWidth = w;
		}
	}
	
	/**
	 * 获取个人信息
	 */
	private void getPersonInfo() {
		AsyncGetPersonInfoService service = new AsyncGetPersonInfoService(
				app.config.SERVER_ULE,app.appinfo,app.user,app.dev.deviceInfo);
		service.setGetPersonInfoServiceListener(new AsyncGetPersonInfoService.GetPersonInfoServiceListener() {
					
			@Override
			public void Success(httptaskresult result, LoginSingleModle item) {
				app.endLoading();
				if (item == null) {
					showToast("网络错误");
				} else {
					// Only 0000 counts as success; the response is then kept in loginItem for the
					// dial button before the header is filled.
					if (item.returnCode.equals("0000")) {
						//return code=0000表示获取成功
						loginItem = item;

						person_name.setText(item.customerInfo.customerName);
						person_card.setText("卡号 "+item.customerInfo.cardNum);
						person_station.setText(item.villagePostalStation.stationName);
						store_score.setText(item.customerInfo.integral);
						// With no postal customer the label hides and a no-points text shows; with
						// a customer whose integral is empty, the existing text is left.
						if(item.postCustomer!=null){
							if(!TextUtils.isEmpty(item.postCustomer.integral)){
								postal_score.setText(item.postCustomer.integral);
							}
						}else{
							postal_score.setText("暂无积分");
							fen_lab.setVisibility(View.GONE);
						}
						//有图片的话
						if(!TextUtils.isEmpty(item.customerInfo.imageUrl)){
							personal_userIcon_iv.setImageUrl(item.customerInfo.imageUrl,ImageType.O);
						}
					} else {
						// Code 0001 passes silently here; getCoupon reacts to the same code by
						// sending the user to login.
						if(!"0001".equals(item.returnCode)){
							showToast(item.returnMessage);
						}
					}
				}
			}
					
			@Override
			public void Start(httptaskresult result) {
				app.startLoading(getActivity());
			}
					
			@Override
			public void Failure(httptaskresult result) {
				app.endLoading();
			}
		});
		try {
			service.getData();
		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}
	
	/**
	 * 编辑框中各按钮的点击处理
	 */
	private OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Each button first dismisses the dialog if it is showing; camera and album both
			// receive the crop size computed in setFetchView, and the camera also gets a temporary
			// file path.
			switch (v.getId()) {
			case R.id.editDialog_picture_BN://拍照
				if (edit.isShowing()) {
					edit.dismiss();
				}	
				//拍照
				mUleTPM.openCamera4Pic(getActivity(),UtilTools.getTempPath(getActivity()), true, mPicWidth, mPicHeight);
				break;
			case R.id.editDialog_album_BN://从相册中选择
				if (edit.isShowing()) {
					edit.dismiss();
				}
				
				//从相册中选择
				mUleTPM.openAlbum4Pic(getActivity(), true, mPicWidth, mPicHeight);
				
				break;
			case R.id.editDialog_cancel_BN://取消
				if (edit.isShowing()) {
					edit.dismiss();
				}
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * 我的优惠卷
	 */
	private void getCoupon() {
		// Queries coupons for the current user's ID; every failure path shows the empty panel
		// instead of the list.
		AsyncQueryCouponService service = new AsyncQueryCouponService(
				app.config.SERVER_ULE,app.appinfo,app.user,app.dev.deviceInfo,app.user.userID);
		service.setQueryCouponServiceListener(new AsyncQueryCouponService.QueryCouponServiceListener() {
					
			@Override
			public void Success(httptaskresult result, CouponsModel item) {
				app.endLoading();
				if (item == null) {
					showToast("网络错误");
					home_coupons_list.setVisibility(View.GONE);
					home_coupons_empty.setVisibility(View.VISIBLE);
				} else {
					if (item.returnCode.equals("0000")) {
						int size=item.coupons.size();
						System.out.println("item.coupons.size()=="+item.coupons.size());
						// The heading shows the count even when it is zero.
						home_coupons.setText("我的优惠券（"+size+"）");
						if(size==0){
							
							home_coupons_list.setVisibility(View.GONE);
							home_coupons_empty.setVisibility(View.VISIBLE);
						}else{
							home_coupons_list.setVisibility(View.VISIBLE);
							home_coupons_empty.setVisibility(View.GONE);
							datas=item.coupons;
							adapter=new CouponsAdapter(getActivity(),datas);
							home_listview.setAdapter(adapter);
							// Fixes the list's height to fit all rows, so every coupon is laid out
							// at once.
							setListViewHeightBasedOnChildren(home_listview);
						}
					} else {
						// Code 0001 opens the login screen and finishes the host activity.
						if("0001".equals(item.returnCode)){
							goActy(LoginActivity.class);
							getActivity().finish();
						}else{
							showToast(item.returnMessage);
							home_coupons_list.setVisibility(View.GONE);
							home_coupons_empty.setVisibility(View.VISIBLE);
						}
					}
				}
			}
					
			@Override
			public void Start(httptaskresult result) {
				app.startLoading(getActivity());
			}
					
			@Override
			public void Failure(httptaskresult result) {
				app.endLoading();
				home_coupons_list.setVisibility(View.GONE);
				home_coupons_empty.setVisibility(View.VISIBLE);
			}
		});
		
		try {
			service.getData();
		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}
	
	
	/**
	 * Runs only while picData is null, so after banners are bound further calls neither read the
	 * cache nor hit the network.
	 */
	public void getBannerData(){
		UleLog.debug(TAG,"getData");
		if(picData==null){
			boolean hasCacheData=getCacheData(app.config.INDEX_BANNER);//检查缓存数据
			if(!hasCacheData){
				getViewPagerIndexData();
			}
		}
	}
	/**
	 * 检查缓存是否有数据，
	 * **/
	private boolean getCacheData(String key){
		// Returns true when a fresh cached response exists and could be parsed, whether or not its
		// content was bound.
		UleLog.debug(TAG,"getCacheData");
		boolean hasData=false;
		//先检查缓存是否有数据，及是否超时
		try{
			// The save time is kept under key plus "_time"; a missing or non-numeric value throws
			// and is treated as no cache.
			long cacheTime=Long.valueOf(app.getSharedPreferences(key+"_time"));
			long now=System.currentTimeMillis();
			long subTime=now-cacheTime;
			// One hour is 3,600,000 ms; for example data saved 30 minutes ago (1,800,000 ms) is
			// still used, while older data is removed and reported as absent.
			if(subTime>1*60*60*1000){
				//超过1小时
				app.removeSharedPreferences(key);
				return hasData;
			}
		}catch(Exception e){
			return hasData;
		}
		String data=app.getSharedPreferences(key);
		if(data!=null){
			try {
				JSONObject json=new JSONObject(data);
				// Only the banner key is parsed into banner items, and only a 0000 response is
				// bound, though any parseable JSON still counts as cached.
				if(key.equals(app.config.INDEX_BANNER)){
					IndexFeatureInfo info=new IndexFeatureInfo(json);
					if(info.returnCode.equals("0000")){
						bindPicData(info);
					}
				}
				hasData=true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return hasData;
	}
	
	private void getViewPagerIndexData(){
		//首页轮播活动
		AsyncIndexFeaturedGetService getService=new AsyncIndexFeaturedGetService(app.config.SERVER_EXTRA, app.appinfo, app.user,app.dev.deviceInfo, "","",app.dev.deviceInfo.deviceinfojson(), app.config.INDEX_BANNER);
		getService.setIndexFeaturedGetServiceLinstener(new IndexFeaturedGetServiceLinstener() {
			
			@Override
			public void Success(httptaskresult result, IndexFeatureInfo item) {
				
				if(item==null){
					showToast("网络错误");
					return;
				}
				if(item.returnCode.equals("0000")){
					if(item.returnCode.equals("0000")){
						// The raw response text and the current time are saved so getCacheData can
						// reuse them for an hour.
						String ret=(String)result.Response;
						app.setSharedPreferences(app.config.INDEX_BANNER, ret);
						app.setSharedPreferences(app.config.INDEX_BANNER+"_time", String.valueOf(System.currentTimeMillis()));
						System.out.println("item.indexInfo.size()=="+item.indexInfo.size());
						bindPicData(item);
					}
				}else{
					showToast(item.returnMessage);
				}
			}
			
			@Override
			public void Start(httptaskresult result) {
				
			}
			
			@Override
			public void Failure(httptaskresult result) {
				showToast("网络错误");
			}
		});
		try {
			// Exceptions thrown while starting this request are ignored.
			getService.getData();
		} catch (Exception e1) {
		}
	}
	
	/**
	 * Rebuilds the carousel from a response: filters items by app version, then refills the
	 * adapter or hides the banner when nothing is left.
	 */
	private void bindPicData(IndexFeatureInfo item){
		UleLog.debug(TAG,"bindBigData");
		picData=matchInfo(item.indexInfo);
		if(ValueUtils.isListNotEmpty(picData)){
			
			home_banner.setVisibility(View.VISIBLE);
			System.out.println("picData.size()=="+picData.size());
			// Clears the adapter's previous images so a rebind doesn't append to the old set.
			picAdapter.release();
			int total=picData.size();
			for(int i=0;i<total;i++){
				UleLog.error(TAG,picData.get(i).imgUrl);
				picAdapter.addData(picData.get(i).imgUrl);
			}
			// Setting the adapter again makes the pager rebuild its pages from the refilled data.
			home_viewpager.setAdapter(picAdapter);
			// Indicator is reset to one dot per image with the first selected, matching the
			// pager's move to page 0.
			home_indicator.reSet(total, 0);
			if(total>=0){
				home_viewpager.setCurrentItem(0);
			}
		}else{
			home_banner.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Keeps items whose version range includes this app's versionCode. Only the part before the
	 * first '&' counts, and only when the string contains an '&'.
	 */
	private List<IndexItemInfo> matchInfo(List<IndexItemInfo> infos){
		List<IndexItemInfo> itemInfos = new ArrayList<IndexItemInfo>();
		if (infos != null && infos.size() > 0) {
			int size = infos.size();
			System.out.println("size()=="+size);
			for (int i = 0; i < size; i++) {
				try {
					String[] min_versions=infos.get(i).min_version.split("&");
					String[] max_versions=infos.get(i).max_version.split("&");
					String value_min_version=null;
					String value_max_version=null;
					// An item is added only when a minimum is present and versionCode is at least
					// it; e.g. min "10&a" with versionCode 15 adds it, while min "10" with no '&'
					// never does.
					if(min_versions.length>1){
						value_min_version=min_versions[0];
					}
					System.out.println("value_min_version=="+value_min_version);
					System.out.println("app.packageinfo.versionCode=="+app.packageinfo.versionCode);
					if(!TextUtils.isEmpty(value_min_version)){
						if(app.packageinfo.versionCode>=Integer.parseInt(value_min_version)){
							//包含
							itemInfos.add(infos.get(i));
						}
					}
					System.out.println("itemInfos.size()=min_versions="+itemInfos.size());
					if(max_versions.length>1){
						value_max_version=max_versions[0];
					}
					if(!TextUtils.isEmpty(value_max_version)){
						// An item above its maximum is removed again; e.g. max "20&b" with
						// versionCode 25 drops an item added above. Removal goes through equals on
						// the list element.
						if(app.packageinfo.versionCode>Integer.parseInt(value_max_version)){
							//不包含
							if(itemInfos!=null&&itemInfos.size()>0){
								try {
									itemInfos.remove(infos.get(i));
								} catch (Exception e) {
									UleLog.excaption(e);
								}
							}
						}
					}
				} catch (Exception e) {
					// A null version field or a non-numeric number skips just that item; the loop
					// continues with the next.
					UleLog.excaption(e);
				}
			}
		}
		System.out.println("itemInfos.size()=="+itemInfos.size());
		return itemInfos;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int pos) {
		// Keeps the indicator dot in step with the page the pager settles on.
		home_indicator.go2(pos);
	}

	@Override
	public void onChildClick(View v, int position, int length) {
		//埋点
		UleMobileLog.onClick(getActivity(), "", "大banner", picData.get(position).title, app.user.userID);
		Action act=null;
		try {
			// If building the Action throws, act stays null and jump returns without navigating.
			act = new Action(getActivity(),picData.get(position));
		} catch (Exception e) {
			e.printStackTrace();
		}
		jump(act);
	}
	
	public void jump(Action act) {
		if (act == null) {
			return;
		}
		try {
			// The target activity is loaded by its class name; an unknown name is printed and no
			// navigation happens.
			Class actyClass = Class.forName(act.actyName);
			Intent intent = new Intent(getActivity(), actyClass);
			if (act.parameters != null && act.parameters.size() > 0) {
				Bundle bundle = new Bundle();
				Iterator iterator = act.parameters.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iterator.next();
					String key = entry.getKey();
					// Each parameter value is cast to String before going into the Bundle, so
					// every value must be a String.
					String value = (String) entry.getValue();
					bundle.putString(key, value);
				}
				// Parameters travel as one nested Bundle under the "bundle" extra; no extra is
				// added when there are none.
				intent.putExtra("bundle", bundle);
			}
			getActivity().startActivity(intent);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * listview高度
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {            
         // Measures every row the adapter produces to give the list a height that shows them all;
         // the adapter must be a CouponsAdapter because of the cast.
         CouponsAdapter listAdapter = (CouponsAdapter)listView.getAdapter();               
         if (listAdapter == null) {                    
                 return;              
         }                          
         int totalHeight = 0;          
         for (int i = 0,len = listAdapter.getCount(); i < len; i++) { //listAdapter.getCount()返回数据项的数目                  
                 View listItem = listAdapter.getView(i, null, listView);
                 // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
                 // natural height.
                 listItem.measure(0, 0);  //计算子项View 的宽高                   
                 totalHeight += listItem.getMeasuredHeight();  //统计所有子项的总高度                 
         }                      
         ViewGroup.LayoutParams params = listView.getLayoutParams();                 
         // Adds one divider between each pair of rows: three 120 px rows with a 2 px divider give
         // 360 + 2*2 = 364 px.
         params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));//listView.getDividerHeight()获取子项间分隔符占用的高度                 
         listView.setLayoutParams(params);     
	}    
}
