package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for the Firebase Realtime Database, which no registry here serves: a small in-memory
 * tree that lives as long as the process and starts empty. A listener gets the data at its path
 * at once, and again after each write that changes it until it is removed (a single-value
 * listener only at once), posted to the main thread as the real client delivers events; each
 * snapshot is a copy taken when its event is raised.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Object[]> listeners = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    synchronized void listen(String path, ValueEventListener listener) {
        Object data = read(path);
        listeners.add(new Object[]{path, listener, data});
        deliver(listener, data);
    }

    synchronized void once(String path, ValueEventListener listener) {
        deliver(listener, read(path));
    }

    synchronized void unlisten(ValueEventListener listener) {
        listeners.removeIf(registration -> registration[1] == listener);
    }

    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object value) {
        String[] keys = path.split("/");
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(node.get(keys[i]) instanceof Map)) {
                node.put(keys[i], new LinkedHashMap<String, Object>());
            }
            node = (Map<String, Object>) node.get(keys[i]);
        }
        node.put(keys[keys.length - 1], copy(value));
        for (Object[] registration : listeners) {
            Object data = read((String) registration[0]);
            if (!Objects.equals(data, registration[2])) {
                registration[2] = data;
                deliver((ValueEventListener) registration[1], data);
            }
        }
    }

    private Object read(String path) {
        return copy(new DataSnapshot(root).child(path).getValue());
    }

    private void deliver(final ValueEventListener listener, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(data));
            }
        });
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            copy.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
        }
        return copy;
    }
}
