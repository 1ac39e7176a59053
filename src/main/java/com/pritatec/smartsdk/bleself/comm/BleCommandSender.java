/*
 * Sends lock commands over Bluetooth LE through the Android GATT client. Each request is one
 * session: connect to the lock's MAC, find the lock service, switch on notifications, log in with
 * the lock's 8-character code, write the command frame, read the answer frames from
 * notifications, disconnect. Requests queue up and run one at a time on the main thread, where
 * answers and failures reach the BleDataSendCallback.
 * Frame: head (0x5A to the lock, 0xA5 back), command, flags (bit0 answer wanted, bit1 encrypted),
 * payload length, payload (big-endian numbers, strings with a length byte), XOR of the bytes
 * between head and checksum. The operation id of a timeout is the command byte.
 */
package com.pritatec.smartsdk.bleself.comm;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pritatec.smartsdk.bleself.entity.BleStructRecordList;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;
import java.util.function.Consumer;

public class BleCommandSender {
    /**
     * GATT service of the lock: commands are written to WRITE, answers arrive as notifications on
     * NOTIFY, and CCCD is the standard descriptor that switches those notifications on.
     */
    private static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * First byte of every frame; receive drops any frame that does not start with HEAD_IN.
     */
    private static final byte HEAD_OUT = 0x5A, HEAD_IN = (byte) 0xA5;
    /**
     * Command bytes, sent as byte 1 of a frame and echoed in byte 1 of the answer, where deliver
     * chooses the callback by them.
     */
    private static final byte LOGIN = 0x01, UNLOCK = 0x10, UNLOCK_OPTION = 0x11, AUTH_UNLOCK = 0x12, SET_DOOR_OPEN = 0x13,
            SET_LOCK_PARAM = 0x14, CANCEL_DOOR_OPEN = 0x15, QUERY_LOCK_INFO = 0x16, SET_USER_PIN = 0x17,
            SET_USER_PIN_OPTION = 0x18, GET_USER_PIN = 0x19, GET_RECORD_INFO = 0x1A, GET_RECORDS = 0x1B,
            CARD = 0x20, FINGER = 0x21, FACE = 0x22, PWD8 = 0x23, PWD6 = 0x24, SYNC_FUNCTION = 0x25, SET_TIME = 0x26,
            SET_TIME_PWD = 0x27, MESSY_PWD = 0x28, BROADCAST = 0x29, VOICE = 0x2A, GET_LOCK_PARAM = 0x2B, ECHO = 0x2C,
            ACTION_DUR = 0x2E, EXECUTION_STATUS = 0x30;
    /**
     * Session stage: it decides which timeout report fires, and LOGGING_IN is the only stage in
     * which a login answer is accepted.
     */
    private static final int CONNECTING = 0, LOGGING_IN = 1, WAITING = 2;
    /**
     * Milliseconds. One timer is restarted per stage: 10 s to connect and enable notifications, 5
     * s for the login answer, 10 s for each command answer, renewed after a key-command
     * acknowledgement.
     */
    private static final long CONNECT_TIMEOUT = 10000, LOGIN_TIMEOUT = 5000, ANSWER_TIMEOUT = 10000;

    private final Context context;
    /**
     * Queue, stage and GATT fields are read and written only in runnables on this main-thread
     * handler; the GATT callbacks post to it instead of acting on their own thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Requests not yet started; next takes the head only while no session is open.
     */
    private final ArrayDeque<Request> queue = new ArrayDeque<>();
    /**
     * May be null: outcomes are then dropped, but sessions still run and end.
     */
    private BleDataSendCallback callback;
    /**
     * Request whose session is open, null when idle; end cancels the timer before clearing it, and
     * the timeout reads current.command.
     */
    private Request current;
    /**
     * GATT client of the open session, null between sessions; callbacks compare their
     * BluetoothGatt with it to ignore events from a client already closed.
     */
    private BluetoothGatt gatt;
    private int stage;

    public BleCommandSender(Context context) {
        this.context = context;
    }

    /**
     * The callback is read when an outcome is reported, not when a request is queued, so a new one
     * also receives outcomes of requests already waiting.
     */
    public void setDataSendCallback(BleDataSendCallback callback) {
        this.callback = callback;
    }

    public void send6DoorPwdManagement(String mac, String code, byte lockOrUnlockType, short companyId, String icCardID, boolean requireAck, boolean isEncrypt) {
        // Payload: lockOrUnlockType, companyId as two bytes high first, then icCardID as a length
        // byte followed by its UTF-8 bytes.
        add(mac, code, PWD6, requireAck, isEncrypt, lockOrUnlockType, companyId, icCardID);
    }

