/*
 * Computes a CRC32 over a zip archive's central directory only, without reading the entry data.
 * computeZipCrc opens the file read-only. readCentralDirectory finds the end record and returns
 * the directory's size and offset. computeCentralDirectoryCrc then seeks to that offset and hashes
 * up to that many bytes. The file is closed on every path, including when no end record is found.
 */
package com.taobao.ju.android.atlas;

import com.taobao.verify.Verifier;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

final class ZipUtil
{
  ZipUtil()
  {
    if (Boolean.FALSE)
    {
      String.valueOf(Verifier.class);
    }
  }

  /**
   * Holds the directory's start offset and its length in bytes, both read as unsigned 32-bit
   * values, so neither is negative.
   */
  static class CentralDirectory
  {
    long offset;
    long size;

    CentralDirectory()
    {
      if (Boolean.FALSE)
      {
        String.valueOf(Verifier.class);
      }
    }
  }

  static long computeZipCrc(File file)
    throws IOException
  {
    RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
    try
    {
      return computeCentralDirectoryCrc(randomAccessFile, readCentralDirectory(randomAccessFile));
    }
    finally
    {
      randomAccessFile.close();
    }
  }

  // Searches backwards from the end of the file for the end-of-central-directory record
  // and reads the size and offset of the central directory from it.
  private static CentralDirectory readCentralDirectory(RandomAccessFile randomAccessFile)
    throws IOException, ZipException
  {
    long lowerBound = 0L;
    // An end record with an empty comment is 22 bytes long, so the search starts at the latest
    // place a record can begin.
    long position = randomAccessFile.length() - 22L;
    if (position < 0L)
    {
      throw new ZipException("File too short to be a zip file: " + randomAccessFile.length());
    }
    // The archive comment is at most 65535 bytes, so the scan goes back about 64 KiB at most, or
    // stops at offset zero in smaller files.
    long searchLimit = position - 65536L;
    if (searchLimit >= 0L)
    {
      lowerBound = searchLimit;
    }
    // Zip fields are little-endian while readInt reads big-endian, so the signature is
    // byte-reversed once here, and size and offset are reversed the same way below.
    int signature = Integer.reverseBytes(101010256);
    while (true)
    {
      randomAccessFile.seek(position);
      if (randomAccessFile.readInt() == signature)
      {
        break;
      }
      position -= 1L;
      if (position < lowerBound)
      {
        throw new ZipException("End Of Central Directory signature not found");
      }
    }
    // Skips the two disk numbers and the two entry counts, 2 bytes each, leaving the size field
    // next.
    randomAccessFile.skipBytes(2);
    randomAccessFile.skipBytes(2);
    randomAccessFile.skipBytes(2);
    randomAccessFile.skipBytes(2);
    CentralDirectory directory = new CentralDirectory();
    // The mask keeps large values positive: 0x80000000 becomes 2147483648.
    directory.size = (Integer.reverseBytes(randomAccessFile.readInt()) & 0xFFFFFFFFL);
    directory.offset = (Integer.reverseBytes(randomAccessFile.readInt()) & 0xFFFFFFFFL);
    return directory;
  }

  private static long computeCentralDirectoryCrc(RandomAccessFile randomAccessFile, CentralDirectory directory)
    throws IOException
  {
    CRC32 crc = new CRC32();
    long remaining = directory.size;
    randomAccessFile.seek(directory.offset);
    // Reads at most 16384 bytes per chunk, so a 40000-byte directory is hashed as 16384, 16384 and
    // 7232 bytes. A zero size makes a zero-length read that ends the loop at once. A -1 read stops
    // early with the CRC of what was read.
    int length = (int)Math.min(16384L, remaining);
    byte[] buffer = new byte[16384];
    for (int read = randomAccessFile.read(buffer, 0, length); read != -1; read = randomAccessFile.read(buffer, 0, (int)Math.min(16384L, remaining)))
    {
      crc.update(buffer, 0, read);
      remaining -= read;
      if (remaining == 0L)
      {
        break;
      }
    }
    return crc.getValue();
  }
}
