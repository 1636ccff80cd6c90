/*
 * Creates objects of a Serializable class without running the class's own constructors, by giving
 * an ObjectInputStream a built, never-ending serialization stream. ObjectStreamSource serves three
 * byte chunks: a header, one payload that declares a field-less class descriptor and a new object,
 * and a trailer that makes another new object referring back to that descriptor. The constructor
 * opens the single ObjectInputStream, which consumes the header. Each newInstance call then reads
 * exactly one more object, so all calls share the stream's position.
 */
package instantiator;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectStreamConstants;
import java.io.Serializable;

import org.objenesis.ObjenesisException;

import org.objenesis.instantiator.ObjectInstantiator;

/**
 * Class responsible for instantiation of objects without invoking object's constructor, but by serialization magic.
 *
 * @see ObjectInputStream
 */
public final class SerializationInstantiator<T> implements ObjectInstantiator<T> {

    /**
     * Endless serialized stream: the stream header, one new object of the class with its class descriptor,
     * then repeated new objects that refer back to that class descriptor.
     */
    public static final class ObjectStreamSource extends InputStream {

        /**
         * Indices into chunks; transitions gives each state its successor, so the cursor moves
         * from header to payload to trailer.
         */
        private static final int HEADER = 0, PAYLOAD = 1, TRAILER = 2;
        /**
         * The trailer leads back to itself, which is what makes the stream endless.
         */
        public static final int[] transitions = {PAYLOAD, TRAILER, TRAILER};

        /**
         * Shared by every source: header holds the stream magic and version checked by
         * ObjectInputStream's constructor. trailer is a new object whose descriptor is a
         * back-reference to baseWireHandle, the first handle, which the payload's class descriptor
         * receives.
         */
        public static byte[] header, trailer;
        static {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                DataOutputStream data = new DataOutputStream(out);
                data.writeShort(ObjectStreamConstants.STREAM_MAGIC);
                data.writeShort(ObjectStreamConstants.STREAM_VERSION);
                header = out.toByteArray();
                out = new ByteArrayOutputStream();
                data = new DataOutputStream(out);
                data.writeByte(ObjectStreamConstants.TC_OBJECT);
                data.writeByte(ObjectStreamConstants.TC_REFERENCE);
                data.writeInt(ObjectStreamConstants.baseWireHandle);
                trailer = out.toByteArray();
            } catch (IOException ioe) {
                throw new Error("IOException: " + ioe.getMessage());
            }
        }

        public final byte[][] chunks;
        /**
         * Read cursor: the index of the chunk in use, the chunk itself and the next byte within
         * it, all starting at the header.
         */
        public int state = HEADER;
        public byte[] current = header;
        public int position = 0;
        
        @Override
        public int read() {
            // After returning the last byte of a chunk, the cursor moves to the next chunk, so end
            // of stream is never reported.
            byte b = current[position++];
            if (position >= current.length) {
                position = 0;
                state = transitions[state];
                current = chunks[state];
            }
            return b;
        }
        
        @Override
        public int read(byte[] b, int off, int len) {
            // Always fills the whole request: each loop pass copies the rest of the current chunk
            // and advances, then the tail comes from the next chunk. Example: 2 bytes left in the
            // 6-byte trailer and len 7 copies 2, moves to a fresh trailer, exits because 6 > 5,
            // then copies 5 and leaves position at 5.
            int requested = len;
            int remain = current.length - position;
            while (remain <= len) {
                System.arraycopy(current, position, b, off, remain);
                off += remain;
                len -= remain;
                position = 0;
                state = transitions[state];
                current = chunks[state];
                remain = current.length;
            }
            if (len > 0) {
                System.arraycopy(current, position, b, off, len);
                position += len;
            }
            // Returns the requested count and never -1, because the data never runs out.
            return requested;
        }
        
        @Override
        public int available() {
            return Integer.MAX_VALUE;
        }

        /**
         * Payload: a new object whose new class descriptor carries the class name, the local
         * serialVersionUID from ObjectStreamClass, the serializable flag, zero fields, an end of
         * annotations and a null superclass descriptor, so no field data follows the object.
         */
        public ObjectStreamSource(Class<?> type) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            try {
                data.writeByte(ObjectStreamConstants.TC_OBJECT);
                data.writeByte(ObjectStreamConstants.TC_CLASSDESC);
                data.writeUTF(type.getName());
                data.writeLong(ObjectStreamClass.lookup(type).getSerialVersionUID());
                data.writeByte(ObjectStreamConstants.SC_SERIALIZABLE);
                data.writeShort(0);
                data.writeByte(ObjectStreamConstants.TC_ENDBLOCKDATA);
                data.writeByte(ObjectStreamConstants.TC_NULL);
            } catch (IOException ioe) {
                throw new Error("IOException: " + ioe.getMessage());
            }
            byte[] payload = out.toByteArray();
            // Index 0 holds the header only to line up with the state numbers; transitions never
            // lead back to it.
            chunks = new byte[][]{header, payload, trailer};
        }

    }
    
    /**
     * Opened once and advanced by every newInstance call.
     */
    public final ObjectInputStream stream;

    public SerializationInstantiator(Class<T> type) {
        // Non-Serializable types are rejected up front, because ObjectStreamClass.lookup returns
        // null for them.
        if (!Serializable.class.isAssignableFrom(type)) throw new ObjenesisException(new NotSerializableException(type + " not serializable"));
        try {
            // ObjectInputStream reads and checks the header at construction, which leaves the
            // cursor at the payload.
            stream = new ObjectInputStream(new ObjectStreamSource(type));
        } catch (IOException e) {
            throw new Error("IOException: " + e.getMessage());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T newInstance() {
        try {
            // The first call reads the payload object; each later call reads one trailer object
            // that resolves its descriptor by back-reference.
            return (T) stream.readObject();
        } catch (ClassNotFoundException e) {
            // A class that cannot be resolved surfaces as an Error, while every other failure
            // becomes ObjenesisException.
            throw new Error("ClassNotFoundException: " + e.getMessage());
        } catch (Exception e) {
            throw new ObjenesisException(e);
        }
    }

}
