/*
 * Stand-in for the Hyphenate chat SDK's message: text, voice, image or location, with its
 * sender, receiver, time, direction, status and whether it is still unread.
 */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps a message's fields in package fields that the stub chat manager sets directly; each new
 * message takes the signed-in user as sender and gets an id counted up from the clock reading
 * taken at class load.
 */
public class EMMessage {

    public enum Type { TXT, VOICE, IMAGE, LOCATION }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private static final AtomicLong ids = new AtomicLong(System.currentTimeMillis());

    final Map<String, String> attributes = new HashMap<>();
    private final Type type;
    String msgId = String.valueOf(ids.incrementAndGet());
    String from;
    String to;
    long msgTime = System.currentTimeMillis();
    Direct direct = Direct.SEND;
    Status status = Status.CREATE;
    boolean unread;
    String text;
    String localUrl;
    String remoteUrl;
    int length;
    double latitude;
    double longitude;
    String address;

    private EMMessage(Type type, String to) {
        this.type = type;
        this.from = EMClient.getInstance().getCurrentUser();
        this.to = to;
    }

    EMMessage copy() {
        EMMessage copy = new EMMessage(type, to);
        copy.attributes.putAll(attributes);
        copy.msgId = msgId;
        copy.from = from;
        copy.msgTime = msgTime;
        copy.status = status;
        copy.text = text;
        copy.localUrl = localUrl;
        copy.remoteUrl = remoteUrl;
        copy.length = length;
        copy.latitude = latitude;
        copy.longitude = longitude;
        copy.address = address;
        return copy;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = new EMMessage(Type.TXT, to);
        message.text = content;
        return message;
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String to) {
        EMMessage message = new EMMessage(Type.VOICE, to);
        message.localUrl = filePath;
        message.length = timeLength;
        return message;
    }

    /**
     * sendOriginalImage is ignored in this stub, unlike the Hyphenate SDK, where it chooses
     * between sending the original image and a compressed one.
     */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String to) {
        EMMessage message = new EMMessage(Type.IMAGE, to);
        message.localUrl = filePath;
        return message;
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String address, String to) {
        EMMessage message = new EMMessage(Type.LOCATION, to);
        message.latitude = latitude;
        message.longitude = longitude;
        message.address = address;
        return message;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    /** Marks a message as coming from another user, as the chat server hands it on. */
    public void setFrom(String from) {
        this.from = from;
    }

    public Type getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public int getLength() {
        return length;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }
}
