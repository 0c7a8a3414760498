/*
 * Stores byte-array values under a string key plus an int category in one preallocated file split
 * into 128-byte blocks, used as a circular log. Each object is a 25-byte header, the key bytes,
 * the value and an optional description, appended at the write cursor. When the cursor reaches the
 * end it wraps to block 12 and the generation byte increases, so older objects are overwritten in
 * order. Object locations live in an in-memory map from key hash to category to IndexEntry, and
 * the same entries are batched in headerBuffer and flushed as 11-block index blocks chained by
 * previous and next block numbers. On open, loadIndexes walks that chain and scans headers to
 * rebuild the map, and isStale decides from generation and position whether a slot has already
 * been overwritten.
 */
package com.taobao.cache;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.CacheStatisticsListener;
import unnamed.FileCreateFailedListener;

public class ChocolateCache {
	/**
	 * Parcelable result of get: mData and mDescription are the stored bytes and mHeated is the
	 * entry heat after this read was counted.
	 */
	public static class CacheObject implements Parcelable {
		public byte[] mData;
		public byte[] mDescription;
		public byte mHeated;

		/**
		 * Reads fields in the same order writeToParcel writes them (data, description, heat); both
		 * must change together.
		 */
		public CacheObject(Parcel in) {
			mData = in.createByteArray();
			mDescription = in.createByteArray();
			mHeated = in.readByte();
		}

		public CacheObject() {
		}

