/*
 * Builds and sends the app's server requests. Every method sets the shared url to
 * AppConfig.baseUrl plus an endpoint path, fills a fresh sorted params map and hands both to
 * ImageLoader.getInstance().postRequest with the caller's ResponseListener, so results come back
 * through that listener. The two upload methods, uploadHead and addParty, instead pass the map and
 * images to MultipartUploader.upload and return its BaseInfo directly. Device-describing calls
 * read their fields from DeviceUtil.getMobileInfo on the given Activity, and password-bearing
 * calls send DeviceUtil.md5 of the password. No call depends on an earlier one, because each
 * overwrites both static fields before use.
 */
package org.garrorio.app.model.data.service;

import android.app.Activity;
import android.text.TextUtils;

import java.util.List;
import java.util.TreeMap;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.ImageInfo;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.service.volley.toolbox.ImageLoader;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.upload.MultipartUploader;
import org.garrorio.app.model.util.DeviceUtil;

public class ApiService {

    /**
     * Endpoint of the request being built. It is shared by all methods and reassigned at the start
     * of every call, so after a call it holds only the most recent request's address.
     */
    private static String url;

    /**
     * Form fields of the request being built. A new TreeMap is created in every method, so no
     * entry from an earlier request carries over. Keys are handed on in ascending string order,
     * not in the order they were put.
     */
    private static TreeMap<String, String> params;

