/*
 * Reads the 44-byte WAV header into public fields, either from a filesystem path or from a content
 * URI, and derives the duration in milliseconds from the data size and the byte rate. Both readers
 * fill the fields in the same order. Four-character tags are built byte by byte as text, and
 * numeric fields are decoded little-endian through readLittleEndian. isValidWav checks the path's
 * extension, reads through the URI reader, and accepts the header by its tag, channel count and
 * sample rate. When a read fails partway, the fields it did not reach keep their previous values.
 */
package com.blogspot.solveno.sintetizadordevoz;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioFileInfo {

	/**
	 * A filesystem path for read, or a URI string for readFromUri and isValidWav.
	 */
	private String path;
	/**
	 * Only the two-argument constructor sets this, and readFromUri needs it to open the URI.
	 */
	private Context context;
	
    /**
     * Header fields in file order. Until a read reaches them they hold Java defaults, null or 0.
     */
    public String chunkId;
    public long chunkSize;
    public String format;
    public String formatId;
    public int formatSize;
    public int audioFormat;
    public int numChannels;
    public long sampleRate;
    public int byteRate;
    public int blockAlign;
    public int bitsPerSample;
    public String dataId;
    public long dataSize;
    
    /**
     * Milliseconds, computed as dataSize divided by byteRate, times 1000.
     */
    public int duration;

    /**
     * Without a context only read can be used; readFromUri and isValidWav need the other
     * constructor.
     */
    public AudioFileInfo(String path) {
        this.path = path;
    }
    
    public AudioFileInfo(Context context, String path) {
    	this.context = context;
        this.path = path;
    }

    public void read() {
        File file = new File(path);
        try (FileInputStream fis = new FileInputStream(file)) {
            // Each field is read into its own offset, so buf[i] mirrors byte i of the file for the
            // first 40 bytes.
            byte buf[] = new byte[1024];            
            fis.read(buf, 0, 4);
            
            chunkId = "";
            // Each byte becomes one char, giving a four-letter tag such as "RIFF".
            for (int i = 0; i < 4; i++) {
            	chunkId = chunkId + Character.toString((char) buf[i]);
            }
            
            fis.read(buf, 4, 4);
            chunkSize = readLittleEndian(buf, 4, 4);
            
            fis.read(buf, 8, 4);
            format = "";
            for (int i = 8; i < 12; i++) {
            	format = format + Character.toString((char) buf[i]);
            }
            
            fis.read(buf, 12, 4);
            formatId = "";
            for (int i = 12; i < 16; i++) {
            	formatId = formatId + Character.toString((char) buf[i]);
            }
            
            fis.read(buf, 16, 4);
            formatSize = (int)readLittleEndian(buf, 16, 4);
            
            fis.read(buf, 20, 2);
            audioFormat = (int)readLittleEndian(buf, 20, 2);
            
            fis.read(buf, 22, 2);
            numChannels = (int)readLittleEndian(buf, 22, 2);
            
            fis.read(buf, 24, 4);
            sampleRate = readLittleEndian(buf, 24, 4);
            
            fis.read(buf, 28, 4);
            byteRate = (int)readLittleEndian(buf, 28, 4);
            
            fis.read(buf, 32, 2);
            blockAlign = (int)readLittleEndian(buf, 32, 2);
            
            fis.read(buf, 34, 2);
            bitsPerSample = (int)readLittleEndian(buf, 34, 2);
            
            fis.read(buf, 36, 4);
            dataId = "";
            for (int i = 36; i < 40; i++) {
            	dataId = dataId + Character.toString((char) buf[i]);
            }
            
            // The header's own data size is not used: the file length minus 44 header bytes is
            // taken instead, e.g. a 44,144-byte file gives 44,100.
            dataSize = (long)file.length() - 44;
                      
            // For example, 88,200 data bytes at a byteRate of 44,100 gives 2.0 × 1000 = 2000 ms.
            // With a byteRate of 0 and positive data, the float quotient is infinity, which the
            // int cast turns into Integer.MAX_VALUE.
            duration = (int)(((float)dataSize / (float)byteRate) * 1000);

        } catch (FileNotFoundException e) {
            // On a missing file every field keeps its earlier value, and duration is not
            // recomputed.
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        }
    }
    
    public void readFromUri() {
        // The path is parsed as a URI and opened through the content resolver; try-with-resources
        // closes the stream.
        try (InputStream wavInputStream = context.getContentResolver().openInputStream(Uri.parse(path))) {
        	
            // Taken before any byte is read, as the count available() reports at open minus the 44
            // header bytes.
            dataSize = wavInputStream.available() - 44;
            
            byte buf[] = new byte[1024];            
            // Same offset-by-offset layout as read, applied to the URI stream.
            wavInputStream.read(buf, 0, 4);
            
            chunkId = "";
            for (int i = 0; i < 4; i++) {
            	chunkId = chunkId + Character.toString((char) buf[i]);
            }
            
            wavInputStream.read(buf, 4, 4);
            chunkSize = readLittleEndian(buf, 4, 4);
            
            wavInputStream.read(buf, 8, 4);
            format = "";
            for (int i = 8; i < 12; i++) {
            	format = format + Character.toString((char) buf[i]);
            }
            
            wavInputStream.read(buf, 12, 4);
            formatId = "";
            for (int i = 12; i < 16; i++) {
            	formatId = formatId + Character.toString((char) buf[i]);
            }
            
            wavInputStream.read(buf, 16, 4);
            formatSize = (int)readLittleEndian(buf, 16, 4);
            
            wavInputStream.read(buf, 20, 2);
            audioFormat = (int)readLittleEndian(buf, 20, 2);
            
            wavInputStream.read(buf, 22, 2);
            numChannels = (int)readLittleEndian(buf, 22, 2);
            
            wavInputStream.read(buf, 24, 4);
            sampleRate = readLittleEndian(buf, 24, 4);
            
            wavInputStream.read(buf, 28, 4);
            byteRate = (int)readLittleEndian(buf, 28, 4);
            
            wavInputStream.read(buf, 32, 2);
            blockAlign = (int)readLittleEndian(buf, 32, 2);
            
            wavInputStream.read(buf, 34, 2);
            bitsPerSample = (int)readLittleEndian(buf, 34, 2);
            
            wavInputStream.read(buf, 36, 4);
            dataId = "";
            for (int i = 36; i < 40; i++) {
            	dataId = dataId + Character.toString((char) buf[i]);
            }
                              

        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        }
        
        // Guarded so that an unread header or a zero byte rate leaves duration unchanged rather
        // than dividing by zero.
        if (byteRate != 0){
        	duration = (int)(((float)dataSize / (float)byteRate) * 1000);
        }
    }

    /**
     * Decodes 2 or 4 bytes at offset as a signed little-endian value; any other length returns 0.
     * For example, bytes 0x44 0xAC 0x00 0x00 give 44100. Two-byte values above 32767 come back
     * negative because getShort is signed.
     */
    private int readLittleEndian(byte[] data, int offset, int length) {
    	// wrap with an offset sets the buffer's position there, so getShort and getInt start
    	// reading at offset.
    	ByteBuffer byteBuffer = ByteBuffer.wrap(data, offset, length);
    	byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
    	
    	int result = 0;
    	if (length == 2) {
    		result = byteBuffer.getShort();
    	}
    	
    	if (length == 4) {
    		result = byteBuffer.getInt();
    	}
    	
    	return result;
    }

    /**
     * True only for a path whose last four characters are ".wav" in any letter case and whose
     * header passes the checks below. The path needs at least four characters, and the context
     * constructor must have been used.
     */
    public Boolean isValidWav(){
    	Boolean isValid = true;
    	
    	// For example, "voice.WAV" gives ".WAV", which lowercases to ".wav".
    	String extension = path.substring(path.length() - 4, path.length());
    	
    	if (!extension.toLowerCase().equals(".wav")) {
    		isValid = false;
    	}
    	
    	if (isValid) {
    		// Reads through the URI reader, so here path must be a URI string.
    		readFromUri();
    		
    		// Accepts mono or stereo RIFF with a positive sample rate. Audio format and bit depth
    		// are not checked. A file that could not be read has no chunk id and is refused.
    		isValid = "RIFF".equals(chunkId) &&
    				  numChannels >= 1 &&
    				  numChannels <= 2 &&
    				  sampleRate > 0;
    	}
    	
    	return isValid;
    }
    
    @Override
    public String toString() {
        // One "name=value" line per header field, with duration last.
        String result = "chunkID=" + chunkId + 
                "\nchunkSize=" + chunkSize + 
                "\nformat=" + format + 
                "\nformatID=" + formatId + 
                "\nformatSize=" + formatSize + 
                "\naudioFormat=" + audioFormat + 
                "\nnumChannels=" + numChannels + 
                "\nsampleRate=" + sampleRate + 
                "\nbyteRate=" + byteRate + 
                "\nblockAlign=" + blockAlign + 
                "\nbitsPerSample=" + bitsPerSample + 
                "\ndataID=" + dataId + 
                "\ndataSize=" + dataSize + 
                "\nduration=" + duration;

        return result;
    }
}
