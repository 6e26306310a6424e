/*
 * Wraps an Appium Android driver for tests. A static block loads config.properties once, Setup
 * builds a driver from the named device's entry in capabilities.json and stores it in a per-thread
 * slot, and every other method reaches that driver through getDriver. Element helpers take a
 * locator string plus an AppiumElementType that picks the lookup strategy, then click, type, read,
 * check or wait on the element; most catch failures, log them and return false or null instead of
 * throwing. Touch helpers build W3C pointer sequences for taps, drags and swipes from element
 * locations or the window size. Setup must run on a thread before any other call there, and
 * tearDown quits that thread's driver.
 */
package utils;

import io.appium.java_client.AppiumBy;
import io.appium.java_client.android.AndroidDriver;
import io.appium.java_client.android.connection.ConnectionStateBuilder;
import io.appium.java_client.android.nativekey.AndroidKey;
import io.appium.java_client.android.nativekey.KeyEvent;
import io.appium.java_client.remote.options.BaseOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.text.DateFormat;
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
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.interactions.Pause;
import org.openqa.selenium.interactions.PointerInput;
import org.openqa.selenium.interactions.Sequence;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.Reporter;

/**
 * Keeps driver state in a static ThreadLocal, so every instance shares the slot but each thread
 * sees only the driver it set itself.
 */
public class AppiumDriverBase implements Runnable {
	/**
	 * Static and thread-scoped: a driver set by Setup on one thread is invisible to getDriver on
	 * another, and a thread that never ran Setup gets null.
	 */
	protected static ThreadLocal<AndroidDriver> threadLocalDriver = new ThreadLocal<AndroidDriver>();
	/**
	 * One logger shared by all instances; most helpers write their failures through it at INFO
	 * level.
	 */
	static ReportLoger log = new ReportLoger();

	/**
	 * Replaced with a fresh 30-second WebDriverWait on every call to the wait helpers, so it only
	 * holds the last wait created.
	 */
	protected WebDriverWait wait;
	/**
	 * Initialized once when the object is constructed, from whatever driver the constructing
	 * thread holds at that moment; if Setup has not yet run on that thread the value is null, and
	 * it does not follow later Setup calls.
	 */
	public JavascriptExecutor js = getDriver();
	/**
	 * Shared result holder for the display, enabled, selected and wait checks; each of them
	 * assigns it on every path, success or catch, before returning it, so no value carries over
	 * from an earlier call into a return.
	 */
	boolean flag;
	/**
	 * Chooses the lookup each helper uses: Id, ClassName, Xpath and AccessibilityId map to the
	 * matching AppiumBy locator, Text and ResourceId wrap the string in a UiSelector expression,
	 * for example Text with Login becomes new UiSelector().text("Login"), and AndroidUiAutomator
	 * passes the string as a complete UiAutomator expression. The string is inserted between
	 * double quotes as is, so it must not itself contain an unescaped double quote.
	 */
	public enum AppiumElementType {
		Id, ClassName, Xpath, Text, AccessibilityId,ResourceId,AndroidUiAutomator;
	}

	/**
	 * Filled by the static block below and only read afterwards; getDataFromProperties and
	 * deviceLaunch both look up keys here.
	 */
	private static Properties properties;
	
	static 	{
		// Reads config.properties from the working directory when the class loads; if the file is
		// missing or unreadable the error is printed and the table stays empty, so every later
		// getProperty call returns null.
		properties = new Properties();
		try (FileReader reader = new FileReader(System.getProperty("user.dir") + File.separator+"config.properties" )) {
			properties.load(reader);
		} catch (IOException e) {
			System.out.println(e);
		}
	 }
	
	/**
	 * Builds the driver for the given device key through deviceLaunch, binds it to the calling
	 * thread, then pauses two seconds before returning. Any launch failure propagates to the
	 * caller.
	 */
	public void Setup(String DeviceValue) throws FileNotFoundException, IOException, Exception 
	{
		AndroidDriver localDriver=deviceLaunch(DeviceValue);
		// Runs only after deviceLaunch has returned, so a failed launch throws before this point
		// and leaves whatever the thread held before in the slot.
		threadLocalDriver.set(localDriver);
				Thread.sleep(2000);
	}

	/**
	 * Returns the driver bound to the calling thread, or null if Setup has not run on it; every
	 * helper below calls this each time rather than caching the driver.
	 */
	public AndroidDriver getDriver()
	{
		return threadLocalDriver.get();
	}

	/**
	 * Returns the raw string for the key, or null when the key is absent or the file failed to
	 * load.
	 */
	public String getDataFromProperties(String name)
	{
		return properties.getProperty(name);
		
	}
	
