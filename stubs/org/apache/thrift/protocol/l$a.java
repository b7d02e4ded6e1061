/*
 * Stand-in for the thrift classes that the Xiaomi push SDK renames: the maker of its protocol.
 */
package org.apache.thrift.protocol;

import org.apache.thrift.transport.TTransport;

public class l$a {

    public f a(TTransport transport) {
        return new f(transport);
    }
}
