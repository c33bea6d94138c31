/*
 * Stand-in for the BI server, which is not part of this project: it answers the remote SDK's calls
 * so that the SDK and its demos can run. Plain JDK HTTP server, no framework. Its content is a JSON
 * data file held in memory, changed by the calls that create, update and delete, and every answer
 * is computed from it. Only the remote methods its handlers declare are answered.
 */
package bof.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.util.JSONUtils;

/**
 * The stand-in BI server: start it with a port, a context path and a data file.
 */
public class StubServer {
	private static final String COOKIE = "JSESSIONID";

	private final HttpServer http;
	private final Store store;
	private final Map<String, Object> services = new HashMap<String, Object>();
	private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();

	public StubServer(int port, String context, File dataFile) throws IOException {
		store = new Store(JSONObject.fromString(new String(Files.readAllBytes(dataFile.toPath()), "UTF-8")));
		Object[] handlers = { new UserService(), new CatalogService(), new UrlLinkService(), new ClientReportService(),
				new ConfigClientService(), new ClearPoolCacheService(), new BusinessViewService(), new CalcFieldService(),
				new DataSourceService(), new ManageReportService(), new OlapQueryService(), new DPPortalService(),
				new DashboardService(), new ParameterPanelService(), new MetadataService(), new OperationLogService() };
		for (Object handler : handlers) {
			services.put(handler.getClass().getSimpleName(), handler);
		}
		http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		http.createContext(context + "/vision/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				try {
					serve(exchange);
				} finally {
					exchange.close();
				}
			}
		});
	}

	public void start() {
		http.start();
	}

	public void stop() {
		http.stop(0);
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	private void serve(HttpExchange exchange) throws IOException {
		Map<String, String> form = parseForm(exchange.getRequestBody());
		Session session = session(exchange);
		String path = exchange.getRequestURI().getPath();
		String servlet = path.substring(path.lastIndexOf('/') + 1);
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		if (servlet.equals("remote")) {
			answer.write(invoke(session, form.get("className"), form.get("methodName"), form.get("params")).getBytes("UTF-8"));
		} else {
			List<List<Object>> rows;
			try {
				synchronized (store) {
					rows = session.user == null ? null : Exports.rows(session, store, servlet, form);
				}
			} catch (RuntimeException e) {
				rows = null;
			}
			if (rows == null) {
				exchange.sendResponseHeaders(session.user == null ? 403 : 404, -1);
				return;
			}
			String delimiter = form.containsKey("delimiter") ? form.get("delimiter") : ",";
			answer.write(Table.toText(rows, delimiter).getBytes("UTF-8"));
		}
		exchange.getResponseHeaders().set("Content-Type", servlet.equals("remote") ? "application/json; charset=UTF-8" : "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(200, answer.size());
		OutputStream os = exchange.getResponseBody();
		answer.writeTo(os);
		os.close();
	}

	/**
	 * Answers {"retCode":0,"result":...}, or {"retCode":1,"message":...} when the call is refused
	 * or fails. Only login, loginFor and isLogged are answered without a logged-in session.
	 */
	String invoke(Session session, String service, String method, String params) {
		try {
			Object handler = services.get(service);
			if (handler == null) {
				throw new Refused("No remote service " + service);
			}
			if (session.user == null && !method.matches("login|loginFor|isLogged")) {
				throw new Refused("Not logged in");
			}
			Method m;
			try {
				m = handler.getClass().getMethod(method, Call.class);
			} catch (NoSuchMethodException e) {
				throw new Refused("No remote method " + service + "." + method);
			}
			JSONArray args = params == null ? new JSONArray() : JSONArray.fromString(params);
			Object result;
			synchronized (store) {
				result = m.invoke(handler, new Call(session, store, args));
			}
			return "{\"retCode\":0,\"result\":" + toJSON(result) + "}";
		} catch (InvocationTargetException e) {
			return refusal(e.getCause());
		} catch (Exception e) {
			return refusal(e);
		}
	}

	private static String refusal(Throwable e) {
		return "{\"retCode\":1,\"message\":" + JSONUtils.quote(String.valueOf(e instanceof Refused ? e.getMessage() : e)) + "}";
	}

	/**
	 * A String result stays a JSON string even when its text looks like JSON.
	 */
	private static String toJSON(Object result) {
		if (result == null) {
			return "null";
		}
		return result instanceof String ? JSONUtils.quote((String) result) : result.toString();
	}

	private Session session(HttpExchange exchange) {
		String cookies = exchange.getRequestHeaders().getFirst("Cookie");
		if (cookies != null) {
			for (String cookie : cookies.split(";")) {
				String[] pair = cookie.trim().split("=", 2);
				if (pair.length == 2 && pair[0].equals(COOKIE) && sessions.containsKey(pair[1])) {
					return sessions.get(pair[1]);
				}
			}
		}
		String id = UUID.randomUUID().toString();
		Session session = new Session();
		sessions.put(id, session);
		exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + id + "; Path=/");
		return session;
	}

	private static Map<String, String> parseForm(InputStream in) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			body.write(buffer, 0, n);
		}
		Map<String, String> form = new HashMap<String, String>();
		for (String field : body.toString("UTF-8").split("&")) {
			String[] pair = field.split("=", 2);
			if (pair[0].length() > 0) {
				form.put(decode(pair[0]), pair.length == 2 ? decode(pair[1]) : "");
			}
		}
		return form;
	}

	private static String decode(String text) throws UnsupportedEncodingException {
		return URLDecoder.decode(text, "UTF-8");
	}

	public static void main(String[] args) throws IOException {
		if (args.length != 3) {
			System.err.println("usage: StubServer <port> <context path, e.g. /galtanor> <data file>");
			System.exit(2);
		}
		StubServer server = new StubServer(Integer.parseInt(args[0]), args[1], new File(args[2]));
		server.start();
		System.out.println("Stand-in BI server on http://localhost:" + server.getPort() + args[1] + " with " + args[2]);
	}
}
