/*
 * Stand-in for the thrift classes that the Xiaomi push SDK renames: its exception, a TException.
 */
package org.apache.thrift;

public class f extends TException {

    public f(Throwable cause) {
        super(cause);
    }
}