    /**
     * 重置密码
     *
     * @param phone
     * @param captcha
     * @param password
     * @param listener
     */
    public static void resetPassword(String phone, String captcha, String password, ResponseListener listener) {

        url = AppConfig.baseUrl + "/User/userRestPassword";
        params = new TreeMap<>();
        params.put("userPhone", phone);
        params.put("checkCode", captcha);
        // The password is passed through DeviceUtil.md5 before it is put, so its plain text never
        // enters the map. modifyPassword, register and login do the same.
        params.put("password", DeviceUtil.md5(password));
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * 检查APP是否需要更新
     *
     * @param context      上下文环境
     * @param updateTime   更新时间
     * @param listener     请求回调
     */
    public static void checkAppUpdate(Activity context, String updateTime, ResponseListener listener) {

        url = AppConfig.baseUrl + "/User/getApp1";
        params = new TreeMap<>();
        // Each device field comes from its own DeviceUtil.getMobileInfo(context) call. Version
        // name, IMEI, MAC and channel are sent together with the caller's updateTime.
        params.put("num", DeviceUtil.getMobileInfo(context).getVersion_name());
        params.put("updateTime", updateTime);
        params.put("deviceId", DeviceUtil.getMobileInfo(context).getImei());
        params.put("mac", DeviceUtil.getMobileInfo(context).getMac());
        params.put("channel", DeviceUtil.getMobileInfo(context).getChannel());
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * 用户注册
     *
     * @param phone
     * @param password
     * @param captcha
     * @param deviceToken
     * @param listener
     */
    public static void register(Activity context, String phone, String password, String captcha,
                                String deviceToken, ResponseListener listener) {

        url = AppConfig.baseUrl + "/User/userRegister";
        params = new TreeMap<>();
        params.put("userPhone", phone);
        params.put("password", DeviceUtil.md5(password));
        params.put("checkCode", captcha);
        // deviceToken is put as given, and TreeMap accepts a null value, so a null token is stored
        // rather than rejected.
        params.put("deviceToken", deviceToken);
        // These four device details (SDK, manufacturer, resolution, IMEI) are the same ones login
        // sends, each read from DeviceUtil.getMobileInfo on the given Activity.
        params.put("osVersion", DeviceUtil.getMobileInfo(context).getSdk());
        params.put("manufacturer", DeviceUtil.getMobileInfo(context).getManufacturer());
        params.put("resolution", DeviceUtil.getMobileInfo(context).getResolution());
        params.put("deviceId", DeviceUtil.getMobileInfo(context).getImei());

        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * 申请好友
     *
     * @param targetId
     * @param content
     * @param listener
     */
    public static void addFriend(String targetId, String content, ResponseListener listener) {

        url = AppConfig.baseUrl + "/User/addFriend";
        params = new TreeMap<>();
        params.put("targetId", targetId);
        params.put("content", content);
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * 删除对方的好友添加申请
     *
     * @param targetId
     * @param listener
     */
    public static void deleteFriendApply(String targetId, ResponseListener listener) {

        // deleteFriendApply, deleteFriend and allowFriendApply each send only targetId and differ
        // only in their endpoint path.
        url = AppConfig.baseUrl + "/User/delFriendApply";
        params = new TreeMap<>();
        params.put("targetId", targetId);
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * 删除好友
     *
     * @param targetId
     * @param listener
     */
    public static void deleteFriend(String targetId, ResponseListener listener) {

        url = AppConfig.baseUrl + "/User/delFriend";
        params = new TreeMap<>();
        params.put("targetId", targetId);
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * 同意好友申请
     *
     * @param targetId
     * @param listener
     */
    public static void allowFriendApply(String targetId, ResponseListener listener) {

        url = AppConfig.baseUrl + "/User/allowApply";
        params = new TreeMap<>();
        params.put("targetId", targetId);
        ImageLoader.getInstance().postRequest(url, params, listener);
    }


    /**
     * 提交反馈
     *
     * @param type
     * @param feedback
     * @param listener
     */
    public static void submitFeedback(String type, String feedback, ResponseListener listener) {

        url = AppConfig.baseUrl + "/User/userFeedback";
        params = new TreeMap<>();
        params.put("type", type);
        params.put("feedback", feedback);
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * 好友申请列表
     *
     * @param listener
     */
    public static void getApplyFriendList(ResponseListener listener) {

        url = AppConfig.baseUrl + "/User/applyFriendList";
        params = new TreeMap<>();
        // No fields are added, so the request carries an empty map and only the endpoint tells
        // this request apart; getLastMessage works the same way.
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * 查询用户
     *
     * @param phone
     * @param listener
     */
    public static void searchUsers(String phone, ResponseListener listener) {

        url = AppConfig.baseUrl + "/User/searchUserAll";
        params = new TreeMap<>();
        // The search term is sent under the key name, whatever the caller passes as phone.
        params.put("name", phone);
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * 好友不全列表
     *
     * @param lastTime
     * @param listener
     */
    public static void getFriendList(String lastTime, ResponseListener listener) {

        url = AppConfig.baseUrl + "/User/friendList";
        params = new TreeMap<>();
        // A null lastTime is replaced by an empty string, so last_time is always present. For
        // example, getFriendList(null, l) posts last_time="".
        params.put("last_time", lastTime == null ? "" : lastTime);
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * 更新设备令牌
     *
     * @param targetPushId
     * @param listener
     */
    public static void updateDeviceToken(String targetPushId, ResponseListener listener) {

        url = AppConfig.baseUrl + "/User/updateDeviceToken";
        params = new TreeMap<>();
        // The push identifier goes under deviceToken, the same key that register and login use.
        params.put("deviceToken", targetPushId);
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * 请求验证码
     *
     * @param type
     * @param phone
     * @param listener
     */
    public static void requestCheckCode(int type, String phone, ResponseListener listener) {

        url = AppConfig.baseUrl + "/User/checkCode";
        params = new TreeMap<>();
        // The int type is sent as decimal text, for example 2 becomes "2".
        params.put("type", String.valueOf(type));
        params.put("userPhone", phone);
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * Signs in with the same fields as register minus checkCode: the phone, the MD5 of the
     * password, the device token and the four device details from DeviceUtil.getMobileInfo.
     */
    public static void login(Activity context, String mobile, String password,
                             String deviceToken, ResponseListener listener) {

        url = AppConfig.baseUrl + "/User/userLogin";
        params = new TreeMap<>();
        params.put("userPhone", mobile);
        params.put("password", DeviceUtil.md5(password));
        params.put("deviceToken", deviceToken);
        params.put("osVersion", DeviceUtil.getMobileInfo(context).getSdk());
        params.put("manufacturer", DeviceUtil.getMobileInfo(context).getManufacturer());
        params.put("resolution", DeviceUtil.getMobileInfo(context).getResolution());
        params.put("deviceId", DeviceUtil.getMobileInfo(context).getImei());
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * 查看某人信息
     *
     * @param targetId
     * @param listener
     */
    public static void getTargetUserInfo(String targetId, ResponseListener listener) {

        url = AppConfig.baseUrl + "/User/getTargeUserInfo";
        params = new TreeMap<>();
        params.put("targetId", targetId);
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * Sends profile fields from userInfo, but birthday comes from the separate argument rather
     * than from userInfo. The company address goes under the key address, and userSex is converted
     * to text with String.valueOf.
     */
    public static void completeUser(UserInfo userInfo, String birthday, ResponseListener listener) {

        url = AppConfig.baseUrl + "/User/completeUser";
        params = new TreeMap<>();
        params.put("userName", userInfo.getUserName());
        params.put("userSex", String.valueOf(userInfo.getUserSex()));
        params.put("birthday", birthday);
        params.put("hometown", userInfo.getHometown());
        params.put("company", userInfo.getCompany());
        params.put("duty", userInfo.getDuty());
        params.put("address", userInfo.getCompanyAddress());
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * 上传用户头像
     *
     * @param imageList
     * @return
     */
    public static BaseInfo uploadHead(List<ImageInfo> imageList) {

        url = AppConfig.baseUrl + "/User/uploadHead";
        params = new TreeMap<>();
        // Unlike the listener-based calls, the outcome is returned from MultipartUploader.upload.
        // The params map is empty, so only the images are sent.
        return MultipartUploader.upload(url, params, imageList);
    }

    /**
     * 修改密码
     *
     * @param phone
     * @param captcha
     * @param password
     * @param listener
     */
    public static void modifyPassword(String phone, String captcha, String password, ResponseListener listener) {

        // Sends the same three fields as resetPassword, with the password hashed the same way;
        // only the endpoint differs.
        url = AppConfig.baseUrl + "/User/userModifyPassword";
        params = new TreeMap<>();
        params.put("userPhone", phone);
        params.put("checkCode", captcha);
        params.put("password", DeviceUtil.md5(password));
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * 消息栏信息
     *
     * @param listener
     */
    public static void getLastMessage(ResponseListener listener) {

        url = AppConfig.baseUrl + "/User/lastMessage";
        params = new TreeMap<>();
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * 活动点赞开关
     *
     * @param isLiked
     * @param activityId
     * @param listener
     */
    public static void toggleLike(int isLiked, String activityId, ResponseListener listener) {

        // Only isLiked == 1 selects deleteLike; every other value, such as 0 or 2, selects
        // addLike. The same activityId field is sent either way.
        if (1 == isLiked) {
            url = AppConfig.baseUrl + "/like/deleteLike";
        } else {
            url = AppConfig.baseUrl + "/like/addLike";
        }
        params = new TreeMap<>();
        params.put("activityId", activityId);
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * 获得评论列表
     *
     * @param activityId
     * @param page
     * @param listener
     */
    public static void getCommentList(String activityId, int page, ResponseListener listener) {

        url = AppConfig.baseUrl + "/Comment/commentList";
        params = new TreeMap<>();
        params.put("activityId", activityId);
        // page is sent as decimal text, so page 3 posts page="3".
        params.put("page", String.valueOf(page));
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * 取消报名
     *
     * @param applyId
     * @param reason
     * @param listener
     */
    public static void cancelApply(String applyId, String reason, ResponseListener listener) {

        url = AppConfig.baseUrl + "/activity/applyCancel";
        params = new TreeMap<>();
        // The application id goes under the key id, and the reason goes under cancel_reason.
        params.put("id", applyId);
        params.put("cancel_reason", reason);
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * 同意报名申请
     *
     * @param activityId
     * @param userId
     * @param listener
     */
    public static void passApplicant(String activityId, String userId, ResponseListener listener) {

        url = AppConfig.baseUrl + "/activityApplication/pass";
        params = new TreeMap<>();
        // These endpoints take snake_case keys (activity_id, user_id), while the like and comment
        // calls use activityId, so keys must follow each endpoint.
        params.put("activity_id", activityId);
        params.put("user_id", userId);
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * 系统消息列表
     *
     * @param page
     * @param listener
     */
    public static void getSystemMessages(int page, ResponseListener listener) {

        url = AppConfig.baseUrl + "/User/systemMessage";
        params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * 添加评论
     *
     * @param activityId
     * @param comment
     * @param listener
     */
    public static void addComment(String activityId, String comment, ResponseListener listener) {

        url = AppConfig.baseUrl + "/Comment/addComment";
        params = new TreeMap<>();
        params.put("activityId", activityId);
        // The comment text is sent under the key contents.
        params.put("contents", comment);
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * 我的活动列表
     *
     * @param type
     * @param page
     * @param targetId
     * @param listener
     */
    public static void getActivityList(int type, int page, String targetId, ResponseListener listener) {

        // Picks the endpoint from type. Both 0 and 1 use getByJoin, 2 uses getByUser, and any
        // other value, negative ones included, uses getList. Whatever the endpoint, type is also
        // sent as status: type 1 posts to getByJoin with status "1", and type 5 posts to getList
        // with status "5".
        if (0 == type) {
            url = AppConfig.baseUrl + "/activity/getByJoin";
        } else if (1 == type) {
            url = AppConfig.baseUrl + "/activity/getByJoin";
        } else if (2 == type) {
            url = AppConfig.baseUrl + "/activity/getByUser";
        } else {
            url = AppConfig.baseUrl + "/activity/getList";
        }
        params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("targetId", targetId);
        params.put("status", String.valueOf(type));
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * 发布活动
     *
     * @param partyInfo
     * @return
     */
    public static BaseInfo addParty(PartyInfo partyInfo) {

        // Several keys differ from the getter names: fee goes to type, area to district, address
        // to location, scope to privacy and goal to gender. Numeric values are converted to text
        // with String.valueOf.
        url = AppConfig.baseUrl + "/activity/add";
        params = new TreeMap<>();
        params.put("title", partyInfo.getTitle());
        params.put("description", partyInfo.getDesc());
        params.put("type", String.valueOf(partyInfo.getFee()));
        params.put("start_time", partyInfo.getStartTime());
        params.put("end_time", partyInfo.getEndTime());
        params.put("district", partyInfo.getArea());
        params.put("location", partyInfo.getAddress());
        params.put("limit_number", String.valueOf(partyInfo.getLimitCount()));
        params.put("privacy", String.valueOf(partyInfo.getScope()));
        params.put("gender", String.valueOf(partyInfo.getGoal()));
        // The fields and the activity's images go out in one multipart upload, and its BaseInfo is
        // returned to the caller instead of going to a listener.
        return MultipartUploader.upload(url, params, partyInfo.getImageList());
    }

    /**
     * Applies to join an activity; the userId argument is sent under creator_id, not user_id.
     */
    public static void applyForActivity(String activityId, String userId, ResponseListener listener) {

        url = AppConfig.baseUrl + "/activityApplication/add";
        params = new TreeMap<>();
        params.put("activity_id", activityId);
        params.put("creator_id", userId);
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    public static void getActivityDetail(String activityId, ResponseListener listener) {

        url = AppConfig.baseUrl + "/activity/getOne";
        params = new TreeMap<>();
        // String.valueOf returns a String argument unchanged, but a null activityId becomes the
        // text "null".
        params.put("id", String.valueOf(activityId));
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * Lists an activity's applicants, with type sent as status to filter them.
     */
    public static void getApplicantList(String activityId, int type, ResponseListener listener) {

        url = AppConfig.baseUrl + "/activityApplication/getList";
        params = new TreeMap<>();
        params.put("activity_id", activityId);
        params.put("status", String.valueOf(type));
        ImageLoader.getInstance().postRequest(url, params, listener);
    }

    /**
     * Searches activities with optional filters: page is always sent, and each other field is
     * added only when its condition below holds.
     */
    public static void searchParties(PartyInfo partyInfo, int page, ResponseListener listener) {

        url = AppConfig.baseUrl + "/activity/getList";
        params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        // TextUtils.isEmpty treats null and "" alike, so a missing title adds no title field.
        if (!TextUtils.isEmpty(partyInfo.getTitle())) {
            params.put("title", partyInfo.getTitle());
        }
        // Time and area fields are skipped only when they equal the placeholder "请选择". A null
        // value does not equal it, so a null is still put. The start and end times are sent as
        // start_time_1 and start_time_2.
        if (!"请选择".equals(partyInfo.getStartTime())) {
            params.put("start_time_1", partyInfo.getStartTime());
        }
        if (!"请选择".equals(partyInfo.getEndTime())) {
            params.put("start_time_2", partyInfo.getEndTime());
        }
        if (!"请选择".equals(partyInfo.getArea())) {
            params.put("district", partyInfo.getArea());
        }
        ImageLoader.getInstance().postRequest(url, params, listener);
    }
}