    public void send8DoorPwdManagement(String mac, String code, byte msgId, short companyId, String md5OpenLockPwd, boolean requireAck, boolean isEncrypt) {
        add(mac, code, PWD8, requireAck, isEncrypt, msgId, companyId, md5OpenLockPwd);
    }

    public void sendAuthUnlock(String mac, String code, byte optionType, short subMsgId, byte port, boolean requireAck, boolean isEncrypt) {
        add(mac, code, AUTH_UNLOCK, requireAck, isEncrypt, optionType, subMsgId, port);
    }

    public void sendCancelDoorOpen(String mac, String code, byte optionType, short subMsgId, byte port, boolean requireAck, boolean isEncrypt) {
        add(mac, code, CANCEL_DOOR_OPEN, requireAck, isEncrypt, optionType, subMsgId, port);
    }

    public void sendCardManagement(String mac, String code, byte optionType, short subMsgId, boolean requireAck, boolean isEncrypt) {
        add(mac, code, CARD, requireAck, isEncrypt, optionType, subMsgId);
    }

    public void sendEchoData(String mac, String code, byte optionType, byte setStatus, boolean requireAck, boolean isEncrypt) {
        add(mac, code, ECHO, requireAck, isEncrypt, optionType, setStatus);
    }

    public void sendFaceManagement(String mac, String code, byte optionType, short subMsgId, boolean requireAck, boolean isEncrypt) {
        add(mac, code, FACE, requireAck, isEncrypt, optionType, subMsgId);
    }

    public void sendFingerManagement(String mac, String code, byte optionType, short subMsgId, byte subOption, boolean requireAck, boolean isEncrypt) {
        add(mac, code, FINGER, requireAck, isEncrypt, optionType, subMsgId, subOption);
    }

    public void sendGetRecordInfo(String mac, String code, byte optionType, boolean requireAck, boolean isEncrypt) {
        add(mac, code, GET_RECORD_INFO, requireAck, isEncrypt, optionType);
    }

    public void sendGetRecords(String mac, String code, byte optionType, short startIndex, byte count, boolean requireAck, boolean isEncrypt) {
        add(mac, code, GET_RECORDS, requireAck, isEncrypt, optionType, startIndex, count);
    }

    public void sendGetUserPin(String mac, String code, byte uid, boolean requireAck, boolean isEncrypt) {
        add(mac, code, GET_USER_PIN, requireAck, isEncrypt, uid);
    }

    public void sendQueryLockInfo(String mac, String code, byte msgId, boolean requireAck, boolean isEncrypt) {
        add(mac, code, QUERY_LOCK_INFO, requireAck, isEncrypt, msgId);
    }

    public void sendSetActionDur(String mac, String code, byte optionType, byte setStatus, boolean requireAck, boolean isEncrypt) {
        add(mac, code, ACTION_DUR, requireAck, isEncrypt, optionType, setStatus);
    }

    public void sendSetBroadcast(String mac, String code, byte dataLength, byte data, boolean requireAck, boolean isEncrypt) {
        add(mac, code, BROADCAST, requireAck, isEncrypt, dataLength, data);
    }

    public void sendSetDoorOpen(String mac, String code, byte optionType, short subMsgId, byte port, boolean requireAck, boolean isEncrypt) {
        add(mac, code, SET_DOOR_OPEN, requireAck, isEncrypt, optionType, subMsgId, port);
    }

    public void sendSetLockParam(String mac, String code, byte timeOut, byte powerAlertValue, short lockLipensationTime,
                                 byte loseDoorCheckBoolean, byte pwdLen, boolean requireAck, boolean isEncrypt) {
        // Payload of 6 bytes: timeOut, powerAlertValue, lockLipensationTime as two bytes high
        // first, loseDoorCheckBoolean, pwdLen.
        add(mac, code, SET_LOCK_PARAM, requireAck, isEncrypt, timeOut, powerAlertValue, lockLipensationTime, loseDoorCheckBoolean, pwdLen);
    }

    /** Reads the lock parameters; the answer is OnCommTransGetLockParam. */
    public void sendSetLockParamByOption(String mac, String code, byte optionType, boolean requireAck, boolean isEncrypt) {
        add(mac, code, GET_LOCK_PARAM, requireAck, isEncrypt, optionType);
    }

