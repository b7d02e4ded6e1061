/*
 * A plain serializable record of device and app details, each field with a matching getter and
 * setter and no logic between them. String fields are null and int fields 0 until set.
 */
package org.garrorio.app.bean;

import java.io.Serializable;

public class MobileInfo implements Serializable {

	/**
	 * The fixed serialVersionUID lets Java serialization read streams of this class across
	 * compatible field changes, such as added fields.
	 */
	private static final long serialVersionUID = 1L;

	private String channel;

	private String client;

	private String device;

	private String imei;

	private String mac;

	private String manufacturer;

	/**
	 * resolution is stored apart from screen_width and screen_height, and nothing here keeps the
	 * string and the two ints consistent.
	 */
	private String resolution;

	private int screen_height;

	private int screen_width;

	private String sdk;

	/**
	 * version_code is an int and version_name a string; each is set separately, so the two may
	 * disagree.
	 */
	private int version_code;

	private String version_name;

	public String getChannel() {
		return channel;
	}

	public String getClient() {
		return client;
	}

	public String getDevice() {
		return device;
	}

	public String getImei() {
		return imei;
	}

	public String getMac() {
		return mac;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getResolution() {
		return resolution;
	}

	public int getScreen_height() {
		return screen_height;
	}

	public int getScreen_width() {
		return screen_width;
	}

	public String getSdk() {
		return sdk;
	}

	public int getVersion_code() {
		return version_code;
	}

	public String getVersion_name() {
		return version_name;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public void setScreen_height(int screen_height) {
		this.screen_height = screen_height;
	}

	public void setScreen_width(int screen_width) {
		this.screen_width = screen_width;
	}

	public void setSdk(String sdk) {
		this.sdk = sdk;
	}

	public void setVersion_code(int version_code) {
		this.version_code = version_code;
	}

	public void setVersion_name(String version_name) {
		this.version_name = version_name;
	}

}
