package org.garrorio.app.bean;

import java.io.Serializable;

/**
 * An image: its server url, a chat image's local and remote files and secret, or picked bytes held as an ISO-8859-1 string in background.
 */
public class ImageInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String url;

	private String localUrl;

	private String remoteUrl;

	private String secret;

	private String background;

	public String getUrl() {
		return url;
	}

	public String getLocalUrl() {
		return localUrl;
	}

	public String getRemoteUrl() {
		return remoteUrl;
	}

	public String getSecret() {
		return secret;
	}

	public String getBackground() {
		return background;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setLocalUrl(String localUrl) {
		this.localUrl = localUrl;
	}

	public void setRemoteUrl(String remoteUrl) {
		this.remoteUrl = remoteUrl;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public void setBackground(String background) {
		this.background = background;
	}
}
