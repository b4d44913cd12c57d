/*
 * Serves a local audio file over a raw socket as an HTTP response, and separately copies sample
 * bytes out of a linked chain of pooled byte allocations. For streaming, readRequestHeaders must
 * run first. It fills the Properties held in requestProps, params and headers, sets rangeStart
 * from a Range header and takes fileName from the "name" query parameter. streamResponse then
 * writes a 200 or 206 header and copies bytes from rangeStart onward. releaseUpTo and
 * bytesAvailable reuse the same fields as chain nodes and a pool, so one instance fills only one
 * of these roles. readEncryptedSample walks the chain through readToArray and readToBuffer, each
 * returning the node where reading stopped.
 */
package app.audio2;

import app.media.BufferInfo;
import app.singleton.DeviceSignals;
import app.tasks.UpdateTaskHolder;
import app.util.Logger2;

import android.media.MediaCodec;

import com.google.android.gms.internal.ads.CG;
import com.google.android.gms.internal.ads.Cp;
import com.google.android.gms.internal.ads.Um;
import com.google.android.gms.internal.ads.a0_2;
import com.google.android.gms.internal.ads.kC;
import com.google.android.gms.internal.ads.ns;
import com.google.android.gms.internal.ads.po;
import com.google.android.gms.internal.ads.r1_2;
import com.google.android.gms.internal.ads.zB;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Proxy HTTP per lo streaming di file audio locali su socket,
 * con helper per la lettura dei campioni da una lista di allocazioni.
 */
public final class AudioStreamProxy {

    /**
     * In the proxy role this is the first byte offset taken from a "bytes=N-" Range header, and it
     * stays 0 when there is none. bytesAvailable instead subtracts it from the write node's g.
     */
    public long rangeStart;
    public Object socket;       // Socket
    public Object params;       // query Properties, or the first allocation node
    public Object requestProps; // method/uri Properties, or the read allocation node
    public Object headers;      // header Properties, or the write allocation node
    public Object fileName;     // requested name, or the allocator

    /**
     * Parse failures are logged and swallowed rather than thrown, so callers must cope with a pre
     * that has no "uri" entry.
     */
    public static void parseRequest(BufferedReader in, Properties pre, Properties parms, Properties headers) {
        try {
            String inLine = in.readLine();
            // A null line means the stream ended before any request line, and all three maps are
            // left untouched.
            if (inLine == null)
                return;
            StringTokenizer st = new StringTokenizer(inLine);
            if (!st.hasMoreTokens()) {
                Logger2.logError("BAD REQUEST: Syntax error. Usage: GET /example/file.html");
            }

            // The method is the first whitespace-separated token, e.g. "GET" from "GET /a?name=x
            // HTTP/1.1".
            pre.put("method", st.nextToken());

            if (!st.hasMoreTokens())
                Logger2.logError("BAD REQUEST: Missing URI. Usage: GET /example/file.html");

            String uri = st.nextToken();

            // Decode parameters from the URI
            int qmi = uri.indexOf('?');
            if (qmi >= 0) {
                // Parameters come as percent-encoded "key=value" pairs separated by '&'.
                StringTokenizer pst = new StringTokenizer(uri.substring(qmi + 1), "&");
                while (pst.hasMoreTokens()) {
                    String e = pst.nextToken();
                    int sep = e.indexOf('=');

                    // Pairs without '=' are dropped. Only the key is trimmed, so "name= x" stores
                    // "name" mapped to " x".
                    if (sep >= 0)
                        parms.put(decodeUrl(e.substring(0, sep)).trim(), decodeUrl(e.substring(sep + 1)));
                }
                // The path is decoded only after the raw '?' split, so an encoded %3F in the path
                // cannot start a query string.
                uri = decodeUrl(uri.substring(0, qmi));
            } else {
                uri = decodeUrl(uri);
            }

            // If there's another token, it's the protocol version,
            // followed by HTTP headers.
            if (st.hasMoreTokens()) {
                // Header lines are read only when the request line had a third token. Reading
                // stops at the first blank line or at end of stream.
                String line = in.readLine();
                while (line != null && line.trim().length() > 0) {
                    int p = line.indexOf(':');
                    if (p >= 0)
                        headers.put(line.substring(0, p).trim().toLowerCase(), line.substring(p + 1).trim());
                    line = in.readLine();
                }
            }

            // uri is stored last, so any exception thrown earlier leaves pre without it.
            pre.put("uri", uri);
        } catch (final IOException ioe) {
            Logger2.logError("SERVER INTERNAL ERROR: IOException: " + ioe.getMessage());
        } catch (final NoSuchElementException | NullPointerException badRequest) {
            // Logged above: a missing token, or a bad percent-encoding that decodeUrl gave as null.
        }
    }

