/*
 * Runs one Appium iOS session per test thread. Setup calls deviceLaunch, which builds capabilities
 * from capabilities.json, picks a server URL from config.properties and keeps the resulting driver
 * in a thread-local, so parallel threads each drive their own device. Every element helper takes a
 * locator string and an IosElementType, turns them into an AppiumBy lookup and performs one
 * action. Most helpers catch any exception, log it and return false or null instead of throwing.
 * Touch gestures are W3C pointer sequences aimed at an element's reported location or at fractions
 * of the window size. Setup must run on a thread before any helper there, because each helper
 * reaches the device through getDriver.
 */
package utils;

import io.appium.java_client.AppiumBy;
import io.appium.java_client.android.nativekey.AndroidKey;
import io.appium.java_client.android.nativekey.KeyEvent;
import io.appium.java_client.android.nativekey.PressesKey;
import io.appium.java_client.ios.IOSDriver;
import io.appium.java_client.remote.options.BaseOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.Point;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Pause;
import org.openqa.selenium.interactions.PointerInput;
import org.openqa.selenium.interactions.Sequence;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.Reporter;

public class IosDriverBase implements Runnable {

	/**
	 * Static and shared by every instance, yet each thread sees only the driver it stored through
	 * Setup; a thread that never called Setup reads null here.
	 */
	protected static ThreadLocal<IOSDriver> threadLocalDriver = new ThreadLocal<IOSDriver>();
	/**
	 * One logger shared by all instances; the failure paths below write INFO entries through it.
	 */
	static ReportLoger log = new ReportLoger();
	/**
	 * Replaced by a fresh 30-second wait at the start of waitForClickElement and waitForElement,
	 * so its value holds only until the next of those calls.
	 */
	protected WebDriverWait wait;
	/**
	 * Set once when the object is constructed, from whatever driver the constructing thread holds
	 * at that moment; a later Setup on that thread does not change this field.
	 */
	public JavascriptExecutor js = getDriver();
	/**
	 * Shared result slot for the boolean query and wait helpers: each one assigns it in its
	 * switch, or sets it false in its catch, and then returns it, so every caller of one instance
	 * writes the same field.
	 */
	boolean flag;
	/**
	 * Loaded once when the class loads, from config.properties in the working directory;
	 * deviceLaunch reads its server URL entries by name.
	 */
	private static Properties properties = new Properties();
	static {

		// try-with-resources closes the reader whether or not load succeeds.
		try (FileReader reader = new FileReader(System.getProperty("user.dir") +
					File.separator + "config.properties")) {
			properties.load(reader);

		} catch (IOException e) {
			// A missing or unreadable file is only printed, and the properties stay empty; every
			// later lookup then returns null.
			System.out.println(e);
		}

	}

	/**
	 * Creates the driver for the given device name and makes it the current thread's driver. When
	 * creation fails, the error is thrown and nothing is stored.
	 */
	public void Setup(String DeviceValue) throws FileNotFoundException, IOException, Exception {
		IOSDriver localDriver = deviceLaunch(DeviceValue);
		// The driver is stored only after the launch returns, so a thread whose launch threw keeps
		// whatever driver it held before.
		threadLocalDriver.set(localDriver);
		// Adds a fixed two-second pause, so Setup always takes at least that long beyond the
		// launch itself.
		Thread.sleep(2000);
	}

	public IOSDriver getDriver() {
		// Returns null on a thread without Setup; each helper's first driver call then throws a
		// NullPointerException, which most of them catch.
		return threadLocalDriver.get();
	}

	public String getDataFromProperties(String name) {
		// Returns null for an absent key, and for every key when config.properties could not be
		// loaded.
		return properties.getProperty(name);
	}

	/**
	 * Builds capabilities from capabilities.json, except for names containing "stack", then
	 * connects to the URL chosen by the device name. A failure to connect is logged and thrown.
	 */
	private IOSDriver deviceLaunch(String Device) throws Exception {

		// Names that contain lowercase stack skip the JSON block below, so their sessions start
		// with these empty capabilities.
		BaseOptions<?> cap = new BaseOptions<>();
		IOSDriver driver = null;
		JSONParser parser = new JSONParser();
		// The test is case-sensitive: Browserstack1 skips capabilities.json, while BrowserStack1
		// reads it.
		if (!Device.contains("stack")) {

			JSONObject config;
			// The file is read on every launch; a missing file or a parse error leaves
			// deviceLaunch before the try below, so that failure is not written to log.
			try (FileReader reader = new FileReader(System.getProperty("user.dir") + File.separator + "capabilities.json")) {
				config = (JSONObject) parser.parse(reader);
			}

			System.out.println(Device);
			// The device name must be a top-level key in capabilities.json. Its values are copied
			// into the capabilities as they stand (strings, booleans or numbers), except for "app";
			// BaseOptions adds the "appium:" prefix to names that are not W3C ones, as Selenium
			// requires.
			Map<String, Object> commonCapabilities = (Map<String, Object>) config.get(Device);

			// If the device name is not a key, get returns null and keySet throws a
			// NullPointerException, which also leaves deviceLaunch unlogged.
			Set<String> keys = commonCapabilities.keySet();
			for (String key : keys) {

				// The first condition always holds inside this block, so only the uppercase Stack
				// test can change the result. For BrowserStack1 the app value is passed raw; for
				// Pcloudy1 with app demo.ipa it becomes the working directory, then App, then
				// demo.ipa, joined by the platform separator.
				if (key.equals("app") && (!Device.contains("stack") && !Device.contains("Stack"))) {
					String appvalue = System.getProperty("user.dir") + File.separator + "App" + File.separator
							+ commonCapabilities.get(key);

					cap.setCapability(key, appvalue);
				} else {
					cap.setCapability(key, commonCapabilities.get(key));
				}

			}
		}
		try {
			// The branches are tested in this order, and the name's last character picks the
			// numbered property. Pcloudy2 reads IosPcloudyUrl2, BrowserStack1 reads IosBSUrl1 and
			// RealDevice3 reads IosUrl3. Only one character is taken, so RealDevice12 reads
			// IosUrl2.
			if (Device.contains("Pcloudy")) {

				// An absent property makes the URL constructor fail here, inside the try, so the
				// failure is logged and rethrown.
				driver = new IOSDriver(
						new URL(properties.getProperty("IosPcloudyUrl" + Device.charAt(Device.length() - 1))), cap);

			} else if (Device.contains("Browserstack") || Device.contains("BrowserStack")) {
				driver = new IOSDriver(
						new URL(properties.getProperty("IosBSUrl" + Device.charAt(Device.length() - 1))), cap);
			}

			else if (Device.contains("RealDevice") || Device.contains("EmulatorDevice")) {
				driver = new IOSDriver(
						new URL(properties.getProperty("IosUrl" + Device.charAt(Device.length() - 1))), cap);

			}

			else {
				// In this branch no driver is created. The implicit wait call below then fails
				// inside the try, and the error is logged and thrown.
				System.out.println("Enter Correct Device Name As Pcloudy, Browserstack, RealDevice, EmulatorDevice");
			}

			// From here on, every findElement call through this driver waits up to 20 seconds for
			// a match before throwing, and that includes the lookups made inside the 30-second
			// explicit waits below.
			driver.manage().timeouts().implicitlyWait(Duration.ofSeconds(20));
		} catch (Exception e) {
			// The exception is logged at INFO and printed, then rethrown unchanged, so the caller
			// sees the original type.
			log.logging("INFO", e.toString());
			e.printStackTrace();
			throw e;
		}

		return driver;
	}

