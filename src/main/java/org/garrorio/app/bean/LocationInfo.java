/*
 * Serializable holder for a chosen place, filled and read through plain getters and setters with
 * no checks.
 */
package org.garrorio.app.bean;

import java.io.Serializable;

/**
 * A picked place: its coordinates and its address.
 */
public class LocationInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Both coordinates stay 0.0 until set, which is indistinguishable from a real point at 0,0.
	 */
	private double latitude;

	private double longitude;

	private String address;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getAddress() {
		return address;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