    public void sendSetMessyPwd(String mac, String code, byte optionType, byte booleanValue, boolean requireAck, boolean isEncrypt) {
        add(mac, code, MESSY_PWD, requireAck, isEncrypt, optionType, booleanValue);
    }

    /** Sets the lock clock to the phone's time (year of century, month, day, hour, minute, second). */
    public void sendSetTime(String mac, String code, byte optionType, boolean requireAck, boolean isEncrypt) {
        Calendar now = Calendar.getInstance();
        // Only the last two digits of the year are sent, and Calendar.MONTH is zero-based, so 1 is
        // added to give 1 to 12.
        add(mac, code, SET_TIME, requireAck, isEncrypt, optionType, (byte) (now.get(Calendar.YEAR) % 100),
                (byte) (now.get(Calendar.MONTH) + 1), (byte) now.get(Calendar.DAY_OF_MONTH), (byte) now.get(Calendar.HOUR_OF_DAY),
                (byte) now.get(Calendar.MINUTE), (byte) now.get(Calendar.SECOND));
    }

    public void sendSetTimePwd(String mac, String code, byte optionType, short subMsgId, boolean requireAck, boolean isEncrypt) {
        add(mac, code, SET_TIME_PWD, requireAck, isEncrypt, optionType, subMsgId);
    }

    public void sendSetUserPin(String mac, String code, byte optionType, String userPin, boolean requireAck, boolean isEncrypt) {
        add(mac, code, SET_USER_PIN, requireAck, isEncrypt, optionType, userPin);
    }

    public void sendSetUserPinByOption(String mac, String code, byte optionType, boolean requireAck, boolean isEncrypt) {
        add(mac, code, SET_USER_PIN_OPTION, requireAck, isEncrypt, optionType);
    }

    public void sendSyncFunctionData(String mac, String code, byte optionType, boolean requireAck, boolean isEncrypt) {
        add(mac, code, SYNC_FUNCTION, requireAck, isEncrypt, optionType);
    }

    public void sendUnlock(String mac, String code, byte optionType, short occurrenceData, byte port, short longShortStatus,
                           short cancelOpenTime, boolean requireAck, boolean isEncrypt) {
        // Payload of 8 bytes: optionType, occurrenceData (2), port, longShortStatus (2),
        // cancelOpenTime (2), shorts high byte first.
        add(mac, code, UNLOCK, requireAck, isEncrypt, optionType, occurrenceData, port, longShortStatus, cancelOpenTime);
    }

    public void sendUnlockByOption(String mac, String code, byte optionType, short subMsgId, byte port, boolean requireAck, boolean isEncrypt) {
        // Payload of 4 bytes: optionType, subMsgId high, subMsgId low, port; BluetoothApiAction's
        // call (1, 0, 8) gives 01 00 00 08.
        add(mac, code, UNLOCK_OPTION, requireAck, isEncrypt, optionType, subMsgId, port);
    }

    public void sendVoiceChoice(String mac, String code, byte dataLength, byte data, boolean requireAck, boolean isEncrypt) {
        add(mac, code, VOICE, requireAck, isEncrypt, dataLength, data);
    }

    /** "aabbccddeeff" or "AA:BB:CC:DD:EE:FF" become "AA:BB:CC:DD:EE:FF". */
    private static String address(String mac) {
        // Colons are removed and case unified first, so both accepted forms reach the same
        // 12-digit check.
        String hex = mac.replace(":", "").toUpperCase(Locale.ROOT);
        // (..)(?!$) matches every pair except the last, so five colons go in; any other length
        // comes back without colons, fails checkBluetoothAddress in next and is reported as
        // OnBleDevUnavailable.
        return hex.length() == 12 ? hex.replaceAll("(..)(?!$)", "$1:") : hex;
    }

