/*
 * Wraps REST Assured so that tests can build one request step by step and then send it. setBaseURI
 * starts a fresh request specification in a static field that every instance shares. The set*
 * methods add query, path, form, header or body values to that same specification and return it.
 * getResponse sends a given specification with the chosen HTTP verb and keeps the reply in the
 * response field. Settings come from api.properties, which is read once when the class loads.
 */
package utils;

import io.restassured.RestAssured;
import io.restassured.response.Response;
import io.restassured.specification.RequestSpecification;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.junit.Assert;

public class ApiUtils {

	/**
	 * Both convertHashMap methods reuse this map and clear it first, so a map returned earlier
	 * changes when either method is called again.
	 */
	public HashMap<String, String> SenderBody = new HashMap<String, String>();
	static ReportLoger log = new ReportLoger();
	/**
	 * This field is static, so every instance adds to the one request. It stays null until
	 * setBaseURI runs, and any set* method called before that throws NullPointerException.
	 */
	public static RequestSpecification requestspecification;
	public Response response;
	private static Properties properties = new Properties();
	public enum methodType {
		Get, Post, Put, Patch, Delete
	}

	static {
		// The path is resolved against the working directory. If the file is missing or
		// unreadable, the error is only printed and properties stays empty.
		try (FileReader reader = new FileReader(System.getProperty("user.dir") + File.separator + "api.properties")) {
			properties.load(reader);
		} catch (IOException e) {
			System.out.println(e);
		}
	}

	public void setBaseURI(String Url) {
		// Each call makes a new given(), which drops every parameter, header and body set on the
		// previous request.
		requestspecification = RestAssured.given();
		requestspecification.baseUri(Url);
		log.logging1("INFO", "Set Base URI : " + Url);
	}

	/**
	 * request.log().all() prints the full request before it is sent, and the reply overwrites
	 * whatever response held before.
	 */
	public Response getResponse(RequestSpecification request, methodType type, String URL) {
		switch (type) {

		case Get:
			response = request.log().all().get(URL);
			log.logging1("INFO", "Get Request Sent");
			break;
		case Post:
			response = request.log().all().post(URL);
			log.logging1("INFO", "Post Request Sent");
			break;
		case Put:
			response = request.log().all().put(URL);
			log.logging1("INFO", "Put Request Sent");
			break;
		case Patch:
			response = request.log().all().patch(URL);
			log.logging1("INFO", "Patch Request Sent");
			break;
		case Delete:
			response = request.log().all().delete(URL);
			log.logging1("INFO", "Delete Request Sent");
			break;
		default:
			Assert.fail("Invalid Method type");
			log.logging1("INFO", "Invalid Method Type");
			break;
		}
		return response;
	}

	public RequestSpecification setQueryParam(HashMap<String, String> QueryParameter) {
		for (Map.Entry<String, String> reqValue : QueryParameter.entrySet()) {
			requestspecification.queryParams(reqValue.getKey(), reqValue.getValue());
			log.logging1("INFO", "Set Query Param For The Key: " + reqValue.getKey());
		}
		return requestspecification;
	}

	public RequestSpecification setPathParam(HashMap<String, String> PathParameter) {
		for (Map.Entry<String, String> reqValue : PathParameter.entrySet()) {
			requestspecification.pathParams(reqValue.getKey(), reqValue.getValue());
			log.logging1("INFO", "Set Path Param For The Key: " + reqValue.getKey());
		}
		return requestspecification;
	}

	public RequestSpecification setFormParam(HashMap<String, String> FormParameter) {
		for (Map.Entry<String, String> reqValue : FormParameter.entrySet()) {
			requestspecification.formParam(reqValue.getKey(), reqValue.getValue());
			log.logging1("INFO", "Set Form Param For The Key: " + reqValue.getKey());
		}
		return requestspecification;
	}

	public RequestSpecification setHeader(HashMap<String, String> Header) {
		for (Map.Entry<String, String> reqValue : Header.entrySet()) {
			requestspecification.headers(reqValue.getKey(), reqValue.getValue());
			log.logging1("INFO", "Set Header For The Key: " + reqValue.getKey());
		}
		return requestspecification;
	}

	public RequestSpecification setBodyParam(HashMap<String, String> Body) {
		requestspecification.body(Body);
		log.logging1("INFO", "Set Body Param");
		return requestspecification;
	}

	public RequestSpecification setJSONBody(JSONObject object) {
		log.logging1("INFO", "Set JSON Body");
		// The body is sent as the object's JSON text rather than as a map.
		return requestspecification.body(object.toString());
	}

	public JSONObject getJsonFile(String Path) throws FileNotFoundException, IOException, ParseException {
		JSONParser parser = new JSONParser();
		try (FileReader reader = new FileReader(Path)) {
			return (JSONObject) parser.parse(reader);
		}

	}

	/**
	 * Keys and values are paired by index: with three keys and two values, only the first two keys
	 * are stored and the third is dropped, and extra values are ignored. A repeated key keeps its
	 * last value.
	 */
	public HashMap<String, String> convertHashMap(String[] Key, String[] Value) {
		SenderBody.clear();
		for (int i = 0; i < Key.length; i++) {
			for (int j = 0; j < Value.length; j++) {
				if (i == j) {
					SenderBody.put(Key[i], Value[j]);
				}
			}
		}
		return SenderBody;
	}

	public HashMap<String, String> convertHashMap(String Key, String Value) {
		SenderBody.clear();
		SenderBody.put(Key, Value);
		return SenderBody;
	}

	/**
	 * Returns null for a name that is not in api.properties, and for every name when loading the
	 * file failed.
	 */
	public String getDataFromProperties(String name) {
		return properties.getProperty(name);
	}

}
