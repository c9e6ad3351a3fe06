/*
 * Compresses and decompresses byte arrays with an LZ77-style scheme in two modes behind a small
 * header. compress writes a long header, then groups of up to 31 tokens, each group preceded by a
 * 4-byte little-endian control word whose bits mark a literal (0) or a back reference (1);
 * decompress walks the same header and word stream back. Mode 1 names a reference by the 12-bit
 * hash of its first three bytes, so the decoder must rebuild that hash table from its own output
 * as it goes, while mode 3 stores a plain distance. The header readers choose field offsets from
 * bit 1 of the first byte.
 */
package unnamed;

public final class LzCodec {
  public static final int VERSION_MAJOR = 1;
  public static final int VERSION_MINOR = 5;
  public static final int VERSION_REVISION = 0;
  public static final int STREAMING_BUFFER = 0;
  public static final int MEMORY_SAFE = 0;

  /**
   * Bucket count; every hash is masked with 0xFFF, so each key indexes dict, chainCounters and
   * chainTable directly.
   */
  private static final int DICT_SIZE = 4096;
  private static final int WORD_BYTES = 4;
  /**
   * HEADER_BYTES and WORD_BYTES only feed the safeIter margin: no token starts past length - 11,
   * and the bytes after the last token go out as literals.
   */
  private static final int HEADER_BYTES = 6;
  /**
   * Mode 3 tokens are read as 4-byte values, and match lengths stop 4 bytes short of the input
   * end.
   */
  private static final int LENGTH_BYTES = 4;

  /**
   * Long header: flag byte, 4-byte compressed size at offset 1, 4-byte decompressed size at offset
   * 5. The short header is 3 bytes, with one-byte sizes at offsets 1 and 2.
   */
  private static final int LONG_HEADER_SIZE = 9;
  private static final int SIZE_FIELD_OFFSET = 2;

  /** Upper bound on the output bytes that one byte of compressed input can produce. */
  private static final int MAX_BYTES_PER_INPUT_BYTE = 255;

  /**
   * <p>
   * Read up to 8 bytes from the byte array using little endian.
   * </p>
   *
   * @param b      The byte array.
   * @param off    The offset to start reading.
   * @param length The byte length.
   *
   * @return The value.
   */

