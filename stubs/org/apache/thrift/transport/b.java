/*
 * Stand-in for the thrift classes that the Xiaomi push SDK renames: a memory buffer of a given size that counts what was written (libthrift's TMemoryBuffer).
 */
package org.apache.thrift.transport;

public class b extends TMemoryBuffer {

    public b(int size) {
        super(size);
    }

    public int a_() {
        return length();
    }
}
