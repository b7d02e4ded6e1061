/*
 * Serializable record of one party: id, title, texts, time strings, counts, flags, images and
 * organiser. Many values can be read under two getter names, a snake_case or plain one and a
 * camelCase one, and both return the same stored field. The camelCase fields that share those
 * names, such as address, area, desc, endTime and enrollCount, get no setter, so the data lives
 * only in the paired fields. Int fields read 0 and references null until set.
 */
package org.garrorio.app.bean;

import java.io.Serializable;
import java.util.List;

public class PartyInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * An int field left unset reads 0, which equals SCOPE_PUBLIC, GOAL_ALL, FEE_TREAT and
	 * STATUS_CANCEL among these constants.
	 */
	public static final int SCOPE_PUBLIC = 0;

	public static final int SCOPE_FRIEND = 1;

	public static final int GOAL_ALL = 0;

	public static final int GOAL_MAN = 1;

	public static final int GOAL_WOMAN = 2;

	/**
	 * FEE_TREAT is 0, FEE_AA 1 and FEE_ASK 2, so the order of declaration does not follow the
	 * numeric order.
	 */
	public static final int FEE_AA = 1;

	public static final int FEE_ASK = 2;

	public static final int FEE_TREAT = 0;

	/**
	 * Status codes run from 0 to 5; if status holds these codes, a record whose status was never
	 * set reads the same as STATUS_CANCEL.
	 */
	public static final int STATUS_CANCEL = 0;

	public static final int STATUS_CANCEL_APPLY = 1;

	public static final int STATUS_CREATE_APPLY = 2;

	public static final int STATUS_ENROLL = 3;

	public static final int STATUS_DOING = 4;

	public static final int STATUS_FINISH = 5;

	/**
	 * Returned by getActivity_images and by getImageList alike.
	 */
	private List<ImageInfo> activity_images;

	private String address;

	/**
	 * Backs getEnrollCount as well as getApplication_number.
	 */
	private int application_number;

	private String area;
	private String desc;
	/**
	 * Backs getDesc as well as getDescription.
	 */
	private String description;

	/**
	 * Backs getArea as well as getDistrict.
	 */
	private String district;

	/**
	 * end_time and start_time also back getEndTime and getStartTime.
	 */
	private String end_time;

	private String endTime;

	private int enrollCount;
	private int fee;
	/**
	 * Returned by getGoal as well as getGender.
	 */
	private int gender;
	private int goal;
	/**
	 * Returned by getPartyId as well as getId.
	 */
	private String id;
	private List<ImageInfo> imageList;

	/**
	 * Returned by getIsEnroll as well as getIsApplication.
	 */
	private int isApplication;
	private int isEnroll;

	private int isLike;
	private int isPassed;
	private int likeNumber;
	/**
	 * Returned by getLimitCount as well as getLimit_number.
	 */
	private int limit_number;
	private int limitCount;

	/**
	 * Returned by getAddress as well as getLocation.
	 */
	private String location;

	private String partyId;

	/**
	 * Returned by getPassCount as well as getPassed_number.
	 */
	private int passed_number;
	private int passCount;
	/**
	 * Returned by getScope as well as getPrivacy.
	 */
	private int privacy;

	private int scope;

	private String start_time;
	private String startTime;
	private int status;
	private String title;

	/**
	 * Returned by getFee as well as getType.
	 */
	private int type;

	/**
	 * Returned by both getUserInfo and getUser_info; setUser_info is its only setter.
	 */
	private UserInfo user_info;

	private UserInfo userInfo;

	public List<ImageInfo> getActivity_images() {
		return activity_images;
	}

	public String getAddress() {
		return location;
	}

	public int getApplication_number() {
		return application_number;
	}

	public String getArea() {
		return district;
	}

	public String getDesc() {
		return description;
	}

	public String getDescription() {
		return description;
	}

	public String getDistrict() {
		return district;
	}

	public String getEndTime() {
		return end_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public int getEnrollCount() {
		return application_number;
	}

	public int getFee() {
		return type;
	}

	public int getGender() {
		return gender;
	}

	public int getGoal() {
		return gender;
	}

	public String getId() {
		return id;
	}

	public List<ImageInfo> getImageList() {
		return activity_images;
	}

	public int getIsApplication() {
		return isApplication;
	}

	public int getIsEnroll() {
		return isApplication;
	}

	public int getIsLike() {
		return isLike;
	}

	public int getIsPassed() {
		return isPassed;
	}

	public int getLikeNumber() {
		return likeNumber;
	}

	public int getLimitCount() {
		return limit_number;
	}

	public int getLimit_number() {
		return limit_number;
	}

	public String getLocation() {
		return location;
	}

	public String getPartyId() {
		return id;
	}

	public int getPassCount() {
		return passed_number;
	}

	public int getPassed_number() {
		return passed_number;
	}

	public int getPrivacy() {
		return privacy;
	}

	public int getScope() {
		return privacy;
	}

	public String getStartTime() {
		return start_time;
	}

	public String getStart_time() {
		return start_time;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public UserInfo getUserInfo() {
		return user_info;
	}

	public UserInfo getUser_info() {
		return user_info;
	}

	public void setActivity_images(List<ImageInfo> activity_images) {
		this.activity_images = activity_images;
	}

	public void setApplication_number(int application_number) {
		this.application_number = application_number;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsApplication(int isApplication) {
		this.isApplication = isApplication;
	}

	public void setIsLike(int isLike) {
		this.isLike = isLike;
	}

	public void setIsPassed(int isPassed) {
		this.isPassed = isPassed;
	}

	public void setLikeNumber(int likeNumber) {
		this.likeNumber = likeNumber;
	}

	public void setLimit_number(int limit_number) {
		this.limit_number = limit_number;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setPassed_number(int passed_number) {
		this.passed_number = passed_number;
	}

	public void setPrivacy(int privacy) {
		this.privacy = privacy;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUser_info(UserInfo user_info) {
		this.user_info = user_info;
	}

}
