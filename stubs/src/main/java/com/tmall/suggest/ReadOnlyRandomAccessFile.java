package com.tmall.suggest;

import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

/**
 * Stand-in for the suggest SDK's file of the suggestion table (missing from the tree): a plain
 * {@link RandomAccessFile} that the query tasks open with mode "r" to seek to a word's JSON line.
 */
class ReadOnlyRandomAccessFile extends RandomAccessFile {
    ReadOnlyRandomAccessFile(String path, String mode) throws FileNotFoundException {
        super(path, mode);
    }
}