	public String getSessionId(String removename) {
		// Removes every occurrence of removename from the current thread's name. For a thread
		// named pool-1-thread-2 and removename pool-1-thread- the result is 2; if removename does
		// not occur, the whole name comes back.
		return Thread.currentThread().getName().replace(removename, "");
	}

	/**
	 * Clears the text of an element
	 * 
	 * @param element     - value of the the locator
	 * @param elementType - type of the locator
	 * @return - returns true if can locator is able to clear text
	 */
	public boolean clearTextField(String element, IosElementType elementType) {
		try {
			// A switch on a null elementType throws a NullPointerException, which the catch turns
			// into false. Every current constant has its own case, so none of them reaches
			// default.
			switch (elementType) {
			case Id:
				getDriver().findElement(AppiumBy.id(element)).clear();
				break;
			case ClassName:
				getDriver().findElement(AppiumBy.className(element)).clear();
				break;
			case Xpath:
				getDriver().findElement(AppiumBy.xpath(element)).clear();
				break;
			case Text:
				// Text matches the label through a predicate string with element placed as-is
				// between double quotes, so a value that contains a double quote changes the
				// predicate. ResourceId looks up the name (the accessibility identifier).
				getDriver().findElement(AppiumBy.iOSNsPredicateString("label == \"" + element + "\""))
						.clear();
				break;
			case AccessibilityId:
				getDriver().findElement(AppiumBy.accessibilityId(element)).clear();
				break;

			case ResourceId:
				getDriver()
						.findElement(AppiumBy.id(element))
						.clear();
				break;

			case AndroidUiAutomator:
				getDriver().findElement(AppiumBy.androidUIAutomator(element)).clear();
				break;

			case IosClassChain:
				getDriver().findElement(AppiumBy.iOSClassChain(element)).clear();
				break;

			case IosNsPredicateString:
				getDriver().findElement(AppiumBy.iOSNsPredicateString(element)).clear();
				break;
			default:
				break;
			}

			// True means the lookup and clear both returned without an exception; the field's
			// contents are not read back.
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to clear text in the element: " + element + " Exception " + e);

			return false;

		}

	}

	/**
	 * Click an element
	 * 
	 * @param element     - value of the the locator
	 * @param elementType - type of the locator
	 * @return - returns true if can locator is able to click an element
	 */
	public boolean clickAnElement(String element, IosElementType elementType) {

		try {

			// Each case clicks the first element its locator matches, after waiting up to the
			// implicit timeout; a missing match or a click error becomes false.
			switch (elementType) {
			case Id:
				getDriver().findElement(AppiumBy.id(element)).click();
				break;
			case ClassName:
				getDriver().findElement(AppiumBy.className(element)).click();
				break;
			case Xpath:
				getDriver().findElement(AppiumBy.xpath(element)).click();
				break;
			case Text:
				getDriver().findElement(AppiumBy.iOSNsPredicateString("label == \"" + element + "\""))
						.click();
				break;
			case AccessibilityId:
				getDriver().findElement(AppiumBy.accessibilityId(element)).click();
				break;
			case ResourceId:
				getDriver()
						.findElement(AppiumBy.id(element))
						.click();
				break;

			case AndroidUiAutomator:
				getDriver().findElement(AppiumBy.androidUIAutomator(element)).click();
				break;

			case IosClassChain:
				getDriver().findElement(AppiumBy.iOSClassChain(element)).click();
				break;

			case IosNsPredicateString:
				getDriver().findElement(AppiumBy.iOSNsPredicateString(element)).click();
				break;
			default:
				break;
			}

			// True only means that click returned; whether the app reacted is not checked.
			return true;

		} catch (Exception e) {
			log.logging("INFO", "Unable to click the element: " + element + ", with the Exception: " + e);
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Double-taps the point that getLocation reports, the element's top-left corner in viewport
	 * coordinates rather than its centre, and sends both taps in one perform call.
	 */
	public boolean doubleClickAnElement(String element, IosElementType elementType) {
		Point pointValue = null;

		try {

			switch (elementType) {
			case Id:
				pointValue = getDriver().findElement(AppiumBy.id(element)).getLocation();
				break;
			case ClassName:
				pointValue = getDriver().findElement(AppiumBy.className(element)).getLocation();
				break;
			case Xpath:
				pointValue = getDriver().findElement(AppiumBy.xpath(element)).getLocation();
				break;
			case Text:
				pointValue = getDriver()
						.findElement(AppiumBy.iOSNsPredicateString("label == \"" + element + "\""))
						.getLocation();
				break;
			case AccessibilityId:
				pointValue = getDriver().findElement(AppiumBy.accessibilityId(element)).getLocation();
				break;
			case ResourceId:
				pointValue = getDriver()
						.findElement(AppiumBy.id(element))
						.getLocation();
				break;

			case AndroidUiAutomator:
				pointValue = getDriver().findElement(AppiumBy.androidUIAutomator(element)).getLocation();
				break;

			case IosClassChain:
				pointValue = getDriver().findElement(AppiumBy.iOSClassChain(element)).getLocation();
				break;

			case IosNsPredicateString:
				pointValue = getDriver().findElement(AppiumBy.iOSNsPredicateString(element)).getLocation();
				break;
			default:
				break;
			}
			PointerInput finger = new PointerInput(PointerInput.Kind.TOUCH, "finger");
			Sequence sequence = new Sequence(finger, 1);

			// Each tap is a press, a 100 ms hold, a release and a 100 ms gap, so the whole gesture
			// lasts about 400 ms.
			sequence.addAction(finger.createPointerMove(Duration.ofMillis(0), PointerInput.Origin.viewport(),
					pointValue.x, pointValue.y));
			sequence.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
			sequence.addAction(new Pause(finger, Duration.ofMillis(100)));
			sequence.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));
			sequence.addAction(new Pause(finger, Duration.ofMillis(100)));

			// The second move has zero duration and the same coordinates, so both taps land on the
			// identical point.
			sequence.addAction(finger.createPointerMove(Duration.ofMillis(0), PointerInput.Origin.viewport(),
					pointValue.x, pointValue.y));
			sequence.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
			sequence.addAction(new Pause(finger, Duration.ofMillis(100)));
			sequence.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));
			sequence.addAction(new Pause(finger, Duration.ofMillis(100)));

			getDriver().perform(Arrays.asList(sequence));

