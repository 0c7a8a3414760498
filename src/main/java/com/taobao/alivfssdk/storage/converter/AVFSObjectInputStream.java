/*
 * Deserializes objects while resolving their classes through a ClassLoader supplied by the caller,
 * so types from a loader other than the default can be read back. With no loader, it falls back to
 * the normal ObjectInputStream lookup.
 */
package com.taobao.alivfssdk.storage.converter;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;

public class AVFSObjectInputStream extends ObjectInputStream {
    protected ClassLoader classLoader;

    /**
     * Leaves classLoader null, so any class resolution goes through the default lookup.
     */
    protected AVFSObjectInputStream() throws IOException {
    }

    public AVFSObjectInputStream(InputStream inputStream, ClassLoader classLoader) throws StreamCorruptedException, IOException {
        super(inputStream);
        this.classLoader = classLoader;
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        String name = desc.getName();
        if (classLoader != null) {
            // Passing false loads the class without running its static initializers.
            return Class.forName(name, false, classLoader);
        } else {
            return super.resolveClass(desc);
        }
    }
}
