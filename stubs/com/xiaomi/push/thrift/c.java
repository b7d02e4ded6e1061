/*
 * Stand-in for the Xiaomi push SDK, which can't be had here: a packet of stat events, a thrift struct written with org.apache.thrift.
 */
package com.xiaomi.push.thrift;

import java.util.List;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class c {

    private final String uuid;
    private final List<b> events;
    private String operator;

    public c(String uuid, List<b> events) {
        this.uuid = uuid;
        this.events = events;
    }

    public List<b> events() {
        return events;
    }

    public void a(String operator) {
        this.operator = operator;
    }

    public void b(org.apache.thrift.protocol.f protocol) throws org.apache.thrift.f {
        try {
            protocol.writeStructBegin(new TStruct("StatsEvents"));
            protocol.writeFieldBegin(new TField("uuid", TType.STRING, (short) 1));
            protocol.writeString(uuid);
            protocol.writeFieldEnd();
            if (operator != null) {
                protocol.writeFieldBegin(new TField("operator", TType.STRING, (short) 2));
                protocol.writeString(operator);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin(new TField("events", TType.LIST, (short) 3));
            protocol.writeListBegin(new TList(TType.STRUCT, events.size()));
            for (b event : events) {
                event.b(protocol);
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        } catch (org.apache.thrift.TException e) {
            throw new org.apache.thrift.f(e);
        }
    }
}
