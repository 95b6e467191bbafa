/*
 * Fetches one page of push messages for a user and hands the parsed PushMsgModle to an
 * AsycQueryPushMsgListServiceLinstener. The constructor keeps userID, start and end as public
 * fields, and initPostParams reads them when it builds the body, so whatever values they hold at
 * that moment are what is sent. Callbacks from the inherited async service drive the rest.
 * Complete logs the raw reply, parses it and calls Success, and any exception there is passed to
 * Error. Error resends after _delay while _retryAble holds and _count is positive; otherwise it
 * calls Failure.
 */
package com.norvavel.ule.api.member.service;

import android.os.Handler;
import android.os.Message;

import com.norvavel.ule.api.base.ConstData;
import com.norvavel.ule.api.base.httptaskresult;
import com.norvavel.ule.api.base.service.BaseAsyncService;
import com.norvavel.ule.api.base.util.UleLog;
import com.norvavel.ule.common.base.domain.AppInfo;
import com.norvavel.ule.common.base.domain.DeviceInfo;
import com.norvavel.ule.common.base.domain.UserInfo;
import com.norvavel.ule.common.member.domain.PushMsgModle;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 分页查询推送消息列表
 */
public class AsyncQueryMemberPushMsgListService extends BaseAsyncService {

    // Log的tag
    private static final String TAG = AsyncQueryMemberPushMsgListService.class.getSimpleName();

    // 回调接口
    protected AsycQueryPushMsgListServiceLinstener serviceLinstener;
    // 用户ID
    public String userID;
    /**
     * Page bounds sent as start and end; they are kept as strings and appended unchanged, so their
     * format is whatever the caller passes.
     */
    public String start;
    public String end;

    /**
     * 构造方法
     */
    public AsyncQueryMemberPushMsgListService(String Server,
                                              AppInfo app, UserInfo user, DeviceInfo device, String clm_id, String market_id, String base_info, String userID, String start, String end) {
        // 初始化
        super(ConstData.VPS_URL_pushmsgList, Server, app, user, device, clm_id, market_id, base_info);
        // 设置参数
        this.userID = userID;// 用户ID
        this.start = start;
        this.end = end;
    }


    /**
     * 回调接口
     */
    public interface AsycQueryPushMsgListServiceLinstener {

        void Start(httptaskresult result);

        void Success(httptaskresult result, PushMsgModle item);

        void Failure(httptaskresult result);
    }

    /**
     * 外部调用的方法实现
     *
     * @param listener    接口实现的类
     */
    public void setQueryPushMsgListServiceLinstener(AsycQueryPushMsgListServiceLinstener listener) {
        this.serviceLinstener = listener;
    }

    @Override
    public void Error(httptaskresult result) {
        UleLog.debug(TAG, "Error");
        if (_retryAble && _count > 0) {
            _count--;
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    try {
                        Handler h = getHttpTaskHandler();
                        // resend the request
                        Message msg = h.obtainMessage(MSG_RESEND);
                        h.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The Timer serves this one task, so its thread ends with it.
                    timer.cancel();
                }
            }, _delay);
        } else if (serviceLinstener != null) {
            serviceLinstener.Failure(result);
        }
    }

    @Override
    public void Start(httptaskresult result) {
        UleLog.debug(TAG, "Start");
        if (serviceLinstener != null) {
            serviceLinstener.Start(result);
        }
    }

    @Override
    public void Progress(httptaskresult result) {
        UleLog.debug(TAG, "Progress");
    }

    @Override
    public void Complete(httptaskresult result) {
        UleLog.debug(TAG, "Complete");
        PushMsgModle item = null;
        try {
            String content = (String) result.Response;
            // The full reply body is logged at info level before parsing, so a malformed body
            // still appears in the log ahead of the error.
            UleLog.info(TAG, content);
            JSONObject jsn = new JSONObject(content);
            item = new PushMsgModle(jsn);
        } catch (Exception e) {
            e.printStackTrace();
            result.Message = e.getMessage();
            Error(result);
            return;
        }
        if (serviceLinstener != null) {
            serviceLinstener.Success(result, item);
        }
    }

    @Override
    protected String initPostParams() {
        StringBuilder sb = new StringBuilder();
        // A null field is appended as the text "null" by StringBuilder. For example, userID "u1",
        // start "0" and end "9" give userID=u1&app=yzgMember&start=0&end=9.
        sb.append("userID=").append(userID);
        // The app value is fixed here rather than taken from the constructor.
        sb.append("&app=").append("yzgMember");
        sb.append("&start=").append(start);
        sb.append("&end=").append(end);
        return sb.toString();
    }


    @Override
    protected String initQueryParams() {
        // Every parameter travels in the post body, and no query string is added.
        return "";
    }

}