	/**
	 * Builds capabilities from the object stored under the Device key in capabilities.json in the
	 * working directory. It then opens a session against one of three URLs from config.properties,
	 * chosen by a digit in the device name, turns Wi-Fi on and sets a 20-second implicit wait.
	 * File and JSON errors propagate from the reader and the parser.
	 */
	public AndroidDriver deviceLaunch(String Device) throws Exception
	{
		AndroidDriver driver = null;
		// Parse the JSON file
		JSONParser parser = new JSONParser();
		JSONObject config;
		try (FileReader reader = new FileReader(System.getProperty("user.dir")+File.separator+"capabilities.json")) {
			// The top-level JSON value must be an object; any other shape fails this cast with a
			// ClassCastException.
			config = (JSONObject) parser.parse(reader);
		}

		// Retrieve the capabilities for the requested device; a value may be a string, a boolean
		// or a number
		Map<String, Object> commonCapabilities = (Map<String, Object>) config.get(Device);

		// Set capabilities from the JSON file
		BaseOptions<?> cap = new BaseOptions<>();
		// A device name absent from the file makes config.get return null, so keySet throws a
		// NullPointerException before any session is attempted.
		Set<String> keys = commonCapabilities.keySet();
		for (String key : keys) {
			// The "app" capability is a file name resolved under the App folder of the working
			// directory; every other capability passes through as given in the JSON. BaseOptions
			// adds the "appium:" prefix to names that are not W3C ones, as Selenium requires.
			if (key.equals("app")) {
				// For example, an app value of demo.apk becomes the working directory, then App,
				// then demo.apk, joined with the platform separator.
				String appvalue = System.getProperty("user.dir") + File.separator + "App" + File.separator + commonCapabilities.get(key);
				cap.setCapability(key, appvalue);
			}else {
				cap.setCapability(key, commonCapabilities.get(key));
			}
		}
		
		   try {
			   // Matched by substring in this order, so a name containing several digits takes the
			   // first branch it meets: Tab12 contains 1 and uses PcloudyUrl1, while Tab32 has no
			   // 1, contains 2 and uses PcloudyUrl2.
			   if(Device.contains("1")) {
				   driver = new AndroidDriver(new URL(properties.getProperty("PcloudyUrl1")), cap);
			   }else if(Device.contains("2")) {
				   driver = new AndroidDriver(new URL(properties.getProperty("PcloudyUrl2")), cap);
			   }else if(Device.contains("3")) {
				   driver = new AndroidDriver(new URL(properties.getProperty("PcloudyUrl3")), cap);
			   }

			    // Runs only when a driver was created; if none was, the NullPointerException here
			    // is printed below and thrown on to the caller.
			    driver.setConnection(new ConnectionStateBuilder().withWiFiEnabled().build());
			 // This implicit wait applies to every later findElement on the driver, so a helper
			 // lookup that finds nothing blocks about 20 seconds before its exception is caught.
			 driver.manage().timeouts().implicitlyWait(Duration.ofSeconds(20));
		   }		   
		   catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return driver;
	}

