/*
 * Stand-in for the Xiaomi push SDK, which can't be had here: a stat event, a thrift struct written with org.apache.thrift.
 */
package com.xiaomi.push.thrift;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class b {

    private static final TStruct STRUCT = new TStruct("StatsEvent");

    /** Channel, kind (a's code) and value. */
    public int a_3;
    public int b_3;
    public int c_3;
    private String connpt = "";
    private String host;
    private int time;
    private String annotation;
    private String user;
    private String clientIp;

    public void a(byte channel) {
        a_3 = channel;
    }

    public void a(int kind) {
        b_3 = kind;
    }

    public void a(String connpt) {
        this.connpt = connpt;
    }

    public void b(String host) {
        this.host = host;
    }

    public void c(int value) {
        c_3 = value;
    }

    public void c(String annotation) {
        this.annotation = annotation;
    }

    public void d(int time) {
        this.time = time;
    }

    public void d(String user) {
        this.user = user;
    }

    public void e(String clientIp) {
        this.clientIp = clientIp;
    }

    public int kind() {
        return b_3;
    }

    public String annotation() {
        return annotation;
    }

    public void b(org.apache.thrift.protocol.f protocol) throws org.apache.thrift.f {
        try {
            protocol.writeStructBegin(STRUCT);
            int[] ints = {a_3, b_3, c_3, time};
            for (int i = 0; i < ints.length; i++) {
                protocol.writeFieldBegin(new TField("", TType.I32, (short) (i + 1)));
                protocol.writeI32(ints[i]);
                protocol.writeFieldEnd();
            }
            String[] strings = {connpt, host, annotation, user, clientIp};
            for (int i = 0; i < strings.length; i++) {
                if (strings[i] != null) {
                    protocol.writeFieldBegin(new TField("", TType.STRING, (short) (i + 5)));
                    protocol.writeString(strings[i]);
                    protocol.writeFieldEnd();
                }
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        } catch (org.apache.thrift.TException e) {
            throw new org.apache.thrift.f(e);
        }
    }
}