    /**
     * Decodes the percent encoding scheme. <br/>
     * For example: "an+example%20string" -> "an example string"
     */
    public static String decodeUrl(String str) {
        // Each %XX becomes one char, not a UTF-8 byte, so "%C3%A9" yields two chars. A '%' without
        // two hex digits after it, or a null str, lands in the catch and returns null.
        try {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                switch (c) {
                    case '+':
                        sb.append(' ');
                        break;
                    case '%':
                        sb.append((char) Integer.parseInt(str.substring(i + 1, i + 3), 16));
                        i += 2;
                        break;
                    default:
                        sb.append(c);
                        break;
                }
            }
            return sb.toString();
        } catch (final Exception e) {
            Logger2.logError("BAD REQUEST: Bad percent-encoding.");
            return null;
        }
    }

    // --- Sample data helpers ---

    public static r1_2 readToBuffer(r1_2 current, long position, ByteBuffer buffer,
                                    int length) {
        // Skip nodes if we've read to the end of the current one.
        while (position >= current.g) {
            // Nodes whose g is at or below position are skipped. The chain must reach a node with
            // a larger g, so callers keep position below the last node's g.
            current = (r1_2) current.i;
        }

        // Copies proceed in pieces capped at the current node's g, at array offset position minus
        // f. Example: with f=65536, g=131072, position=130000 and length=2000, the first copy is
        // 1072 bytes from offset 64464. The remaining 928 bytes then come from the next node.
        int remaining = length;
        while (remaining > 0) {
            int copySize = Math.min(remaining, (int) (current.g - position));
            CG allocation = (CG) current.h;
            int offset = (int) (position - current.f);
            buffer.put(allocation.a, offset, copySize);
            remaining -= copySize;
            position += copySize;
            // Advancing on exact equality means the returned node is the one holding position,
            // which callers pass back on their next read.
            if (position == current.g) {
                current = (r1_2) current.i;
            }
        }
        return current;
    }

    /**
     * Walks the chain like readToBuffer, but writes into a byte array starting at index 0.
     */
    public static r1_2 readToArray(r1_2 current, long position, byte[] buffer, int length) {
        while (position >= current.g) {
            current = (r1_2) current.i;
        }

        int remaining = length;
        while (remaining > 0) {
            int copySize = Math.min(remaining, (int) (current.g - position));
            CG allocation = (CG) current.h;
            int offset = (int) (position - current.f);
            // The destination index is length - remaining, so the pieces land back to back; with
            // pieces of 1072 and 928, the second starts at index 1072.
            System.arraycopy(allocation.a, offset, buffer, length - remaining, copySize);
            remaining -= copySize;
            position += copySize;
            if (position == current.g) {
                current = (r1_2) current.i;
            }
        }
        return current;
    }

    /**
     * Reads one sample that starts at outputBufferInfo.offset. An optional encryption header goes
     * into sampleBuffer.d and its MediaCodec.CryptoInfo. The payload then goes whole into
     * sampleBuffer.e, or as a length-prefixed first part in e with the rest in h. offset and size
     * are moved past everything consumed.
     */
    public static r1_2 readEncryptedSample(r1_2 current,
                                           kC sampleBuffer, BufferInfo outputBufferInfo, po dataParser) {
        // This local cursor walks the encryption header, and outputBufferInfo.offset only moves
        // once the whole header has been read.
        long position = outputBufferInfo.offset;
        // 0x40000000: encrypted sample flag
        if (sampleBuffer.f(1073741824)) {
            // Structure of encrypted data:
            // 1 signal byte (subsample flag and IV size), IV, optional 2 byte subsample count, subsample data.
            dataParser.f(1);
            // Each read into dataParser.a is preceded by dataParser.f with the same byte count.
            current = readToArray(current, position, dataParser.a, 1);
            position += 1;
            byte signalByte = dataParser.a[0];

            // The top bit flags subsample encryption and the low seven bits give the IV size, so
            // 0x88 means subsamples with an 8-byte IV.
            boolean subsampleEncryption = (signalByte & 0x80) != 0;
            int ivSize = signalByte & 0x7F;

            // Read the IV.
            if (sampleBuffer.d.a == null) {
                // The IV array is always 16 bytes and zeroed first, so an 8-byte IV leaves its
                // last 8 bytes zero.
                sampleBuffer.d.a = new byte[16];
            } else {
                Arrays.fill(sampleBuffer.d.a, (byte) 0);
            }
            current = readToArray(current, position, sampleBuffer.d.a, ivSize);
            position += ivSize;

            // Read the subsample count (2 bytes) if there is subsample encryption.
            int subsampleCount = 1;
            if (subsampleEncryption) {
                dataParser.f(2);
                current = readToArray(current, position, dataParser.a, 2);
                position += 2;
                subsampleCount = dataParser.z();
            }
            int[] newClearSizes = sampleBuffer.d.d;
            // Existing arrays are reused when they are long enough. Entries past subsampleCount
            // keep their old values.
            if (newClearSizes == null || newClearSizes.length < subsampleCount) {
                newClearSizes = new int[subsampleCount];
            }
            int[] newEncryptedSizes = sampleBuffer.d.e;
            if (newEncryptedSizes == null || newEncryptedSizes.length < subsampleCount) {
                newEncryptedSizes = new int[subsampleCount];
            }

            // Read the subsamples.
            if (subsampleEncryption) {
                // Each subsample takes 6 bytes, parsed by z() then y() after i(0) rewinds; 3
                // subsamples read 18 bytes.
                int subsampleDataLength = 6 * subsampleCount;
                dataParser.f(subsampleDataLength);
                current = readToArray(current, position, dataParser.a, subsampleDataLength);
                position += subsampleDataLength;
                dataParser.i(0);

                for (int i = 0; i < subsampleCount; i++) {
                    newClearSizes[i] = dataParser.z();
                    newEncryptedSizes[i] = dataParser.y();
                }
            } else {
                newClearSizes[0] = 0;
                // The single subsample has no clear bytes, and its encrypted size is what follows
                // the header. Size 1000 with a 1+8 byte header gives 991.
                newEncryptedSizes[0] = outputBufferInfo.size - (int) (position - outputBufferInfo.offset);
            }

            a0_2 cryptoData = (a0_2) outputBufferInfo.cryptoData;
            zB cryptoInfo = sampleBuffer.d;
            cryptoInfo.f = subsampleCount;
            cryptoInfo.d = newClearSizes;
            cryptoInfo.e = newEncryptedSizes;
            cryptoInfo.b = cryptoData.b;
            cryptoInfo.a = cryptoInfo.a;
            cryptoInfo.c = cryptoData.a;
            cryptoInfo.g = cryptoData.c;
            cryptoInfo.h = cryptoData.d;
            // The counts, key, IV and mode are mirrored into the framework CryptoInfo held in
            // cryptoInfo.i.
            MediaCodec.CryptoInfo infoFrameworks = cryptoInfo.i;
            infoFrameworks.numSubSamples = subsampleCount;
            infoFrameworks.numBytesOfClearData = newClearSizes;
            infoFrameworks.numBytesOfEncryptedData = newEncryptedSizes;
            infoFrameworks.key = cryptoData.b;
            infoFrameworks.iv = cryptoInfo.a;
            infoFrameworks.mode = cryptoData.a;
            // setPattern exists only from Android API level 24, and this block runs only when Cp.a
            // is at least 24.
            if (Cp.a >= 24) {
                ns patternHolder = cryptoInfo.j;
                MediaCodec.CryptoInfo.Pattern pattern = (MediaCodec.CryptoInfo.Pattern) patternHolder.g;
                pattern.set(cryptoData.c, cryptoData.d);
                ((MediaCodec.CryptoInfo) patternHolder.f).setPattern(pattern);
            }

            // Header bytes are removed from the sample range: offset 5000 with a 1+8+2+12 byte
            // header becomes 5023, and size drops by 23.
            int bytesRead = (int) (position - outputBufferInfo.offset);
            outputBufferInfo.offset += bytesRead;
            outputBufferInfo.size -= bytesRead;
        }
        // 0x10000000: sample carries supplemental data
        if (sampleBuffer.f(268435456)) {
            // Four bytes at offset, read by y(), give the first part's length; that part and the
            // rest are then read back to back.
            dataParser.f(4);
            current = readToArray(current, outputBufferInfo.offset, dataParser.a, 4);
            int sampleSize = dataParser.y();
            outputBufferInfo.offset += 4;
            outputBufferInfo.size -= 4;
            sampleBuffer.j(sampleSize);
            current = readToBuffer(current, outputBufferInfo.offset, sampleBuffer.e, sampleSize);
            outputBufferInfo.offset += sampleSize;
            outputBufferInfo.size -= sampleSize;
            // h is reallocated only when it is missing or too small, and otherwise cleared and
            // reused.
            if (sampleBuffer.h == null || sampleBuffer.h.capacity() < outputBufferInfo.size) {
                sampleBuffer.h = ByteBuffer.allocate(outputBufferInfo.size);
            } else {
                sampleBuffer.h.clear();
            }
            current = readToBuffer(current, outputBufferInfo.offset, sampleBuffer.h, outputBufferInfo.size);
        } else {
            // j receives the byte count before the whole sample is copied into e.
            sampleBuffer.j(outputBufferInfo.size);
            current = readToBuffer(current, outputBufferInfo.offset, sampleBuffer.e, outputBufferInfo.size);
        }
        return current;
    }

    /** Converts the bundled audio files, then streams the requested file to the client socket. */
    public void streamResponse() {
        Socket socketClient = (Socket) socket;
        String fileNameStr = (String) fileName;
        // Without a name nothing is converted or written.
        if (fileNameStr == null || fileNameStr.isEmpty()) return;

        // The holder's audioInfo, looked up by name, gives the path used for the length headers,
        // and openInputStream supplies the body bytes.
        UpdateTaskHolder streamInput = new UpdateTaskHolder(5);
        streamInput.audioInfo = null;
        streamInput.audioInfo = Logger2.findAudioInfo(fileNameStr);

        // The three arrays are index-aligned and each has 31 entries: entry i names the source,
        // encrypted and decrypted copies of one track.
        String[] fileNameStrings = new String[] { "bismillah2.mp3", "ayat_al_kahfi_1.mp3", "ayat_al_kahfi_2.mp3", "ayat_al_kahfi_3.mp3", "ayat_al_kahfi_4.mp3", "ayat_al_kahfi_5.mp3", "ayat_al_kahfi_6.mp3", "ayat_al_kahfi_7.mp3", "ayat_al_kahfi_8.mp3", "ayat_al_kahfi_9.mp3", "ayat_al_kahfi_10.mp3", "ayat_al_kahfi_11.mp3", "ayat_al_kahfi_12.mp3", "ayat_al_kahfi_13.mp3", "ayat_al_kahfi_14.mp3", "ayat_al_kahfi_15.mp3", "ayat_al_kahfi_16.mp3", "ayat_al_kahfi_17.mp3", "ayat_al_kahfi_18.mp3", "ayat_al_kahfi_19.mp3", "ayat_al_kahfi_20.mp3", "ayat_al_kahfi_21.mp3", "ayat_al_kahfi_22.mp3", "ayat_al_kahfi_23.mp3", "ayat_al_kahfi_24.mp3", "ayat_al_kahfi_25.mp3", "ayat_al_kahfi_26.mp3", "ayat_al_kahfi_27.mp3", "ayat_al_kahfi_28.mp3", "ayat_al_kahfi_29.mp3", "ayat_al_kahfi_30.mp3"};
    	String[] fileNameStrings2 = new String[] { "bismillah2.aaf", "ayat_al_kahfi_1.aaf", "ayat_al_kahfi_2.aaf", "ayat_al_kahfi_3.aaf", "ayat_al_kahfi_4.aaf", "ayat_al_kahfi_5.aaf", "ayat_al_kahfi_6.aaf", "ayat_al_kahfi_7.aaf", "ayat_al_kahfi_8.aaf", "ayat_al_kahfi_9.aaf", "ayat_al_kahfi_10.aaf", "ayat_al_kahfi_11.aaf", "ayat_al_kahfi_12.aaf", "ayat_al_kahfi_13.aaf", "ayat_al_kahfi_14.aaf", "ayat_al_kahfi_15.aaf", "ayat_al_kahfi_16.aaf", "ayat_al_kahfi_17.aaf", "ayat_al_kahfi_18.aaf", "ayat_al_kahfi_19.aaf", "ayat_al_kahfi_20.aaf", "ayat_al_kahfi_21.aaf", "ayat_al_kahfi_22.aaf", "ayat_al_kahfi_23.aaf", "ayat_al_kahfi_24.aaf", "ayat_al_kahfi_25.aaf", "ayat_al_kahfi_26.aaf", "ayat_al_kahfi_27.aaf", "ayat_al_kahfi_28.aaf", "ayat_al_kahfi_29.aaf", "ayat_al_kahfi_30.aaf"};
    	String[] fileNameStrings3 = new String[] { "zzz_bismillah2.mp3", "zzz_ayat_al_kahfi_1.mp3", "zzz_ayat_al_kahfi_2.mp3", "zzz_ayat_al_kahfi_3.mp3", "zzz_ayat_al_kahfi_4.mp3", "zzz_ayat_al_kahfi_5.mp3", "zzz_ayat_al_kahfi_6.mp3", "zzz_ayat_al_kahfi_7.mp3", "zzz_ayat_al_kahfi_8.mp3", "zzz_ayat_al_kahfi_9.mp3", "zzz_ayat_al_kahfi_10.mp3", "zzz_ayat_al_kahfi_11.mp3", "zzz_ayat_al_kahfi_12.mp3", "zzz_ayat_al_kahfi_13.mp3", "zzz_ayat_al_kahfi_14.mp3", "zzz_ayat_al_kahfi_15.mp3", "zzz_ayat_al_kahfi_16.mp3", "zzz_ayat_al_kahfi_17.mp3", "zzz_ayat_al_kahfi_18.mp3", "zzz_ayat_al_kahfi_19.mp3", "zzz_ayat_al_kahfi_20.mp3", "zzz_ayat_al_kahfi_21.mp3", "zzz_ayat_al_kahfi_22.mp3", "zzz_ayat_al_kahfi_23.mp3", "zzz_ayat_al_kahfi_24.mp3", "zzz_ayat_al_kahfi_25.mp3", "zzz_ayat_al_kahfi_26.mp3", "zzz_ayat_al_kahfi_27.mp3", "zzz_ayat_al_kahfi_28.mp3", "zzz_ayat_al_kahfi_29.mp3", "zzz_ayat_al_kahfi_30.mp3"};

    	for(int i = 0; i < fileNameStrings.length; i++) {
    		// Encrypt the .mp3 file into the .aaf file.
        	try {
        		// The IV is the first 16 bytes of signalLg in the default charset; a shorter value
        		// makes arraycopy throw, which the last catch logs. The key bytes are used whole.
        		byte[] iv2=new byte[16];
                System.arraycopy(DeviceSignals.signalLg.getBytes(), 0, iv2, 0, iv2.length);
                IvParameterSpec ivSpec2 = new IvParameterSpec(iv2);

                byte[] keyBytes2 = DeviceSignals.signalLh.getBytes();

                SecretKeySpec keySpec2 = new SecretKeySpec(keyBytes2, "AES");

                // CTR with no padding keeps output length equal to input length, so the .aaf file
                // is the same size as its source.
                Cipher cipher2 = Cipher.getInstance("AES/CTR/NoPadding", "BC");
                // A fresh cipher is built for each file because CTR state advances as data passes
                // through it.
                cipher2.init(Cipher.ENCRYPT_MODE, keySpec2, ivSpec2);
        		// The source opens before the target, so a missing .mp3 leaves the .aaf as it was.
        		try (CipherInputStream cipherInputStream2 = new CipherInputStream(new FileInputStream("/storage/emulated/0/sampleapp/audio/" + fileNameStrings[i]), cipher2);
        		     OutputStream fos2 = new FileOutputStream(new File("/storage/emulated/0/sampleapp/audio/" + fileNameStrings2[i]))) {
        	    byte[] data = new byte[1024];
        	    int count;
        		// read returns -1 only at end of stream; a zero-length read just loops again.
        		while ((count = cipherInputStream2.read(data, 0, 1024)) >= 0) {
        		    fos2.write(data, 0, count);
        		}
        		}
        	} catch (InvalidKeyException e) {
        		Logger2.logError("failed to create input stream: " + e );
        	} catch (NoSuchAlgorithmException e) {
        		Logger2.logError("failed to create input stream: " + e );
        	} catch (NoSuchPaddingException e) {
        		Logger2.logError("failed to create input stream: " + e );
        	} catch (InvalidAlgorithmParameterException e) {
        		Logger2.logError("failed to create input stream: " + e );
        	} catch (Exception e) {
        		Logger2.logError("failed to create input stream: " + e );
        	}

        	// Decrypt the .aaf file into the zzz_ .mp3 file.
        	try {
                byte[] iv2=new byte[16];
                System.arraycopy(DeviceSignals.signalLg.getBytes(), 0, iv2, 0, iv2.length);
                IvParameterSpec ivSpec2 = new IvParameterSpec(iv2);

                byte[] keyBytes2 = DeviceSignals.signalLh.getBytes();

                SecretKeySpec keySpec2 = new SecretKeySpec(keyBytes2, "AES");

                Cipher cipher2 = Cipher.getInstance("AES/CTR/NoPadding", "BC");
                cipher2.init(Cipher.DECRYPT_MODE, keySpec2, ivSpec2);
        		try (CipherInputStream cipherInputStream2 = new CipherInputStream(new FileInputStream("/storage/emulated/0/sampleapp/audio/" + fileNameStrings2[i]), cipher2);
        		     OutputStream fos2 = new FileOutputStream(new File("/storage/emulated/0/sampleapp/audio/" + fileNameStrings3[i]))) {
        	    byte[] data = new byte[1024];
        	    int count;

        		while ((count = cipherInputStream2.read(data, 0, 1024)) >= 0) {
        		    fos2.write(data, 0, count);
        		}
        		}
        	} catch (InvalidKeyException e) {
        		// Failures are logged per file, and the loop goes on to the next index.
        		Logger2.logError("failed to create input stream: " + e );
        	} catch (NoSuchAlgorithmException e) {
        		Logger2.logError("failed to create input stream: " + e );
        	} catch (NoSuchPaddingException e) {
        		Logger2.logError("failed to create input stream: " + e );
        	} catch (InvalidAlgorithmParameterException e) {
        		Logger2.logError("failed to create input stream: " + e );
        	} catch (Exception e) {
        		Logger2.logError("failed to create input stream: " + e );
        	}
    	}

        AudioInfo audioInfo = (AudioInfo) streamInput.audioInfo;
        // fileLength stays 0 when the lookup or file check fails, and the header then announces
        // Content-Length 0.
        long fileLength = 0;
        if (audioInfo != null) {
          String pathStr = audioInfo.path;
          File file = new File(pathStr);
          if (file.exists()) {
            fileLength = file.length();
            Logger2.logInfo("path: " + file.getPath() + " = " + fileLength);
          }
        }

        String headers = "";
        BufferedOutputStream os = null;
        // Example: a 10000-byte file with rangeStart 4000 gives Content-Length 6000 and
        // Content-Range bytes 4000-9999/10000.
        if( rangeStart > 0) {
        	headers = "HTTP/1.1 206 Partial Content\r\n"
        			+ "Content-Type: audio/mpeg\r\n"
        			+ "Accept-Ranges: bytes\r\n"
        			// Here I find the total file length, so 0 to fileLength-1 will return the whole file
        			+ "Content-Length: "+ (fileLength - rangeStart) + "\r\n";
        	headers += "Content-Range: bytes " + rangeStart + "-" + (fileLength - 1) + "/" + fileLength + "\r\n";
        	headers += "Connection: Keep-Alive\r\n";
        	headers += "\r\n";

        } else {
           // Without a range, the full length is announced with status 200.
           headers = "HTTP/1.1 200 OK\r\n"
            + "Content-Type: audio/mpeg\r\n"
            + "Accept-Ranges: bytes\r\n"
            + "Content-Length: " + fileLength + "\r\n";
           headers += "Connection: Keep-Alive\r\n";
          headers += "\r\n";
        }
        Logger2.logInfo("headers->: " + headers);
        // Begin with a byte array that will hold our streamed bytes
        byte[] b = new byte[65536];

        try {
          // Set up output stream
          OutputStream os2 = socketClient.getOutputStream();
          os = new BufferedOutputStream(os2, 32 * 1024);
          // Write the headers out
          byte[] headerData = headers.getBytes();
          // The headers are buffered with the body and reach the client on a flush or on close.
          os.write(headerData);

          try (InputStream encryptedInputStream = streamInput.openInputStream()) {

          // skip may return 0 before end of stream, so one read() tells the two apart and consumes
          // a byte. A range past the end throws EOFException, which the outer catch logs.
          long bytesLeftToSkip = rangeStart;
          while (bytesLeftToSkip > 0) {
            long skipped = encryptedInputStream.skip(bytesLeftToSkip);
            if (skipped == 0) {
              if (encryptedInputStream.read() == -1) {
                throw new EOFException();
              }
              bytesLeftToSkip--;
            } else {
              bytesLeftToSkip -= skipped;
            }
          }

          // Bytes are copied in 64 KiB chunks until end of stream. isClosed reflects only a local
          // close, so a client that drops shows up as a SocketException on write.
          while (!socketClient.isClosed()) {
    			int bytesCount = 0;
    			if( (bytesCount=encryptedInputStream.read(b,0,b.length)) == -1 ) {
    			    break;
    			}
    			os.write(b,0,bytesCount);
          }
          }

        } catch (SocketException e) {
          Logger2.logError("SocketException() thrown, proxy client has probably closed. This can exit harmlessly");
        } catch (final Exception e) {
          Logger2.logError("Exception thrown from streaming task:");
          Logger2.logError(e.getClass().getName() + " : " + e.getLocalizedMessage());
        }

        // Cleanup the streaming task (close stream and socket)
        try {
          // Closing os flushes any buffered bytes before the socket is closed.
          if (os != null)
            os.close();
          socketClient.close();
        } catch (IOException e) {
          Logger2.logError("IOException while cleaning up streaming task:");
          Logger2.logError(e.getClass().getName() + " : " + e.getLocalizedMessage());
          e.printStackTrace();
        }
    }

    /** Reads HTTP request headers from the client socket. */
    public boolean readRequestHeaders() throws IOException {
        // Bytes are read until CRLF CRLF arrives or the stream ends, and the whole head must fit
        // in 8192 bytes. Once rlen reaches 8192, the next read asks for 0 bytes and returns 0,
        // which ends the loop.
        InputStream is = ((Socket) this.socket).getInputStream();
        int bufferSize = 8192;
        byte[] buf = new byte[bufferSize];
        int splitbyte = 0;
        int rlen = 0;

        int read = is.read(buf, 0, bufferSize);
        while (read > 0) {
            rlen += read;
            splitbyte = 0;
            // Look for the blank line (CRLF CRLF) that ends the headers.
            while (true) {
                // The scan restarts at 0 after every read and needs four bytes starting at
                // splitbyte.
                if (splitbyte + 3 >= rlen) {
                    splitbyte = 0;
                    break;
                }
                if (buf[splitbyte] == '\r' && buf[splitbyte + 1] == '\n' && buf[splitbyte + 2] == '\r' && buf[splitbyte + 3] == '\n') {
                    splitbyte += 4;
                    break;
                }
                splitbyte++;
            }
            // splitbyte is positive only after a match, since a match sets it to at least 4.
            if (splitbyte > 0) {
                break;
            }
            read = is.read(buf, rlen, bufferSize - rlen);
        }

        // All received bytes are decoded with the default charset. parseRequest stops at the blank
        // line, so any body bytes are ignored.
        ByteArrayInputStream hbis = new ByteArrayInputStream(buf, 0, rlen);
        BufferedReader hin = new BufferedReader(new InputStreamReader(hbis));
        this.requestProps = new Properties();
        this.params = new Properties();
        this.headers = new Properties();
        parseRequest(hin, (Properties) this.requestProps, (Properties) this.params, (Properties) this.headers);

        for (Map.Entry<Object, Object> mapEntry : ((Properties) this.headers).entrySet()) {
            Logger2.logInfo("Header: " + mapEntry.getKey() + " : " + mapEntry.getValue());
        }

		// Only the "bytes=N-" form is used. "bytes=4000-9999" becomes "4000-9999", then "4000", so
		// rangeStart is 4000. The end value is ignored and the response always runs to the end of
		// the file.
		String rangeValue = ((Properties) this.headers).getProperty("range");
	    if( rangeValue != null && rangeValue.matches("bytes=\\d+-.*") ) {
			Logger2.logInfo("range is: " + rangeValue);
			String choppedRange = rangeValue.substring(6);
			int p2 = choppedRange.indexOf('-');
			if( p2 > 0) {
				choppedRange = choppedRange.substring(0, p2);
			}
			// A digit run too long for a long throws NumberFormatException out of this method.
			this.rangeStart = Long.parseLong(choppedRange);
			Logger2.logInfo("range found!! " + rangeStart);
		}

        Object method = ((Properties) this.requestProps).get("method");
        // The comparison is exact and case-sensitive, so "get" is rejected and fileName keeps its
        // previous value.
        if (!"GET".equals(method)) {
            Logger2.logError("Only GET is supported");
            return false;
        }

        // fileName is null when there is no "name" parameter, and streamResponse then returns
        // early.
        this.fileName = ((Properties) this.params).getProperty("name");
        return true;
    }

    /** Returns the allocations that end at or before position to the allocator. */
    public void releaseUpTo(long position) {
        // -1 is a sentinel that releases nothing.
        if (position == -1L) {
            return;
        }
        r1_2 firstNode;
        // Each first node with g at or below position gives its allocation back and is dropped.
        // With nodes ending at 65536 and 131072, position 70000 releases only the first.
        while (true) {
            firstNode = (r1_2) this.params;
            if (position < firstNode.g) {
                break;
            }
            Um allocator = (Um) this.fileName;
            CG allocation = (CG) firstNode.h;
            // The pool is changed under the allocator's monitor: the allocation is pushed at d[c],
            // b drops by one, and notifyAll wakes threads waiting on it.
            synchronized (allocator) {
                CG[] allocations = (CG[]) allocator.d;
                allocations[allocator.c++] = allocation;
                allocator.b -= 1;
                allocator.notifyAll();
            }
            r1_2 node = (r1_2) this.params;
            // Clearing h and i leaves the dropped node referencing nothing before params moves to
            // the next node.
            node.h = null;
            r1_2 nextNode = (r1_2) node.i;
            node.i = null;
            this.params = nextNode;
        }
        // The node in requestProps moves forward when its f lies before the new first node, so it
        // never points at a released node.
        if (((r1_2) this.requestProps).f < firstNode.f) {
            this.requestProps = firstNode;
        }
    }

    /** Makes sure the write node has an allocation and returns how many of length bytes fit in it. */
    public int bytesAvailable(int length) {
        r1_2 writeNode = (r1_2) this.headers;
        // A new allocation is taken only when the write node has none, so repeated calls reuse the
        // same one.
        if ((CG) writeNode.h == null) {
            Um allocator = (Um) this.fileName;
            CG allocation;
            synchronized (allocator) {
                // b counts allocations handed out, and c counts pooled entries stacked from the
                // bottom of d.
                int allocatedCount = ++allocator.b;
                int availableCount = allocator.c;
                if (availableCount > 0) {
                    CG[] allocations = (CG[]) allocator.d;
                    availableCount--;
                    allocator.c = availableCount;
                    allocation = allocations[availableCount];
                    // A null slot below c is treated as an error.
                    if (allocation == null) {
                        throw new NullPointerException();
                    }
                    allocations[availableCount] = null;
                } else {
                    // When the pool is empty, a new 65536-byte allocation is made. d doubles once
                    // b exceeds its length (e.g. 16 to 32 at b=17), so releaseUpTo's d[c++] always
                    // has room.
                    allocation = new CG(new byte[65536]);
                    CG[] allocations = (CG[]) allocator.d;
                    int size = allocations.length;
                    // Grow the pool so every allocation can be returned later.
                    if (allocatedCount > size) {
                        allocator.d = (CG[]) Arrays.copyOf(allocations, size + size);
                    }
                }
            }
            // The new node is built from the write node's g and linked after it, so a next node is
            // always present once the write node holds an allocation.
            r1_2 nextNode = new r1_2(((r1_2) this.headers).g);
            writeNode.h = allocation;
            writeNode.i = nextNode;
        }
        // Example: g=131072, rangeStart=130000 and length=4096 return 1072.
        return Math.min(length, (int) (((r1_2) this.headers).g - this.rangeStart));
    }
}