    /**
     * Both frames are built on the calling thread and only queuing is posted, so any thread may
     * call the send methods; requests run in the order their posts are handled.
     */
    private void add(String mac, String code, byte cmd, boolean ack, boolean encrypt, Object... fields) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object field : fields) {
            // Only Byte, Short and String fields are expected; any other type fails the String
            // cast below and throws on the calling thread.
            if (field instanceof Byte) {
                out.write((Byte) field);
            } else if (field instanceof Short) {
                // write keeps the low 8 bits, so 0x1234 goes out as 0x12 then 0x34, and -2 as 0xFF
                // 0xFE.
                out.write((Short) field >> 8);
                out.write((Short) field);
            } else {
                byte[] text = ((String) field).getBytes(StandardCharsets.UTF_8);
                // Length byte first, the same layout deliver reads back for the PIN of a
                // GET_USER_PIN answer.
                out.write(text.length);
                out.write(text, 0, text.length);
            }
        }
        // ack true and encrypt false give 0x01, both true 0x03; the login and command frames carry
        // the same flags.
        byte flags = (byte) ((ack ? 1 : 0) | (encrypt ? 2 : 0));
        // The login payload is the code as raw ASCII bytes with no length byte, unlike String
        // fields of commands.
        Request request = new Request(address(mac), frame(LOGIN, flags, code.getBytes(StandardCharsets.US_ASCII)), frame(cmd, flags, out.toByteArray()));
        // queue is only touched on the handler thread; next returns at once while another session
        // is open, and end starts it later.
        handler.post(() -> {
            queue.add(request);
            next();
        });
    }

    private static byte[] frame(byte cmd, byte flags, byte[] payload) {
        // Five bytes surround the payload: head, command, flags, length, checksum; the length slot
        // is one byte, 0 to 255.
        byte[] frame = new byte[payload.length + 5];
        frame[0] = HEAD_OUT;
        frame[1] = cmd;
        frame[2] = flags;
        frame[3] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 4, payload.length);
        // The last slot is still 0 here and checksum skips it anyway. Example: command 0x11, flags
        // 0x01, length 0x04, payload 01 00 00 08 give 0x11^0x01^0x04^0x01^0x08 = 0x1D.
        frame[frame.length - 1] = checksum(frame);
        return frame;
    }

    private static byte checksum(byte[] frame) {
        byte x = 0;
        // Head and checksum byte are left out; receive uses the same function, so an incoming
        // frame passes when its last byte equals this XOR.
        for (int i = 1; i < frame.length - 1; i++) x ^= frame[i];
        return x;
    }

    private void next() {
        // One session at a time; end posts next again after every session, finished or failed.
        if (current != null || queue.isEmpty()) return;
        current = queue.poll();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            // Each request ends with its own report and end posts next again, so with Bluetooth
            // off the whole queue drains with one OnBleDisEnable per request.
            end(BleDataSendCallback::OnBleDisEnable);
            return;
        }
        if (!BluetoothAdapter.checkBluetoothAddress(current.address)) {
            end(BleDataSendCallback::OnBleDevUnavailable);
            return;
        }
        // The timer starts before connectGatt, so a lock that never answers still ends as a
        // connect timeout.
        stage = CONNECTING;
        restartTimer(CONNECT_TIMEOUT);
        try {
            // autoConnect false connects directly; a SecurityException, thrown when the connect
            // permission is missing, is reported as an unavailable device.
            gatt = adapter.getRemoteDevice(current.address).connectGatt(context, false, gattCallback);
        } catch (SecurityException e) {
            gatt = null;
        }
        if (gatt == null) end(BleDataSendCallback::OnBleDevUnavailable);
    }

    private void restartTimer(long delay) {
        // Only one timeout is ever pending; each stage replaces the previous deadline.
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, delay);
    }

    private final Runnable timeout = () -> {
        // Byte 1 of the command frame is the command, reported as the operation id when its answer
        // is late.
        byte cmd = current.command[1];
        // The stage at firing time picks the report: CONNECTING (connect, service discovery and
        // notification setup) gives a connect timeout, LOGGING_IN a login timeout, WAITING
        // OnDataSendDealTimeout with the command byte.
        end(stage == CONNECTING ? BleDataSendCallback::OnBleDevConnectTimeout
                : stage == LOGGING_IN ? BleDataSendCallback::OnBleDevLoginTimeout : c -> c.OnDataSendDealTimeout(cmd));
    };

    /** Closes the session, reports its outcome (if any) and starts the next request. */
    private void end(Consumer<BleDataSendCallback> outcome) {
        // Cancelled first so a pending deadline cannot report a second outcome for this session.
        handler.removeCallbacks(timeout);
        if (gatt != null) {
            BluetoothGatt g = gatt;
            // gatt is cleared before disconnect, so late callbacks from this client fail the g !=
            // gatt check and are dropped.
            gatt = null;
            g.disconnect();
            g.close();
        }
        current = null;
        // A null outcome means the answer is delivered by the caller; only the session state is
        // reset here.
        if (outcome != null && callback != null) outcome.accept(callback);
        // Posted rather than called, so the caller's remaining code, such as deliver after
        // end(null), finishes before the next session opens a new client.
        handler.post(this::next);
    }

    private void write(byte[] frame) {
        // Called only after onServicesDiscovered has confirmed SERVICE and its WRITE
        // characteristic on this client.
        BluetoothGattCharacteristic characteristic = gatt.getService(SERVICE).getCharacteristic(WRITE);
        characteristic.setValue(frame);
        // The write result is not checked; a write that never reaches the lock shows only through
        // the stage's timeout.
        gatt.writeCharacteristic(characteristic);
    }

    private void login() {
        // Also reached directly when the lock has no CCCD, skipping the descriptor write.
        stage = LOGGING_IN;
        restartTimer(LOGIN_TIMEOUT);
        write(current.login);
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                // Events from a client already closed by end are ignored.
                if (g != gatt) return;
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // The stage stays CONNECTING, so the connect timeout also covers service
                    // discovery.
                    g.discoverServices();
                } else {
                    // Any other state, including a disconnect during login or while waiting for
                    // the answer, ends the session as unavailable.
                    end(BleDataSendCallback::OnBleDevUnavailable);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (g != gatt) return;
                BluetoothGattService service = g.getService(SERVICE);
                if (service == null || service.getCharacteristic(WRITE) == null || service.getCharacteristic(NOTIFY) == null) {
                    end(BleDataSendCallback::OnBleDevUnavailable);
                    return;
                }
                BluetoothGattCharacteristic notify = service.getCharacteristic(NOTIFY);
                // This only enables delivery on the phone's side; the CCCD write below asks the
                // lock to send notifications.
                g.setCharacteristicNotification(notify, true);
                BluetoothGattDescriptor cccd = notify.getDescriptor(CCCD);
                if (cccd == null) {
                    login();
                } else {
                    cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    g.writeDescriptor(cccd);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                // The write status is not checked, and the stage test keeps a repeated callback
                // from logging in twice.
                if (g == gatt && stage == CONNECTING) login();
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Both overloads feed receive; this older one takes the bytes from the characteristic.
            receive(g, characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            receive(g, value);
        }
    };

    private void receive(BluetoothGatt g, byte[] value) {
        if (value == null) return;
        // Copied on the callback's thread so the posted check works on the bytes as they arrived.
        byte[] frame = value.clone();
        handler.post(() -> {
            // Only one whole frame per notification is accepted, and a frame split over two
            // notifications is dropped, not joined. Example: A5 01 01 01 00 01 passes (login,
            // flags 1, length 1, status 0, XOR 01^01^01^00 = 01).
            if (g != gatt || frame.length < 5 || frame[0] != HEAD_IN || (frame[3] & 0xff) != frame.length - 5
                    || checksum(frame) != frame[frame.length - 1]) return;
            byte cmd = frame[1];
            // Payload view from index 4 up to the checksum, so reads in deliver never reach the
            // checksum byte.
            ByteBuffer in = ByteBuffer.wrap(frame, 4, frame.length - 5);
            if (cmd == LOGIN) {
                // A login answer outside the login stage, such as a repeat, is ignored.
                if (stage != LOGGING_IN) return;
                // The first payload byte is the login status; anything but 0, or an empty payload,
                // is reported through OnBleDevLoginTimeout, which BluetoothApiAction turns into
                // 3003.
                if (frame.length < 6 || in.get() != 0) {
                    end(BleDataSendCallback::OnBleDevLoginTimeout);
                    return;
                }
                // The command frame is written only after a successful login.
                stage = WAITING;
                restartTimer(ANSWER_TIMEOUT);
                write(current.command);
                return;
            }
            // A key management command is first acknowledged; unless refused, its execution status follows.
            boolean acknowledged = (cmd == CARD || cmd == FINGER || cmd == FACE || cmd == PWD8 || cmd == PWD6)
                    && frame.length > 5 && (frame[4] & 0x80) == 0;
            // Example: a FINGER answer with first payload byte 0x00 keeps the session open for the
            // EXECUTION_STATUS frame, while 0x80 ends it.
            if (acknowledged) {
                restartTimer(ANSWER_TIMEOUT);
            } else {
                // Any other frame ends the session, in any stage and whether or not it matches the
                // command sent, including EXECUTION_STATUS and unknown commands.
                end(null);
            }
            // Delivery runs after end, so a request queued from the callback runs after this
            // session, not alongside it.
            if (callback != null) deliver(callback, cmd, in);
        });
    }

    /**
     * Reads each answer's payload in order from in and calls the matching callback; the argument
     * order follows the byte layout.
     */
    private static void deliver(BleDataSendCallback c, byte cmd, ByteBuffer in) {
        switch (cmd) {
            case UNLOCK:
            case UNLOCK_OPTION:
                // Status byte, then a 2-byte message id: payload 00 00 05 gives
                // OnCommTransUnlock(0, 5).
                c.OnCommTransUnlock(in.get(), in.getShort());
                break;
            case AUTH_UNLOCK:
                c.OnCommTransAuthUnlock(in.get(), in.getShort());
                break;
            case SET_DOOR_OPEN:
                c.OnCommTransSetDoorOpen(in.get(), in.getShort());
                break;
            case CANCEL_DOOR_OPEN:
                c.OnCommTransCancelDoorOpen(in.get(), in.getShort());
                break;
            case SET_LOCK_PARAM:
                c.OnCommTransSetLockParam(in.get());
                break;
            case GET_LOCK_PARAM:
                // Same layout as the SET_LOCK_PARAM payload: byte, byte, short, byte, byte.
                c.OnCommTransGetLockParam(in.get(), in.get(), in.getShort(), in.get(), in.get());
                break;
            case QUERY_LOCK_INFO:
                c.OnCommTransQryLockInfo(in.get(), in.get(), in.get(), in.get(), in.get(), in.get(), in.get());
                break;
            case SET_USER_PIN:
            case SET_USER_PIN_OPTION:
                c.OnCommTransSetUersPin(in.get());
                break;
            case GET_USER_PIN: {
                byte status = in.get();
                // Length byte read unsigned, so 0xC8 means 200 bytes, not -56.
                byte[] pin = new byte[in.get() & 0xff];
                in.get(pin);
                c.OnCommTransGetUersPin(status, new String(pin, StandardCharsets.US_ASCII));
                break;
            }
            case GET_RECORD_INFO:
                c.OnCommTransGetRecordInfo(in.get(), in.get(), in.getShort(), in.getShort(), in.getShort());
                break;
            case GET_RECORDS: {
                // The first payload byte is skipped; the next one is the record count.
                in.get();
                ArrayList<BleStructRecordList> records = new ArrayList<>();
                // Each record is 9 bytes: user id (2), operation, then year of century, month,
                // day, hour, minute and second.
                for (int n = in.get(); n > 0; n--) {
                    short userId = in.getShort();
                    byte operate = in.get();
                    // %02d pads each byte to two digits, and the year is printed as 20 followed by
                    // the year byte.
                    String time = String.format(Locale.ROOT, "20%02d-%02d-%02d %02d:%02d:%02d",
                            in.get(), in.get(), in.get(), in.get(), in.get(), in.get());
                    records.add(new BleStructRecordList(userId, operate, time));
                }
                c.OnCommTransGetRecords(records);
                break;
            }
            case CARD:
                c.OnCommDoorCardManagement(in.get());
                break;
            case FINGER:
                c.OnCommDoorFingerManagement(in.get());
                break;
            case FACE:
                c.OnCommDoorFaceManagement(in.get());
                break;
            case PWD8:
            case PWD6:
                c.OnCommDoorDoorPwdManagement(in.get());
                break;
            case EXECUTION_STATUS:
                // Follow-up of an acknowledged key command: byte, byte, short.
                c.OnCommDoorUpExecutionStatus(in.get(), in.get(), in.getShort());
                break;
            case SYNC_FUNCTION:
                c.OnCommDoorSyncFunctionData(in.get(), in.getShort(), in.getShort());
                break;
            case SET_TIME:
                c.OnCommTransSetTime(in.get());
                break;
            case SET_TIME_PWD:
                c.OnCommTransSetTimePwd(in.get());
                break;
            case MESSY_PWD:
                c.OnCommTransSetMessyPwd(in.get());
                break;
            case BROADCAST:
                c.OnCommTransSetBroadcast(in.get());
                break;
            case VOICE:
                c.OnCommTransVoiceChoice(in.get());
                break;
            case ACTION_DUR:
                c.OnCommTransSetActionDur(in.get());
                break;
            // An unknown command reaches no callback but has already ended the session.
            default:
                break;
        }
    }

    /**
     * One queued session: colon-formatted address plus login and command frames, both built when
     * the request is queued.
     */
    private static final class Request {
        final String address;
        final byte[] login, command;

        Request(String address, byte[] login, byte[] command) {
            this.address = address;
            this.login = login;
            this.command = command;
        }
    }
}
