// Stand-in for a Bluetooth door lock (also usable as a community Bluetooth door): it plays the remote
// GATT server behind Robolectric's Bluetooth shadows (reached by reflection, so this file needs no
// test library). install(mac, pin) hooks every GATT connection the app opens to that MAC: the lock
// offers its service (a write and a notify characteristic), parses each frame the app writes and
// answers with notification frames computed from the state it keeps: PIN, key users (card,
// password, fingerprint ids), unlock records, parameters and the always-open flag. A Bluetooth
// gateway stand-in reaches the lock in-process through fromGateway.
// Frame: head (0x5A to the lock, 0xA5 back), command, flags, payload length, payload (big-endian,
// strings with a length byte), XOR of the bytes between head and checksum.
package standin.lock;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class LockStandin {
    /** PIN of a lock fresh from the factory. */
    public static final String DEFAULT_PIN = "Bh8YtN0d";
    /** Operate code the lock logs for an unlock over Bluetooth (the app reports those itself and skips them). */
    public static final int OPERATE_BLUETOOTH = 4;

    private static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final byte LOGIN = 0x01, UNLOCK = 0x10, UNLOCK_OPTION = 0x11, SET_DOOR_OPEN = 0x13, SET_LOCK_PARAM = 0x14,
            CANCEL_DOOR_OPEN = 0x15, QUERY_LOCK_INFO = 0x16, SET_USER_PIN = 0x17, GET_RECORD_INFO = 0x1A, GET_RECORDS = 0x1B,
            CARD = 0x20, FINGER = 0x21, PWD8 = 0x23, GET_LOCK_PARAM = 0x2B, EXECUTION_STATUS = 0x30;
    // status byte: bit5 = lock supports the command set, bit6 = unread records, bit7 = refused
    private static final byte OK = 0x20, REFUSED = (byte) 0xA0, UNREAD = 0x40;
    private static final Map<String, LockStandin> LOCKS = new HashMap<>();

    /** One credential stored in the lock. */
    public static final class Key {
        public final String type; // "card", "fingerprint" or "password"
        public final int id;
        public final int group;   // 0 for ids the app chose, 1000 or 2000 for ids the lock assigned
        public final String password;

        Key(String type, int id, int group, String password) {
            this.type = type;
            this.id = id;
            this.group = group;
            this.password = password;
        }
    }

    /** One unlock record; time is "yyyy-MM-dd HH:mm:ss". */
    public static final class Record {
        public final int userId;
        public final int operate;
        public final String time;

        Record(int userId, int operate, String time) {
            this.userId = userId;
            this.operate = operate;
            this.time = time;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String pin;
    private final byte model = 1;
    private final List<Key> keys = new ArrayList<>();
    private final List<Record> records = new ArrayList<>(); // newest first
    private int unread;
    private boolean alwaysOpen;
    private byte timeOut, powerAlert, loseDoorCheck, pwdLen;
    private short openTime;

    private LockStandin(String pin) {
        this.pin = pin;
    }

    /** Puts a lock with this PIN within reach of the phone's Bluetooth, under the given MAC. */
    public static LockStandin install(String mac, String pin) {
        String address = address(mac);
        LockStandin lock = new LockStandin(pin);
        LOCKS.put(address, lock);
        try {
            Object device = shadow(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address));
            Class<?> interceptor = Class.forName("org.robolectric.shadows.ShadowBluetoothDevice$BluetoothGattConnectionInterceptor",
                    true, LockStandin.class.getClassLoader());
            call(device, "setGattConnectionInterceptor", Proxy.newProxyInstance(interceptor.getClassLoader(),
                    new Class<?>[]{interceptor}, (proxy, method, args) -> {
                        if (method.getName().equals("onNewGattConnection")) lock.attach((BluetoothGatt) args[0]);
                        return null;
                    }));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Robolectric Bluetooth shadows not available", e);
        }
        return lock;
    }

    public static LockStandin get(String mac) {
        return LOCKS.get(address(mac));
    }

    public String pin() {
        return pin;
    }

    public List<Key> users() {
        return new ArrayList<>(keys);
    }

    public List<Record> records() {
        return new ArrayList<>(records);
    }

    public boolean alwaysOpen() {
        return alwaysOpen;
    }

    /** Someone opened at the door (card, password, fingerprint...): an unread record the app can fetch. */
    public void open(int userId, int operate) {
        records.add(0, new Record(userId, operate, now()));
        unread++;
    }

    /** A Bluetooth gateway's own link to the lock: logs in with the PIN it holds, sends one command; true when the lock carried it out. */
    public boolean fromGateway(String pin, byte cmd, byte... payload) {
        Link link = new Link(null, null);
        answer(link, frame((byte) 0x5A, LOGIN, pin.getBytes(StandardCharsets.US_ASCII)));
        List<byte[]> out = answer(link, frame((byte) 0x5A, cmd, payload));
        return !out.isEmpty() && (out.get(0)[4] & 0x80) == 0;
    }

    private static String address(String mac) {
        String hex = mac.replace(":", "").toUpperCase(Locale.ROOT);
        return hex.replaceAll("(..)(?!$)", "$1:");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private void attach(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        try {
            Object shadow = shadow(gatt);
            BluetoothGattCallback app = (BluetoothGattCallback) call(shadow, "getGattCallback");
            call(shadow, "setGattCallback", new Link(app, notify));
            call(shadow, "addDiscoverableService", service);
            call(shadow, "allowCharacteristicNotification", notify);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        handler.post(gatt::connect);
    }

    private static Object shadow(Object real) throws ReflectiveOperationException {
        return call(Class.forName("org.robolectric.shadow.api.Shadow", true, LockStandin.class.getClassLoader()), "extract", real);
    }

    private static Object call(Object target, String name, Object... args) throws ReflectiveOperationException {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) return m.invoke(target, args);
        }
        throw new NoSuchMethodException(name);
    }

    /** The lock's end of one connection: passes the link events on to the app and answers its writes. */
    private final class Link extends BluetoothGattCallback {
        private final BluetoothGattCallback app;
        private final BluetoothGattCharacteristic notify;
        private boolean loggedIn;

        Link(BluetoothGattCallback app, BluetoothGattCharacteristic notify) {
            this.app = app;
            this.notify = notify;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicWrite(gatt, characteristic, status);
            for (byte[] answer : answer(this, characteristic.getValue())) {
                handler.post(() -> {
                    notify.setValue(answer);
                    app.onCharacteristicChanged(gatt, notify, answer);
                });
            }
        }
    }

    private List<byte[]> answer(Link link, byte[] frame) {
        List<byte[]> out = new ArrayList<>();
        if (frame == null || frame.length < 5 || frame[0] != 0x5A || (frame[3] & 0xff) != frame.length - 5
                || xor(frame) != frame[frame.length - 1]) return out;
        byte cmd = frame[1];
        ByteBuffer in = ByteBuffer.wrap(frame, 4, frame.length - 5);
        if (cmd == LOGIN) {
            link.loggedIn = pin.equals(new String(frame, 4, frame.length - 5, StandardCharsets.US_ASCII));
            out.add(reply(cmd, (byte) (link.loggedIn ? 0 : 1)));
            return out;
        }
        if (!link.loggedIn) return out;
        switch (cmd) {
            case UNLOCK:
            case UNLOCK_OPTION: {
                in.get();
                short msgId = in.getShort();
                records.add(0, new Record(0, OPERATE_BLUETOOTH, now()));
                out.add(reply(cmd, (byte) (OK | (unread > 0 ? UNREAD : 0)), msgId));
                break;
            }
            case SET_DOOR_OPEN:
            case CANCEL_DOOR_OPEN: {
                in.get();
                alwaysOpen = cmd == SET_DOOR_OPEN;
                out.add(reply(cmd, OK, in.getShort()));
                break;
            }
            case SET_LOCK_PARAM:
                timeOut = in.get();
                powerAlert = in.get();
                openTime = in.getShort();
                loseDoorCheck = in.get();
                pwdLen = in.get();
                out.add(reply(cmd, OK));
                break;
            case GET_LOCK_PARAM:
                out.add(reply(cmd, OK, powerAlert, openTime, loseDoorCheck, pwdLen));
                break;
            case QUERY_LOCK_INFO:
                out.add(reply(cmd, OK, (byte) 100, (byte) keys.size(), (byte) Math.min(records.size(), 127),
                        (byte) (alwaysOpen ? 1 : 0), timeOut, model));
                break;
            case SET_USER_PIN: {
                in.get();
                String newPin = text(in);
                if (newPin.length() == 8) pin = newPin;
                out.add(reply(cmd, newPin.length() == 8 ? OK : REFUSED));
                break;
            }
            case GET_RECORD_INFO:
                out.add(reply(cmd, (byte) 0, (byte) 0, (short) 0, (short) unread, (short) 0));
                break;
            case GET_RECORDS: {
                in.get();
                int start = Math.min(in.getShort(), records.size());
                List<Record> page = records.subList(start, Math.min(start + Math.min(in.get() & 0xff, 25), records.size()));
                unread = 0;
                List<Object> fields = new ArrayList<>();
                fields.add(OK);
                fields.add((byte) page.size());
                for (Record r : page) {
                    fields.add((short) r.userId);
                    fields.add((byte) r.operate);
                    for (int i = 2; i < 19; i += 3) fields.add((byte) Integer.parseInt(r.time.substring(i, i + 2)));
                }
                out.add(reply(cmd, fields.toArray()));
                break;
            }
            case CARD:
            case FINGER:
            case PWD8: {
                String type = cmd == CARD ? "card" : cmd == FINGER ? "fingerprint" : "password";
                byte option = in.get();
                short id = in.getShort();
                String password = cmd == PWD8 ? text(in) : null;
                int result = option == 1 ? enrol(type, id, password) : remove(type, id);
                out.add(reply(cmd, OK));
                out.add(reply(EXECUTION_STATUS, cmd, (byte) (result < 0 ? 1 : 0), (short) (result < 0 ? id : result)));
                break;
            }
            default:
                break;
        }
        return out;
    }

    /** Stores the key: ids 1..997 as given, 1000 / 2000 ask the lock for the next free id of that group. */
    private int enrol(String type, int id, String password) {
        int group = id == 1000 || id == 2000 ? id : 0;
        if (group != 0) {
            do id++; while (find(type, id) != null);
        } else if (find(type, id) != null) {
            return -1;
        }
        keys.add(new Key(type, id, group, password));
        return id;
    }

    /** 999 removes every key of the type, 1000 / 2000 those of the group, any other id that one key. */
    private int remove(String type, int id) {
        if (id == 999 || id == 1000 || id == 2000) {
            keys.removeIf(k -> k.type.equals(type) && (id == 999 || k.group == id));
            return id;
        }
        Key key = find(type, id);
        return key != null && keys.remove(key) ? id : -1;
    }

    private Key find(String type, int id) {
        for (Key k : keys) if (k.type.equals(type) && k.id == id) return k;
        return null;
    }

    private static String text(ByteBuffer in) {
        byte[] b = new byte[in.get() & 0xff];
        in.get(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    private static byte[] reply(byte cmd, Object... fields) {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        for (Object f : fields) {
            if (f instanceof Short) {
                payload.write((Short) f >> 8);
                payload.write((Short) f);
            } else {
                payload.write((Byte) f);
            }
        }
        return frame((byte) 0xA5, cmd, payload.toByteArray());
    }

    private static byte[] frame(byte head, byte cmd, byte[] p) {
        byte[] frame = new byte[p.length + 5];
        frame[0] = head;
        frame[1] = cmd;
        frame[3] = (byte) p.length;
        System.arraycopy(p, 0, frame, 4, p.length);
        frame[frame.length - 1] = xor(frame);
        return frame;
    }

    private static byte xor(byte[] frame) {
        byte x = 0;
        for (int i = 1; i < frame.length - 1; i++) x ^= frame[i];
        return x;
    }
}
