package app.tasks;

import app.audio2.AudioInfo;
import app.singleton.DeviceSignals;
import app.update.ConnectionState;

import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Small holder whose kind says what it carries. Kind 8: manager is the ConnectionState of the
 * update request that an UpdateTask reports to when it has finished.
 */
public final class UpdateTaskHolder {
    public final int kind;
    public Object manager;
    // RemoteApiCall's method target: value holds the RemoteInvoker that runs the call.
    public Object value;

    // Kind 5 (AudioStreamProxy): the AudioInfo of the requested stream, whose stored file
    // openInputStream decrypts.
    public Object audioInfo;

    public UpdateTaskHolder(Object manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    public UpdateTaskHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Called once at the app's start (MyApplication.onCreate): a new start has no update running,
     * so the update flag is cleared before anything reads it.
     */
    public static void initialize(Context context) {
        ConnectionState.busy = false;
    }

    /**
     * Kind 5: opens the stored file of audioInfo through the audio cipher, AES in CTR mode with
     * the first 16 bytes of DeviceSignals.signalLg as IV and DeviceSignals.signalLh as key.
     */
    public InputStream openInputStream() throws Exception {
        byte[] iv = new byte[16];
        // getBytes (platform charset) must give at least 16 bytes or arraycopy throws; bytes past
        // 16 are ignored.
        System.arraycopy(DeviceSignals.signalLg.getBytes(), 0, iv, 0, iv.length);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        // The key is the raw bytes of signalLh, so it must be 16, 24 or 32 bytes long or init
        // throws.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(DeviceSignals.signalLh.getBytes(), "AES"), new IvParameterSpec(iv));
        // CTR needs no padding, so the plain stream is as long as the file; closing the returned
        // stream closes the file.
        return new CipherInputStream(new FileInputStream(((AudioInfo) audioInfo).path), cipher);
    }
}
