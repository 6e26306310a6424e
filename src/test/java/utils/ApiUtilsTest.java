/*
 * Exercises ApiUtils against an in-process HTTP server bound to the port of the baseURI property.
 * Each request goes out through the shared ApiUtils.requestspecification. It comes back as a 201
 * whose body echoes the request line, the X-Token header and the request body, so each assertion
 * compares the exact text that ApiUtils sent. The server starts before the tests and stops after
 * them.
 */
package utils;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import com.sun.net.httpserver.HttpServer;

import io.restassured.response.Response;
import utils.ApiUtils.methodType;

/**
 * Sends requests through ApiUtils to a small server on 127.0.0.1 (at api.properties' baseURI)
 * that answers 201 with what it received: method, path and query, the X-Token header, and the body.
 */
public class ApiUtilsTest {

	HttpServer server;
	ApiUtils api = new ApiUtils();
	/**
	 * Read when the instance is built, before startServer runs, which takes its port from this
	 * value.
	 */
	String baseURI = api.getDataFromProperties("baseURI");

	@BeforeClass
	public void startServer() throws Exception {
		URI uri = URI.create(baseURI);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
		server.createContext("/", exchange -> {
			// An absent header makes getFirst return null, which the concatenation writes as
			// "null"; the later requests expect that text.
			String echo = exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\nX-Token: "
					+ exchange.getRequestHeaders().getFirst("X-Token") + "\n"
					+ new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] body = echo.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(201, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@AfterClass(alwaysRun = true)
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * Fails the test on any status other than 201, then hands back the echoed text.
	 */
	String send(methodType type, String url) {
		Response response = api.getResponse(ApiUtils.requestspecification, type, url);
		assertEquals(response.getStatusCode(), 201);
		return response.asString();
	}

	@Test
	public void sendsWhatWasSet() throws Exception {
		assertTrue(baseURI.startsWith("http://127.0.0.1:"));

		api.setBaseURI(baseURI);
		api.setQueryParam(api.convertHashMap("q", "tests"));
		api.setHeader(api.convertHashMap("X-Token", "abc"));
		assertEquals(send(methodType.Get, "/search"), "GET /search?q=tests\nX-Token: abc\n");

		// Each request first calls setBaseURI. The expected echoes show that the previous
		// request's query and header are gone afterwards, so the call starts a fresh
		// specification.
		api.setBaseURI(baseURI);
		api.setPathParam(api.convertHashMap("id", "7"));
		api.setFormParam(api.convertHashMap("name", "ann"));
		assertEquals(send(methodType.Post, "/users/{id}"), "POST /users/7\nX-Token: null\nname=ann");

		api.setBaseURI(baseURI);
		api.setBodyParam(api.convertHashMap("name", "bob"));
		assertEquals(send(methodType.Put, "/users/1"), "PUT /users/1\nX-Token: null\n{\"name\":\"bob\"}");

		api.setBaseURI(baseURI);
		api.setJSONBody(api.getJsonFile("src/test/resources/api/body.json"));
		String patched = send(methodType.Patch, "/users/1");
		assertTrue(patched.startsWith("PATCH /users/1\n"), patched);
		// The two fields are checked one by one rather than as a single string.
		assertTrue(patched.contains("\"name\":\"ann\"") && patched.contains("\"role\":\"tester\""), patched);

		api.setBaseURI(baseURI);
		assertEquals(send(methodType.Delete, "/users/1"), "DELETE /users/1\nX-Token: null\n");
	}

	@Test
	public void convertHashMapPairsByIndex() {
		// Keys and values are paired by position: "c" has no value at index 2, so only two entries
		// are made.
		HashMap<String, String> map = api.convertHashMap(new String[] { "a", "b", "c" }, new String[] { "1", "2" });
		assertEquals(map.size(), 2);
		assertEquals(map.get("a"), "1");
		assertEquals(map.get("b"), "2");
		assertFalse(map.containsKey("c"));
	}
}
