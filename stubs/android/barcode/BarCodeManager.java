package android.barcode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for the scan gun's built-in barcode reader, the "barcode" system service of the device.
 * Not the vendor's code: only the members MainActivity calls, plus present(), the host's side of a
 * scan. It acts as a reader that is present at API version 20: it keeps its parameters (factory
 * default: all cleared, AIM code id off) and its listeners, and hands each code the host presents
 * to them, as the device does when its trigger sees a barcode.
 */
public class BarCodeManager {

    public interface OnBarCodeReceivedListener {
        void OnBarCodeReceived(String code);
    }

    private static final byte ACK = 0x01;
    private static final byte AIM_CODE_ID = 0x2D;

    private final List<OnBarCodeReceivedListener> listeners = new ArrayList<>();
    private final Map<Byte, Byte> parameters = new HashMap<>();
    private boolean open;

    public int getAPIVersion() {
        return 20;
    }

    public boolean open() {
        open = true;
        return true;
    }

    public void close() {
        open = false;
    }

    public int getBarCodeReaderType() {
        return 1;
    }

    public String getDecoderRevision() {
        return "STAND-IN 1.0";
    }

    /** On the device this types the text into the focused view; the stand-in has no view to type into. */
    public void setBarCodeToFocusView(String text) {
    }

    /** The stand-in decodes only what the host presents, trigger or not. */
    public void trigger(boolean on) {
    }

    /** Pairs of (parameter, value); answers ACK. */
    public byte[] setParameters(byte[] command) {
        for (int i = 0; i + 1 < command.length; i += 2) {
            parameters.put(command[i], command[i + 1]);
        }
        return new byte[]{ACK};
    }

    /** Answers (parameter, value) for each parameter asked, 0 for one never set. */
    public byte[] requestParameters(byte[] ids) {
        byte[] reply = new byte[ids.length * 2];
        for (int i = 0; i < ids.length; i++) {
            reply[2 * i] = ids[i];
            reply[2 * i + 1] = parameters.getOrDefault(ids[i], (byte) 0);
        }
        return reply;
    }

    public void enableAIMCodeId(boolean enable) {
        parameters.put(AIM_CODE_ID, (byte) (enable ? 1 : 0));
    }

    /** A raw frame: opcode, length, status, then (parameter, value) pairs. */
    public byte[] transreceive(byte[] frame) {
        byte[] pairs = new byte[Math.max(0, frame.length - 3)];
        System.arraycopy(frame, 3, pairs, 0, pairs.length);
        return setParameters(pairs);
    }

    public boolean setFactoryDefault() {
        parameters.clear();
        return true;
    }

    public void addListener(OnBarCodeReceivedListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnBarCodeReceivedListener listener) {
        listeners.remove(listener);
    }

    /** Host side: an open reader decodes this code and hands it to every listener. */
    public void present(String code) {
        if (!open) {
            return;
        }
        for (OnBarCodeReceivedListener listener : new ArrayList<>(listeners)) {
            listener.OnBarCodeReceived(code);
        }
    }
}
