/* Stand-in for the UI framework's Util (real name): writes and reads objects by type or registered id. */
package com.codename1.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class Util {
    private static final Map<String, Class<?>> registry = new HashMap<>();

    /** Registers the class read back for an Externalizable's object id. */
    public static synchronized void register(String id, Class<?> type) {
        registry.put(id, type);
    }

    /** Writes a nullable string of any length. */
    public static void writeUTF(String s, DataOutputStream out) throws IOException {
        out.writeBoolean(s != null);
        if (s != null) {
            byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
            out.writeInt(bytes.length);
            out.write(bytes);
        }
    }

    public static String readUTF(DataInputStream in) throws IOException {
        if (!in.readBoolean()) {
            return null;
        }
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Writes a type tag, then the value: null, String, Boolean, Integer, Long, Double, Vector,
     * ArrayList, Hashtable, HashMap, Object[] (elements nested) or a registered Externalizable.
     */
    public static void writeObject(Object o, DataOutputStream out) throws IOException {
        if (o == null) {
            out.writeUTF("null");
        } else if (o instanceof Externalizable) {
            Externalizable e = (Externalizable) o;
            out.writeUTF(e.getObjectId());
            out.writeInt(e.getVersion());
            e.externalize(out);
        } else if (o instanceof String) {
            out.writeUTF("String");
            writeUTF((String) o, out);
        } else if (o instanceof Boolean) {
            out.writeUTF("Boolean");
            out.writeBoolean((Boolean) o);
        } else if (o instanceof Integer) {
            out.writeUTF("Integer");
            out.writeInt((Integer) o);
        } else if (o instanceof Long) {
            out.writeUTF("Long");
            out.writeLong((Long) o);
        } else if (o instanceof Double) {
            out.writeUTF("Double");
            out.writeDouble((Double) o);
        } else if (o instanceof Vector || o instanceof ArrayList) {
            out.writeUTF(o instanceof Vector ? "Vector" : "ArrayList");
            out.writeInt(((Collection) o).size());
            for (Object item : (Collection) o) {
                writeObject(item, out);
            }
        } else if (o instanceof Hashtable || o instanceof HashMap) {
            out.writeUTF(o instanceof Hashtable ? "Hashtable" : "HashMap");
            out.writeInt(((Map) o).size());
            for (Map.Entry entry : ((Map<?, ?>) o).entrySet()) {
                writeObject(entry.getKey(), out);
                writeObject(entry.getValue(), out);
            }
        } else if (o instanceof Object[]) {
            out.writeUTF("Object[]");
            out.writeInt(((Object[]) o).length);
            for (Object item : (Object[]) o) {
                writeObject(item, out);
            }
        } else {
            // Float, Date, byte arrays and other types not listed fail here in this stub, unlike
            // the framework's Util, which also writes those.
            throw new IOException("Cannot write " + o.getClass().getName());
        }
    }

    public static Object readObject(DataInputStream in) throws IOException {
        String type = in.readUTF();
        switch (type) {
            case "null":
                return null;
            case "String":
                return readUTF(in);
            case "Boolean":
                return in.readBoolean();
            case "Integer":
                return in.readInt();
            case "Long":
                return in.readLong();
            case "Double":
                return in.readDouble();
            case "Vector":
            case "ArrayList": {
                int size = in.readInt();
                Collection<Object> list = type.equals("Vector") ? new Vector<>(size) : new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readObject(in));
                }
                return list;
            }
            case "Hashtable":
            case "HashMap": {
                int size = in.readInt();
                Map<Object, Object> map = type.equals("Hashtable") ? new Hashtable<>() : new HashMap<>();
                for (int i = 0; i < size; i++) {
                    map.put(readObject(in), readObject(in));
                }
                return map;
            }
            case "Object[]": {
                Object[] array = new Object[in.readInt()];
                for (int i = 0; i < array.length; i++) {
                    array[i] = readObject(in);
                }
                return array;
            }
            default: {
                Class<?> cls;
                synchronized (Util.class) {
                    cls = registry.get(type);
                }
                if (cls == null) {
                    throw new IOException("No class registered for " + type);
                }
                Externalizable e;
                try {
                    e = (Externalizable) cls.getConstructor().newInstance();
                } catch (ReflectiveOperationException ex) {
                    throw new IOException("Cannot create " + cls.getName(), ex);
                }
                e.internalize(in.readInt(), in);
                return e;
            }
        }
    }
}
