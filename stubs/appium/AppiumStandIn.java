/*
 * Stand-in for an Appium server and the Android or iOS device behind it, for the tests of this
 * project only. It is not Appium: a small HTTP server that speaks the W3C WebDriver protocol, with
 * Appium's extensions, for exactly the commands that AppiumDriverBase and IosDriverBase send
 * through java-client. The device's screen is the XML file named by the "app" capability (under
 * App/), in the shape of the platform's page source; the commands change that screen's state.
 * Gestures, pressed key codes, connectivity and back presses are kept for the tests to read.
 */
package appium;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class AppiumStandIn {

	static final String ELEMENT_KEY = "element-6066-11e4-a52e-4f735466cecf";
	static final String EMPTY_ANDROID = "<hierarchy bounds=\"[0,0][1080,1920]\"/>";
	static final String EMPTY_IOS = "<XCUIElementTypeApplication x=\"0\" y=\"0\" width=\"390\" height=\"844\"/>";

	/** Gestures seen, such as "tap 40,250", "double tap 40,250", "drag 540,600 -> 540,1400". */
	public final List<String> gestures = new CopyOnWriteArrayList<>();
	/** Key codes sent with "mobile: pressKey". */
	public final List<Long> keys = new CopyOnWriteArrayList<>();
	/** State set with "mobile: setConnectivity" (wifi, data, airplaneMode). */
	public final Map<String, Object> connectivity = new HashMap<>();
	public int backPresses;

	final Map<String, Session> sessions = new HashMap<>();
	final HttpServer server;

	/** One started session: its screen, the elements handed out, and the focused element. */
	static class Session {
		boolean ios;
		Document screen;
		final Map<String, Element> elements = new HashMap<>();
		Element focused;
	}

	/** A W3C error: its HTTP status and error code. */
	static class WebDriverError extends RuntimeException {
		final int status;
		final String error;

		WebDriverError(int status, String error, String message) {
			super(message);
			this.status = status;
			this.error = error;
		}
	}

	public AppiumStandIn(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 4723;
		new AppiumStandIn(port).start();
		System.out.println("Appium stand-in listening on 127.0.0.1:" + port);
	}

	void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		Object value;
		try {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			JSONObject params = body.isBlank() ? new JSONObject() : (JSONObject) JSONValue.parse(body);
			synchronized (this) {
				value = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), params);
			}
		} catch (WebDriverError e) {
			status = e.status;
			value = error(e.error, e.getMessage());
		} catch (Exception e) {
			status = 500;
			value = error("unknown error", String.valueOf(e));
		}
		JSONObject response = new JSONObject();
		response.put("value", value);
		byte[] bytes = response.toJSONString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	static JSONObject error(String error, String message) {
		JSONObject value = new JSONObject();
		value.put("error", error);
		value.put("message", message);
		value.put("stacktrace", "");
		return value;
	}

	static WebDriverError unknownCommand(String method, String path) {
		return new WebDriverError(404, "unknown command", method + " " + path);
	}

	Object route(String method, String path, JSONObject params) throws Exception {
		String[] parts = path.replaceAll("^/+|/+$", "").split("/");
		if (!parts[0].equals("session")) {
			throw unknownCommand(method, path);
		}
		if (parts.length == 1 && method.equals("POST")) {
			return newSession(params);
		}
		Session session = sessions.get(parts[1]);
		if (session == null) {
			throw new WebDriverError(404, "invalid session id", parts[1]);
		}
		String command = method + " " + String.join("/", java.util.Arrays.copyOfRange(parts, 2, parts.length));
		switch (command) {
		case "DELETE ":
			sessions.remove(parts[1]);
			return null;
		case "POST timeouts":
			// Timeouts sent by the client are ignored, so finds never wait: a missing element
			// fails at once, whereas Appium keeps polling for the implicit wait before it answers
			// no such element.
			return null;
		case "GET window/rect":
			int[] size = bounds(session, session.screen.getDocumentElement());
			return map("x", 0, "y", 0, "width", size[2], "height", size[3]);
		case "POST back":
			// Back only counts the press and leaves the screen as it was, whereas Appium sends
			// back to the device and the app's screen changes.
			backPresses++;
			return null;
		case "GET screenshot":
			// The screenshot is an all-black PNG the size of the root element's bounds, at least 1
			// by 1, unlike Appium, which returns a capture of the device screen.
			return screenshot(session);
		case "POST element":
			return reference(session, find(session, params).get(0));
		case "POST elements":
			JSONArray found = new JSONArray();
			for (Element element : findAll(session, params)) {
				found.add(reference(session, element));
			}
			return found;
		case "POST actions":
			perform(session, (List<?>) params.get("actions"));
			return null;
		case "POST execute/sync":
			return execute(session, (String) params.get("script"), (List<?>) params.get("args"));
		default:
			if (parts.length >= 5 && parts[2].equals("element")) {
				return elementCommand(session, method, parts, params);
			}
			throw unknownCommand(method, path);
		}
	}

	Object newSession(JSONObject params) throws Exception {
		JSONObject requested = (JSONObject) params.get("capabilities");
		JSONObject capabilities = new JSONObject();
		if (requested.get("alwaysMatch") != null) {
			capabilities.putAll((Map<?, ?>) requested.get("alwaysMatch"));
		}
		List<?> firstMatch = (List<?>) requested.get("firstMatch");
		if (firstMatch != null && !firstMatch.isEmpty()) {
			capabilities.putAll((Map<?, ?>) firstMatch.get(0));
		}
		Session session = new Session();
		session.ios = "ios".equalsIgnoreCase(String.valueOf(capabilities.get("platformName")));
		Object app = capabilities.get("appium:app");
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// The app capability is parsed as an XML page source and nothing is installed or launched,
		// unlike Appium, which installs and starts the app found at that path.
		session.screen = app == null
				? factory.newDocumentBuilder().parse(new org.xml.sax.InputSource(
						new java.io.StringReader(session.ios ? EMPTY_IOS : EMPTY_ANDROID)))
				: factory.newDocumentBuilder().parse(new File((String) app));
		String id = UUID.randomUUID().toString();
		sessions.put(id, session);
		return map("sessionId", id, "capabilities", capabilities);
	}

	static JSONObject map(Object... pairs) {
		JSONObject map = new JSONObject();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put(pairs[i], pairs[i + 1]);
		}
		return map;
	}

	static JSONObject reference(Session session, Element element) {
		String id = null;
		for (Map.Entry<String, Element> entry : session.elements.entrySet()) {
			if (entry.getValue() == element) {
				id = entry.getKey();
			}
		}
		if (id == null) {
			id = UUID.randomUUID().toString();
			session.elements.put(id, element);
		}
		return map(ELEMENT_KEY, id);
	}

	List<Element> find(Session session, JSONObject params) throws Exception {
		List<Element> found = findAll(session, params);
		if (found.isEmpty()) {
			throw new WebDriverError(404, "no such element",
					"No element found by " + params.get("using") + ": " + params.get("value"));
		}
		return found;
	}

	/** Every element of the screen, in document order. */
	static List<Element> all(Session session) {
		List<Element> elements = new ArrayList<>();
		NodeList nodes = session.screen.getElementsByTagName("*");
		for (int i = 0; i < nodes.getLength(); i++) {
			elements.add((Element) nodes.item(i));
		}
		return elements;
	}

	List<Element> findAll(Session session, JSONObject params) throws Exception {
		String using = (String) params.get("using");
		String value = (String) params.get("value");
		List<Element> found = new ArrayList<>();
		switch (using) {
		case "xpath":
			NodeList nodes;
			try {
				nodes = (NodeList) XPathFactory.newInstance().newXPath().evaluate(value, session.screen,
						XPathConstants.NODESET);
			} catch (Exception e) {
				throw new WebDriverError(400, "invalid selector", value);
			}
			for (int i = 0; i < nodes.getLength(); i++) {
				if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
					found.add((Element) nodes.item(i));
				}
			}
			return found;
		case "-android uiautomator":
			// Only a chain of text, resourceId, description and className calls with string
			// arguments is understood. Other UiSelector methods such as textContains or index give
			// invalid selector here, though UiAutomator supports them.
			return matching(session, uiSelector(value));
		case "-ios predicate string":
			// Only == and != comparisons joined by AND or && are understood. Operators such as
			// CONTAINS, BEGINSWITH or OR give invalid selector here, though XCUITest predicates
			// accept them.
			return matching(session, predicate(value));
		case "-ios class chain":
			return classChain(session, value);
		case "class name":
			return matching(session, List.<String[]>of(new String[] { "type", value }));
		case "id":
		case "accessibility id":
			String attribute = session.ios ? "name" : using.equals("id") ? "id" : "content-desc";
			return matching(session, List.<String[]>of(new String[] { attribute, value }));
		default:
			throw new WebDriverError(400, "invalid selector", "Unsupported locator strategy: " + using);
		}
	}

	/** Elements whose every condition {attribute, expected} holds. */
	static List<Element> matching(Session session, List<String[]> conditions) {
		List<Element> found = new ArrayList<>();
		for (Element element : all(session)) {
			if (matches(element, conditions)) {
				found.add(element);
			}
		}
		return found;
	}

	static boolean matches(Element element, List<String[]> conditions) {
		for (String[] condition : conditions) {
			String attribute = condition[0];
			String expected = condition[1];
			boolean equal;
			if (attribute.equals("type")) {
				equal = element.getTagName().equals(expected);
			} else if (attribute.equals("id")) {
				String id = element.getAttribute("resource-id");
				equal = id.equals(expected) || id.endsWith(":id/" + expected);
			} else {
				equal = element.hasAttribute(attribute) && element.getAttribute(attribute).equals(expected);
			}
			if (equal == (condition.length > 2)) {
				return false;
			}
		}
		return true;
	}

	static final Pattern UI_METHOD = Pattern.compile("\\.(\\w+)\\(\"((?:[^\"\\\\]|\\\\.)*)\"\\)");

	/** Conditions of a UiSelector chain: text, resourceId, description and className. */
	static List<String[]> uiSelector(String selector) {
		Map<String, String> attributes = Map.of("text", "text", "resourceId", "resource-id", "description",
				"content-desc", "className", "type");
		String chain = selector.trim().replaceFirst("^(new\\s+)?UiSelector\\(\\)", "").replaceFirst(";$", "");
		List<String[]> conditions = new ArrayList<>();
		Matcher method = UI_METHOD.matcher(chain);
		int end = 0;
		while (method.find() && method.start() == end && attributes.containsKey(method.group(1))) {
			conditions.add(new String[] { attributes.get(method.group(1)), method.group(2).replace("\\\"", "\"") });
			end = method.end();
		}
		if (end != chain.length() || end == 0 || chain.length() == selector.trim().length()) {
			throw new WebDriverError(400, "invalid selector", selector);
		}
		return conditions;
	}

	static final Pattern COMPARISON = Pattern.compile("\\s*(\\w+)\\s*(==|!=)\\s*(?:'([^']*)'|\"([^\"]*)\")\\s*");

	/** Conditions of an NSPredicate string of comparisons joined with AND. */
	static List<String[]> predicate(String predicate) {
		List<String[]> conditions = new ArrayList<>();
		for (String part : predicate.split("(?i)\\s+AND\\s+|&&")) {
			Matcher comparison = COMPARISON.matcher(part);
			if (!comparison.matches()) {
				throw new WebDriverError(400, "invalid selector", predicate);
			}
			String expected = comparison.group(3) != null ? comparison.group(3) : comparison.group(4);
			conditions.add(comparison.group(2).equals("==") ? new String[] { comparison.group(1), expected }
					: new String[] { comparison.group(1), expected, "not" });
		}
		return conditions;
	}

	static final Pattern CHAIN_STEP = Pattern.compile("(\\*\\*/)?(\\w+|\\*)((?:\\[`[^`]*`\\]|\\[-?\\d+\\])*)");
	static final Pattern CHAIN_FILTER = Pattern.compile("\\[`([^`]*)`\\]|\\[(-?\\d+)\\]");

	/** Elements of a class chain such as **&#47;XCUIElementTypeButton[`name == 'x'`][1]. */
	static List<Element> classChain(Session session, String chain) {
		List<Element> context = List.of(session.screen.getDocumentElement());
		Matcher step = CHAIN_STEP.matcher(chain);
		int end = 0;
		while (end < chain.length()) {
			if (!step.find(end) || step.start() != end) {
				throw new WebDriverError(400, "invalid selector", chain);
			}
			List<Element> next = new ArrayList<>();
			for (Element parent : context) {
				List<Element> candidates = new ArrayList<>();
				NodeList nodes = step.group(1) != null ? parent.getElementsByTagName("*") : parent.getChildNodes();
				for (int i = 0; i < nodes.getLength(); i++) {
					if (nodes.item(i) instanceof Element child
							&& (step.group(2).equals("*") || child.getTagName().equals(step.group(2)))) {
						candidates.add(child);
					}
				}
				Matcher filter = CHAIN_FILTER.matcher(step.group(3));
				while (filter.find()) {
					if (filter.group(1) != null) {
						List<String[]> conditions = predicate(filter.group(1));
						candidates.removeIf(candidate -> !matches(candidate, conditions));
					} else {
						int index = Integer.parseInt(filter.group(2));
						int position = index > 0 ? index - 1 : candidates.size() + index;
						candidates = position >= 0 && position < candidates.size()
								? List.of(candidates.get(position)) : List.of();
					}
				}
				for (Element candidate : candidates) {
					if (!next.contains(candidate)) {
						next.add(candidate);
					}
				}
			}
			context = next;
			end = step.end();
			if (end < chain.length()) {
				if (chain.charAt(end) != '/') {
					throw new WebDriverError(400, "invalid selector", chain);
				}
				end++;
			}
		}
		return context;
	}

	/** x, y, width and height of an element, from bounds="[x1,y1][x2,y2]" or x, y, width, height. */
	static int[] bounds(Session session, Element element) {
		if (session.ios) {
			return new int[] { number(element, "x"), number(element, "y"), number(element, "width"),
					number(element, "height") };
		}
		Matcher b = Pattern.compile("\\[(-?\\d+),(-?\\d+)\\]\\[(-?\\d+),(-?\\d+)\\]").matcher(element.getAttribute("bounds"));
		if (!b.matches()) {
			return new int[4];
		}
		int x1 = Integer.parseInt(b.group(1));
		int y1 = Integer.parseInt(b.group(2));
		return new int[] { x1, y1, Integer.parseInt(b.group(3)) - x1, Integer.parseInt(b.group(4)) - y1 };
	}

	static int number(Element element, String attribute) {
		return element.hasAttribute(attribute) ? Integer.parseInt(element.getAttribute(attribute)) : 0;
	}

	static boolean flag(Element element, String attribute) {
		return !element.getAttribute(attribute).equals("false");
	}

	/** The attribute that holds an element's text: value (or label) on iOS, text on Android. */
	static String textAttribute(Session session, Element element) {
		if (!session.ios) {
			return "text";
		}
		return element.hasAttribute("value") || !element.hasAttribute("label") ? "value" : "label";
	}

	/**
	 * A click changes state only by toggling a switch or a checkable element. On a device the app
	 * itself decides what a click does.
	 */
	void click(Session session, Element element) {
		session.focused = element;
		if (session.ios && element.getTagName().equals("XCUIElementTypeSwitch")) {
			element.setAttribute("value", element.getAttribute("value").equals("1") ? "0" : "1");
		} else if (!session.ios && element.getAttribute("checkable").equals("true")) {
			element.setAttribute("checked", String.valueOf(!element.getAttribute("checked").equals("true")));
		}
	}

	Object elementCommand(Session session, String method, String[] parts, JSONObject params) {
		Element element = session.elements.get(parts[3]);
		if (element == null) {
			throw new WebDriverError(404, "stale element reference", parts[3]);
		}
		String text = textAttribute(session, element);
		// typing and clearing change the value on iOS, the text on Android
		String editable = session.ios ? "value" : "text";
		switch (method + " " + parts[4]) {
		case "POST click":
			click(session, element);
			return null;
		case "POST clear":
			element.setAttribute(editable, "");
			return null;
		case "POST value":
			session.focused = element;
			element.setAttribute(editable, element.getAttribute(editable) + params.get("text"));
			return null;
		case "GET text":
			return element.getAttribute(text);
		case "GET attribute":
			return parts.length > 5 && element.hasAttribute(parts[5]) ? element.getAttribute(parts[5]) : null;
		case "GET displayed":
			return flag(element, session.ios ? "visible" : "displayed");
		case "GET enabled":
			return flag(element, "enabled");
		case "GET selected":
			return element.getAttribute("selected").equals("true");
		case "GET rect":
			int[] b = bounds(session, element);
			return map("x", b[0], "y", b[1], "width", b[2], "height", b[3]);
		default:
			throw unknownCommand(method, String.join("/", parts));
		}
	}

	static String screenshot(Session session) throws IOException {
		int[] size = bounds(session, session.screen.getDocumentElement());
		BufferedImage image = new BufferedImage(Math.max(size[2], 1), Math.max(size[3], 1), BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return Base64.getEncoder().encodeToString(png.toByteArray());
	}

	Object execute(Session session, String script, List<?> args) {
		Map<?, ?> arg = args == null || args.isEmpty() ? Map.of() : (Map<?, ?>) args.get(0);
		switch (script) {
		case "mobile: pressKey":
			long code = ((Number) arg.get("keycode")).longValue();
			keys.add(code);
			// Only key code 67 edits text: it drops the last character of the focused element's
			// text, and every other code is only recorded, whereas on a device each key code
			// reaches the app.
			if (code == 67 && session.focused != null) {
				String attribute = textAttribute(session, session.focused);
				String value = session.focused.getAttribute(attribute);
				session.focused.setAttribute(attribute, value.isEmpty() ? value : value.substring(0, value.length() - 1));
			}
			return null;
		case "mobile: setConnectivity":
			for (Map.Entry<?, ?> entry : arg.entrySet()) {
				connectivity.put((String) entry.getKey(), entry.getValue());
			}
			return null;
		case "mobile: getConnectivity":
			return new JSONObject(connectivity);
		case "arguments[0].click();":
			Element element = session.elements.get(arg.get(ELEMENT_KEY));
			if (element == null) {
				throw new WebDriverError(404, "stale element reference", String.valueOf(arg));
			}
			click(session, element);
			return null;
		default:
			throw new WebDriverError(404, "unknown command", "Unsupported script: " + script);
		}
	}

	/** Replays each pointer source of a W3C actions request, keeping its gesture. */
	void perform(Session session, List<?> sources) {
		for (Object source : sources) {
			Map<?, ?> input = (Map<?, ?>) source;
			if (!"pointer".equals(input.get("type"))) {
				continue;
			}
			long x = 0;
			long y = 0;
			long time = 0;
			long downTime = 0;
			boolean pressed = false;
			List<long[]> downs = new ArrayList<>();
			List<long[]> ups = new ArrayList<>();
			long longestHold = 0;
			for (Object step : (List<?>) input.get("actions")) {
				Map<?, ?> action = (Map<?, ?>) step;
				Object duration = action.get("duration");
				switch ((String) action.get("type")) {
				case "pointerMove":
					long dx = ((Number) action.get("x")).longValue();
					long dy = ((Number) action.get("y")).longValue();
					boolean relative = "pointer".equals(action.get("origin"));
					x = relative ? x + dx : dx;
					y = relative ? y + dy : dy;
					time += duration == null ? 0 : ((Number) duration).longValue();
					break;
				// as in W3C actions, a press on a pressed pointer and a release of a released one do
				// nothing
				case "pointerDown":
					if (!pressed) {
						pressed = true;
						downTime = time;
						downs.add(new long[] { x, y });
					}
					break;
				case "pointerUp":
					if (!pressed) {
						break;
					}
					pressed = false;
					longestHold = Math.max(longestHold, time - downTime);
					ups.add(new long[] { x, y });
					break;
				case "pause":
					time += duration == null ? 0 : ((Number) duration).longValue();
					break;
				default:
					break;
				}
			}
			gesture(session, downs, ups, longestHold);
		}
	}

	static String point(long[] point) {
		return point[0] + "," + point[1];
	}

	void gesture(Session session, List<long[]> downs, List<long[]> ups, long hold) {
		if (downs.isEmpty()) {
			return;
		}
		boolean inPlace = true;
		boolean samePoint = true;
		for (int i = 0; i < downs.size(); i++) {
			inPlace &= i < ups.size() && java.util.Arrays.equals(ups.get(i), downs.get(i));
			samePoint &= java.util.Arrays.equals(downs.get(0), downs.get(i));
		}
		if (!inPlace) {
			gestures.add("drag " + point(downs.get(0)) + " -> " + point(ups.get(ups.size() - 1)));
		} else if (hold >= 1000) {
			gestures.add("long press " + point(downs.get(0)));
		} else {
			StringBuilder points = new StringBuilder();
			for (long[] down : downs) {
				points.append(' ').append(point(down));
				Element target = elementAt(session, down);
				if (target != null) {
					click(session, target);
				}
			}
			gestures.add(samePoint ? (downs.size() == 2 ? "double tap" : "tap") + " " + point(downs.get(0))
					: downs.size() + " taps" + points);
		}
	}

	/** The last (innermost) displayed element whose bounds hold the point. */
	static Element elementAt(Session session, long[] point) {
		Element target = null;
		for (Element element : all(session)) {
			int[] b = bounds(session, element);
			if (point[0] >= b[0] && point[0] < b[0] + b[2] && point[1] >= b[1] && point[1] < b[1] + b[3]
					&& element != session.screen.getDocumentElement()
					&& flag(element, session.ios ? "visible" : "displayed")) {
				target = element;
			}
		}
		return target;
	}
}
