package bof.sdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.io.IOUtils;

/**
 * 与BI服务器的连接。url 指定到Web应用为止，如 http://localhost:8080/galtanor。
 * open 登录后，服务器的会话 cookie 随之后的每次远程调用和下载发送；close 注销并丢弃它。
 */
public class ClientConnector {
	/**
	 * Appended to url as is, so a url ending in "/" gives "//vision/remote".
	 */
	private static final String REMOTE_PATH = "/vision/remote";

	private final String url;

	/**
	 * Only the name=value part of Set-Cookie; null before the first answer that sets one and after
	 * close.
	 */
	private String sessionCookie;

	public ClientConnector(String url) {
		this.url = url;
	}

	/**
	 * Logs in through UserService.login and returns its answer; a refused or failed login gives
	 * false.
	 */
	public boolean open(String user, String password) {
		InvokeResult result = remoteInvoke("UserService", "login", new Object[] { user, password });
		// Boolean.TRUE.equals gives false for a null or non-Boolean answer as well as for false.
		return Boolean.TRUE.equals(result.getResult());
	}

	/**
	 * Logs out through UserService.logout; the session is forgotten even when that call fails.
	 */
	public void close() {
		try {
			remoteInvoke("UserService", "logout", new Object[0]);
		} finally {
			sessionCookie = null;
		}
	}

	/**
	 * Posts the call to the server's remote servlet. A refused or failed call comes back as an
	 * InvokeResult that is not succeeded; no connection, an HTTP status other than 200 or an
	 * answer that is not a JSON object throws RemoteException.
	 */
	public InvokeResult remoteInvoke(String service, String method, Object[] args) {
		// Arguments travel as one JSON array; { "u", "p" } is sent as
		// params=%5B%22u%22%2C%22p%22%5D.
		String postData = "className=" + encode(service) + "&methodName=" + encode(method) + "&params="
				+ encode(JSONArray.fromObject(args).toString());
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		download(REMOTE_PATH, postData, answer);
		try {
			// Decoded as UTF-8, the same charset the request declares.
			return new InvokeResult(JSONObject.fromString(answer.toString("UTF-8")));
		} catch (Exception e) {
			throw new RemoteException("The answer of " + service + "." + method + " is not a JSON object: " + e.getMessage());
		}
	}

	/**
	 * Posts postData, already form encoded, to url + path in this session and copies the answer
	 * into os.
	 */
	public void download(String path, String postData, OutputStream os) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url + path).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			// Request headers must be set before getOutputStream, which opens the connection and
			// fixes them.
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			if (sessionCookie != null) {
				conn.setRequestProperty("Cookie", sessionCookie);
			}
			OutputStream body = conn.getOutputStream();
			body.write(postData.getBytes("UTF-8"));
			body.close();
			// Checked before the cookie is read, so a failed request leaves the current session
			// unchanged.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new RemoteException("HTTP " + conn.getResponseCode() + " from " + url + path);
			}
			String cookie = conn.getHeaderField("Set-Cookie");
			if (cookie != null) {
				// Drops the attributes: "SID=abc; Path=/; HttpOnly" is kept as "SID=abc".
				sessionCookie = cookie.split(";")[0];
			}
			InputStream in = conn.getInputStream();
			try {
				// IOUtils.copy does not close os; the caller still owns it and must close it.
				IOUtils.copy(in, os);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RemoteException("Cannot reach " + url + path + ": " + e);
		}
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every JVM must support UTF-8, so this branch does not occur in practice.
			throw new IllegalStateException(e);
		}
	}
}