	/**
	 * Finds the element with the chosen strategy and clears it. Returns true only when the lookup
	 * and the clear both succeed, and false with a log entry when either throws, including when no
	 * element matches or elementType is null.
	 */
	public boolean clearTextField(String element, AppiumElementType elementType) {
		try {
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
				getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().text(\""+element+"\")")).clear();
				break;
			case AccessibilityId:
				getDriver().findElement(AppiumBy.accessibilityId(element)).clear();
				break;
			case ResourceId:
				getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().resourceId(\""+element+"\")")).clear();
				break;
			case AndroidUiAutomator:
				getDriver().findElement(AppiumBy.androidUIAutomator(element)).clear();
				break;
			}
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO","Unable to clear text in the element: " + element + " Exception "+e );
			return false;
		}
	}

	/**
	 * Same lookup as clearTextField, followed by a single click; a click on a missing element
	 * returns false after the implicit wait rather than throwing.
	 */
	public boolean clickAnElement(String element, AppiumElementType elementType) {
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
				getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().text(\""+element+"\")")).click();
				break;
			case AccessibilityId:
				getDriver().findElement(AppiumBy.accessibilityId(element)).click();
				break;
			case ResourceId:
				getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().resourceId(\""+element+"\")")).click();
				break;
			case AndroidUiAutomator:
				getDriver().findElement(AppiumBy.androidUIAutomator(element)).click();
				break;
			}
			return true;
		} catch (Exception e) {
			log.logging("INFO","Unable to click the element: " + element + ", with the Exception: "+e);
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Retries the lookup and click only when the element went stale between lookup and click, up
	 * to three tries, printing the retry count each time. Returns true on the first successful
	 * click and false after three stale failures. Any other exception, such as a missing element,
	 * is not caught here and reaches the caller.
	 */
	public boolean clickAnElementWithStaleException(String element, AppiumElementType elementType) {
		    int maxRetries = 3;
		    int retries = 0;
		    boolean elementClicked = false;

		    while (retries < maxRetries) {
	    try {
			switch (elementType) {
			case Id:
				getDriver().findElement(AppiumBy.id(element)).click();
				elementClicked = true;
				break;
			case ClassName:
				getDriver().findElement(AppiumBy.className(element)).click();
				elementClicked = true;
				break;
			case Xpath:
				getDriver().findElement(AppiumBy.xpath(element)).click();
				elementClicked = true;
				break;
			case Text:
				getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().text(\""+element+"\")")).click();
				elementClicked = true;
				break;
			case AccessibilityId:
				getDriver().findElement(AppiumBy.accessibilityId(element)).click();
				elementClicked = true;
				break;
			case ResourceId:
				getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().resourceId(\""+element+"\")")).click();
				elementClicked = true;
				break;
			case AndroidUiAutomator:
				getDriver().findElement(AppiumBy.androidUIAutomator(element)).click();
				elementClicked = true;
				break;
			}
			// Leaves the method on the first pass that gets through the switch, so the loop only
			// repeats after a stale failure.
			return true;
		} catch (StaleElementReferenceException e) {
            retries++;
            System.out.println("Click retry " + retries);
        }
	    }
	    return elementClicked;
	}
	
	

	/**
	 * Reads the element's location, the upper-left corner reported by getLocation, and taps that
	 * point twice with one touch pointer. Each tap is a press, a 100 ms hold and a release,
	 * followed by a 100 ms pause. Returns false with a log entry if the lookup or the gesture
	 * fails.
	 */
	public boolean doubleClickAnElement(String element, AppiumElementType elementType) {
		Point pointValue = null;
		try {
			switch (elementType) {
			case Id:
				pointValue = getDriver().findElement(AppiumBy.id(element)).getLocation();
				break;
			case ClassName:
				pointValue=getDriver().findElement(AppiumBy.className(element)).getLocation();
				break;
			case Xpath:
				pointValue=getDriver().findElement(AppiumBy.xpath(element)).getLocation();
				break;
			case Text:
				pointValue=	getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().text(\""+element+"\")")).getLocation();
				break;
			case AccessibilityId:
				pointValue=getDriver().findElement(AppiumBy.accessibilityId(element)).getLocation();
				break;
			case ResourceId:
				pointValue=getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().resourceId(\""+element+"\")")).getLocation();
				break;
			case AndroidUiAutomator:
				pointValue=getDriver().findElement(AppiumBy.androidUIAutomator(element)).getLocation();
				break;
			}
			
			PointerInput finger = new PointerInput(PointerInput.Kind.TOUCH, "finger");
			Sequence sequence = new Sequence(finger, 1);
			// Coordinates are absolute screen pixels because the move is relative to the viewport;
			// the zero duration places the finger without a visible slide.
			sequence.addAction(
					finger.createPointerMove(Duration.ofMillis(0), PointerInput.Origin.viewport(), pointValue.x, pointValue.y));
			sequence.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
			sequence.addAction(new Pause(finger, Duration.ofMillis(100)));
			sequence.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));
			sequence.addAction(new Pause(finger, Duration.ofMillis(100)));
			
			// Second tap at the same point; the pause after the first release separates the two
			// taps.
			sequence.addAction(
					finger.createPointerMove(Duration.ofMillis(0), PointerInput.Origin.viewport(), pointValue.x, pointValue.y));
			sequence.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
			sequence.addAction(new Pause(finger, Duration.ofMillis(100)));
			sequence.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));
			sequence.addAction(new Pause(finger, Duration.ofMillis(100)));

			// All actions are sent together as one sequence, so the whole gesture runs in a single
			// request.
			getDriver().perform(Arrays.asList(sequence));
			return true;
		
			
		}catch(Exception e)
		{
			e.printStackTrace();
			log.logging("INFO","Unable to clear text in the element: " + element + " Exception "+e );
			return false;
		}
	}

	/**
	 * Returns the named attribute's value, or null when the lookup or read fails, so a null return
	 * does not tell a missing element apart from an attribute the element does not report.
	 */
	public String getAttributeFromElement(String element, AppiumElementType elementType, String attributeName) {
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
				attrivalue = getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().text(\""+element+"\")")).getAttribute(attributeName);
				break;
			case AccessibilityId:
				attrivalue = getDriver().findElement(AppiumBy.accessibilityId(element)).getAttribute(attributeName);
				break;
			case ResourceId:
				attrivalue = getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().resourceId(\""+element+"\")")).getAttribute(attributeName);
				break;
			case AndroidUiAutomator:
				attrivalue = getDriver().findElement(AppiumBy.androidUIAutomator(element)).getAttribute(attributeName);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO","Unable to get attribute from element: " + element + " in the page, with the Exception: "+e );			
		}
		return attrivalue;
	}

	/**
	 * Returns the current screen as a Base64 string; unlike the other helpers it lets failures
	 * propagate, including a NullPointerException when no driver is bound to this thread.
	 */
	public String getScreenShotBase64() throws Exception {
		return getDriver().getScreenshotAs(OutputType.BASE64);
	}

	/**
	 * Copies a screenshot into test-output/FailedScreenShots under the working directory and
	 * returns true, or returns false with a log entry if capture or copy fails. The file name is
	 * Screenshots, the test case name and a timestamp in the pattern yyyy_MM_dd__HH_mm_ss run
	 * together, then .png, so two calls for the same test within one second target the same file
	 * name.
	 */
	public boolean getScreenShotPath(String testCaseName) {
		try {
			TakesScreenshot ts=getDriver();
			File sourceFile=ts.getScreenshotAs(OutputType.FILE);
			DateFormat dateFormat= new SimpleDateFormat("yyyy_MM_dd__HH_mm_ss");
			Date date=new Date();
			String destFile=System.getProperty("user.dir")+ "/test-output/FailedScreenShots/Screenshots" + testCaseName + dateFormat.format(date) + ".png";
			FileUtils.copyFile(sourceFile,new File(destFile));
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO","Unable to take ScreenShot,with the Exception: " +e);
			return false;
		}
	}

	/**
	 * Uses an if chain over the same strategies and returns the element's text. It returns null
	 * when the lookup fails, and also when elementtype is null, in which case no branch runs and
	 * nothing is logged.
	 */
	public String getTextFromElement(String element, AppiumElementType elementtype) {
		String temp = null;
		try {
			if (elementtype == AppiumElementType.Id) {
				temp=getDriver().findElement(AppiumBy.id(element)).getText();
			} else if (elementtype== AppiumElementType.Xpath) {
				temp=getDriver().findElement(AppiumBy.xpath(element)).getText();
			} else if (elementtype== AppiumElementType.ClassName) {
				temp=getDriver().findElement(AppiumBy.className(element)).getText();
	        } else if (elementtype== AppiumElementType.AccessibilityId) {
	        	temp=getDriver().findElement(AppiumBy.accessibilityId(element)).getText();
	        } else if (elementtype== AppiumElementType.Text) {
	        	temp=getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().text(\""+element+"\")")).getText();
	        } else if (elementtype== AppiumElementType.ResourceId) {
	        	temp=getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().resourceId(\""+element+"\")")).getText();
	        } else if (elementtype== AppiumElementType.AndroidUiAutomator) {
	        	temp=getDriver().findElement(AppiumBy.androidUIAutomator(element)).getText();
	        }
		} catch (Exception e) {
			log.logging("INFO","Unable to get text from element: " + element + ", with the Exception: "+e );
			e.printStackTrace();
		}
		return temp;
	}
	
	/**
	 * Reads the text with the same strategies, retrying only after a
	 * StaleElementReferenceException, at most three times; after three stale failures it returns
	 * null. Other exceptions, such as a missing element, propagate to the caller.
	 */
	public String getTextFromElementWithStaleException(String element, AppiumElementType elementtype) {
		int maxRetries = 3;
	    int retries = 0;
	    String temp = null;
	    
	    while (retries < maxRetries) {
			try {
				if (elementtype == AppiumElementType.Id) {
					temp=getDriver().findElement(AppiumBy.id(element)).getText();
					// Each branch breaks out of the while loop once the text is read, which ends
					// the retries.
					break;
				} else if (elementtype== AppiumElementType.Xpath) {
					temp=getDriver().findElement(AppiumBy.xpath(element)).getText();
					break;
				} else if (elementtype== AppiumElementType.ClassName) {
					temp=getDriver().findElement(AppiumBy.className(element)).getText();
					break;
				} else if (elementtype== AppiumElementType.AccessibilityId) {
					temp=getDriver().findElement(AppiumBy.accessibilityId(element)).getText();
					break;
				} else if (elementtype== AppiumElementType.Text) {
					temp=getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().text(\""+element+"\")")).getText();
					break;
				} else if (elementtype== AppiumElementType.ResourceId) {
					temp=getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().resourceId(\""+element+"\")")).getText();
					break;
				} else if (elementtype== AppiumElementType.AndroidUiAutomator) {
					temp=getDriver().findElement(AppiumBy.androidUIAutomator(element)).getText();
					break;
				}
			} catch (StaleElementReferenceException e) {
	            retries++;
	            System.out.println("Click retry " + retries);
	        }
	    }
		return temp;
	}

	/**
	 * Returns isDisplayed for the found element; a lookup that finds nothing logs and returns
	 * false, so false covers both an absent element and a hidden one.
	 */
	public boolean isElementDisplayed(String element, AppiumElementType elementType) {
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
				flag = getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().text(\""+element+"\")")).isDisplayed();
				break;
			case AccessibilityId:
				flag = getDriver().findElement(AppiumBy.accessibilityId(element)).isDisplayed();
				break;
			case ResourceId:
				flag = getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().resourceId(\""+element+"\")")).isDisplayed();
				break;
			case AndroidUiAutomator:
				flag = getDriver().findElement(AppiumBy.androidUIAutomator(element)).isDisplayed();
				break;
			}
		} catch (Exception e) {
			log.logging("INFO","Element: " + element + " Not Displayed in the page, with the Exception: "+e);
			flag = false;
		}
		return flag;
	}

	/**
	 * Same pattern as isElementDisplayed but reports isEnabled; it also returns false when the
	 * lookup fails.
	 */
	public boolean isElementEnabled(String element, AppiumElementType elementtype) {
		try {
			switch (elementtype) {
			case Id:
				flag=getDriver().findElement(AppiumBy.id(element)).isEnabled();
				break;
			case ClassName:
				flag=getDriver().findElement(AppiumBy.className(element)).isEnabled();
				break;
			case Xpath:
				flag=getDriver().findElement(AppiumBy.xpath(element)).isEnabled();
				break;
			case Text:
				flag=getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().text(\""+element+"\")")).isEnabled();
				break;
			case AccessibilityId:
				flag=getDriver().findElement(AppiumBy.accessibilityId(element)).isEnabled();
				break;
			case ResourceId:
				flag=getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().resourceId(\""+element+"\")")).isEnabled();
				break;
			case AndroidUiAutomator:
				flag=getDriver().findElement(AppiumBy.androidUIAutomator(element)).isEnabled();
				break;
			}

		} catch (Exception e) {
			log.logging("INFO","Element is not Enabled in the page " +element + " Exception "+e);
			flag=false;
		}
		return flag;
	}

	/**
	 * Reports isSelected for the found element; it also returns false when the lookup fails, so
	 * false does not prove the element exists.
	 */
	public boolean IsElementSelected(String element, AppiumElementType elementtype) {
		try {
			switch (elementtype) {
			case Id:
				flag=getDriver().findElement(AppiumBy.id(element)).isSelected();
				break;
			case ClassName:
				flag=getDriver().findElement(AppiumBy.className(element)).isSelected();
				break;
			case Xpath:
				flag=getDriver().findElement(AppiumBy.xpath(element)).isSelected();
				break;
			case Text:
				flag=getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().text(\""+element+"\")")).isSelected();
				break;
			case AccessibilityId:
				flag=getDriver().findElement(AppiumBy.accessibilityId(element)).isSelected();
				break;
			case ResourceId:
				flag=getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().resourceId(\""+element+"\")")).isSelected();
				break;
			case AndroidUiAutomator:
				flag=getDriver().findElement(AppiumBy.androidUIAutomator(element)).isSelected();
				break;
			}

		} catch (Exception e) {
			log.logging("INFO","Element is not Selected in the page " +element + " Exception "+e);
			flag=false;
		}
		return flag;
	}

	/**
	 * Sends the driver's back navigation; returns true if the call returned and false with a log
	 * entry if it threw.
	 */
	public boolean navigateToBack() {
		try {
			getDriver().navigate().back();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO","Unable to go back from the Page, Exception: " +e);
			return false;
		}
	}

	/**
	 * Each key helper below sends one Android key event with pressKey to whatever currently holds
	 * focus and returns true, or logs and returns false if the call throws. Here the key is DEL,
	 * which deletes the character before the cursor.
	 */
	public boolean pressBackSpace() {
		try {
			getDriver().pressKey(new KeyEvent(AndroidKey.DEL));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO","Unable to press BackSpace Key, Exception: " + e);
			return false;
		}
	}

	/**
	 * Sends the directional-pad down key, whose effect depends on the focused view.
	 */
	public boolean pressDownArrowKey() {
		try {
			getDriver().pressKey(new KeyEvent(AndroidKey.DPAD_DOWN));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO","Unable to press Down Arrow Key, Exception: " + e);
			return false;
		}
	}

	public boolean pressEndKey() {
		try {
			// Sends MOVE_END, the End key that moves the cursor to the end of the line.
			getDriver().pressKey(new KeyEvent(AndroidKey.MOVE_END));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
            log.logging("INFO","Unable to press End Key, Exception: " + e);
            return false;
		}
	}

	/**
	 * Sends ENTER to the focused view.
	 */
	public boolean pressEnterKey() {
		try {
			getDriver().pressKey(new KeyEvent(AndroidKey.ENTER));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
            log.logging("INFO","Unable to press Enter Key, Exception: " + e);
            return false;
		}
	}

	/**
	 * Sends ESCAPE to the focused view.
	 */
	public boolean pressEscapeKey() {
		try {
			getDriver().pressKey(new KeyEvent(AndroidKey.ESCAPE));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
            log.logging("INFO","Unable to press Escape Key, Exception: " + e);
            return false;
		}
	}

	public boolean pressLeftArrowKey() {
		try {
			getDriver().pressKey(new KeyEvent(AndroidKey.DPAD_LEFT));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO","Unable to press Left Arrow Key, Exception: " + e);
			return false;
		}
	}

	public boolean pressRightArrowKey() {
		try {
			getDriver().pressKey(new KeyEvent(AndroidKey.DPAD_RIGHT));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
            log.logging("INFO","Unable to press Right Arrow Key, Exception: " + e);
            return false;
		}
	}

	/**
	 * Sends a single SPACE key event, which types one space into a focused text field.
	 */
	public boolean pressSpaceKey() {
		try {
			getDriver().pressKey(new KeyEvent(AndroidKey.SPACE));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO","Unable to press Space Key, Exception: " + e);
            return false;
		}
	}

	public boolean pressTabKey() {
		try {
			getDriver().pressKey(new KeyEvent(AndroidKey.TAB));
			return true;
        } catch (Exception e) {
            e.printStackTrace();
            log.logging("INFO","Unable to press Tab Key, Exception: " + e);
            return false;
        }
	}

	public boolean pressUpArrowKey() {
		try {
			getDriver().pressKey(new KeyEvent(AndroidKey.DPAD_UP));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
            log.logging("INFO","Unable to press Up Arrow Key, Exception: " + e);
            return false;
		}
	}
	
	/**
	 * Types value into the found element with sendKeys; returns false with a log entry and a stack
	 * trace if the lookup or the typing fails.
	 */
	public boolean sendTextToAnElement(String element, String value, AppiumElementType elementType) {
		try {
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
				getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().text(\""+element+"\")")).sendKeys(value);
				break;
			case AccessibilityId:
				getDriver().findElement(AppiumBy.accessibilityId(element)).sendKeys(value);
				break;
			case ResourceId:
				getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().resourceId(\""+element+"\")")).sendKeys(value);
				break;
			case AndroidUiAutomator:
				getDriver().findElement(AppiumBy.androidUIAutomator(element)).sendKeys(value);
				break;
			}
			return true;
		} catch (Exception e) {
			log.logging("INFO","Unable to send text to an element: " +element + ", with the Exception: "+e);
			e.printStackTrace();
			return false;
		}


	}
	
	/**
	 * Ends the session of the driver bound to the calling thread; without a prior Setup on this
	 * thread getDriver returns null and this throws a NullPointerException.
	 */
	public void tearDown()
	{
		getDriver().quit();
	}
	
	/**
	 * Blocks the calling thread for the given number of minutes, converted with TimeUnit, so 2
	 * becomes 120000 ms; the log entry is written only after the sleep ends. An interrupt during
	 * the sleep is caught and returns false. Zero returns at once, and a negative value makes
	 * Thread.sleep throw IllegalArgumentException, which is also caught and returns false.
	 */
	public boolean threadWaitInMinutes(int time) {
		try {
			long millis = TimeUnit.MINUTES.toMillis(time);
			Thread.sleep(millis);
			log.logging("INFO","Thread wait for Driver : " + time + " minutes");			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO","Failed to Thread wait for Driver , with Exception : " + e);			
			return false;
		}
	}
	
	public boolean waitForClickElement(String element, AppiumElementType elementType) {
		// Polls for up to 30 seconds until the element is visible and enabled, then returns
		// isDisplayed of the element the condition hands back. A timeout throws TimeoutException,
		// which is caught, logged and turned into false.
		wait= new WebDriverWait(getDriver(),Duration.ofSeconds(30));
		try {
			switch (elementType) {
			case Id:
				flag = wait.until(ExpectedConditions.elementToBeClickable(AppiumBy.id(element))).isDisplayed();
				break;
			case ClassName:
				flag = wait.until(ExpectedConditions.elementToBeClickable(AppiumBy.className(element))).isDisplayed();
				break;
			case Xpath:
				flag = wait.until(ExpectedConditions.elementToBeClickable(AppiumBy.xpath(element))).isDisplayed();
				break;
			case Text:
				flag = wait.until(ExpectedConditions.elementToBeClickable(AppiumBy.androidUIAutomator("new UiSelector().text(\""+element+"\")"))).isDisplayed();
				break;
			case AccessibilityId:
				flag = wait.until(ExpectedConditions.elementToBeClickable(AppiumBy.accessibilityId(element))).isDisplayed();
				break;
			case ResourceId:
				flag = wait.until(ExpectedConditions.elementToBeClickable(AppiumBy.androidUIAutomator("new UiSelector().resourceId(\""+element+"\")"))).isDisplayed();
				break;
			case AndroidUiAutomator:
				flag = wait.until(ExpectedConditions.elementToBeClickable(AppiumBy.androidUIAutomator(element))).isDisplayed();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO","Element is not found in the page " +element + " Exception "+e);
			flag=false;
		}
		return flag;
	}
	
	/**
	 * Waits up to 30 seconds for the element to be present and visible. Returns true once it is,
	 * or false with a log entry and stack trace when the wait times out or the lookup fails.
	 */
	public boolean waitForElement(String element, AppiumElementType elementType) {
		  wait = new WebDriverWait(getDriver(), Duration.ofSeconds(30));
		    try {
		        switch (elementType) {
		            case Id:
		            	flag = wait.until(ExpectedConditions.visibilityOfElementLocated(AppiumBy.id(element))).isDisplayed();
		                break;
		            case ClassName:
		                flag =wait.until(ExpectedConditions.visibilityOfElementLocated(AppiumBy.className(element))).isDisplayed();
		                break;
		            case Xpath:
		                flag =wait.until(ExpectedConditions.visibilityOfElementLocated(AppiumBy.xpath(element))).isDisplayed();
		                break;
		            case Text:
		                flag =wait.until(ExpectedConditions.visibilityOfElementLocated(AppiumBy.androidUIAutomator("new UiSelector().text(\""+element+"\")"))).isDisplayed();
		                break;
		            case AccessibilityId:
		                flag =wait.until(ExpectedConditions.visibilityOfElementLocated(AppiumBy.accessibilityId(element))).isDisplayed();
		                break;
		            case ResourceId:
		            	flag =wait.until(ExpectedConditions.visibilityOfElementLocated(AppiumBy.androidUIAutomator("new UiSelector().resourceId(\""+element+"\")"))).isDisplayed();
		                break;
		            case AndroidUiAutomator:
		            	flag =wait.until(ExpectedConditions.visibilityOfElementLocated(AppiumBy.androidUIAutomator(element))).isDisplayed();
		                break;
		        }
		    } catch (Exception e) {
		    	log.logging("INFO","Unable to locate the element: " +element + ", with the Exception: "+e);
		        e.printStackTrace();
		        flag = false;
		    }
		    return flag;
	}
	
	/**
	 * Both locator strings use the same strategy. The finger presses at the drag element's
	 * location, slides to the drop element's location over 700 ms and lifts; both points are the
	 * upper-left corners from getLocation. Returns false with a log entry if either lookup or the
	 * gesture fails.
	 */
	public boolean dragAndDropWithElements(String dragelement, String dropelement, AppiumElementType elementtype) {
		Point Dragelement = null;
		Point Dropelement = null;
		try {
			switch (elementtype) {
			case Id:
				Dragelement=getDriver().findElement(AppiumBy.id(dragelement)).getLocation();
				Dropelement=getDriver().findElement(AppiumBy.id(dropelement)).getLocation();
				break;
			case ClassName:
				Dragelement=getDriver().findElement(AppiumBy.className(dragelement)).getLocation();
				Dropelement=getDriver().findElement(AppiumBy.className(dropelement)).getLocation();
				break;
			case Xpath:
				Dragelement=getDriver().findElement(AppiumBy.xpath(dragelement)).getLocation();
				Dropelement=getDriver().findElement(AppiumBy.xpath(dropelement)).getLocation();
				break;
			case Text:
				Dragelement=getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().text(\""+dragelement+"\")")).getLocation();
				Dropelement=getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().text(\""+dropelement+"\")")).getLocation();
				break;
			case AccessibilityId:
				Dragelement=getDriver().findElement(AppiumBy.accessibilityId(dragelement)).getLocation();
				Dropelement=getDriver().findElement(AppiumBy.accessibilityId(dropelement)).getLocation();
				break;
			case ResourceId:
				Dragelement=getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().resourceId(\""+dragelement+"\")")).getLocation();
				Dropelement=getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().resourceId(\""+dropelement+"\")")).getLocation();
				break;
			case AndroidUiAutomator:
				Dragelement=getDriver().findElement(AppiumBy.androidUIAutomator(dragelement)).getLocation();
				Dropelement=getDriver().findElement(AppiumBy.androidUIAutomator(dropelement)).getLocation();
				break;
			}
			
			PointerInput finger = new PointerInput(PointerInput.Kind.TOUCH, "finger");
			Sequence sequence = new Sequence(finger, 1);
			sequence.addAction(finger.createPointerMove(Duration.ofMillis(0), PointerInput.Origin.viewport(),Dragelement.x, Dragelement.y));
			sequence.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
			// Spreading the move over 700 ms makes the touch travel across the points in between
			// rather than jumping straight to the target.
			sequence.addAction(finger.createPointerMove(Duration.ofMillis(700), PointerInput.Origin.viewport(),Dropelement.x, Dropelement.y));
			sequence.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));
			getDriver().perform(Arrays.asList(sequence));
			return true;
			
		}catch(Exception e)
		{
			e.printStackTrace();
			log.logging("INFO","Unable to Drap and Drop with elements in the page, with the Exception: "+e);
			return false;
		}
		
	}

	/**
	 * Same check as isElementDisplayed but silent: failures return false without a log entry or a
	 * stack trace.
	 */
	public boolean verifiedElementDisplayed(String element, AppiumElementType elementType) {
		try {
			switch (elementType) {
			case Id:
				flag= getDriver().findElement(AppiumBy.id(element)).isDisplayed();
				break;
			case ClassName:
				flag= getDriver().findElement(AppiumBy.className(element)).isDisplayed();
				break;
			case Xpath:
				flag= getDriver().findElement(AppiumBy.xpath(element)).isDisplayed();
				break;
			case Text:
				flag= getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().text(\""+element+"\")")).isDisplayed();
				break;
			case AccessibilityId:
				flag= getDriver().findElement(AppiumBy.accessibilityId(element)).isDisplayed();
				break;
			case ResourceId:
				flag= getDriver().findElement(AppiumBy.androidUIAutomator("new UiSelector().resourceId(\""+element+"\")")).isDisplayed();
				break;
			case AndroidUiAutomator:
				flag= getDriver().findElement(AppiumBy.androidUIAutomator(element)).isDisplayed();
				break;
			}
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}
	


	/**
	 * Performs swipe with LEFT and reports failure through TestNG's Reporter instead of throwing;
	 * any exception from the swipe is caught here despite the throws clause.
	 */
	public void scrollLeftWithValue() throws InterruptedException, IOException 
	{
		try 
		{
			swipe("LEFT");
		}
		catch (Exception e) 
		{
			Reporter.log("Unable to scroll down by value");
		}
	}
	
	/**
	 * Builds one touch drag from the window size. UP and DOWN run along the vertical centre line
	 * between 30 and 70 percent of the height, and LEFT and RIGHT along the horizontal centre line
	 * between 5 and 90 percent of the width, each over 700 ms. For a 1000 by 2000 window, UP
	 * presses at (500, 600) and lifts at (500, 1400), while LEFT presses at (50, 1000) and lifts
	 * at (900, 1000). Any other direction string performs nothing, and a null one throws a
	 * NullPointerException from the switch.
	 */
	public void swipe(String direction)
	{
		// Read on each call, so the coordinates follow the current window size, for example after
		// a rotation.
		Dimension size = getDriver().manage().window().getSize();
		 int startY = 0 ;
		 int startX = 0 ;
		 int endY = 0 ;
		 int endX = 0;
		PointerInput finger = new PointerInput(PointerInput.Kind.TOUCH, "finger");
		Sequence dragNDrop = new Sequence(finger, 1);
		  switch (direction) {
		
		    case "UP":
		       endY = (int) (size.height * 0.70);
		       startY = (int) (size.height * 0.30);
		       startX = size.width / 2;
		      dragNDrop.addAction(finger.createPointerMove(Duration.ofMillis(0), PointerInput.Origin.viewport(), startX, startY));
		      dragNDrop.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
		      dragNDrop.addAction(finger.createPointerMove(Duration.ofMillis(700), PointerInput.Origin.viewport(), startX, endY));
		      dragNDrop.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));
		    	getDriver().perform(Arrays.asList(dragNDrop));
		      break;
		    case "DOWN":
		       startY = (int) (size.height * 0.70);
		       endY = (int) (size.height * 0.30);
		       startX = size.width / 2;
		      dragNDrop.addAction(finger.createPointerMove(Duration.ofMillis(0), PointerInput.Origin.viewport(), startX, startY));
		      dragNDrop.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
		      dragNDrop.addAction(finger.createPointerMove(Duration.ofMillis(700), PointerInput.Origin.viewport(), startX, endY));
		      dragNDrop.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));
		    	getDriver().perform(Arrays.asList(dragNDrop));
		      break;
		    case "LEFT":
		       // For LEFT and RIGHT, startY is also the end height, so the drag stays on one
		       // horizontal line and endY is left at zero.
		       startY = size.height/2;
		       startX = (int) (size.width * 0.05);
		       endX = (int) (size.width * 0.90);
			      dragNDrop.addAction(finger.createPointerMove(Duration.ofMillis(0), PointerInput.Origin.viewport(), startX, startY));
			      dragNDrop.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
			      dragNDrop.addAction(finger.createPointerMove(Duration.ofMillis(700), PointerInput.Origin.viewport(), endX, startY));
			      dragNDrop.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));
			    getDriver().perform(Arrays.asList(dragNDrop));
		      break;
		    case "RIGHT":
		       startY = size.height/2;
		       startX = (int) (size.width * 0.90);
		       endX = (int) (size.width * 0.05);
		      dragNDrop.addAction(finger.createPointerMove(Duration.ofMillis(0), PointerInput.Origin.viewport(), startX, startY));
		      dragNDrop.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
		      dragNDrop.addAction(finger.createPointerMove(Duration.ofMillis(700), PointerInput.Origin.viewport(), endX, startY));
		      dragNDrop.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));
		    	getDriver().perform(Arrays.asList(dragNDrop));
		      break;
		    }
	}
	
	/**
	 * Empty implementation of Runnable; handing this object to a Thread runs no work.
	 */
	@Override
	public void run() {
	}
	
	/**
	 * Same wait as waitForElement but silent: a timeout or a failed lookup returns false without a
	 * log entry or a stack trace.
	 */
	public boolean waitForElementWithoutException(String element, AppiumElementType elementType) {
		  wait = new WebDriverWait(getDriver(), Duration.ofSeconds(30));
		    try {
		        switch (elementType) {
		            case Id:
		            	flag = wait.until(ExpectedConditions.visibilityOfElementLocated(AppiumBy.id(element))).isDisplayed();
		                break;
		            case ClassName:
		                flag =wait.until(ExpectedConditions.visibilityOfElementLocated(AppiumBy.className(element))).isDisplayed();
		                break;
		            case Xpath:
		                flag =wait.until(ExpectedConditions.visibilityOfElementLocated(AppiumBy.xpath(element))).isDisplayed();
		                break;
		            case Text:
		                flag =wait.until(ExpectedConditions.visibilityOfElementLocated(AppiumBy.androidUIAutomator("new UiSelector().text(\""+element+"\")"))).isDisplayed();
		                break;
		            case AccessibilityId:
		                flag =wait.until(ExpectedConditions.visibilityOfElementLocated(AppiumBy.accessibilityId(element))).isDisplayed();
		                break;
		            case ResourceId:
		            	flag =wait.until(ExpectedConditions.visibilityOfElementLocated(AppiumBy.androidUIAutomator("new UiSelector().resourceId(\""+element+"\")"))).isDisplayed();
		                break;
		            case AndroidUiAutomator:
		            	flag =wait.until(ExpectedConditions.visibilityOfElementLocated(AppiumBy.androidUIAutomator(element))).isDisplayed();
		                break;
		        }
		    } catch (Exception e) {
		        flag = false;
		    }
		    return flag;
	}
	
	

}
