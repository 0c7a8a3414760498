/*
 * Runs a command through a spawned sh process, optionally inside a working directory, and appends
 * whatever output is ready to the caller's builder.
 */
package com.taobao.accs.utl;

import com.taobao.verify.Verifier;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class ShellUtils {
    public ShellUtils() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static boolean execShell(String work, String cmd, StringBuilder out) {
        boolean result = true;

        try {
            Process process = Runtime.getRuntime().exec("sh");
            DataInputStream dataInputStream = new DataInputStream(process.getInputStream());
            DataOutputStream dataOutputStream = new DataOutputStream(process.getOutputStream());
            // The cd is sent only when work has non-blank text.
            if(work != null && !"".equals(work.trim())) {
                String msg = "cd " + work + "\n";
                dataOutputStream.writeBytes(msg);
            }

            // The trailing & runs the command in the background, so the following exit can end the
            // shell without waiting for it.
            String msg1 = cmd + " &\n";
            dataOutputStream.writeBytes(msg1);
            dataOutputStream.writeBytes("exit \n");
            dataOutputStream.flush();
            process.waitFor();
            // available() after waitFor sizes the buffer to the bytes already buffered, and one
            // read fills it. The error stream is not read. The method returns false only when an
            // exception occurs, with its message appended to out.
            byte[] buffer = new byte[dataInputStream.available()];
            dataInputStream.read(buffer);
            String downMsg = new String(buffer);
            if(downMsg.length() != 0) {
                out.append(downMsg);
            }
        } catch (Exception ex) {
            out.append("Exception:" + ex.getMessage());
            result = false;
        }

        return result;
    }
}