		public static final Parcelable.Creator<CacheObject> CREATOR = new Creator<CacheObject>() {

			public CacheObject createFromParcel(Parcel source) {
				return new CacheObject(source);
			}

			public CacheObject[] newArray(int size) {
				return new CacheObject[size];
			}

		};

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel dest, int flags) {
			dest.writeByteArray(mData);
			dest.writeByteArray(mDescription);
			dest.writeByte(mHeated);
		}

	}

	/**
	 * Keeps up to five 1024-byte scratch buffers for reuse, handed out last-in first-out.
	 */
	static class BufferPool {
		private final int maxPoolSize = 5;
		private List<ByteBuffer> buffers;

		BufferPool() {
			buffers = new ArrayList<ByteBuffer>();
		}

		/**
		 * Returns a pooled buffer rewound to position 0, or a new 1024-byte one; yields null if
		 * that allocation throws OutOfMemoryError, so callers check for null.
		 */
		public ByteBuffer obtain() {
			ByteBuffer buffer = null;
			synchronized (buffers) {
				int poolSize = buffers.size();
				if (poolSize > 0) {
					buffer = buffers.get(poolSize - 1);
					buffers.remove(poolSize - 1);
					buffer.position(0);
				} else {
					try {
						buffer = ByteBuffer.allocate(1024);
					} catch (OutOfMemoryError e) {
						String message = "OutOfMemoryError" + e.getMessage();
					}
				}
			}
			return buffer;
		}

		/**
		 * A buffer beyond the five-slot cap is not kept; null is ignored.
		 */
		public void release(ByteBuffer buffer) {
			if (null != buffer) {
				synchronized (buffers) {
					int poolSize = buffers.size();
					if (poolSize < maxPoolSize) {
						buffers.add(buffer);
					}
				}
			}
		}

		public void clear() {
			synchronized (buffers) {
				buffers.clear();
			}
		}
	}

	/**
	 * One 22-byte index record: block number of the object header, generation it was written in,
	 * key hash, category and size of value plus description; size 0 marks a removed entry.
	 */
	static class IndexEntry {
		public byte heat;
		public byte generation;
		public int position;
		public int size;
		public int keyHash;
		public int hits = 0;
		public int category;

		public byte nextHeat() {
			if (heat < 255) {
				heat++;
			}
			return heat;
		}

		/**
		 * Layout is position(4), generation(1), a zero byte in the heat slot, keyHash(4), size(4),
		 * category(4), hits(4) = 22 bytes; heat is not persisted here, so get reloads it from the
		 * object header when the entry heat is 0.
		 */
		public static void writeEntry(ByteBuffer writer, IndexEntry object) {
			if (null == object || null == writer)
				return;

			writer.putInt(object.position);
			writer.put(object.generation);
			writer.put((byte) 0);
			writer.putInt(object.keyHash);
			writer.putInt(object.size);
			writer.putInt(object.category);
			writer.putInt(object.hits);
		}

		/**
		 * Mirrors writeEntry field for field; the heat byte read back is the zero written there.
		 */
		public static IndexEntry readEntry(ByteBuffer reader) {
			if (null == reader)
				return null;
			IndexEntry cossObj = new IndexEntry();
			cossObj.position = reader.getInt();
			cossObj.generation = reader.get();
			cossObj.heat = reader.get();
			cossObj.keyHash = reader.getInt();
			cossObj.size = reader.getInt();
			cossObj.category = reader.getInt();
			cossObj.hits = reader.getInt();
			return cossObj;
		}
	}

	/**
	 * 22-byte header opening each index block: magic, flag (the generation of its entries), entry
	 * count, block numbers of the previous and next index blocks, and an 8-byte stamp left at 0.
	 */
	static class ObjectIndex {
		public int magic = 428216579;

		public byte count;
		public byte flag;
		public int prevIndex;
		public int nextIndex;
		public long stamp = 0;

		public static void writeIndex(ByteBuffer writer,
				ObjectIndex cossObjectIndex) {
			if (null == cossObjectIndex || null == writer)
				return;

			writer.putInt(cossObjectIndex.magic);

			writer.put(cossObjectIndex.flag);
			writer.put(cossObjectIndex.count);
			writer.putInt(cossObjectIndex.prevIndex);
			writer.putInt(cossObjectIndex.nextIndex);
			writer.putLong(cossObjectIndex.stamp);
		}

		/**
		 * Returns null when the leading int is not the index magic, with four bytes already
		 * consumed from reader.
		 */
		public static ObjectIndex readIndex(ByteBuffer reader) {
			ObjectIndex cossObjIndex = new ObjectIndex();
			cossObjIndex.magic = reader.getInt();
			if (cossObjIndex.magic != 428216579) {
				return null;
			}
			cossObjIndex.flag = reader.get();
			cossObjIndex.count = reader.get();
			cossObjIndex.prevIndex = reader.getInt();
			cossObjIndex.nextIndex = reader.getInt();
			cossObjIndex.stamp = reader.getLong();
			return cossObjIndex;
		}

	}

	/**
	 * 25-byte header before each stored object: magic(4), generation phrase(1), dataLength(4),
	 * descriptionLength(2), category(4), keyLength(2), heat(1), flags(1), reserved(2),
	 * checksum(4), followed on disk by the key bytes, the value and the description.
	 */
	static class ObjectHeader {
		public int magic = 538052376;

		public int dataLength;
		public int checksum;
		public int category;
		public short keyLength;
		public short reserved;
		public short descriptionLength;
		public byte phrase;
		public byte heat;
		public byte flags;
		public String key;

		/**
		 * keyLength counts the key's bytes in the platform default charset, not its chars,
		 * matching what writeKey emits; a null key leaves it 0.
		 */
		public ObjectHeader(byte phrase, int dataLen, short descriptionLen,
				String key, int category) {
			this.key = key;
			if (null != this.key) {
				keyLength = (short) this.key.getBytes().length;
			}
			this.phrase = phrase;
			dataLength = dataLen;
			descriptionLength = descriptionLen;
			this.category = category;
		}

		/**
		 * size counts only value plus description, not header or key; key must already be set
		 * since its hashCode becomes keyHash.
		 */
		public static IndexEntry createEntry(ObjectHeader cossObjectHeader,
				int position) {
			if (null == cossObjectHeader) {
				return null;
			}
			IndexEntry co = new IndexEntry();
			co.size = cossObjectHeader.dataLength
					+ cossObjectHeader.descriptionLength;
			co.generation = cossObjectHeader.phrase;
			co.keyHash = cossObjectHeader.key.hashCode();
			co.heat = cossObjectHeader.heat;
			co.position = position;
			co.category = cossObjectHeader.category;
			return co;
		}

		public static void writeHeader(ByteBuffer writer,
				ObjectHeader cossObjectHeader) {
			if (null == cossObjectHeader || null == writer)
				return;

			writer.putInt(cossObjectHeader.magic);
			writer.put(cossObjectHeader.phrase);

			writer.putInt(cossObjectHeader.dataLength);
			writer.putShort(cossObjectHeader.descriptionLength);
			writer.putInt(cossObjectHeader.category);
			writer.putShort(cossObjectHeader.keyLength);
			writer.put(cossObjectHeader.heat);
			writer.put(cossObjectHeader.flags);
			writer.putShort(cossObjectHeader.reserved);
			writer.putInt(cossObjectHeader.checksum);
		}

		public static void writeKey(ByteBuffer writer,
				ObjectHeader cossObjectHeader) {
			if (null == cossObjectHeader || null == writer)
				return;
			writer.put(cossObjectHeader.key.getBytes());
		}

		/**
		 * Java evaluates constructor arguments left to right, so phrase, dataLength,
		 * descriptionLength and category are consumed in exactly the order writeHeader emits them;
		 * returns null on a null reader or magic mismatch.
		 */
		public static ObjectHeader readHeader(ByteBuffer reader) {
			ObjectHeader cossObjHeader = null;
			if (null != reader
					&& reader.getInt() == 538052376) {

				cossObjHeader = new ObjectHeader(reader.get(), reader.getInt(),
						reader.getShort(), null, reader.getInt());

				cossObjHeader.keyLength = reader.getShort();
				cossObjHeader.heat = reader.get();
				cossObjHeader.flags = reader.get();
				cossObjHeader.reserved = reader.getShort();
				cossObjHeader.checksum = reader.getInt();
			}
			return cossObjHeader;
		}

		/**
		 * Decodes from index 0 of the backing array, ignoring the buffer's position, so the caller
		 * must have placed the key bytes at the start of the array.
		 */
		public static void setKey(ByteBuffer keyRaw, int keyLength,
				ObjectHeader cossObjectHeader) {
			if (null != cossObjectHeader) {
				cossObjectHeader.key = new String(keyRaw.array(), 0, keyLength);
			}
		}

		public static byte[] keyBytes(String key) {
			return key.getBytes();
		}

	}

	/**
	 * Block-0 file header; only magic, blockCount, generation and blockSize (13 bytes) are
	 * persisted, while dataStart, writePos and prevIndexPos are rebuilt on load by walking the
	 * index chain.
	 */
	static class CacheFileInfo {
		public int magic = 427951654;
		/**
		 * dataStart is the block where the pending index block will be written, writePos the next
		 * free data block (dataStart + 11 right after a flush), and prevIndexPos the last flushed
		 * index block, used as the next one's back link.
		 */
		public int dataStart;
		public int prevIndexPos;
		public int writePos;
		public int blockSize;
		public int blockCount;
		public byte generation;

		public static void writeHeader(ByteBuffer writer,
				CacheFileInfo cossCacheInfo) {
			if (null == cossCacheInfo || null == writer)
				return;

			writer.putInt(cossCacheInfo.magic);
			writer.putInt(cossCacheInfo.blockCount);
			writer.put(cossCacheInfo.generation);
			writer.putInt(cossCacheInfo.blockSize);
		}

		public static CacheFileInfo readHeader(ByteBuffer reader) {
			if (null == reader) {
				return null;
			}

			CacheFileInfo cossCacheInfo = new CacheFileInfo();

			cossCacheInfo.magic = reader.getInt();
			cossCacheInfo.blockCount = reader.getInt();
			cossCacheInfo.generation = reader.get();
			cossCacheInfo.blockSize = reader.getInt();

			return cossCacheInfo;
		}

		/**
		 * Copies everything except magic and prevIndexPos from info1 into info2.
		 */
		public static void copyInfo(CacheFileInfo info1, CacheFileInfo info2) {
			info2.dataStart = info1.dataStart;
			info2.blockCount = info1.blockCount;
			info2.writePos = info1.writePos;
			info2.generation = info1.generation;
			info2.blockSize = info1.blockSize;
		}
	}

	/**
	 * One open cache per file path; getInstance fills it and close empties it, both under the
	 * class monitor.
	 */
	public static Map<String, ChocolateCache> instances = new HashMap<String, ChocolateCache>();

	private FileLock fileLock;
	private RandomAccessFile randomAccessFile;
	private FileChannel fileChannel;
	private String fileName;
	private File file;
	/**
	 * Running totals over every non-empty entry passed to addIndexEntry, including ones that do
	 * not replace an existing mapping; shouldRelocate divides them to get an average object size.
	 */
	private long totalDataSize;
	private long objectCount;
	CacheFileInfo fileInfo;
	/**
	 * keyHash to (category to entry); distinct keys with equal hashCode share a slot per category,
	 * which is why get compares the full key read from disk.
	 */
	private SparseArray<SparseArray<IndexEntry>> indexMap;

	/**
	 * Pending index block of 1408 bytes (11 blocks): bytes 0-21 are reserved for the ObjectIndex
	 * header written at flush and entries are appended from 22; loading also reuses it as a read
	 * buffer, which is why initialize sets its position back to 22.
	 */
	private ByteBuffer headerBuffer;
	/**
	 * Holds exactly one 25-byte ObjectHeader.
	 */
	private ByteBuffer entryBuffer;
	private BufferPool bufferPool;

	private FileCreateFailedListener createFailedListener;
	private CacheStatisticsListener statistics;

	/**
	 * Heat is persisted every heatStep reads; heat/heatStep capped at maxRelocateHeat and
	 * multiplied by heatLimit sets the relocation budget in shouldRelocate.
	 */
	private final int heatLimit = 50;
	private final int heatStep = 3;
	private final int maxRelocateHeat = 10;
	/**
	 * A quarter of blockCount; only entries at most this many blocks ahead of the write cursor are
	 * considered for relocation.
	 */
	private int recentLimit;

	private boolean fifoMode = false;
	private boolean closed = false;

	/**
	 * Nearly every operation takes the write lock, because reads also update heat, prune the maps
	 * and may write to the file.
	 */
	private ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();

	/**
	 * The buffer fields stay null if allocation fails.
	 */
	protected ChocolateCache() {
		try {
			headerBuffer = ByteBuffer.allocate(0x580);
			entryBuffer = ByteBuffer.allocate(0x19);
		} catch (OutOfMemoryError e) {
			String message = "OutOfMemoryError" + e.getMessage();
		}
		bufferPool = new BufferPool();
	}

	/**
	 * Returns the shared instance for the path, creating and initializing it on first use; null
	 * for an empty path, a size under 1 MiB, or when initialize fails, for example because another
	 * process holds the file lock.
	 */
	public static ChocolateCache getInstance(String flieName, int size) {
		synchronized (ChocolateCache.class) {
			if (TextUtils.isEmpty(flieName))
				return null;
			if (size < 1024 * 1024)
				return null;
			ChocolateCache cache = instances.get(flieName);
			if (null == cache) {
				cache = new ChocolateCache();
				if (cache.initialize(flieName, size))
					instances.put(flieName, cache);
				else
					cache = null;
			}
			return cache;
		}
	}

	public void setStatistics(CacheStatisticsListener statistics) {
		try {
			rwLock.writeLock().lock();
			this.statistics = statistics;
		} finally {
			rwLock.writeLock().unlock();
		}
	}

	public void setFileCreateFailedListener(
			FileCreateFailedListener fileCreateFailed) {
		this.createFailedListener = fileCreateFailed;
	}

	/**
	 * Removes the instance from the registry first so a later getInstance builds a new one, then
	 * under the write lock marks it closed, flushes pending index entries (wrapping only if the
	 * cursor is already at the end) and releases the file lock before closing the file.
	 */
	public void close() {
		synchronized (ChocolateCache.class) {
			instances.remove(fileName);
			try {
				rwLock.writeLock().lock();
				closed = true;
				flushIndex(false);
				try {
					if (null != fileLock)
						fileLock.release();
					if (null != randomAccessFile)
						randomAccessFile.close();
					if (null != fileChannel)
						fileChannel.close();
				} catch (IOException e) {
					String message = "close file failed : on close cosscache :"
							+ e.getMessage();
				}
				indexMap.clear();
				bufferPool.clear();
			} finally {
				rwLock.writeLock().unlock();
			}
		}
	}

	/**
	 * Runs under the write lock before writes: reopens the channel if it was closed while the file
	 * still exists, without taking the file lock again; if the file is gone, releases everything
	 * and reinitializes at the same block count, closing the cache if that fails.
	 */
	private void ensureFileOpen() {
		if (file.exists()) {
			if (!fileChannel.isOpen()) {
				try {
					randomAccessFile = new RandomAccessFile(
							file.getAbsolutePath(), "rw");
					fileChannel = randomAccessFile.getChannel();
				} catch (Exception e) {
				}
			}
		} else {
			String message = "CossCache: " + fileName
					+ " has been delete & recovering";
			try {
				if (null != fileLock)
					fileLock.release();
				if (null != randomAccessFile)
					randomAccessFile.close();
				if (null != fileChannel)
					fileChannel.close();
			} catch (IOException e) {
				String closeMessage = "close file failed : on delete event: "
						+ e.getMessage();
			}
			// blockCount * 128 turns the block count back into bytes, e.g. 8192 blocks gives
			// 1,048,576.
			if (!initialize(fileName, fileInfo.blockCount * 128)) {
				close();
			}
		}
	}

	/**
	 * Sets up a fresh CacheFileInfo (index at block 1, data from block 12, generation 0), sizes
	 * it, opens and locks the file, then loads or rebuilds the index; returns true only when the
	 * lock was obtained, and false at once after close.
	 */
	private synchronized boolean initialize(String filePath, int mLength) {
		if (!closed) {
			long time = System.nanoTime();

			fileName = filePath;

			file = new File(fileName);
			File parent = new File(file.getParent());
			parent.mkdirs();

			fileInfo = new CacheFileInfo();
			fileInfo.dataStart = 1;
			fileInfo.writePos = 12;
			fileInfo.prevIndexPos = 0;
			fileInfo.generation = 0;
			fileInfo.blockSize = 128;
			// Rounds up to a whole block: 1,500,000 bytes becomes 1,500,032, i.e. 11,719 blocks.
			int sorageLength = alignUp(mLength, fileInfo.blockSize);

			// The max file size is 1024*1024*1024 byte;
			if (sorageLength > 1073741824) {
				sorageLength = 1073741824;
			}

			// Set the default block count
			fileInfo.blockCount = sorageLength / fileInfo.blockSize;

			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					if (null != createFailedListener) {
						createFailedListener.onFileCreateFailed();
					}
					String message = "create file failed: " + e.getMessage();
					return false;
				}
			}

			try {
				randomAccessFile = new RandomAccessFile(file.getAbsolutePath(),
						"rw");
				fileChannel = randomAccessFile.getChannel();
			} catch (Exception e) {
				String message = "open file failed: " + e.getMessage();
			}

			try {
				if (null != fileChannel) {
					// tryLock returns null instead of waiting when another process holds the lock;
					// that null closes the file below and initialize fails.
					fileLock = fileChannel.tryLock();
				}
			} catch (IOException e) {
				String message = "lock file failed: " + e.getMessage();
			}

			if (null == fileLock) {
				// lock file failed;
				try {
					if (null != randomAccessFile)
						randomAccessFile.close();
				} catch (IOException e) {
					String message = "close file failed: on lock failed "
							+ e.getMessage();
				}
				try {
					if (null != fileChannel)
						fileChannel.close();
				} catch (IOException e) {
					String message = "close file failed: on lock failed "
							+ e.getMessage();
				}
			} else {
				String lockMessage = "lock success process is "
						+ android.os.Process.myPid();
				indexMap = new SparseArray<SparseArray<IndexEntry>>(1024);
				Vector<IndexEntry> needRecover = loadIndexes();
				// Reserves the first 22 bytes for the index header before recovered entries are
				// appended again.
				headerBuffer.position(22);
				if (needRecover != null) {
					for (IndexEntry co : needRecover) {
						// Current-generation objects found only by scanning are appended to the
						// pending index so they survive the next flush.
						appendEntry(co);
					}
				}
				try {
					// Shrinks a file created larger than now requested; loadIndexes already
					// clamped blockCount to the requested count.
					if (fileChannel.size() > fileInfo.blockCount * 128)
						fileChannel.truncate(fileInfo.blockCount * 128);
				} catch (IOException e) {
					String message = "file to be set smaller:to truncate file failed: "
							+ e.getMessage();
				}

				// A larger requested size grows blockCount; the extra blocks are written once the
				// cursor reaches them.
				if (sorageLength / fileInfo.blockSize > fileInfo.blockCount) {
					fileInfo.blockCount = sorageLength / fileInfo.blockSize;
				}

				recentLimit = fileInfo.blockCount / 4;
				String initMessage = "chocloate cache item num : "
						+ indexMap.size() + "init time cost: "
						+ (System.nanoTime() - time) / 1000000;
				return true;
			}
		}
		return false;
	}

	/**
	 * Rebuilds fileInfo and indexMap from the file and returns the current-generation entries
	 * found only by scanning, or null. A file of 12 blocks or less, a bad header or an unreadable
	 * first index block leads to truncation and a fresh header with an empty index at block 1; the
	 * null returns after the chain walk leave the file as it is.
	 */
	private Vector<IndexEntry> loadIndexes() {
		boolean loadFile = true;
		try {
			// 0x600 is 1536 bytes, the header block plus the first 11-block index area, so such a
			// file holds no data.
			if (fileChannel.size() <= 0x600) {
				fileChannel.truncate(0);
				loadFile = false;
			}
		} catch (IOException e2) {
			String message = "clean file failed: on load file "
					+ e2.getMessage();
		}
		if (loadFile) {
			try {
				// The 128-byte header is read into the last 128 bytes of headerBuffer (from 1280),
				// and the header is parsed from there.
				headerBuffer.position(headerBuffer.capacity() - 128);
				long l = fileChannel.read(headerBuffer, 0);
				if (l >= 128) {
					headerBuffer.position(headerBuffer.capacity() - 128);
					CacheFileInfo info = CacheFileInfo
							.readHeader(headerBuffer);
					if (info.magic == 427951654 && info.blockSize == 128) {
						// A stored block count above the requested one is clamped, so only the
						// requested size is loaded.
						if (info.blockCount > fileInfo.blockCount) {
							info.blockCount = fileInfo.blockCount;
						}
						CacheFileInfo.copyInfo(info, fileInfo);

						headerBuffer.position(0);
						// The first index block sits at block 1 (byte 128) and needs a full
						// 1408-byte read.
						l = fileChannel.read(headerBuffer, 128);
						if (l >= headerBuffer.capacity()) {

							headerBuffer.position(0);
							ObjectIndex tmp = readIndexBlock(headerBuffer,
									true);
							if (tmp != null) {
								int indexPos = 0;
								int count = 0;
								// indexPos seeds prevIndexPos for the chain walk; it starts at 1
								// only when the first block holds entries and its nextIndex is not
								// 11.
								if (tmp.count != 0
										&& tmp.nextIndex != 11) {
									indexPos = 1;
								}
								// The first block's prevIndex is the last index block flushed
								// before the wrap; 12 or more means that block may still lie in
								// the data area, and count then acts as a flag to walk it.
								int oldIndexPos = tmp.prevIndex;
								if (oldIndexPos >= 12) {
									count = 1;
								}
								// Follows nextIndex forward, loading each block's entries.
								// Example: block 1 links to 50, block 50 (back link 1) links to
								// 90, block 90 is not yet written: dataStart 50 and writePos 61,
								// then dataStart 90, writePos 101, prevIndexPos 50, and the
								// invalid block at 90 ends the loop.
								do {
									fileInfo.prevIndexPos = indexPos;
									indexPos = tmp.nextIndex;
									fileInfo.dataStart = indexPos < 1 ? 1
											: indexPos;
									fileInfo.writePos = indexPos + 11;
									fileInfo.writePos = fileInfo.writePos > info.blockCount ? info.blockCount
											: fileInfo.writePos;
									if (indexPos <= 1) {
										break;
									} else if (indexPos >= info.blockCount) {
										count = 0;
										break;
									}

									headerBuffer.position(0);
									l = fileChannel.read(headerBuffer,
											(long) indexPos * 128);
									if (l < headerBuffer.capacity()) {
										break;
									}
									headerBuffer.position(0);
									tmp = readIndexBlock(headerBuffer, true);
								} while (tmp != null
										&& (indexPos < tmp.nextIndex)
										&& tmp.prevIndex == fileInfo.prevIndexPos
										&& indexPos > 1);
								// Walks prevIndex links of the previous generation downward while
								// they stay at or above dataStart, loading each block's entries;
								// olpos1 keeps the lowest valid block reached, or blockCount if
								// none.
								if (0 != count) {
									int olpos1 = fileInfo.blockCount;

									while (oldIndexPos > 1
											&& oldIndexPos < info.blockCount
											&& oldIndexPos >= fileInfo.dataStart) {
										headerBuffer.position(0);
										l = fileChannel
												.read(headerBuffer,
														(long) oldIndexPos
																* 128);
										if (l < headerBuffer.capacity()) {
											break;
										}
										headerBuffer.position(0);
										tmp = readIndexBlock(headerBuffer,
												true);
										if (null != tmp) {
											olpos1 = oldIndexPos;
											oldIndexPos = tmp.prevIndex;
										} else {
											break;
										}
									}
									oldIndexPos = olpos1;
								}
								// With no back link the whole file length, rounded up to blocks,
								// becomes the scan end.
								if (oldIndexPos == 0) {
									oldIndexPos = (int) ((fileChannel.size()
											+ 128 - 1) / 128);
								}
								// Nothing lies between the write area and the first surviving old
								// index block, so there is nothing to scan.
								if (oldIndexPos <= fileInfo.dataStart) {
									return null;
								}
								String recoverMessage = "recover data index: start: "
										+ fileInfo.dataStart
										+ " end: "
										+ oldIndexPos;

								ByteBuffer buffer = bufferPool
										.obtain();
								if (null == buffer) {
									return null;
								}
								Vector<IndexEntry> needRecover = new Vector<IndexEntry>(
										63);
								// Objects between dataStart and oldIndexPos are recovered from
								// their own headers rather than an index block; a block without a
								// valid header advances by one, a valid one by its size in blocks,
								// and current-generation objects move writePos past themselves.
								for (int i = fileInfo.dataStart; i < oldIndexPos;) {

									entryBuffer.position(0);
									fileChannel.read(entryBuffer,
											(long) i * 128);
									entryBuffer.position(0);
									ObjectHeader coh = ObjectHeader
											.readHeader(entryBuffer);
									if (coh == null
											|| coh.keyLength <= 0
											|| coh.magic != 538052376) {
										i++;
										continue;
									}
									ByteBuffer buf;

									try {
										// The key is read into the start of the pooled 1024-byte
										// array; a keyLength over 1024 makes wrap throw, which
										// skips the block.
										buf = ByteBuffer.wrap(
												buffer.array(), 0,
												coh.keyLength);
									} catch (IndexOutOfBoundsException e) {
										i++;
										String message = "loadFile IndexOutOfBoundsException : "
												+ e.getMessage();
										continue;
									}
									long len = fileChannel.read(buf,
											(long) i * 128 + 25);
									if (len == coh.keyLength) {
										buf.position(0);
										ObjectHeader.setKey(buf,
												coh.keyLength, coh);
										IndexEntry co = ObjectHeader
												.createEntry(coh, i);
										// Current-generation objects are returned for re-indexing;
										// older ones go straight into the map without replacing
										// entries already loaded from index blocks.
										if (coh.phrase == fileInfo.generation) {
											needRecover.add(co);
										} else {
											addIndexEntry(co, false,
													null);
										}
									}
									// Example: key 20, value 1000, description 100: 25+20+1000+100
									// = 1145 bytes, rounded up to 9 blocks.
									int count2 = 25 + coh.keyLength
											+ coh.dataLength
											+ coh.descriptionLength;
									i += (count2 + 128 - 1) / 128;
									if (coh.phrase == fileInfo.generation) {
										fileInfo.writePos = i;
									}
								}
								bufferPool.release(buffer);
								return needRecover;
							}
						}
					}
				}

			} catch (IOException e) {
				String message = "load file failed: " + e.getMessage();
			}
		}
		// Reached when the file is too small or its header or first index block cannot be read:
		// the file is emptied and rewritten.
		try {
			fileChannel.truncate(0);
		} catch (IOException e) {
			String message = "clean file failed: on load file "
					+ e.getMessage();
		}

		try {
			if (fileChannel.size() == 0) {
				headerBuffer.position(0);
				CacheFileInfo.writeHeader(headerBuffer, fileInfo);
				headerBuffer.position(128);
				ObjectIndex coi = new ObjectIndex();
				// (128 + 22 - 1) / 128 = 1, so the empty first index block points at block 1,
				// which the chain walk treats as its end.
				coi.nextIndex = (128 + 22 - 1) / 128;
				coi.count = 0;
				coi.flag = 0;
				coi.prevIndex = 0;

				ObjectIndex.writeIndex(headerBuffer, coi);
				fileChannel.write(ByteBuffer.wrap(headerBuffer.array(), 0,
						headerBuffer.position()));
			}
		} catch (IOException e) {
			String message = "write coss header failed: " + e.getMessage();
		}
		return null;
	}

	/**
	 * Rejects a block whose (count+1)*22 exceeds 1408 bytes, so at most 63 entries; otherwise
	 * feeds each entry to addIndexEntry with the block as buddy, so entries of another generation
	 * are skipped.
	 */
	private ObjectIndex readIndexBlock(ByteBuffer buffer, boolean validate) {
		ObjectIndex tmp = ObjectIndex.readIndex(buffer);
		if (tmp == null || ((tmp.count + 1) * 22) > 1408) {
			tmp = null;
		} else {

			for (int i = 0; i < tmp.count; i++) {
				IndexEntry co = IndexEntry.readEntry(buffer);
				addIndexEntry(co, validate, tmp);
			}
		}
		return tmp;
	}

	/**
	 * Drops null, zero-hash, out-of-range or generation-mismatched entries. With validate false an
	 * existing mapping for the same hash and category is kept; with validate true the new entry
	 * replaces it, which lets later index records and tombstones override earlier ones.
	 */
	private void addIndexEntry(IndexEntry object, boolean validate,
			ObjectIndex buddy) {
		if (object == null || object.keyHash == 0
				|| object.position >= fileInfo.blockCount
				|| (buddy != null && (object.generation != buddy.flag))) {
			return;
		}
		if (object.size != 0) {
			totalDataSize += object.size;
			objectCount++;
		}
		SparseArray<IndexEntry> myArray = indexMap.get(object.keyHash);
		if (myArray == null) {
			myArray = new SparseArray<ChocolateCache.IndexEntry>(1);
			indexMap.put(object.keyHash, myArray);
		}
		IndexEntry co2 = myArray.get(object.category);
		if (co2 != null && !validate) {
			return;
		} else {
			myArray.put(object.category, object);
		}
	}

	/**
	 * Rounds src up to a multiple of size; this mask only works when size is a power of two, as
	 * 128 is.
	 */
	private int alignUp(int src, int size) {
		return (src + (size - 1)) & ~(size - 1);
	}

	/**
	 * Finds the entry, checks it is not stale, reads header, key, value and description at its
	 * block and verifies the full key, then raises the heat, may persist it, and after unlocking
	 * may rewrite the object at the cursor.
	 */
	public CacheObject get(String key, final int category) {
		CacheObject co = null;
		if (TextUtils.isEmpty(key)) {
			return null;
		}
		IndexEntry ioe = null;
		boolean relocate = false;
		boolean readFailed = false;
		long time = 0;
		try {
			rwLock.writeLock().lock();
			if (closed || !file.exists()) {
				return null;
			}
			time = System.nanoTime();
			int keyHash = key.hashCode();
			SparseArray<IndexEntry> myArray = indexMap.get(keyHash);
			if (null == myArray) {
				return null;
			} else if (myArray.size() == 0) {
				indexMap.remove(keyHash);
				return null;
			}
			ioe = myArray.get(category);
			if (ioe == null) {
				return null;
			}
			// Stale entries are pruned lazily here, not only at wrap time.
			if (isStale(ioe)) {
				myArray.remove(category);
				return null;
			}
			// Block number to byte offset, e.g. block 12 gives 1536.
			int startPosition = ioe.position * fileInfo.blockSize;
			ByteBuffer keyBuffer = bufferPool.obtain();
			if (null == keyBuffer) {
				return null;
			}
			try {
				// The header is read into the last 25 bytes of the buffer (999-1023) so the key
				// can be read into the start of the same array; exactly 25 bytes must arrive.
				keyBuffer.position(0x3e7);
				long read = fileChannel.read(keyBuffer, startPosition);
				if (read != 0x19) {
					return null;
				}
				keyBuffer.position(0x3e7);
				ObjectHeader coh = ObjectHeader.readHeader(keyBuffer);
				// Rejects a header whose key length differs from the requested key's byte length,
				// or whose sizes exceed the 1024-byte key and 5 MiB body limits that writeObject
				// enforces.
				if (coh == null
						|| coh.keyLength != ObjectHeader.keyBytes(key).length
						|| (coh.dataLength + coh.descriptionLength) > 5 * 1024 * 1024
						|| coh.keyLength > 1024) {
					return null;
				}
				startPosition += 25;
				int len = fileChannel.read(
						ByteBuffer.wrap(keyBuffer.array(), 0, coh.keyLength),
						startPosition);
				if (coh.keyLength != len) {
					return null;
				}
				ObjectHeader.setKey(keyBuffer, coh.keyLength, coh);
				// A mismatch means another key with the same hashCode holds the slot; co stays
				// null and the lookup counts as a miss.
				if (key.equals(coh.key)) {
					ByteBuffer valueBuffer;
					try {
						valueBuffer = ByteBuffer.allocate(coh.dataLength);
					} catch (OutOfMemoryError e) {
						String message = "OutofMemoryError" + e.getMessage();
						return null;
					}
					startPosition += coh.keyLength;
					len = fileChannel.read(valueBuffer, startPosition);
					if (len != coh.dataLength) {
						return null;
					}
					ByteBuffer desBuffer;
					try {
						desBuffer = ByteBuffer.allocate(coh.descriptionLength);
					} catch (OutOfMemoryError e) {
						String message = "OutOfMemoryError" + e.getMessage();
						return null;
					}
					startPosition += coh.dataLength;
					len = fileChannel.read(desBuffer, startPosition);
					if (len != coh.descriptionLength) {
						return null;
					}
					co = new CacheObject();
					co.mData = valueBuffer.array();
					co.mDescription = desBuffer.array();
					// The on-disk index carries no heat, so the first read after loading takes it
					// from the object header.
					if (ioe.heat == 0) {
						ioe.heat = coh.heat;
					}
					co.mHeated = ioe.nextHeat();
					// Heat is written back into the header only at multiples of heatStep up to 30
					// (3, 6, ..., 30), so at most every third read touches the file.
					if (!fifoMode && ((ioe.heat % heatStep) == 0)
							&& ioe.heat <= 30) {

						coh.heat = ioe.heat;
						keyBuffer.position(0x3e7);
						ObjectHeader.writeHeader(keyBuffer, coh);
						keyBuffer.position(0x3e7);
						fileChannel.write(keyBuffer,
								(long) ioe.position * fileInfo.blockSize);
					}
				}
			} catch (IOException e) {
				String message = "read cache failed: " + e.getMessage();
				readFailed = true;
			} finally {
				bufferPool.release(keyBuffer);
			}
		} finally {
			// Decided while still under the lock since it reads fileInfo; a relocated hit reports
			// its statistics after the rewrite instead of here.
			relocate = (ioe != null && (shouldRelocate(ioe) && co != null));
			if (!relocate && statistics != null) {
				if (co != null) {
					time = (System.nanoTime() - time) / 1000000;
					statistics.onReadPerformance(time);
					statistics.onHitProportion(true);
				} else {
					statistics.onHitProportion(false);
				}
			}
			rwLock.writeLock().unlock();
		}
		// The lock has already been released here, before writeObject takes the write lock
		// again.
		// Rewriting the object at the write cursor moves it away from the region the next wrap
		// will overwrite.
		if (null != co && relocate) {
			// isRelocate suppresses write statistics; the new entry replaces the old one in the
			// map through appendEntry.
			writeObject(key, category, co.mData, co.mDescription, true);
			try {
				rwLock.readLock().lock();
				if (statistics != null && co != null) {
					time = (System.nanoTime() - time) / 1000000;
					statistics.onReadPerformance(time);
					statistics.onHitProportion(true);
				}
			} finally {
				rwLock.readLock().unlock();
			}
		}
		// A failed read still counts and relocates, but yields no object
		return readFailed ? null : co;
	}

	public void setFifoMode(boolean fifoMode) {
		this.fifoMode = fifoMode;
	}

	/**
	 * pos is how many blocks the writer still covers before overwriting this entry: the rest of
	 * the file plus its block for the current generation, the gap to it for the previous one.
	 * Beyond recentLimit it never moves. Example: heat 9 gives min(3, 10) * 50 = 150; with a
	 * 2000-byte average that is 300000 bytes, so entries at most 2343 blocks ahead are relocated.
	 */
	protected boolean shouldRelocate(IndexEntry co) {
		if (fifoMode) {
			return false;
		}
		int pos = 0;
		if (co.generation == fileInfo.generation) {
			pos = fileInfo.blockCount - fileInfo.writePos + co.position;
		} else {
			pos = co.position - fileInfo.writePos;
		}
		if (pos > recentLimit) {
			return false;
		}
		int level = co.heat / heatStep;
		if (level > maxRelocateHeat)
			level = maxRelocateHeat;
		level *= (heatLimit);
		float avgSize = (float) totalDataSize / objectCount;
		level *= avgSize;
		return (pos * fileInfo.blockSize) < level;
	}

	/**
	 * Removal appends a tombstone, the same entry with size 0 and the current generation, so the
	 * removal survives reload and isStale treats it as gone; returns true when nothing is mapped,
	 * and statistics report size 0.
	 */
	public boolean remove(String key, int category) {
		boolean result = false;
		if (null != key) {
			try {
				rwLock.writeLock().lock();
				if (closed) {
					return false;
				}
				ensureFileOpen();
				long time = 0;
				if (statistics != null) {
					time = System.nanoTime();
				}
				int keyHash = key.hashCode();
				SparseArray<IndexEntry> myArray = indexMap.get(keyHash);
				if (null == myArray) {
					return true;
				}
				IndexEntry co = myArray.get(category);
				if (co == null) {
					return true;
				}
				// The entry object is changed in place, so the map sees size 0 even before
				// appendEntry runs.
				co.size = 0;
				co.generation = fileInfo.generation;
				result = appendEntry(co);
				if (result && statistics != null) {
					time = (System.nanoTime() - time) / 1000000;
					statistics.onWritePerformance(time, co.size);
				}
			} finally {
				rwLock.writeLock().unlock();
			}
		}
		return result;
	}

	/**
	 * Returns live categories for the key in descending order, since the sparse array is walked
	 * from its end, and prunes stale ones; null when none remain.
	 */
	public int[] getCategories(String key) {
		try {
			rwLock.writeLock().lock();
			if (closed) {
				return null;
			}
			int keyHash = key.hashCode();
			SparseArray<IndexEntry> myArray = indexMap.get(keyHash);
			if (null == myArray) {
				return null;
			}
			int size = myArray.size();
			if (size == 0) {
				indexMap.remove(keyHash);
				return null;
			}
			List<Integer> targets = new ArrayList<Integer>(5);
			List<Integer> staleEntries = new ArrayList<Integer>();
			for (int i = 1; i <= size; i++) {
				IndexEntry co = myArray.valueAt(size - i);
				if (isStale(co)) {
					staleEntries.add(co.category);
				} else {
					targets.add(co.category);
				}
			}
			for (Integer category : staleEntries) {
				myArray.remove(category);
			}
			if (myArray.size() == 0) {
				indexMap.remove(keyHash);
			}
			if (targets.size() == 0) {
				return null;
			}
			int[] categories = new int[targets.size()];
			int i = 0;
			for (Integer category : targets) {
				categories[i] = category;
				i++;
			}
			return categories;
		} finally {
			rwLock.writeLock().unlock();
		}
	}

	/**
	 * Checks only presence in the map; unlike get and getCategories it does not apply isStale.
	 */
	public boolean contains(final String key, final int category) {
		try {
			rwLock.writeLock().lock();
			if (closed) {
				return false;
			}
			int keyHash = key.hashCode();
			SparseArray<IndexEntry> myArray = indexMap.get(keyHash);
			if (null == myArray) {
				return false;
			}
			int size = myArray.size();
			if (size == 0) {
				indexMap.remove(keyHash);
				return false;
			}
			IndexEntry co = myArray.get(category);
			if (co != null) {
				return true;
			} else {
				return false;
			}
		} finally {
			rwLock.writeLock().unlock();
		}
	}

	/**
	 * Null and tombstones (size 0) are always stale; otherwise an entry is live only behind the
	 * cursor in the current generation, or in the immediately previous generation where not yet
	 * overwritten.
	 */
	private boolean isStale(IndexEntry object) {
		boolean result = true;
		// Blocks [dataStart, dataStart+11) are reserved for the pending index block but written
		// only at flush, so previous-generation objects there are still readable.
		if (null != object && object.size != 0) {
			if (object.generation == fileInfo.generation
					&& object.position < fileInfo.writePos) {
				// Common append entry
				result = false;
			} else if ((object.generation + 1) == fileInfo.generation
					&& (object.position >= fileInfo.writePos || (object.position >= fileInfo.dataStart && object.position < (fileInfo.dataStart + 11)))) {
				// Entry of the previous generation not yet overwritten
				result = false;
			}
		}
		return result;
	}

	/**
	 * Collects stale categories and emptied hashes first and removes them afterwards, since
	 * removing from a SparseArray while walking it by index would shift the indices.
	 */
	private void removeStaleEntries() {
		int size = indexMap.size();
		List<Integer> needRemoveO = new ArrayList<Integer>(1024);
		List<Integer> needRemoveC = new ArrayList<Integer>(5);
		for (int i = 1; i <= size; i++) {
			SparseArray<IndexEntry> myArray = indexMap.valueAt(size - i);
			int hashKey = indexMap.keyAt(size - i);
			int categorySize = myArray.size();
			for (int j = 1; j <= categorySize; j++) {
				IndexEntry ioe = myArray.valueAt(categorySize - j);
				if (isStale(ioe)) {
					needRemoveC.add(ioe.category);
				}
			}

			for (Integer category : needRemoveC) {
				myArray.remove(category);
			}
			needRemoveC.clear();
			if (myArray.size() == 0) {
				needRemoveO.add(hashKey);
			}
		}
		for (Integer hashKey : needRemoveO) {
			indexMap.remove(hashKey);
		}
	}

	/**
	 * Writes the pending index block at dataStart when it holds at least one entry after the
	 * header, then moves dataStart to the cursor with 11 blocks reserved for the next index. If
	 * the cursor reached blockCount or skipweedout is set, it wraps: prunes stale entries, bumps
	 * the generation, resets to block 1 and 12 and rewrites block 0 plus an empty index at block
	 * 1.
	 */
	private boolean flushIndex(boolean skipweedout) {
		int pos = headerBuffer.position();
		if (pos >= 44) {
			headerBuffer.position(0);
			ObjectIndex coi = new ObjectIndex();
			coi.nextIndex = fileInfo.writePos;
			// Example: pos 44 gives count 1; a full buffer at 1408 gives 63.
			coi.count = (byte) ((pos / 22) - 1);
			coi.flag = fileInfo.generation;
			coi.prevIndex = fileInfo.prevIndexPos;
			ObjectIndex.writeIndex(headerBuffer, coi);
			try {
				// Example: dataStart 1, writePos 50 writes at byte 128 with nextIndex 50, leaving
				// prevIndexPos 1, dataStart 50, writePos 61.
				fileChannel.write(ByteBuffer.wrap(headerBuffer.array(), 0, pos),
						(long) fileInfo.dataStart * 128);
				fileInfo.prevIndexPos = fileInfo.dataStart;
				fileInfo.dataStart = fileInfo.writePos;
				fileInfo.writePos += 11;
				headerBuffer.position(22);
			} catch (IOException e) {
				String message = "write file info failed: " + e.getMessage();
				// On failure the entries stay buffered for a later attempt.
				headerBuffer.position(pos);
				return false;
			}
		}

		if (fileInfo.writePos >= fileInfo.blockCount || skipweedout) {

			removeStaleEntries();
			ByteBuffer buf = bufferPool.obtain();
			if (null == buf) {
				return false;
			}
			fileInfo.dataStart = 1;
			fileInfo.writePos = 12;
			// The new generation turns every surviving entry into a previous-generation one for
			// isStale; entries two generations back become stale.
			fileInfo.generation++;

			CacheFileInfo.writeHeader(buf, fileInfo);
			buf.position(128);

			ObjectIndex coi = new ObjectIndex();
			coi.nextIndex = (128 + 22 - 1) / 128;
			coi.count = 0;
			coi.flag = fileInfo.generation;
			// prevIndex points at the last index block flushed before the wrap so loadIndexes can
			// walk the old generation back.
			coi.prevIndex = fileInfo.prevIndexPos;

			ObjectIndex.writeIndex(buf, coi);
			try {
				fileChannel.write(ByteBuffer.wrap(buf.array(), 0,
						buf.position()), 0);
			} catch (IOException e) {
				String message = "write file info failed: " + e.getMessage();
			}
			bufferPool.release(buf);
		}
		return true;
	}

	/**
	 * Appends one entry to the pending index block and flushes once no room is left for another
	 * (after 63 entries); on a failed flush the entry is dropped from the buffer and false
	 * returned without touching the map.
	 */
	private boolean appendEntry(IndexEntry object) {
		int pos = headerBuffer.position();

		IndexEntry.writeEntry(headerBuffer, object);

		if ((headerBuffer.position() + 22) > headerBuffer.capacity()) {

			if (!flushIndex(false)) {
				headerBuffer.position(pos);
				return false;
			}
		}
		addIndexEntry(object, true, null);
		return true;
	}

	/**
	 * Shared by put and get's relocation: checks sizes, forces a wrap if the object would pass
	 * blockCount or free disk space is short, then writes header, key, value and description in
	 * one gathering write at writePos and indexes it.
	 */
	private boolean writeObject(final String key, final int category,
			byte[] value, byte[] description, boolean isRelocate) {
		if (TextUtils.isEmpty(key) || value == null || value.length == 0) {
			return false;
		}
		short desL = 0;
		if (null != description) {
			if (description.length > Short.MAX_VALUE) {
				return false;
			}
			desL = (short) description.length;
		}
		ObjectHeader coh = new ObjectHeader((byte) 0, value.length, desL, key,
				category);
		if ((coh.keyLength > 1024) || ((value.length + desL) > 5 * 1024 * 1024)
				|| value.length == 0) {
			String message = "key is " + key + "value length is "
					+ value.length;
			return false;
		}
		try {
			rwLock.writeLock().lock();
			if (closed) {
				return false;
			}
			ensureFileOpen();
			long time = 0;
			if (statistics != null) {
				time = System.nanoTime();
			}

			// Example: key 10 bytes, value 300, no description: 335 bytes, 3 blocks.
			int kl = 25 + coh.keyLength + coh.dataLength + desL;

			int count = ((kl + 128 - 1) / 128);
			if (!file.exists()) {
				return false;
			}
			StatFs stf = new StatFs(file.getAbsolutePath());
			long availableBytes = ((long) stf.getAvailableBlocks()) * stf.getBlockSize();
			// The wrap through flushIndex(true) happens before the generation is stamped into the
			// header, so the object carries the new generation.
			if ((fileInfo.writePos + count) > (fileInfo.blockCount)
					|| availableBytes < count * 128) {
				if (!flushIndex(true)) {
					return false;
				}
			}
			coh.phrase = fileInfo.generation;
			IndexEntry co = ObjectHeader.createEntry(coh, fileInfo.writePos);

			// This local shadows the headerBuffer field; it is only pooled scratch space for the
			// key bytes, while appendEntry below uses the field.
			ByteBuffer headerBuffer = bufferPool.obtain();
			if (null == headerBuffer) {
				return false;
			}
			try {
				entryBuffer.position(0);
				ObjectHeader.writeHeader(entryBuffer, coh);
				entryBuffer.position(0);
				ByteBuffer keyBuffer = ByteBuffer.wrap(headerBuffer.array(), 0,
						coh.keyLength);
				ObjectHeader.writeKey(keyBuffer, coh);
				keyBuffer.position(0);
				ByteBuffer[] data = null;
				if (description != null) {
					data = new ByteBuffer[] { entryBuffer, keyBuffer,
							ByteBuffer.wrap(value),
							ByteBuffer.wrap(description) };
				} else {
					data = new ByteBuffer[] { entryBuffer, keyBuffer,
							ByteBuffer.wrap(value) };
				}
				// Positions the channel at the cursor's byte offset, then writes all buffers in
				// order.
				fileChannel.position(fileInfo.writePos
						* (long) fileInfo.blockSize);
				fileChannel.write(data);
				fileInfo.writePos += count;
				if (appendEntry(co)) {
					if (!isRelocate && statistics != null) {
						time = (System.nanoTime() - time) / 1000000;
						statistics.onWritePerformance(time, co.size);
					}
					return true;
				} else {
					// A failed index append moves the cursor back, so the bytes just written are
					// overwritten by the next put.
					fileInfo.writePos -= count;
				}
			} catch (IOException e) {
				String message = "write data failed: " + e.getMessage();
			} finally {
				bufferPool.release(headerBuffer);
			}
			return false;
		} finally {
			rwLock.writeLock().unlock();
		}
	}

	public boolean put(String key, int category, byte[] value,
			byte[] description) {
		return writeObject(key, category, value, description, false);
	}

	/**
	 * Keeps block 0 by truncating to 128 bytes and resets cursor and map, but leaves the
	 * generation and writes no index block; loadIndexes treats a file of that size as empty.
	 */
	public boolean clear() {
		try {
			rwLock.writeLock().lock();
			if (closed) {
				return false;
			}
			ensureFileOpen();
			try {
				fileChannel.truncate(128);
			} catch (IOException e) {
				String message = "clear data failed: " + e.getMessage();
				return false;
			}
			headerBuffer.position(22);
			indexMap.clear();
			fileInfo.writePos = 12;
			fileInfo.dataStart = 1;
			fileInfo.prevIndexPos = 0;
		} finally {
			rwLock.writeLock().unlock();
		}
		return true;
	}

	/**
	 * Reads the channel size without the lock; an IOException yields 0.
	 */
	public long getFileSize() {
		long result = 0;
		try {
			result = fileChannel.size();
		} catch (IOException e) {
		}
		return result;
	}

}