			// A failed lookup throws before any touch is sent, so a false result means no tap
			// happened.
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to Double Click An the element: " + element + " Exception " + e);
			return false;

		}

	}

	/**
	 * Gets an attribute from an element
	 * 
	 * @param element       - value of the the locator
	 * @param elementType   - type of the locator
	 * @param attributeName - name of the attribute
	 * @return - returns the attribute value
	 */
	public String getAttributeFromElement(String element, IosElementType elementType, String attributeName) {

		// Stays null when the lookup throws or when the element lacks the attribute, so a null
		// return does not tell these two cases apart.
		String attrivalue = null;
		try {
			switch (elementType) {
			case Id:
				attrivalue = getDriver().findElement(AppiumBy.id(element)).getAttribute(attributeName);
				break;
			case ClassName:
				attrivalue = getDriver().findElement(AppiumBy.className(element)).getAttribute(attributeName);
				break;
			case Xpath:
				attrivalue = getDriver().findElement(AppiumBy.xpath(element)).getAttribute(attributeName);
				break;
			case Text:
				attrivalue = getDriver()
						.findElement(AppiumBy.iOSNsPredicateString("label == \"" + element + "\""))
						.getAttribute(attributeName);
				break;
			case AccessibilityId:
				attrivalue = getDriver().findElement(AppiumBy.accessibilityId(element)).getAttribute(attributeName);
				break;
			case ResourceId:
				attrivalue = getDriver()
						.findElement(AppiumBy.id(element))
						.getAttribute(attributeName);
				break;

			case AndroidUiAutomator:
				attrivalue = getDriver().findElement(AppiumBy.androidUIAutomator(element)).getAttribute(attributeName);
				break;

			case IosClassChain:
				attrivalue = getDriver().findElement(AppiumBy.iOSClassChain(element)).getAttribute(attributeName);
				break;

			case IosNsPredicateString:
				attrivalue = getDriver().findElement(AppiumBy.iOSNsPredicateString(element))
						.getAttribute(attributeName);
				break;
			default:
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO",
					"Unable to get attribute from element: " + element + " in the page, with the Exception: " + e);
		}
		return attrivalue;
	}

	/**
	 * Fetches the screenshot of the app under test
	 * 
	 * @return - returns the screnshot in base64 String
	 * @throws Exception
	 */
	public String getScreenShotBase64() throws Exception {
		// Unlike getScreenShotPath, failures go straight to the caller, including the
		// NullPointerException on a thread without a driver.
		return getDriver().getScreenshotAs(OutputType.BASE64);
	}

	/**
	 * Fetches the screenshot of the app under test, stores the image in a directory
	 * 
	 * @param testCaseName - name of the test case where the method is called
	 * @return - returns true if it is able to fetech the screenshot
	 */
	public boolean getScreenShotPath(String testCaseName) {
		try {

			// IOSDriver is assigned to TakesScreenshot without a cast, so the driver itself
			// supplies the screenshot.
			TakesScreenshot ts = getDriver();
			File sourceFile = ts.getScreenshotAs(OutputType.FILE);
			// The pattern gives year_month_day__hour_minute_second, and nothing separates the name
			// parts: a test named Login yields a file that begins ScreenshotsLogin, followed by
			// the timestamp and .png.
			String timestamp = new SimpleDateFormat("yyyy_MM_dd__HH_mm_ss").format(new Date());
			// This path is built with forward slashes, unlike the File.separator paths used for
			// the configuration files.
			String destFile = System.getProperty("user.dir") + "/test-output/FailedScreenShots/Screenshots" + testCaseName
					+ timestamp + ".png";

			// The driver writes the screenshot to a temporary file, so it is copied to the
			// test-output location to keep it.
			FileUtils.copyFile(sourceFile, new File(destFile));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to take ScreenShot,with the Exception: " + e);
			return false;

		}

	}

	/**
	 * Grab the text from an element
	 * 
	 * @param element     - value of the the locator
	 * @param elementtype - type of the locator
	 * @return - returns the text in string format
	 */
	public String getTextFromElement(String element, IosElementType elementtype) {

		String temp = null;
		try {
			// An if chain rather than a switch, so a null elementtype matches no branch and the
			// method returns null with no lookup and no log entry.
			if (elementtype == IosElementType.Id) {
				temp = getDriver().findElement(AppiumBy.id(element)).getText();
			} else if (elementtype == IosElementType.Xpath) {
				temp = getDriver().findElement(AppiumBy.xpath(element)).getText();
			} else if (elementtype == IosElementType.ClassName) {
				temp = getDriver().findElement(AppiumBy.className(element)).getText();
			} else if (elementtype == IosElementType.AccessibilityId) {
				temp = getDriver().findElement(AppiumBy.accessibilityId(element)).getText();
			}

			else if (elementtype == IosElementType.Text) {
				temp = getDriver().findElement(AppiumBy.iOSNsPredicateString("label == \"" + element + "\""))
						.getText();
			} else if (elementtype == IosElementType.ResourceId) {
				temp = getDriver()
						.findElement(AppiumBy.id(element))
						.getText();
			}

			else if (elementtype == IosElementType.AndroidUiAutomator) {
				temp = getDriver().findElement(AppiumBy.androidUIAutomator(element)).getText();
			}

			else if (elementtype == IosElementType.IosClassChain) {
				temp = getDriver().findElement(AppiumBy.iOSClassChain(element)).getText();
			}

			else if (elementtype == IosElementType.IosNsPredicateString) {
				temp = getDriver().findElement(AppiumBy.iOSNsPredicateString(element)).getText();
			}

		} catch (Exception e) {
			log.logging("INFO",
					"Unable to get text from element: " + element + ", with the Exception: " + e);
			e.printStackTrace();

		}
		// Null means either that no branch matched or that the lookup threw; an empty string is a
		// successful read of an element with no text.
		return temp;
	}

	/**
	 * To check whether the element is displayed in the page
	 * 
	 * @param element     - value of the the locator
	 * @param elementType - type of the locator
	 * @return - returns true if the element is displayed in the page
	 */
	public boolean isElementDisplayed(String element, IosElementType elementType) {

		try {

			// Only an exception reaches the catch. An element that exists but is hidden makes
			// isDisplayed return false here, and nothing is logged.
			switch (elementType) {
			case Id:
				flag = getDriver().findElement(AppiumBy.id(element)).isDisplayed();
				break;
			case ClassName:
				flag = getDriver().findElement(AppiumBy.className(element)).isDisplayed();
				break;

			case Xpath:
				flag = getDriver().findElement(AppiumBy.xpath(element)).isDisplayed();
				break;

			case Text:
				flag = getDriver().findElement(AppiumBy.iOSNsPredicateString("label == \"" + element + "\""))
						.isDisplayed();
				break;

			case AccessibilityId:
				flag = getDriver().findElement(AppiumBy.accessibilityId(element)).isDisplayed();
				break;

			case ResourceId:
				flag = getDriver()
						.findElement(AppiumBy.id(element))
						.isDisplayed();
				break;

			case AndroidUiAutomator:
				flag = getDriver().findElement(AppiumBy.androidUIAutomator(element)).isDisplayed();
				break;

			case IosClassChain:
				flag = getDriver().findElement(AppiumBy.iOSClassChain(element)).isDisplayed();
				break;

			case IosNsPredicateString:
				flag = getDriver().findElement(AppiumBy.iOSNsPredicateString(element)).isDisplayed();
				break;
			default:
				break;
			}

		}

		catch (Exception e) {
			log.logging("INFO",
					"Element: " + element + " Not Displayed in the page, with the Exception: " + e);

			// A missing element reports false just like a hidden one, but only after the implicit
			// wait has run out, and no stack trace is printed.
			flag = false;
		}
		return flag;
	}

	/**
	 * To check whether the element is enabled in the page
	 * 
	 * @param element     - value of the the locator
	 * @param elementtype - type of the locator
	 * @return - returns true if the element is enabled in the page
	 */
	public boolean isElementEnabled(String element, IosElementType elementtype) {

		try {
			// The same locator mapping as the other helpers; isEnabled is read from the first
			// match, and a failed lookup counts as not enabled.
			switch (elementtype) {
			case Id:
				flag = getDriver().findElement(AppiumBy.id(element)).isEnabled();
				break;
			case ClassName:
				flag = getDriver().findElement(AppiumBy.className(element)).isEnabled();
				break;
			case Xpath:
				flag = getDriver().findElement(AppiumBy.xpath(element)).isEnabled();
				break;

			case Text:
				flag = getDriver().findElement(AppiumBy.iOSNsPredicateString("label == \"" + element + "\""))
						.isEnabled();
				break;
			case AccessibilityId:
				flag = getDriver().findElement(AppiumBy.accessibilityId(element)).isEnabled();
				break;

			case ResourceId:
				flag = getDriver()
						.findElement(AppiumBy.id(element))
						.isEnabled();
				break;

			case AndroidUiAutomator:
				flag = getDriver().findElement(AppiumBy.androidUIAutomator(element)).isEnabled();
				break;

			case IosClassChain:
				flag = getDriver().findElement(AppiumBy.iOSClassChain(element)).isEnabled();
				break;

			case IosNsPredicateString:
				flag = getDriver().findElement(AppiumBy.iOSNsPredicateString(element)).isEnabled();
				break;

			default:
				break;
			}

		}

		catch (Exception e) {
			log.logging("INFO", "Element is not Enabled in the page " + element + " Exception " + e);

			flag = false;
		}
		return flag;
	}

	/**
	 * To check whether the element is selected in the page
	 * 
	 * @param element     - value of the the locator
	 * @param elementtype - type of the locator
	 * @return - returns true if the element is selected in the page
	 */
	public boolean IsElementSelected(String element, IosElementType elementtype) {
		try {
			// Reads isSelected from the first match; a failed lookup or a null type returns false
			// through the catch.
			switch (elementtype) {
			case Id:
				flag = getDriver().findElement(AppiumBy.id(element)).isSelected();
				break;
			case ClassName:
				flag = getDriver().findElement(AppiumBy.className(element)).isSelected();
				break;
			case Xpath:
				flag = getDriver().findElement(AppiumBy.xpath(element)).isSelected();
				break;
			case Text:
				flag = getDriver().findElement(AppiumBy.iOSNsPredicateString("label == \"" + element + "\""))
						.isSelected();
				break;
			case AccessibilityId:
				flag = getDriver().findElement(AppiumBy.accessibilityId(element)).isSelected();
				break;
			case ResourceId:
				flag = getDriver()
						.findElement(AppiumBy.id(element))
						.isSelected();
				break;
			case AndroidUiAutomator:
				flag = getDriver().findElement(AppiumBy.androidUIAutomator(element)).isSelected();
				break;
			case IosClassChain:
				flag = getDriver().findElement(AppiumBy.iOSClassChain(element)).isSelected();
				break;
			case IosNsPredicateString:
				flag = getDriver().findElement(AppiumBy.iOSNsPredicateString(element)).isSelected();
				break;

			default:
				break;
			}

		} catch (Exception e) {
			log.logging("INFO", "Element is not Selected in the page " + element + " Exception " + e);

			flag = false;
		}
		return flag;

	}

	/**
	 * Navigate back from the app
	 * 
	 * @return - returns true if it can navigate back to App
	 */
	public boolean navigateToBack() {
		try {
			// Sends the driver's back command; true only means the command returned without an
			// exception.
			getDriver().navigate().back();

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to go back from the Page, Exception: " + e);

			return false;
		}
	}

	/**
	 * Press backspace key of the app
	 * 
	 * @return - returns true if it can press backspace
	 */
	public boolean pressBackSpace() {

		// Each key helper casts the driver to PressesKey and sends one AndroidKey code. Any
		// exception, a ClassCastException included, is logged and reported as false.
		try {
			((PressesKey) getDriver()).pressKey(new KeyEvent(AndroidKey.DEL));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to press BackSpace Key, Exception: " + e);

			return false;
		}
	}

	/**
	 * Press press down arrow key of the app
	 * 
	 * @return - returns true if it can press down arrow
	 */
	public boolean pressDownArrowKey() {
		try {
			((PressesKey) getDriver()).pressKey(new KeyEvent(AndroidKey.DPAD_DOWN));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to press Down Arrow Key, Exception: " + e);

			return false;
		}
	}

	/**
	 * Press end key of the app
	 * 
	 * @return - returns true if it can press end key
	 */
	public boolean pressEndKey() {
		try {
			((PressesKey) getDriver()).pressKey(new KeyEvent(AndroidKey.MOVE_END));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to press End Key, Exception: " + e);

			return false;
		}
	}

	/**
	 * Press enter key of the app
	 * 
	 * @return - returns true if it can press enter key
	 */
	public boolean pressEnterKey() {
		// The same pattern as pressBackSpace, with the ENTER code.
		try {
			((PressesKey) getDriver()).pressKey(new KeyEvent(AndroidKey.ENTER));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to press Enter Key, Exception: " + e);

			return false;
		}
	}

	/**
	 * Press ESCAPE key of the app
	 * 
	 * @return - returns true if it can press escape
	 */
	public boolean pressEscapeKey() {
		try {
			((PressesKey) getDriver()).pressKey(new KeyEvent(AndroidKey.ESCAPE));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to press Escape Key, Exception: " + e);

			return false;
		}
	}

	/**
	 * Press Left Arrow key of the app
	 * 
	 * @return - returns true if it can press left arrow
	 */
	public boolean pressLeftArrowKey() {
		try {
			((PressesKey) getDriver()).pressKey(new KeyEvent(AndroidKey.DPAD_LEFT));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to press Left Arrow Key, Exception: " + e);

			return false;
		}
	}

	/**
	 * Press Right Arrow key of the app
	 * 
	 * @return - returns true if it can press right arrow
	 */
	public boolean pressRightArrowKey() {
		try {
			((PressesKey) getDriver()).pressKey(new KeyEvent(AndroidKey.DPAD_RIGHT));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to press Right Arrow Key, Exception: " + e);

			return false;
		}
	}

	/**
	 * Press space key of the app
	 * 
	 * @return - returns true if it can press space
	 */
	public boolean pressSpaceKey() {

		try {
			((PressesKey) getDriver()).pressKey(new KeyEvent(AndroidKey.SPACE));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to press Space Key, Exception: " + e);

			return false;
		}
	}

	/**
	 * Press Tab key of the app
	 * 
	 * @return - returns true if it can press Tab
	 */
	public boolean pressTabKey() {

		try {
			((PressesKey) getDriver()).pressKey(new KeyEvent(AndroidKey.TAB));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to press Tab Key, Exception: " + e);

			return false;
		}
	}

	/**
	 * Press Up Arrow key of the app
	 * 
	 * @return - returns true if it can press UP arrow
	 */
	public boolean pressUpArrowKey() {

		try {
			((PressesKey) getDriver()).pressKey(new KeyEvent(AndroidKey.DPAD_UP));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to press Up Arrow Key, Exception: " + e);

			return false;
		}
	}

	/**
	 * Sends a string to an element
	 * 
	 * @param element     - value of the the locator
	 * @param value       - value message to be send to the element
	 * @param elementType - type of the locator
	 * @return - returns true if the element is able to type
	 */
	public boolean sendTextToAnElement(String element, String value, IosElementType elementType) {
		try {

			// sendKeys adds value to whatever the field already holds; clearTextField must run
			// first if the text is to be replaced.
			switch (elementType) {
			case Id:
				getDriver().findElement(AppiumBy.id(element)).sendKeys(value);
				break;
			case ClassName:
				getDriver().findElement(AppiumBy.className(element)).sendKeys(value);
				break;
			case Xpath:
				getDriver().findElement(AppiumBy.xpath(element)).sendKeys(value);
				break;
			case Text:
				getDriver().findElement(AppiumBy.iOSNsPredicateString("label == \"" + element + "\""))
						.sendKeys(value);
				break;
			case AccessibilityId:
				getDriver().findElement(AppiumBy.accessibilityId(element)).sendKeys(value);
				break;
			case ResourceId:
				getDriver()
						.findElement(AppiumBy.id(element))
						.sendKeys(value);
				break;

			case AndroidUiAutomator:
				getDriver().findElement(AppiumBy.androidUIAutomator(element)).sendKeys(value);
				break;

			case IosClassChain:
				getDriver().findElement(AppiumBy.iOSClassChain(element)).sendKeys(value);
				break;

			case IosNsPredicateString:
				getDriver().findElement(AppiumBy.iOSNsPredicateString(element)).sendKeys(value);
				break;
			default:
				break;
			}

			// True means sendKeys returned without an exception; the field's resulting text is not
			// checked.
			return true;
		} catch (Exception e) {
			log.logging("INFO", "Unable to send text to an element: " + element + ", with the Exception: " + e);
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * Each constant selects one AppiumBy lookup in the helpers. Id and ResourceId both use
	 * AppiumBy.id, Text builds the label predicate, and the rest use the AppiumBy factory of the
	 * matching name.
	 */
	public enum IosElementType {
		Id, ClassName, Xpath, Text, AccessibilityId, ResourceId, AndroidUiAutomator, IosClassChain, IosNsPredicateString
	}

	/**
	 * Tear down method to end the app
	 */
	public void tearDown() {
		// quit ends the remote session but leaves the quit driver in the thread-local, so
		// getDriver on this thread still returns it until a new Setup replaces it.
		getDriver().quit();

	}

	/**
	 * Allows the thread to wait for the mentioned time
	 * 
	 * @param time - time to wait in minutes
	 * @return - returns true if the thread is able to wait for the mentioned time
	 */
	public boolean threadWaitInMinutes(int time) {
		try {
			// For example, time = 2 gives 120000 ms.
			long millis = TimeUnit.MINUTES.toMillis(time);
			// An interrupt or a negative time makes sleep throw, and the method returns false
			// instead of waiting the full span.
			Thread.sleep(millis);
			log.logging("INFO", "Thread wait for Driver : " + time + " minutes");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Failed to Thread wait for Driver , with Exception : " + e);
			return false;
		}

	}

	/**
	 * Allows test to wait until the element is clickable
	 * 
	 * @param element     - value of the the locator
	 * @param elementType - type of the locator
	 * @return if the test if able to identify the element as clickable
	 */
	public boolean waitForClickElement(String element, IosElementType elementType) {
		// A fresh wait on every call. It polls the condition for up to 30 seconds, and a timeout
		// throws TimeoutException, which the catch turns into false.
		wait = new WebDriverWait(getDriver(), Duration.ofSeconds(30));
		try {
			switch (elementType) {
			case Id:
				// elementToBeClickable returns the element once it is visible and enabled, and
				// isDisplayed is then read again from that element.
				flag = wait.until(ExpectedConditions.elementToBeClickable(AppiumBy.id(element))).isDisplayed();
				break;
			case ClassName:
				flag = wait.until(ExpectedConditions.elementToBeClickable(AppiumBy.className(element))).isDisplayed();
				break;
			case Xpath:
				flag = wait.until(ExpectedConditions.elementToBeClickable(AppiumBy.xpath(element))).isDisplayed();
				break;
			case Text:
				flag = wait.until(ExpectedConditions
						.elementToBeClickable(AppiumBy.iOSNsPredicateString("label == \"" + element + "\"")))
						.isDisplayed();
				break;
			case AccessibilityId:
				flag = wait.until(ExpectedConditions.elementToBeClickable(AppiumBy.accessibilityId(element))).isDisplayed();
				break;
			case ResourceId:
				flag = wait.until(ExpectedConditions.elementToBeClickable(
						AppiumBy.id(element))).isDisplayed();
				break;
			case AndroidUiAutomator:
				flag = wait.until(ExpectedConditions.elementToBeClickable(AppiumBy.androidUIAutomator(element)))
						.isDisplayed();
				break;
			case IosClassChain:
				flag = wait.until(ExpectedConditions.elementToBeClickable(AppiumBy.iOSClassChain(element))).isDisplayed();
				break;
			case IosNsPredicateString:
				flag = wait.until(ExpectedConditions.elementToBeClickable(AppiumBy.iOSNsPredicateString(element)))
						.isDisplayed();
				break;
			default:
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Element is not found in the page " + element + " Exception " + e);
			flag = false;
		}
		// True only when the element became clickable and was displayed; a timeout, a lookup error
		// or a null type returns false.
		return flag;
	}

	/**
	 * Allows test to wait until the element is visible
	 * 
	 * @param element     - value of the the locator
	 * @param elementType - type of the locator
	 * @return if the test if able to identify the element as visible
	 */
	public boolean waitForElement(String element, IosElementType elementType) {

		wait = new WebDriverWait(getDriver(), Duration.ofSeconds(30));
		try {
			switch (elementType) {
			case Id:
				// refreshed re-runs the inner condition when the located element goes stale during
				// the wait, so a redrawn screen does not end the wait early.
				flag = wait
						.until(ExpectedConditions
								.refreshed(ExpectedConditions.visibilityOfElementLocated(AppiumBy.id(element))))
						.isDisplayed();
				break;
			case ClassName:
				flag = wait
						.until(ExpectedConditions
								.refreshed(ExpectedConditions.visibilityOfElementLocated(AppiumBy.className(element))))
						.isDisplayed();
				break;
			case Xpath:
				flag = wait
						.until(ExpectedConditions
								.refreshed(ExpectedConditions.visibilityOfElementLocated(AppiumBy.xpath(element))))
						.isDisplayed();
				break;
			case Text:
				flag = wait
						.until(ExpectedConditions.refreshed(ExpectedConditions.visibilityOfElementLocated(
								AppiumBy.iOSNsPredicateString("label == \"" + element + "\"")))).isDisplayed();
				break;
			case AccessibilityId:
				flag = wait
						.until(ExpectedConditions
								.refreshed(ExpectedConditions.visibilityOfElementLocated(AppiumBy.accessibilityId(element))))
						.isDisplayed();
				break;

			case ResourceId:
				flag = wait.until(ExpectedConditions.refreshed(ExpectedConditions
						.visibilityOfElementLocated(AppiumBy.id(element))))
						.isDisplayed();
				break;

			case AndroidUiAutomator:
				flag = wait
						.until(ExpectedConditions.refreshed(
								ExpectedConditions.visibilityOfElementLocated(AppiumBy.androidUIAutomator(element))))
						.isDisplayed();
				break;

			case IosClassChain:
				// This case passes visibilityOfElementLocated to until directly, without the
				// refreshed wrapper used by the other cases.
				flag = wait.until(ExpectedConditions.visibilityOfElementLocated(AppiumBy.iOSClassChain(element))).isDisplayed();
				break;

			case IosNsPredicateString:
				flag = wait
						.until(ExpectedConditions.refreshed(
								ExpectedConditions.visibilityOfElementLocated(AppiumBy.iOSNsPredicateString(element))))
						.isDisplayed();
				break;
			default:
				break;
			}

		} catch (Exception e) {
			log.logging("INFO", "Unable to locate the element: " + element + ", with the Exception: " + e);
			e.printStackTrace();
			flag = false;
		}
		// Returns false after logging when the element does not become visible within 30 seconds.
		return flag;
	}

	/**
	 * Allows test build in Appium drag and drop functionality which allows to drag
	 * one element to another element's location
	 * 
	 * @param dragelement - value of the the locator
	 * @param dropelement - value of the the locator
	 * @param elementtype - type of the locator
	 * @return if the test if able to identify the element to drag and
	 *         drop(button)the other element
	 */
	public boolean dragAndDropWithElements(String dragelement, String dropelement, IosElementType elementtype) {
		// Both points are top-left corners from getLocation; the drag starts at the first and ends
		// at the second.
		Point Dragelement = null;
		Point Dropelement = null;
		try {

			// One locator type serves both strings, so the two elements must be addressable the
			// same way.
			switch (elementtype) {
			case Id:
				Dragelement = getDriver().findElement(AppiumBy.id(dragelement)).getLocation();
				Dropelement = getDriver().findElement(AppiumBy.id(dropelement)).getLocation();
				break;

			case ClassName:
				Dragelement = getDriver().findElement(AppiumBy.className(dragelement)).getLocation();
				Dropelement = getDriver().findElement(AppiumBy.className(dropelement)).getLocation();
				break;

			case Xpath:
				Dragelement = getDriver().findElement(AppiumBy.xpath(dragelement)).getLocation();
				Dropelement = getDriver().findElement(AppiumBy.xpath(dropelement)).getLocation();
				break;

			case Text:
				Dragelement = getDriver().findElement(AppiumBy.iOSNsPredicateString("label == \"" + dragelement + "\""))
						.getLocation();
				Dropelement = getDriver().findElement(AppiumBy.iOSNsPredicateString("label == \"" + dropelement + "\""))
						.getLocation();
				break;

			case AccessibilityId:

				Dragelement = getDriver().findElement(AppiumBy.accessibilityId(dragelement)).getLocation();
				Dropelement = getDriver().findElement(AppiumBy.accessibilityId(dropelement)).getLocation();
				break;
			case ResourceId:

				Dragelement = getDriver()
						.findElement(AppiumBy.id(dragelement))
						.getLocation();
				Dropelement = getDriver()
						.findElement(AppiumBy.id(dropelement))
						.getLocation();
				break;

			case AndroidUiAutomator:
				Dragelement = getDriver().findElement(AppiumBy.androidUIAutomator(dragelement)).getLocation();
				Dropelement = getDriver().findElement(AppiumBy.androidUIAutomator(dropelement)).getLocation();
				break;

			case IosClassChain:
				Dragelement = getDriver().findElement(AppiumBy.iOSClassChain(dragelement)).getLocation();
				Dropelement = getDriver().findElement(AppiumBy.iOSClassChain(dropelement)).getLocation();
				break;

			case IosNsPredicateString:
				Dragelement = getDriver().findElement(AppiumBy.iOSNsPredicateString(dragelement)).getLocation();
				Dropelement = getDriver().findElement(AppiumBy.iOSNsPredicateString(dropelement)).getLocation();
				break;
			default:
				break;
			}

			PointerInput finger = new PointerInput(PointerInput.Kind.TOUCH, "finger");
			Sequence sequence = new Sequence(finger, 1);

			sequence.addAction(finger.createPointerMove(Duration.ofMillis(0), PointerInput.Origin.viewport(), Dragelement.x,
					Dragelement.y));
			sequence.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
			// The finger stays down while it travels to the drop point over 700 ms, then lifts
			// there.
			sequence.addAction(finger.createPointerMove(Duration.ofMillis(700), PointerInput.Origin.viewport(), Dropelement.x,
					Dropelement.y));
			sequence.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));

			// perform sends the whole sequence in one call, so the press, travel and release are
			// not split apart.
			getDriver().perform(Arrays.asList(sequence));

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to Drap and Drop with elements in the page, with the Exception: " + e);

			return false;
		}

	}

	/**
	 * The body is empty, so running this object on a thread returns at once without touching the
	 * driver.
	 */
	@Override
	public void run() {

	}

	/**
	 * The same lookups and result as isElementDisplayed, but a failure is neither logged nor
	 * printed, so an absent element leaves no trace.
	 */
	public boolean verifiedElementDisplayed(String element, IosElementType elementType) {

		try {

			switch (elementType) {
			case Id:
				flag = getDriver().findElement(AppiumBy.id(element)).isDisplayed();
				break;
			case ClassName:
				flag = getDriver().findElement(AppiumBy.className(element)).isDisplayed();
				break;

			case Xpath:
				flag = getDriver().findElement(AppiumBy.xpath(element)).isDisplayed();
				break;

			case Text:
				flag = getDriver().findElement(AppiumBy.iOSNsPredicateString("label == \"" + element + "\""))
						.isDisplayed();
				break;

			case AccessibilityId:
				flag = getDriver().findElement(AppiumBy.accessibilityId(element)).isDisplayed();
				break;

			case ResourceId:
				flag = getDriver()
						.findElement(AppiumBy.id(element))
						.isDisplayed();
				break;

			case AndroidUiAutomator:
				flag = getDriver().findElement(AppiumBy.androidUIAutomator(element)).isDisplayed();
				break;

			case IosClassChain:
				flag = getDriver().findElement(AppiumBy.iOSClassChain(element)).isDisplayed();
				break;

			case IosNsPredicateString:
				flag = getDriver().findElement(AppiumBy.iOSNsPredicateString(element)).isDisplayed();
				break;
			default:
				break;
			}

		}

		catch (Exception e) {

			flag = false;
		}
		return flag;
	}

	/**
	 * Performs one swipe through swipe with LEFT. Any failure goes to the TestNG Reporter log, and
	 * because the catch takes every Exception, the body never throws the declared exceptions.
	 */
	public void scrollLeftWithValue() throws InterruptedException, IOException {
		try {
			swipe("LEFT");
		} catch (Exception e) {
			Reporter.log("Unable to scroll down by value");
		}
	}

	/**
	 * Swipes through the middle of the window, using fractions of its size. The direction is
	 * matched case-sensitively against UP, DOWN, RIGHT and LEFT; any other string performs
	 * nothing, and a null string throws a NullPointerException.
	 */
	public void swipe(String direction) {
	    int startX = 0, endX = 0, startY = 0, endY = 0;

	    // Get the size of the screen.
	    Dimension size = getDriver().manage().window().getSize();
	  
	    PointerInput finger = new PointerInput(PointerInput.Kind.TOUCH, "finger");
	    Sequence dragNDrop = new Sequence(finger, 1);
	    switch (direction) {
	    
	        case "UP":
	            // UP drags from 30% to 70% of the height, so a 1000 by 2000 window gives a move at
	            // x 500 from y 600 to y 1400; the int cast drops any fraction.
	            endY = (int) (size.height * 0.70);
	            startY = (int) (size.height * 0.3);
	            startX = size.width / 2;
	            // Each direction adds a move, a press, a 700 ms move and a release to the same
	            // sequence, then performs it at once inside its case.
	            dragNDrop.addAction(finger.createPointerMove(Duration.ofMillis(0), PointerInput.Origin.viewport(), startX,
	                    startY));
	            dragNDrop.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
	            dragNDrop.addAction(finger.createPointerMove(Duration.ofMillis(700), PointerInput.Origin.viewport(), startX,
	                    endY));
	            dragNDrop.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));
	            getDriver().perform(Arrays.asList(dragNDrop));
	            break;

	        case "DOWN":
	            // DOWN is the reverse of UP: on the same window the finger moves from y 1400 to y
	            // 600.
	            startY = (int) (size.height * 0.70);
	            endY = (int) (size.height * 0.30);
	            startX = size.width / 2;
	            dragNDrop.addAction(finger.createPointerMove(Duration.ofMillis(0), PointerInput.Origin.viewport(), startX,
	                    startY));
	            dragNDrop.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
	            dragNDrop.addAction(finger.createPointerMove(Duration.ofMillis(700), PointerInput.Origin.viewport(), startX,
	                    endY));
	            dragNDrop.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));
	            getDriver().perform(Arrays.asList(dragNDrop));
	            break;

	        case "RIGHT":
	            startY = size.height / 2;
	            // RIGHT starts near the right edge and ends near the left: on a 1000 by 2000
	            // window, x 900 to x 50 at y 1000.
	            startX = (int) (size.width * 0.9);
	            endX = (int) (size.width * 0.05);
	            dragNDrop.addAction(finger.createPointerMove(Duration.ofMillis(0), PointerInput.Origin.viewport(), startX,
	                    startY));
	            dragNDrop.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
	            dragNDrop.addAction(finger.createPointerMove(Duration.ofMillis(700), PointerInput.Origin.viewport(), endX,
	                    startY));
	            dragNDrop.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));
	            getDriver().perform(Arrays.asList(dragNDrop));

	            break;
	            
	        case "LEFT":
	            startY = size.height / 2;
	            // LEFT mirrors RIGHT: on the same window, x 50 to x 900 at y 1000.
	            startX = (int) (size.width * 0.05);
	            endX = (int) (size.width * 0.9);
	            dragNDrop.addAction(finger.createPointerMove(Duration.ofMillis(0), PointerInput.Origin.viewport(), startX,
	                    startY));
	            dragNDrop.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
	            dragNDrop.addAction(finger.createPointerMove(Duration.ofMillis(700), PointerInput.Origin.viewport(), endX,
	                    startY));
	            dragNDrop.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));
	            getDriver().perform(Arrays.asList(dragNDrop));
	            break;
	          
	    }
	   
	}
    /**
     * All three points lie on one diagonal spaced offset pixels apart. For x=100, y=200 and
     * offset=50 the points are (100,200), (150,250) and (200,300).
     */
    public boolean threeTapWithElements(int x, int y, int offset) {

        try {

            // All three taps share one pointer and one sequence, with no pause between press and
            // release, and are sent in a single perform call.
            PointerInput finger = new PointerInput(PointerInput.Kind.TOUCH, "finger");
            Sequence sequence = new Sequence(finger, 1);
            sequence.addAction(finger.createPointerMove(Duration.ofMillis(0), PointerInput.Origin.viewport(), x,
                    y));
            sequence.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
            // The pointer is released at each point before it moves on, so each point gets a tap.
            sequence.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));
            sequence.addAction(finger.createPointerMove(Duration.ofMillis(0), PointerInput.Origin.viewport(), (x+offset),(y+offset)));
            sequence.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
            sequence.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));
            sequence.addAction(finger.createPointerMove(Duration.ofMillis(0), PointerInput.Origin.viewport(), (x+(2*offset)),(y+(2*offset))));
            sequence.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
            sequence.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));
 


            getDriver().perform(Arrays.asList(sequence));

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            log.logging("INFO", "Unable to Drap and Drop with elements in the page, with the Exception: " + e);

            return false;
        }
    }

	/**
	 * Finds the element, has the driver run arguments[0].click() with it as the argument and
	 * returns true; any exception becomes false.
	 */
	public boolean javaScriptClickAnElement(String element, IosElementType elementType) {
		try {
			switch (elementType) {
			case Id:
				WebElement Idelement = getDriver().findElement(AppiumBy.id(element));
				getDriver().executeScript("arguments[0].click();", Idelement);
				return true;
			case ClassName:
				WebElement ClassNameelement = getDriver().findElement(AppiumBy.className(element));
				getDriver().executeScript("arguments[0].click();", ClassNameelement);
				return true;

			case Xpath:
				WebElement Xpathelement = getDriver().findElement(AppiumBy.xpath(element));
				getDriver().executeScript("arguments[0].click();", Xpathelement);
				return true;

			case Text:
				WebElement Textelement = getDriver().findElement(AppiumBy.iOSNsPredicateString("label == \"" + element + "\""));
				getDriver().executeScript("arguments[0].click();", Textelement);
				return true;

			case AccessibilityId:
				// break rather than return: control leaves the switch and reaches the
				// accessibility-id click after it.
				break;
		
			case AndroidUiAutomator:
				WebElement AndroidUiAutomatorelement = getDriver().findElement(AppiumBy.androidUIAutomator(element));
				getDriver().executeScript("arguments[0].click();", AndroidUiAutomatorelement);
				return true;

			case IosClassChain:
				WebElement IosClassChainelement = getDriver().findElement(AppiumBy.iOSClassChain(element));
				getDriver().executeScript("arguments[0].click();", IosClassChainelement);
				return true;

			case IosNsPredicateString:
				WebElement IosNsPredicateStringelement = getDriver().findElement(AppiumBy.iOSNsPredicateString(element));
				getDriver().executeScript("arguments[0].click();", IosNsPredicateStringelement);
				return true;
			case ResourceId:
				WebElement ResourceIdelement = getDriver().findElement(AppiumBy.id(element));
				getDriver().executeScript("arguments[0].click();", ResourceIdelement);
				return true;
			default:
				return true;
			}

			// AccessibilityId finishes with a click on the accessibility id lookup
			WebElement AccessibilityIdelement = getDriver().findElement(AppiumBy.accessibilityId(element));
			getDriver().executeScript("arguments[0].click();", AccessibilityIdelement);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Element is not clickable in the page " + element + " Exception " + e);
			return false;
		}
	}
	
	/**
	 * Holds a touch for 2000 ms at the element's top-left corner, then releases it, using the same
	 * locator mapping as the other helpers.
	 */
	public boolean longPressWithElement(String presselement, IosElementType elementtype) {
        Point Presselement = null;

        try {

            switch (elementtype) {
            case Id:
                Presselement = getDriver().findElement(AppiumBy.id(presselement)).getLocation();
                break;

            case ClassName:
                Presselement = getDriver().findElement(AppiumBy.className(presselement)).getLocation();
                break;

            case Xpath:
                Presselement = getDriver().findElement(AppiumBy.xpath(presselement)).getLocation();
                break;

            case Text:
                Presselement = getDriver().findElement(AppiumBy.iOSNsPredicateString("label == \"" + presselement + "\""))
                        .getLocation();
                break;

            case AccessibilityId:

                Presselement = getDriver().findElement(AppiumBy.accessibilityId(presselement)).getLocation();
                break;

            case ResourceId:

                Presselement = getDriver()
                        .findElement(AppiumBy.id(presselement))
                        .getLocation();
                break;

            case AndroidUiAutomator:
                Presselement = getDriver().findElement(AppiumBy.androidUIAutomator(presselement)).getLocation();
                break;

            case IosClassChain:
                Presselement = getDriver().findElement(AppiumBy.iOSClassChain(presselement)).getLocation();
                break;

            case IosNsPredicateString:
                Presselement = getDriver().findElement(AppiumBy.iOSNsPredicateString(presselement)).getLocation();
                break;
            default:
                break;
            }

            PointerInput finger = new PointerInput(PointerInput.Kind.TOUCH, "finger");
            Sequence sequence = new Sequence(finger, 1);

            // If the lookup threw, the catch has already run and no touch is sent.
            sequence.addAction(finger.createPointerMove(Duration.ofMillis(0),
                    PointerInput.Origin.viewport(), Presselement.x, Presselement.y));
            sequence.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
            sequence.addAction(new Pause(finger, Duration.ofMillis(2000)));
            sequence.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));
            getDriver().perform(Arrays.asList(sequence));
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            log.logging("INFO",
                    "Unable to Drap and Drop with elements in the page, with the Exception: " + e);
            return false;
        }
    }
	/**
	 * The same lookups and click as clickAnElement, but a failure returns false with nothing
	 * logged or printed.
	 */
	public boolean clickAnElementWithoutException(String element, IosElementType elementType) {

		try {

			switch (elementType) {
			case Id:
				getDriver().findElement(AppiumBy.id(element)).click();
				break;
			case ClassName:
				getDriver().findElement(AppiumBy.className(element)).click();
				break;
			case Xpath:
				getDriver().findElement(AppiumBy.xpath(element)).click();
				break;
			case Text:
				getDriver().findElement(AppiumBy.iOSNsPredicateString("label == \"" + element + "\""))
						.click();
				break;
			case AccessibilityId:
				getDriver().findElement(AppiumBy.accessibilityId(element)).click();
				break;
			case ResourceId:
				getDriver()
						.findElement(AppiumBy.id(element))
						.click();
				break;

			case AndroidUiAutomator:
				getDriver().findElement(AppiumBy.androidUIAutomator(element)).click();
				break;

			case IosClassChain:
				getDriver().findElement(AppiumBy.iOSClassChain(element)).click();
				break;

			case IosNsPredicateString:
				getDriver().findElement(AppiumBy.iOSNsPredicateString(element)).click();
				break;
			default:
				break;
			}

			return true;

		} catch (Exception e) {

			return false;
		}
	}
	
	   /**
	    * A single tap at the element's top-left corner: a press, a 100 ms hold, a release and a
	    * 100 ms pause, sent in one perform call. It is the one-tap form of doubleClickAnElement's
	    * sequence.
	    */
	   public boolean TapAnElement(String element, IosElementType elementType) {
	        Point pointValue = null;

	        try {

	            switch (elementType) {
	            case Id:
	                pointValue = getDriver().findElement(AppiumBy.id(element)).getLocation();
	                break;
	            case ClassName:
	                pointValue = getDriver().findElement(AppiumBy.className(element)).getLocation();
	                break;
	            case Xpath:
	                pointValue = getDriver().findElement(AppiumBy.xpath(element)).getLocation();
	                break;
	            case Text:
	                pointValue = getDriver()
	                        .findElement(AppiumBy.iOSNsPredicateString("label == \"" + element + "\""))
	                        .getLocation();
	                break;
	            case AccessibilityId:
	                pointValue = getDriver().findElement(AppiumBy.accessibilityId(element)).getLocation();
	                break;
	            case ResourceId:
	                pointValue = getDriver()
	                        .findElement(AppiumBy.id(element))
	                        .getLocation();
	                break;

	            case AndroidUiAutomator:
	                pointValue = getDriver().findElement(AppiumBy.androidUIAutomator(element)).getLocation();
	                break;

	            case IosClassChain:
	                pointValue = getDriver().findElement(AppiumBy.iOSClassChain(element)).getLocation();
	                break;

	            case IosNsPredicateString:
	                pointValue = getDriver().findElement(AppiumBy.iOSNsPredicateString(element)).getLocation();
	                break;
	            default:
	                break;
	            }
	            PointerInput finger = new PointerInput(PointerInput.Kind.TOUCH, "finger");
	            Sequence sequence = new Sequence(finger, 1);
	            sequence.addAction(finger.createPointerMove(Duration.ofMillis(0), PointerInput.Origin.viewport(),
	                    pointValue.x, pointValue.y));
	            sequence.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
	            sequence.addAction(new Pause(finger, Duration.ofMillis(100)));
	            sequence.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));
	            sequence.addAction(new Pause(finger, Duration.ofMillis(100)));

	            // A failed lookup throws before this call, so false always means no tap was sent.
	            getDriver().perform(Arrays.asList(sequence));
	            return true;
	        } catch (Exception e) {
	            e.printStackTrace();
	            log.logging("INFO", "Unable to Click An the element: " + element + " Exception " + e);
	            return false;
	        }
	    }
	

}
