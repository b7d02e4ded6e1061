/*
 * Serializable record of one user: id, name, age, sex, photo, company details, duty, hometown, two
 * tokens, two sort letters and a relation code. Each field has one getter and one setter and no
 * logic; strings are null and ints 0 until set.
 */
package org.garrorio.app.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {
	/**
	 * Declaring the id keeps it fixed when fields are added, though removing fields or changing
	 * their types can still break reading older serialized data.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * An unset relation reads 0, which is RELATION_STRANGER.
	 */
	public static final int RELATION_STRANGER = 0;
	public static final int RELATION_APPLY = 1;
	public static final int RELATION_FRIEND = 2;

	/**
	 * Values for userSex. SEX_WOMAN is 0, so an unset userSex reads as woman.
	 */
	public static final int SEX_MAN = 1;
	public static final int SEX_WOMAN = 0;

	/**
	 * appToken and deviceToken are two independent strings, and nothing in this class links them.
	 */
	private String appToken;

	private String company;

	private String companyAddress;

	private String companyUrl;

	private String deviceToken;

	private String duty;

	private String hometown;

	/**
	 * letter and sortLetter are separate fields with their own setters, so setting one leaves the
	 * other unchanged.
	 */
	private String letter;

	private String photoUrl;

	private int relation;

	private String sortLetter;

	/**
	 * userAge reads 0 when never set, which cannot be told apart from a stored age of 0.
	 */
	private int userAge;
	private String userId;
	private String userName;
	private int userSex;

	public String getAppToken() {
		return appToken;
	}

	public String getCompany() {
		return company;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public String getCompanyUrl() {
		return companyUrl;
	}

	public String getDeviceToken() {
		return deviceToken;
	}

	public String getDuty() {
		return duty;
	}

	public String getHometown() {
		return hometown;
	}

	public String getLetter() {
		return letter;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public int getRelation() {
		return relation;
	}

	public String getSortLetter() {
		return sortLetter;
	}

	public int getUserAge() {
		return userAge;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public int getUserSex() {
		return userSex;
	}

	public void setAppToken(String appToken) {
		this.appToken = appToken;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public void setCompanyUrl(String companyUrl) {
		this.companyUrl = companyUrl;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	public void setDuty(String duty) {
		this.duty = duty;
	}

	public void setHometown(String hometown) {
		this.hometown = hometown;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public void setRelation(int relation) {
		this.relation = relation;
	}

	public void setSortLetter(String sortLetter) {
		this.sortLetter = sortLetter;
	}

	public void setUserAge(int userAge) {
		this.userAge = userAge;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserSex(int userSex) {
		this.userSex = userSex;
	}
}
