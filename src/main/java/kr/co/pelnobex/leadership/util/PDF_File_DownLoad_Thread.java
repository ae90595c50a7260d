/*
 * Runs the whole download on its own thread and reports to the handler passed in. interrupt()
 * drops that handler before interrupting, so a caller that stopped the download receives no
 * message.
 */
package kr.co.pelnobex.leadership.util;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an attachment into alc/pdf/filename under external storage. Sends what 1 with the
 * file name when done, what -1 on any failure, and nothing once interrupted.
 */
public class PDF_File_DownLoad_Thread extends Thread {

	Handler handler;
	String url;
	String filename;

	public PDF_File_DownLoad_Thread(Handler handler, String url, String filename) {
		this.handler = handler;
		this.url = url;
		this.filename = filename;
	}

	public void run() {
		Message msg = new Message();
		HttpURLConnection conn = null;
		try {
			// If the folder cannot be made, the FileOutputStream below throws and the result is
			// -1.
			File dir = new File(Environment.getExternalStorageDirectory() + "/alc/pdf");
			dir.mkdirs();
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(3000);
			conn.setReadTimeout(10000);
			// Any status other than 200 is thrown so that it takes the same -1 path as a network
			// error.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new Exception("HTTP " + conn.getResponseCode());

			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(new File(dir, filename));
			try {
				byte[] buffer = new byte[4096];
				int read;
				// An interrupt stops the copy early and can leave a partial file. The interrupt
				// check before sending keeps that partial result from being reported.
				while ((read = in.read(buffer)) != -1 && !isInterrupted()) {
					out.write(buffer, 0, read);
				}
			} finally {
				out.close();
				in.close();
			}
			msg.what = 1;
			msg.obj = filename;
		} catch (Exception e) {
			msg.what = -1;
		} finally {
			if (conn != null) conn.disconnect();
		}
		// Read into a local because interrupt() may clear the field from another thread between
		// the null check and the send.
		Handler h = handler;
		if (h != null && !isInterrupted())
			h.sendMessage(msg);
	}

	public void interrupt() {
		handler = null;
		super.interrupt();
	}
}