  public static long readLittleEndian(final byte[] b, final int off, final int length) {
    final long startTime = System.currentTimeMillis();
    long result = 0L;
    {
      // Byte i fills bits 8i to 8i+7, and masking with 0xFFL stops negative bytes from
      // sign-extending; for example {0x34, 0x12} with length 2 gives 0x1234.
      for (int i = 0; i < length; ++i) {
        result |= (b[off + i] & 0xFFL) << (i * 8);
      }

    }
    final long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715329322249L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * <p>
   * Decompress (in) byte[].
   * </p>
   *
   * @param in The compressed byte[] payload.
   *
   * @return The decompressed byte[].
   * @throws RuntimeException when the header names an unsupported mode.
   */

  public static byte[] decompress(final byte[] in) {
    final long startTime = System.currentTimeMillis();
    if (in.length == 0)
      return new byte[0];
    final long declaredSize = LzCodec.readDecompressedLength(in);
    final int bodyLength = Math.max(in.length - LzCodec.readHeaderSize(in), 0);
    // Rejects a size that is negative, too big for an int, or over 255 times the bytes after the
    // header, before out is allocated; a 3-byte header followed by 4 bytes allows at most 1020.
    if (declaredSize < 0 || declaredSize > Integer.MAX_VALUE
        || declaredSize > (long) bodyLength * MAX_BYTES_PER_INPUT_BYTE) {
      throw new RuntimeException("Malformed compressed data");
    }
    final int size = (int) declaredSize;
    // Read position in the input, starting just past the 3- or 9-byte header.
    int offset1 = LzCodec.readHeaderSize(in);
    final byte[] out = new byte[size];
    // Mode 1 references name a bucket rather than a distance, so the decoder keeps its own dict of
    // the last output position hashed into each bucket.
    final int[] dict = new int[DICT_SIZE];
    final byte[] chainCounters = new byte[DICT_SIZE];
    // Tokens are decoded only while counter <= size - 11; the rest is copied by the literal loop
    // at the end, matching how compress finishes. For size 100 that limit is 89.
    final int safeIter = size - HEADER_BYTES - WORD_BYTES - 1;
    int counter = 0;
    // Bits 2-3 of the flag byte hold the mode, and only 1 and 3 are accepted.
    final int mode = (in[0] >>> 2) & 3;
    if (mode != 1 && mode != 3) {
      final RuntimeException second = new RuntimeException(StringDecoder.decode(new byte[] {}, new byte[] {}));
      final long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329322249L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      throw second;
    }

    // Bit 0 clear marks a payload that compress stored without compression.
    if ((in[0] & 1) != 1) {
      // Stored payload: copy it out as is.
      final byte[] o = new byte[size];
      System.arraycopy(in, LzCodec.readHeaderSize(in), o, 0, size);
      final long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329322249L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return o;
    } else {
      int lx = -1;
      // Starting at 1 forces the first control word to be read. Each token consumes the low bit by
      // shifting right, and the bit 31 that compress sets in each word moves down, so flagC is
      // back to 1 after exactly 31 tokens.
      long flagC = 1;
      int value = 0;
      while (true) {
        /*
         * Read out new control flags and a new variable.
         */

        if (flagC == 1) {

          flagC = LzCodec.readLittleEndian(in, offset1, WORD_BYTES);
          offset1 = offset1 + WORD_BYTES;
          if (counter <= safeIter) {
            // value holds the next 3 (mode 1) or 4 (mode 3) input bytes, the widest token form, so
            // a token can be classified before its size is known.
            value = (int) LzCodec.readLittleEndian(in, offset1, mode == 1 ? 3 : LENGTH_BYTES);
          }
        }
        if ((flagC & 1) == 0) {
          // A literal at or past the safe limit hands the rest of the output to the tail loop
          // below.
          if (counter > safeIter) {
            break;
          }
          /*
           * Copy uncompressed data from the input array to the output array.
           */
          out[counter] = in[offset1];
          ++counter;
          ++offset1;

          flagC >>>= 1;
          if (mode == 1) {
            // Hashes each output position whose three bytes are now written, up to counter - 3,
            // with the same 12-bit mix compress uses; lx is the last position hashed.
            while (lx < counter - 3) {
              ++lx;
              final int value2 = (int) LzCodec.readLittleEndian(out, lx, 3);
              final int hashKey = (value2 ^ (value2 >>> 12)) & 0xFFF;
              dict[hashKey] = lx;
              chainCounters[hashKey] = 1;
            }
            // Rolls value forward one byte: old bits 8-23 become bits 0-15 and in[offset1 + 2]
            // fills bits 16-23, so value again starts at offset1.
            short sx = (short) (value >> 8);
            byte b = in[offset1 + 2];

            value = (sx & 65535) | ((b & 255) << 16);
          } else {
            short sx = (short) (value >> 8);
            byte b = in[offset1 + 2];

            // Same roll for mode 3, with in[offset1 + 3] added as the top byte.
            value = (sx & 65535) | ((b & 255) << 16) | ((in[offset1 + 3] & 255) << 24);
          }
        } else {
          /*
           * Copy compressed data from the input array to the output array.
           */
          int refOffset;
          int runLength;

          flagC >>>= 1;

          if (mode == 1) {
            // Bits 4-15 are the bucket and the low nibble the length code. A nibble n other than 0
            // means length n + 2 in a 2-byte token, and nibble 0 means a 3-byte token whose third
            // byte is the length; bytes 0x38 0x12 give bucket 0x123 and length 10.
            final int v1 = (value >>> 4) & (DICT_SIZE - 1);
            refOffset = dict[v1];


            runLength = value & 0xF;
            if (runLength != 0) {
              runLength += 2;
              offset1 += 2;

            } else {
              runLength = in[offset1 + 2] & 0xFF;
              offset1 += 3;
            }
          } else {
            // The low two bits pick the form: 00 is one byte, length 3, distance in bits 2-7, so
            // 0x28 means distance 10; 01 is two bytes, length 3, distance in bits 2-15; 10 and 11
            // are handled below.
            if ((value & 3) == 0) {
              runLength = 3;
              refOffset = counter - ((value & 255) >>> 2);
              ++offset1;
            } else if ((value & 2) != 0) {
              if ((value & 1) == 0) {
                // Two bytes: length in bits 2-5 plus 3, distance in bits 6-15; for example 32030
                // decodes to length 10, distance 500.
                runLength = ((value >>> 2) & 15) + 3;
                refOffset = counter - ((value & 65535) >>> 6);
                offset1 += 2;
              } else if ((value & 127) != 3) {
                runLength = ((value >>> 2) & 31) + 2;
                refOffset = counter - ((value >>> 7) & 131071);
                offset1 += 3;
              } else {
                runLength = ((value >>> 7) & 255) + 3;
                refOffset = counter - (value >>> 15);
                offset1 += 4;
              }
            } else {
              runLength = 3;
              refOffset = counter - ((value & 65535) >>> 2);
              offset1 += 2;
            }
          }

          // Three bytes are copied unconditionally below, so the bounds check covers at least
          // three even when runLength is smaller.
          final int copyLength = Math.max(runLength, 3);
          if (refOffset < 0 || refOffset + copyLength > size || counter + copyLength > size) {
            throw new RuntimeException("Malformed compressed data");
          }
          // Copies byte by byte, so a reference that overlaps the bytes being written repeats
          // them: distance 1 with length 5 writes five copies of the previous byte.
          out[counter + 0] = out[refOffset + 0];
          out[counter + 1] = out[refOffset + 1];
          out[counter + 2] = out[refOffset + 2];
          for (int i = 3; i < runLength; ++i) {
            out[counter + i] = out[refOffset + i];
          }

          counter += runLength;

          if (mode == 1) {
            // Hash every position up to the copied run, rolling the 3-byte window forward.
            int value3 = (int) LzCodec.readLittleEndian(out, lx + 1, 3);
            // Hashing stops at the match start, counter - runLength. Setting lx = counter - 1
            // below then skips the positions inside the run, just as compress jumps x past a match
            // without hashing them.
            while (lx < counter - runLength) {
              ++lx;
              final int hashKey = ((value3 >>> 12) ^ value3) & 0xFFF;
              dict[hashKey] = lx;
              chainCounters[hashKey] = 1;
              value3 = ((value3 >>> 8) & 0xFFFF) | ((out[lx + 3] & 0xFF) << 16);
            }
            value = ((int) LzCodec.readLittleEndian(in, offset1, 3));
          } else {
            value = ((int) LzCodec.readLittleEndian(in, offset1, 4));
          }
          // Marks every position before counter as handled, so the next literal resumes hashing at
          // counter.
          lx = counter - 1;

        }
      }

      /*
       * Copy any leftover data from the input array.
       */

      while (counter <= size - 1) {
        // The tail ignores control bits. Whenever 31 literals have shifted flagC back to 1, the
        // next 4 bytes are skipped as a control word, and 0x80000000 restarts the count.
        if (flagC == 1) {
          offset1 += WORD_BYTES;
          flagC = 0x80000000L;
        }

        out[counter] = in[offset1];
        ++counter;
        ++offset1;


        flagC >>>= 1;
      }
      final long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329322249L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return out;
    }
  }

  /**
   * <p>
   * Read the decompressed length from the byte[] payload's header.
   * </p>
   *
   * @param in The compressed byte[] payload.
   *
   * @return The decompressed length.
   */

  public static long readDecompressedLength(final byte[] in) {
    final long startTime = System.currentTimeMillis();
    // In a short header the decompressed size is a single byte, so it is at most 255.
    if (LzCodec.readHeaderSize(in) == LONG_HEADER_SIZE) {
      long length = LzCodec.readLittleEndian(in, 5, WORD_BYTES);
      final long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329322249L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return length;
    } else {
      long length = LzCodec.readLittleEndian(in, SIZE_FIELD_OFFSET, 1);
      final long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329322249L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return length;
    }
  }

  /**
   * <p>
   * Compress (in) byte[]. (mode) may be 1 or 3.
   * </p>
   *
   * @param in   The uncompressed byte[].
   * @param mode The mode (1 or 3).
   *
   * @return The compressed byte[] payload.
   */

  public static byte[] compress(final byte[] in, final int mode) {
    final long startTime = System.currentTimeMillis();
    // Control bits fill from the top: a literal shifts in 0 and a match shifts in 1 at bit 31, and
    // the starting bit-31 sentinel reaches bit 0 after 31 tokens.
    long flagC = 0x80000000L;
    // flagP is where the pending control word goes and q is the next free output byte; the first
    // word sits at 9, right after the long header, so data starts at 13.
    int flagP = 9;
    int q = 13;
    // Leaves 400 bytes past the input size for the header and control words; the result is trimmed
    // to q at the end.
    final byte[] out = new byte[in.length + 400];
    final int[] dict = new int[DICT_SIZE];
    final byte[] chainCounters = new byte[DICT_SIZE];
    final int safeIter = in.length - HEADER_BYTES - WORD_BYTES - 1;
    int x = 0;

    if (mode != 1
        && mode != 3) {
      final RuntimeException second = new RuntimeException(StringDecoder.decode(new byte[] {}, new byte[] {}));
      final long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329322249L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      throw second;
    }
    final int[][] chainTable;
    if (mode == 1) {
      // Mode 1 keeps one position per bucket, mode 3 a ring of 16.
      chainTable = new int[DICT_SIZE][HASH_CHAIN_CAPACITY_MODE_ONE];
    } else {
      chainTable = new int[DICT_SIZE][HASH_CHAIN_CAPACITY_MODE_TWO];
    }

    // Empty input yields an empty array, and decompress maps an empty array back to empty.
    if (in.length == 0) {
      final byte[] empty = new byte[0];
      final long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329322249L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return empty;
    }

    int literalRunCount = 0;
    int value;
    if (safeIter >= 0) {
      value = (int) LzCodec.readLittleEndian(in, 0, 3);
    } else {
      value = 0;
    }

    /*
     * Compress the input using LZ77-style back references.
     */
    while (x <= safeIter) {
      if ((flagC & 1) == 1) {
        // Poor compression so far: store the input uncompressed instead.
        if (x > (in.length >> 2) * 3 && q > x - (x >> 5)) {
          final byte[] compressedOut = new byte[in.length + LONG_HEADER_SIZE];
          writeHeader(compressedOut, mode, false, in.length, in.length + LONG_HEADER_SIZE);

          System.arraycopy(in, 0, compressedOut, LONG_HEADER_SIZE, in.length);
          final long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1715329322249L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
          return compressedOut;
        } else {
          // Writes the finished word with the sentinel shifted out and bit 31 set for the decoder,
          // then reserves 4 bytes at q for the next word.
          writeLittleEndian(out, flagP, (flagC >>> 1) | 0x80000000L, WORD_BYTES);
          flagP = q;
          flagC = 0x80000000L;
          q = q + WORD_BYTES;
        }
      }
      if (mode == 1) {
        // dict holds the last 3-byte value per bucket and chainTable[hashKey][0] its position.
        // Requiring diff == 0 rules out collisions, since the decoder learns only the bucket, not
        // the bytes.
        final int hashKey = ((value >>> 12) ^ value) & 0xFFF;
        final int candidate = chainTable[hashKey][0];
        final int diff = dict[hashKey] ^ value;


        dict[hashKey] = value;
        chainTable[hashKey][0] = x;

        // A match needs the same stored value in a bucket already in use and a candidate at least
        // 3 bytes back. A candidate just 1 back is allowed only in a run where in[x-3..x+2] are
        // one repeated byte after at least 3 literals.
        if (diff == 0
            && chainCounters[hashKey] != 0
            && (x - candidate > 2
            || x == candidate + 1
            && literalRunCount >= 3 && x > 3 && in[x] == in[x - 3] && in[x] == in[x - 2]
            && in[x] == in[x - 1] && in[x] == in[x + 1]
            && in[x] == in[x + 2])) {
          flagC = (flagC >>> 1) | 0x80000000L;
          int m = x + 3;
          // If the fourth byte differs, emits a 2-byte length-3 token with nibble 1; bucket 0x123
          // gives bytes 0x31 0x12.
          if (in[candidate + 3] != in[m]) {
            final int t = (hashKey << 4) | 1;
            out[q + 0] = (byte) (t >>> 0);
            out[q + 1] = (byte) (t >>> 8);
            q += 2;
          } else {
            // Caps matches at 255 bytes or 4 bytes before the input end, whichever is nearer.
            final int maxMatch = (in.length - LENGTH_BYTES - x > 255) ? 255 : in.length - LENGTH_BYTES - x;
            m = x + 4;
            m += (in[candidate + m - x] == in[m] ? 1 : 0);
            m += (in[candidate + m - x] == in[m] ? 1 : 0);
            while (in[candidate + (m - x)] == in[m]
                && (m - x) < maxMatch) {
              ++m;
            }

            int l = (m - x);
            final int offset = hashKey << 4;
            // Lengths 4-17 go into the nibble as l - 2 (2-15); longer ones use a 3-byte token with
            // nibble 0 and the length in the third byte.
            if (l < 18) {
              l -= 0x02;
              final int t = offset | l;
              out[q + 0] = (byte) (t >>> 0);
              out[q + 1] = (byte) (t >>> 8);
              q += 2;
            } else {
              writeLittleEndian(out, q, offset | (l << 16), 3);
              q += 3;
            }
          }
          // Reloads the 3-byte window at the first byte after the match.
          value = ((int) LzCodec.readLittleEndian(in, m, 3));
          x = m;
          literalRunCount = 0;
        } else {
          ++literalRunCount;
          // Marks the bucket as holding a stored value, which any later match on it requires.
          chainCounters[hashKey] = 1;
          out[q] = in[x];
          ++x;
          ++q;
          // Rolls the window one byte, as the decoder does.
          value = ((short) (value >> 8) & 65535) | ((in[x + 2] & 255) << 16);
          flagC >>>= 1;
        }
      } else {
        value = (int) LzCodec.readLittleEndian(in, x, 3);
        int maxMatch = 65535 >>> 8;
        if ((maxMatch >= in.length - LENGTH_BYTES - x)) {
          maxMatch = in.length - LENGTH_BYTES - x;
        }

        final int hashKey = ((value >>> 12) ^ value) & 0xFFF;

        final byte chainCounter = chainCounters[hashKey];
        int length = 0;
        int chainIndex = 0;
        search_loop:
        for (int i = 0; i < HASH_CHAIN_CAPACITY_MODE_TWO; ++i) {
          if (chainCounter <= i && chainCounter >= 0) {
            break search_loop;
          }
          final int y = chainTable[hashKey][i];
          // A candidate must equal the next three bytes and start at least 3 bytes before x.
          if ((value & 255) == (in[y + 0] & 255) && ((value >>> 8) & 255) == (in[y + 1] & 255)
              && ((value >>> 16) & 255) == (in[y + 2] & 255) && y < x - 2) {
            int j = 3;
            while (in[y + j] == in[x + j] && j < maxMatch) {
              ++j;
            }
            // The longest match wins, and on a tie the larger y, which is nearer and gives a
            // shorter distance.
            if (j > length) {
              length = j;
              chainIndex = y;
            } else if (j == length && y > chainIndex) {
              length = j;
              chainIndex = y;
            }
          }
        }//end for

        // Slot chainCounter & 15 wraps, so from the 17th insertion on the oldest entry is
        // overwritten.
        final int idx = chainCounter & (HASH_CHAIN_CAPACITY_MODE_TWO - 1);
        chainTable[hashKey][idx] = x;
        chainCounters[hashKey] = (byte) (chainCounter + 1);

        final int distance = x - chainIndex;
        // If no candidate matched, length stays 0. A length under 3, or a distance too large for
        // the 17-bit distance fields, goes out as a literal.
        if (length < 3 || distance >= 131071) {
          out[q] = in[x];
          ++x;
          ++q;
          flagC >>>= 1;
        } else {
          // Positions inside the match also go into their chains, so later searches can refer to
          // them.
          for (int k = 1; k < length; ++k) {
            final int v = (int) LzCodec.readLittleEndian(in, x + k, 3);
            final int hashKey1 = ((v >>> 12) ^ v) & 0xFFF;
            final byte chainCounter1 = chainCounters[hashKey1]++;
            chainTable[hashKey1][(chainCounter1) & (HASH_CHAIN_CAPACITY_MODE_TWO - 1)] = x + k;
          }
          x += length;
          flagC = (flagC >>> 1) | 0x80000000L;
          // Picks the smallest form that fits, e.g. length 10 at distance 500 takes the 2-byte
          // form (500 << 6) | (7 << 2) | 2 = 32030.
          if (length == 3 && distance <= 63) {
            writeLittleEndian(out, q, distance << 2, 1);
            ++q;
          } else if (length == 3 && distance <= 16383) {
            writeLittleEndian(out, q, (distance << 2) | 1, 2);
            q += 2;
          } else if (length <= 18 && distance <= 1023) {
            writeLittleEndian(out, q, (distance << 6) | ((length - 3) << 2) | 2, 2);
            q += 2;
          } else if (length <= 33) {
            // length - 2 is at least 1 here, so bits 0-6 never equal 3, which is how the decoder
            // tells this form from the 4-byte one.
            writeLittleEndian(out, q, (distance << 7) | ((length - 2) << 2) | 3, 3);
            q += 3;
          } else {
            // Bits 0-6 are exactly 3, length - 3 (at most 252) sits in bits 7-14 and the distance
            // starts at bit 15.
            writeLittleEndian(out, q, (distance << 15) | ((length - 3) << 7) | 3, 4);
            q += 4;
          }
        }
      }

    }

    /*
     * Copy the remaining bytes as literals.
     */
    while (x <= in.length - 1) {
      // The tail keeps the 31-token grouping, so decompress can skip these control words.
      if ((flagC & 1) == 1) {
        writeLittleEndian(out, flagP, (flagC >>> 1) | 0x80000000L, WORD_BYTES);
        flagP = q;
        flagC = 0x80000000L;
        q = q + WORD_BYTES;
      }

      out[q] = in[x];
      ++x;
      ++q;

      flagC >>>= 1;
    }

    // Shifts a partial last word so its first token lands at bit 0: a literal then a match leaves
    // 0xA0000000, which shifts to 5 and is written as 0x80000002.
    while ((flagC & 1) != 1) {
      flagC >>>= 1;
    }
    writeLittleEndian(out, flagP, (flagC >>> 1) | 0x80000000L, WORD_BYTES);

    /*
     * Write out the output header.
     */
    writeHeader(out, mode, true, in.length, q);

    /*
     * Construct the compressed byte[] payload.
     */
    final byte[] result = new byte[q];
    // Returns only the q bytes written; the 4-byte size at offset 1 holds q, the header included.
    System.arraycopy(out, 0, result, 0, q);
    final long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715329322249L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * <p>
   * Read the header size from the byte[] payload's header.
   * </p>
   *
   * @param in The compressed byte[] payload.
   *
   * @return The header size.
   */

  public static int readHeaderSize(final byte[] in) {
    final long startTime = System.currentTimeMillis();
    // Bit 1 of the flag byte selects the 9-byte long header; otherwise it is the 3-byte short one.
    int headerSize = ((in[0] & 2) == 2
        ? LONG_HEADER_SIZE
        : 3);
    final long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715329322249L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return headerSize;
  }

  /**
   * <p>
   * Read the compressed length from the byte[] payload's header.
   * </p>
   *
   * @param in The compressed byte[] payload.
   *
   * @return The compressed length.
   */

  public static long readCompressedLength(final byte[] in) {
    final long startTime = System.currentTimeMillis();
    // Long header: 4 bytes at offset 1; short header: one byte at the same offset.
    if (LzCodec.readHeaderSize(in) == LONG_HEADER_SIZE) {
      long length = LzCodec.readLittleEndian(in, 1, WORD_BYTES);
      final long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329322249L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return length;
    } else {
      long length = LzCodec.readLittleEndian(in, 1, 1);
      final long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715329322249L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return length;
    }
  }

  /**
   * <p>
   * Write the long output header to the byte[] array: a flag byte (bit 0 compressed,
   * bit 1 long header, bits 2-3 mode, bit 6 set), the output size at offset 1 and the
   * input size at offset 5.
   * </p>
   *
   * @param out     The output byte[].
   * @param mode    The mode (1 or 3).
   * @param more    Whether the payload is compressed (true) or stored as is (false).
   * @param inSize  The input size.
   * @param outSize The output size.
   */

  private static void writeHeader(final byte[] out, final int mode, final boolean more, final int inSize,
                                  final int outSize) {
    final long startTime = System.currentTimeMillis();
    // Always writes a long header; mode 3 compressed gives 0x01 | 0x02 | 0x0C | 0x40 = 0x4F.
    out[0] = (byte) ((more ? 1 : 0) | 2);
    out[0] = (byte) ((byte) (mode << 2) | out[0]);
    out[0] |= 0x40;
    out[0] |= 0;
    writeLittleEndian(out, 1, outSize, WORD_BYTES);

    writeLittleEndian(out, 5, inSize, WORD_BYTES);
    final long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715329322249L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  /**
   * <p>
   * Write up to 8 bytes to the byte array using little endian.
   * </p>
   *
   * @param b      The byte array.
   * @param off    The offset to start writing.
   * @param value  The value.
   * @param length The byte length.
   */

  public static void writeLittleEndian(final byte[] b, final int off, final long value, final int length) {
    final long startTime = System.currentTimeMillis();
    for (int i = 0; i < length; ++i) {
      // Keeps the low 8 × length bits, lowest byte first, so 0x80000002 with length 4 is stored as
      // 02 00 00 80.
      b[off + i] = (byte) (value >>> (i * 8));
    }
    final long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1715329322249L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  /**
   * A power of two, so masking with 15 wraps ring slot indices.
   */
  private static final int HASH_CHAIN_CAPACITY_MODE_TWO = 1 << 4;


  /**
   * Mode 1 looks only at slot 0, its last position per bucket.
   */
  private static final int HASH_CHAIN_CAPACITY_MODE_ONE = 1;
}
