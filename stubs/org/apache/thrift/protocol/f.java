/*
 * Stand-in for the thrift classes that the Xiaomi push SDK renames: a protocol that writes structs (libthrift's compact protocol).
 */
package org.apache.thrift.protocol;

import org.apache.thrift.transport.TTransport;

public class f extends TCompactProtocol {

    public f(TTransport transport) {
        super(transport);
    }
}
