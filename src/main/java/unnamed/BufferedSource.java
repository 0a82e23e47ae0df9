/*
 * Declares the read side of a buffered byte source that is also a ReadableByteChannel, so it can
 * be used wherever a channel is expected. Callers read single values, byte arrays, byte strings
 * and text through it, check or demand buffered data with exhausted, request and require, and
 * reach the backing Buffer2 through buffer(). Only signatures appear here: readUtf8LineStrict,
 * readBuffer, readFully and readUtf8(long) are the only ones that declare EOFException.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source2, ReadableByteChannel {
   Buffer2 buffer();
   
   int select(ArrayBackedList p0);

   String readUtf8LineStrict() throws EOFException;

   void readBuffer(Buffer2 p0, long p1) throws EOFException;

   byte[] readByteArray();

   byte readByte();

   ByteString readByteString(long p0);

   void readFully(byte[] p0) throws EOFException;

   InputStream inputStream();

   long bufferSize();

   boolean exhausted();

   long indexOfByteString(BufferedSink p0);

   long remainingBytes();

   String readUtf8(long p0) throws EOFException;

   int readInt();

   long readLong();

   ByteString readByteStringAll();

   boolean rangeEquals(long p0, ByteString p1);

   void require(long p0);

   boolean request(long p0);

   short readShort();

   void skip(long p0);

   PeekSource peek();
   
   String	readString(Charset charset);
   
   String	readUtf8();
   String	readUtf8All();
}
