package utils;

import static org.openqa.selenium.support.locators.RelativeLocator.with;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.firefox.FirefoxOptions;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

public class WebDriverBase implements Runnable {
	/**
	 * Each thread keeps its own driver, so parallel tests do not share a browser. getDriver() only
	 * sees a driver that Setup stored on the same thread.
	 */
	protected static ThreadLocal<WebDriver> threadLocalDriver = new ThreadLocal<WebDriver>();
	public static ReportLoger log = new ReportLoger();
	protected WebDriverWait wait;
	/**
	 * This is evaluated once, when the object is built, against whatever driver the constructing
	 * thread holds at that moment. A driver stored later by Setup is reached through getDriver(),
	 * not through this field.
	 */
	public JavascriptExecutor js = (JavascriptExecutor) getDriver();
	/**
	 * This single field is shared by the display, enabled, selected and wait checks. Each check
	 * overwrites it before returning it.
	 */
	boolean flag;
	
	private static Properties properties = new Properties();
	static {
		try (FileReader reader = new FileReader(System.getProperty("user.dir") + File.separator + "config.properties")) {
			properties.load(reader);
		} catch (IOException e) {
			System.out.println(e);
		}
		// Both files are read from the working directory into one Properties object, each on its
		// own, so a missing one does not keep the other out. A key present in both files takes
		// its value from api.properties, because it is loaded second.
		try (FileReader reader = new FileReader(System.getProperty("user.dir") + File.separator + "api.properties")) {
			properties.load(reader);

		} catch (IOException e) {
			System.out.println(e);
		}
	}

	public static enum ElementType {
		Id, CssSelector, ClassName, Name, LinkText, Xpath, Text, PartialLinkText
	}

	public void Setup(String platform) throws FileNotFoundException, IOException, Exception {

			// The browser is started first and only then stored for this thread. Every helper
			// below reads the driver back through getDriver().
			WebDriver localDriver = browserOpen(platform);
			threadLocalDriver.set(localDriver);
			// This gives the newly launched browser 2 seconds before the first command is sent.
			Thread.sleep(2000);
	}

	public WebDriver getDriver() {
		return threadLocalDriver.get();
	}

	/**
	 * This returns null when the key is absent from both property files.
	 */
	public String getDataFromProperties(String name) {
		return properties.getProperty(name);

	}

	/**
	 * @name browserOpen
	 * @Description Launches Chrome/Firefox by checking argument if it's
	 *              headless/headful
	 * @return WebDriver instance
	 */
	public WebDriver browserOpen(String platform) {
		WebDriver driver = null; 
		// Browser and mode are chosen by substring match, so a value such as
		// "firefox-headless" selects headless Firefox. Only the capitalisations listed here
		// are recognised.
		if (platform.contains("Firefox") || platform.contains("firefox")) {
			FirefoxOptions options = new FirefoxOptions();
			options.addArguments("--applicationCacheEnabled");
			if (platform.contains("headless") || platform.contains("Headless")) {
				options.addArguments("--headless");
			} else {
				System.out.println("Launching FireFox in headful Mode");
			}
			// The value 2 makes Firefox save downloads to browser.download.dir instead of the
			// default downloads folder.
			options.addPreference("browser.download.folderList", 2); 
			// PDF responses are saved directly, with no dialog asking what to do.
			options.addPreference("browser.helperApps.neverAsk.saveToDisk",
					"application/pdf");
			// Downloads from both browsers go to the Resources folder in the working
			// directory.
			options.addPreference("browser.download.dir",
					System.getProperty("user.dir") + File.separator + "Resources");

			driver = new FirefoxDriver(options);
			driver.manage().window().maximize();

		} else if (platform.contains("chrome") || platform.contains("CHROME")) {
			ChromeOptions options = new ChromeOptions();
			// Without braces, only the println belongs to the else. The preference setup and
			// the driver launch below run for both headless and headful Chrome.
			if (platform.contains("headless") || platform.contains("Headless"))
				options.addArguments("--headless");
			else
				System.out.println("Launching Chrome in headful Mode");
				Map<String, Object> prefs = new HashMap<String, Object>();
				// A value of 0 uses the default popup setting. Download prompts are switched
				// off so files are saved without a dialog.
				prefs.put("profile.default_content_settings.popups", 0);
				prefs.put("download.prompt_for_download", "false");
				prefs.put("download.default_directory",
						System.getProperty("user.dir") + File.separator + "Resources");
				// The preferences reach Chrome only through the "prefs" experimental option.
				options.setExperimentalOption("prefs", prefs);
				options.addArguments("--no-applicationCacheEnabled");
				driver = new ChromeDriver(options);
				driver.manage().window().maximize();
		} else {
			throw new IllegalArgumentException("Unknown browser: " + platform + ", expected chrome or firefox");
		}
		// The 30-second limit applies to every later page load on this driver. A page that takes
		// longer makes the navigation throw.
		driver.manage().timeouts().pageLoadTimeout(Duration.ofSeconds(30));
		return driver;
	}

	/**
	 * @name clearTextField
	 * @Description clears particular textboxes by clear
	 * @param element
	 * @param elementType(xpath,css,name,id)
	 * @return status of clear
	 */
	public boolean clearTextField(String element, ElementType elementType) {
		try {
			switch (elementType) {
			case Id:
				getDriver().findElement(By.id(element)).clear();
				break;
			case CssSelector:
				getDriver().findElement(By.cssSelector(element)).clear();
				break;
			case ClassName:
				getDriver().findElement(By.className(element)).clear();
				break;
			case Name:
				getDriver().findElement(By.name(element)).clear();
				break;
			case LinkText:
				getDriver().findElement(By.linkText(element)).clear();
				break;
			case Xpath:
				getDriver().findElement(By.xpath(element)).clear();
				break;
			case Text:
				getDriver().findElement(By.xpath("//*[text()='" + element + "']")).clear();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to clear text in the element: " + element + " Exception " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name clickAnElement
	 * @Description Click an element using Id, link, name class etc.
	 * @param element
	 * @param elementType
	 * @return status of click
	 */
	public boolean clickAnElement(String element, ElementType elementType) {
		try {
			switch (elementType) {
			case Id:
				getDriver().findElement(By.id(element)).click();
				break;
			case CssSelector:
				getDriver().findElement(By.cssSelector(element)).click();
				break;
			case ClassName:
				getDriver().findElement(By.className(element)).click();
				break;
			case Name:
				getDriver().findElement(By.name(element)).click();
				break;
			case LinkText:
				getDriver().findElement(By.linkText(element)).click();
				break;
			case Xpath:
				getDriver().findElement(By.xpath(element)).click();
				break;
			case Text:
				// An element found by text is clicked through JavaScript rather than a native
				// click, so the click is dispatched even if another element overlaps it.
				WebElement element1 = getDriver().findElement(By.xpath("//*[text()='" + element + "']"));
				JavascriptExecutor executor = (JavascriptExecutor) getDriver();
				executor.executeScript("arguments[0].click();", element1);
				break;

			default:
				break;
			}
		} catch (Exception e) {
			log.logging("INFO", "Unable to click the element: " + element + ", with the Exception: " + e);
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * @name dragAndDropWithElements
	 * @Description Drag And Drop with elements using Id, link, name class etc.
	 * @param dragelement
	 * @param dropelement
	 * @param elementtype
	 * @return status of Drag and Drop
	 */
	public boolean dragAndDropWithElements(String dragelement, String dropelement, ElementType elementtype) {
		try {
			switch (elementtype) {
			case Id:
				WebElement Dragelement = getDriver().findElement(By.id(dragelement));
				WebElement Dropelement = getDriver().findElement(By.id(dropelement));
				Actions action = new Actions(getDriver());
				action.dragAndDrop(Dragelement, Dropelement).build().perform();
				break;
			case CssSelector:
				Dragelement = getDriver().findElement(By.cssSelector(dragelement));
				Dropelement = getDriver().findElement(By.cssSelector(dropelement));
				action = new Actions(getDriver());
				// For the CSS and XPath cases, there is a 1 s pause between locating the elements
				// and performing the drag.
				Thread.sleep(1000);
				action.dragAndDrop(Dragelement, Dropelement).perform();
				break;
			case ClassName:
				Dragelement = getDriver().findElement(By.className(dragelement));
				Dropelement = getDriver().findElement(By.className(dropelement));
				action = new Actions(getDriver());
				action.dragAndDrop(Dragelement, Dropelement).build().perform();
				break;
			case Name:
				Dragelement = getDriver().findElement(By.name(dragelement));
				Dropelement = getDriver().findElement(By.name(dropelement));
				action = new Actions(getDriver());
				action.dragAndDrop(Dragelement, Dropelement).build().perform();
				break;
			case LinkText:
				Dragelement = getDriver().findElement(By.linkText(dragelement));
				Dropelement = getDriver().findElement(By.linkText(dropelement));
				action = new Actions(getDriver());
				action.dragAndDrop(Dragelement, Dropelement).build().perform();
				break;
			case Xpath:
				Dragelement = getDriver().findElement(By.xpath(dragelement));
				Dropelement = getDriver().findElement(By.xpath(dropelement));
				action = new Actions(getDriver());
				Thread.sleep(1000);
				action.dragAndDrop(Dragelement, Dropelement).perform();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to Drap and Drop with elements in the page, with the Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name dragAndDropWithOffsets
	 * @Description Drag And Drop with offset using Id, link, name class etc.
	 * @param element
	 * @return status of Drag and drop
	 */
	public boolean dragAndDropWithOffsets(String element, int xoffset, int yoffset,ElementType elementtype) {
		try {
			switch (elementtype) {
			case Id:
				WebElement drag = getDriver().findElement(By.id(element));
				Actions act = new Actions(getDriver());
				// In Selenium 4, the x and y offsets are measured from the element's centre. The
				// element is held, moved by that amount relative to its own centre, and released,
				// all as one action.
				act.clickAndHold(drag).moveToElement(drag, xoffset, yoffset).release().build().perform();
				break;
			case CssSelector:
				drag = getDriver().findElement(By.cssSelector(element));
				act = new Actions(getDriver());
				act.clickAndHold(drag).moveToElement(drag, xoffset, yoffset).release().build().perform();
				break;
			case ClassName:
				drag = getDriver().findElement(By.className(element));
				act = new Actions(getDriver());
				act.clickAndHold(drag).moveToElement(drag, xoffset, yoffset).release().build().perform();
				break;
			case Name:
				drag = getDriver().findElement(By.name(element));
				act = new Actions(getDriver());
				act.clickAndHold(drag).moveToElement(drag, xoffset, yoffset).release().build().perform();
				break;
			case LinkText:
				drag = getDriver().findElement(By.linkText(element));
				act = new Actions(getDriver());
				act.clickAndHold(drag).moveToElement(drag, xoffset, yoffset).release().build().perform();
				break;
			case Xpath:
				drag = getDriver().findElement(By.xpath(element));
				act = new Actions(getDriver());
				act.clickAndHold(drag).moveToElement(drag, xoffset, yoffset).release().build().perform();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to Drap and Drop with offsets in the page, with the Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name doubleClickAnElement
	 * @Description double Click an element using Id, link, name class etc.
	 * @param element
	 * @param elementType
	 * @return status of double click
	 */
	public boolean doubleClickAnElement(String element, ElementType elementType) {
		// One Actions builder is created up front and used for whichever case matches.
		Actions action = new Actions(getDriver());
		try {
			switch (elementType) {
			case Id:
				WebElement webElement = getDriver().findElement(By.id(element));
				action.doubleClick(webElement).perform();
				break;

			case CssSelector:
				webElement = getDriver().findElement(By.cssSelector(element));
				action.doubleClick(webElement).perform();
				break;

			case ClassName:
				webElement = getDriver().findElement(By.className(element));
				action.doubleClick(webElement).perform();
				break;

			case Name:
				webElement = getDriver().findElement(By.name(element));
				action.doubleClick(webElement).perform();
				break;

			case LinkText:
				webElement = getDriver().findElement(By.linkText(element));
				action.doubleClick(webElement).perform();
				break;

			case Xpath:
				webElement = getDriver().findElement(By.xpath(element));
				action.doubleClick(webElement).perform();
				break;

			case Text:
				webElement = getDriver().findElement(By.xpath("//*[text()='" + element + "']"));
				action.doubleClick(webElement).perform();
				break;

			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to double click in the element: " + element + " Exception " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name enterURL
	 * @Description Enter URL to browser
	 * @param url
	 */
	public void enterURL(String url) {
		getDriver().get(url);
	}

	/**
	 * @name getAttributeFromElement
	 * @Description get attribute value from an element
	 * @param element
	 * @param elementType
	 * @param attributeName
	 * @return attribute value
	 */
	public String getAttributeFromElement(String element, ElementType elementType, String attributeName) {

		// The value stays null when the lookup fails, when the attribute is missing, or when the
		// type has no case, such as Text.
		String attrivalue = null;
		try {
			switch (elementType) {
			case Id:
				attrivalue = getDriver().findElement(By.id(element)).getAttribute(attributeName);
				break;
			case CssSelector:
				attrivalue = getDriver().findElement(By.cssSelector(element)).getAttribute(attributeName);
				break;

			case ClassName:
				attrivalue = getDriver().findElement(By.className(element)).getAttribute(attributeName);
				break;

			case Name:
				attrivalue = getDriver().findElement(By.name(element)).getAttribute(attributeName);
				break;

			case LinkText:
				attrivalue = getDriver().findElement(By.linkText(element)).getAttribute(attributeName);
				break;

			case Xpath:
				attrivalue = getDriver().findElement(By.xpath(element)).getAttribute(attributeName);
				break;

			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to get attribute from element: " + element
					+ " in the page, with the Exception: " + e);
		}
		return attrivalue;
	}


	/**
	 * @name getScreenShotBase64
	 * @Description Take a ScreenShot as a Base64 string
	 * @return source
	 */
	public String getScreenShotBase64() {
		return ((TakesScreenshot) getDriver()).getScreenshotAs(OutputType.BASE64);
	}

	/**
	 * @name getScreenShotPath
	 * @Description Take a ScreenShot and save it under test-output/FailedScreenShots
	 * @param String testCaseName
	 */
	public boolean getScreenShotPath(String testCaseName) {
		try {
			TakesScreenshot ts = (TakesScreenshot) getDriver();
			File sourceFile = ts.getScreenshotAs(OutputType.FILE);
			// The pattern gives year_month_day__hour_minute_second, the hour on a 24-hour clock.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd__HH_mm_ss");
			String timestamp = sdf.format(new Date());
			// The test name and the timestamp follow "Screenshots" with no separator, for example
			// "ScreenshotsLoginTest" + stamp + ".png". The file goes under
			// test-output/FailedScreenShots in the working directory.
			String destFile = System.getProperty("user.dir") + "/test-output/FailedScreenShots/Screenshots"+testCaseName
					+timestamp+".png";
			// copyFile creates missing parent directories. Any failure here, or in taking the
			// screenshot, returns false instead of throwing.
			FileUtils.copyFile(sourceFile, new File(destFile));
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to take ScreenShot,with the Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name getTextFromElement
	 * @Description gets the text value from the text box using Id, link, name class
	 *              etc.
	 * @param element
	 * @param ElementType
	 * @return text value
	 */
	public String getTextFromElement(String element, ElementType elementtype) {
		// Only Id, Name, Xpath, CssSelector and ClassName are handled. For any other type, null is
		// returned.
		String temp = null;
		try {
			if (elementtype == ElementType.Id) {
				temp = getDriver().findElement(By.id(element)).getText();
			} else if (elementtype == ElementType.Name) {
				temp = getDriver().findElement(By.name(element)).getText();
			} else if (elementtype == ElementType.Xpath) {
				temp = getDriver().findElement(By.xpath(element)).getText();
			} else if (elementtype == ElementType.CssSelector) {
				temp = getDriver().findElement(By.cssSelector(element)).getText();
			} else if (elementtype == ElementType.ClassName) {
				temp = getDriver().findElement(By.className(element)).getText();
			}
		} catch (Exception e) {
			log.logging("INFO", "Unable to get text from element: " + element + ", with the Exception: " + e);
			e.printStackTrace();
		}
		return temp;
	}

	/**
	 * @name isElementDisplayed
	 * @Description Verifies whether the element is displayed or not using Id, link,
	 *              name class etc.
	 * @param element
	 * @param ElementType
	 * @return status of displayed
	 */
	public boolean isElementDisplayed(String element, ElementType elementType) {
		// A lookup failure is logged and reported as false rather than thrown, so callers can
		// branch on the result.
		try {
			switch (elementType) {
			case Id:
				flag = getDriver().findElement(By.id(element)).isDisplayed();
				break;
			case CssSelector:
				flag = getDriver().findElement(By.cssSelector(element)).isDisplayed();
				break;
			case ClassName:
				flag = getDriver().findElement(By.className(element)).isDisplayed();
				break;
			case Name:
				flag = getDriver().findElement(By.name(element)).isDisplayed();
				break;
			case LinkText:
				flag = getDriver().findElement(By.linkText(element)).isDisplayed();
				break;
			case Xpath:
				flag = getDriver().findElement(By.xpath(element)).isDisplayed();
				break;
			case Text:
				flag = getDriver().findElement(By.xpath("//*[text()='" + element + "']")).isDisplayed();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			log.logging("INFO", "Element: " + element + " Not Displayed in the page, with the Exception: " + e);
			flag = false;
		}
		return flag;
	}

	/**
	 * @name isElementEnabled
	 * @Description Verifies whether the element is Enabled or not using Id, link,
	 *              name class etc.
	 * @param element
	 * @param ElementType
	 * @return status of enabled
	 */
	public boolean isElementEnabled(String element, ElementType elementtype) {
		try {
			switch (elementtype) {
			case Id:
				flag = getDriver().findElement(By.id(element)).isEnabled();
				break;
			case CssSelector:
				flag = getDriver().findElement(By.cssSelector(element)).isEnabled();
				break;
			case ClassName:
				flag = getDriver().findElement(By.className(element)).isEnabled();
				break;
			case Name:
				flag = getDriver().findElement(By.name(element)).isEnabled();
				break;
			case LinkText:
				flag = getDriver().findElement(By.linkText(element)).isEnabled();
				break;
			case Xpath:
				flag = getDriver().findElement(By.xpath(element)).isEnabled();
				break;
			case Text:
				flag = getDriver().findElement(By.xpath("//*[text()='" + element + "']")).isEnabled();
				break;
			default:
				// a type with no case here is not checked, so it is reported as false
				flag = false;
				break;
			}
		} catch (Exception e) {
			log.logging("INFO", "Element is not Enabled in the page " + element + " Exception " + e);
			flag = false;
		}
		return flag;
	}

	/**
	 * @name IsElementSelected
	 * @Description Verifies whether the element is Selected or not using Id, link,
	 *              name class etc.
	 * @param element
	 * @param ElementType
	 * @return status of selected
	 */
	public boolean IsElementSelected(String element, ElementType elementtype) {
		try {
			switch (elementtype) {
			case Id:
				flag = getDriver().findElement(By.id(element)).isSelected();
				break;
			case CssSelector:
				flag = getDriver().findElement(By.cssSelector(element)).isSelected();
				break;
			case ClassName:
				flag = getDriver().findElement(By.className(element)).isSelected();
				break;
			case Name:
				flag = getDriver().findElement(By.name(element)).isSelected();
				break;
			case LinkText:
				flag = getDriver().findElement(By.linkText(element)).isSelected();
				break;
			case Xpath:
				flag = getDriver().findElement(By.xpath(element)).isSelected();
				break;
			case Text:
				flag = getDriver().findElement(By.xpath("//*[text()='" + element + "']")).isSelected();
				break;
			default:
				// a type with no case here is not checked, so it is reported as false
				flag = false;
				break;
			}
		} catch (Exception e) {
			log.logging("INFO", "Element is not Selected in the page " + element + " Exception " + e);
			flag = false;
		}
		return flag;
	}

	/**
	 * @name javaScriptClickAnElement
	 * @Description Click an element using XPATH, link, name class etc.
	 * @param element
	 * @param elementType
	 * @return status of click
	 */
	public boolean javaScriptClickAnElement(String element, ElementType elementType) {
		try {
			switch (elementType) {
			case Id:
				WebElement element1 = getDriver().findElement(By.id(element));
				JavascriptExecutor executor = (JavascriptExecutor) getDriver();
				// This clicks through JavaScript, which dispatches the click even when the element
				// is covered or outside the viewport.
				executor.executeScript("arguments[0].click();", element1);
				break;

			case CssSelector:
				element1 = getDriver().findElement(By.cssSelector(element));
				executor = (JavascriptExecutor) getDriver();
				executor.executeScript("arguments[0].click();", element1);
				break;

			case ClassName:
				element1 = getDriver().findElement(By.className(element));
				executor = (JavascriptExecutor) getDriver();
				executor.executeScript("arguments[0].click();", element1);
				break;

			case Name:
				element1 = getDriver().findElement(By.name(element));
				executor = (JavascriptExecutor) getDriver();
				executor.executeScript("arguments[0].click();", element1);
				break;

			case LinkText:
				element1 = getDriver().findElement(By.linkText(element));
				executor = (JavascriptExecutor) getDriver();
				executor.executeScript("arguments[0].click();", element1);
				break;

			case Xpath:
				element1 = getDriver().findElement(By.xpath(element));
				executor = (JavascriptExecutor) getDriver();
				executor.executeScript("arguments[0].click();", element1);
				break;

			case Text:
				element1 = getDriver().findElement(By.xpath("//*[text()='" + element + "']"));
				executor = (JavascriptExecutor) getDriver();
				executor.executeScript("arguments[0].click();", element1);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Element is not clickable in the page " + element + " Exception " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name moveToElement
	 * @Description move to an element using Id, link, name class etc.
	 * @param element
	 * @param elementType
	 * @return status of move to Element
	 */
	public boolean moveToElement(String element, ElementType elementType) {
		try {
			switch (elementType) {
			case Id:
				Actions action = new Actions(getDriver());
				WebElement Element = getDriver().findElement(By.id(element));
				action.moveToElement(Element).perform();
				// The 2.5 s pause after hovering gives hover menus time to appear before the next
				// step.
				Thread.sleep(2500);

				break;

			case CssSelector:
				action = new Actions(getDriver());
				Element = getDriver().findElement(By.cssSelector(element));
				action.moveToElement(Element).perform();
				Thread.sleep(2500);

				break;

			case ClassName:
				action = new Actions(getDriver());
				Element = getDriver().findElement(By.className(element));
				action.moveToElement(Element).perform();
				Thread.sleep(2500);

				break;

			case Name:
				action = new Actions(getDriver());
				Element = getDriver().findElement(By.name(element));
				action.moveToElement(Element).perform();
				Thread.sleep(2500);

				break;

			case LinkText:
				action = new Actions(getDriver());
				Element = getDriver().findElement(By.linkText(element));
				action.moveToElement(Element).perform();
				Thread.sleep(2500);

				break;

			case Xpath:
				action = new Actions(getDriver());
				Element = getDriver().findElement(By.xpath(element));
				action.moveToElement(Element).perform();
				Thread.sleep(2500);

				break;

			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO",
					"Unable to Move to element" + element + " from the Page, Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name navigateToBack
	 * @Description Navigate to back menu
	 * @return status of Navigate to Back
	 */
	public boolean navigateToBack() {
		try {
			// Browser history is used, so with no previous page the browser stays where it is.
			getDriver().navigate().back();
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to go back from the Page, Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name navigateToRefresh
	 * @Description Make an Navigate Refresh
	 * @return status of Navigate to Refresh
	 */
	public boolean navigateToRefresh() {
		try {
			getDriver().navigate().refresh();
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to refresh from the page, Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name navigateToUrl
	 * @Description Make an Navigate to the given Url
	 * @param Url
	 * @return status of Navigate Url
	 */
	public boolean navigateToUrl(String Url) {
		try {
			getDriver().navigate().to(Url);
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to navigate to " + Url + " from the Page, Exception: " + e);
			return false;
		}
		return true;
	}

	/***********************************************************************************
	 * Function Name : openNewTabWithUrl Description : To open a new tab in a
	 * current browser window
	 * 
	 * @param String url
	 * @return boolean (true/false) for success ot failure
	 ****************************************************************************************/
	public boolean openNewTabWithUrl(String url) {
		try {
			((JavascriptExecutor) getDriver()).executeScript("window.open()");
			// The window handles are copied in the order the driver's set returns them. The last
			// one is taken to be the tab just opened by window.open().
			ArrayList<String> tabs = new ArrayList<String>(getDriver().getWindowHandles());
			getDriver().switchTo().window(tabs.get(tabs.size() - 1));
			getDriver().navigate().to(url);
			// After navigating, there is a 3 s pause. The load timeout and the shared wait are
			// then reset to 30 seconds for the new tab.
			Thread.sleep(3000);
			getDriver().manage().timeouts().pageLoadTimeout(Duration.ofSeconds(30));
			wait = new WebDriverWait(getDriver(), Duration.ofSeconds(30));
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to Open New tab, Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name pressBackSpace
	 * @Description Using Action keyboard to press BackSpace in the page
	 * @return status of BackSpace
	 */
	public boolean pressBackSpace() {
		try {
			Actions builder = new Actions(getDriver());
			builder.sendKeys(Keys.BACK_SPACE).build().perform();
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to press BackSpace Key, Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name pressDownArrowKey
	 * @Description Using Action keyboard to press Down Arrow in the page
	 * @return status of DownArrowKey
	 */
	public boolean pressDownArrowKey() {
		try {
			Actions builder = new Actions(getDriver());
			builder.sendKeys(Keys.ARROW_DOWN).build().perform();
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to press Down Arrow Key, Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name pressEndKey
	 * @Description Using Action keyboard to press End Key in the page
	 * @return status of EndKey
	 */
	public boolean pressEndKey() {
		try {
			Actions builder = new Actions(getDriver());
			builder.sendKeys(Keys.END).build().perform();
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to press End Key, Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name pressEnterKey
	 * @Description Using Action keyboard to press Enter in the page
	 * @return status of EnterKey
	 */
	public boolean pressEnterKey() {
		try {
			Actions builder = new Actions(getDriver());
			builder.sendKeys(Keys.ENTER).build().perform();
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to press Enter Key, Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name pressEscapeKey
	 * @Description Using Action keyboard to press Escape Key in the page
	 * @return status of EscapeKey
	 */
	public boolean pressEscapeKey() {
		try {
			Actions builder = new Actions(getDriver());
			builder.sendKeys(Keys.ESCAPE).build().perform();
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to press Escape Key, Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name pressLeftArrowKey
	 * @Description Using Action keyboard to press Left Arrow Key in the page
	 * @return status of LeftArrowKey
	 */
	public boolean pressLeftArrowKey() {
		try {
			Actions builder = new Actions(getDriver());
			builder.sendKeys(Keys.ARROW_LEFT).build().perform();
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to press Left Arrow Key, Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name pressRightArrowKey
	 * @Description Using Action keyboard to press Right Arrow Key in the page
	 * @return status of RightArrowKey
	 */
	public boolean pressRightArrowKey() {
		try {
			Actions builder = new Actions(getDriver());
			builder.sendKeys(Keys.ARROW_RIGHT).build().perform();
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to press Right Arrow Key, Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name pressSpaceKey
	 * @Description Using Action keyboard to press Space Key in the page
	 * @return status of SpaceKey
	 */
	public boolean pressSpaceKey() {
		try {
			Actions builder = new Actions(getDriver());
			builder.sendKeys(Keys.SPACE).build().perform();
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to press Space Key, Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name pressTabKey
	 * @Description Using Action keyboard to press Tab key in the page
	 * @return status of TabKey
	 */
	public boolean pressTabKey() {
		try {
			Actions builder = new Actions(getDriver());
			builder.sendKeys(Keys.TAB).build().perform();
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to press Tab Key, Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name pressUpArrowKey
	 * @Description Using Action keyboard to press Up Arrow Key in the page
	 * @return status of PressUpArrowKey
	 */
	public boolean pressUpArrowKey() {
		try {
			Actions builder = new Actions(getDriver());
			builder.sendKeys(Keys.ARROW_UP).build().perform();
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to press Up Arrow Key, Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name scrollBottom
	 * @Description Scroll the page to bottom.
	 * @return status of scrollBottom
	 */
	public boolean scrollBottom() {
		try {
			// Ctrl+End is sent to the body element, which moves the page to its end in both
			// browsers.
			getDriver().findElement(By.cssSelector("body")).sendKeys(Keys.CONTROL, Keys.END);
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to scroll to bottom of the page, Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name scrollDown
	 * @Description Scroll the page to down.
	 * @param int value for down scroll
	 * @return status of scrollDown
	 */
	public boolean scrollDown(int value) {

		try {
			((JavascriptExecutor) getDriver()).executeScript("window.scrollBy(0," + value + ")");
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to scroll to window down of the page, Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name scrollToAnElement
	 * @Description scroll to specific Element in the page Id, css, link, name ,Xpath elements etc.
	 * @param element
	 * @param elementType
	 * @return status of scrollToAnElement
	 */
	public boolean scrollToAnElement(String element, ElementType elementType) {
		try {
			switch (elementType) {
			case Id:
				WebElement scrollElement = getDriver().findElement(By.id(element));
				JavascriptExecutor je = (JavascriptExecutor) getDriver();
				// scrollIntoView(false) aligns the element's bottom edge with the bottom of the
				// viewport. The 2.5 s pause lets the scroll and any lazy content settle before the
				// next action.
				je.executeScript("arguments[0].scrollIntoView(false)", scrollElement);
				Thread.sleep(2500);
				break;
			case CssSelector:
				scrollElement = getDriver().findElement(By.cssSelector(element));
				je = (JavascriptExecutor) getDriver();
				je.executeScript("arguments[0].scrollIntoView(false)", scrollElement);
				Thread.sleep(2500);
				break;
			case ClassName:
				scrollElement = getDriver().findElement(By.className(element));
				je = (JavascriptExecutor) getDriver();
				je.executeScript("arguments[0].scrollIntoView(false)", scrollElement);
				Thread.sleep(2500);
				break;
			case Name:
				scrollElement = getDriver().findElement(By.name(element));
				je = (JavascriptExecutor) getDriver();
				je.executeScript("arguments[0].scrollIntoView(false)", scrollElement);
				Thread.sleep(2500);
				break;
			case LinkText:
				scrollElement = getDriver().findElement(By.linkText(element));
				je = (JavascriptExecutor) getDriver();
				je.executeScript("arguments[0].scrollIntoView(false)", scrollElement);
				Thread.sleep(2500);
				break;
			case Xpath:
				scrollElement = getDriver().findElement(By.xpath(element));
				je = (JavascriptExecutor) getDriver();
				je.executeScript("arguments[0].scrollIntoView(false)", scrollElement);
				Thread.sleep(2500);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to scroll to the element: " + element + ", Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name scrollUp
	 * @Description Scroll the page in up direction.
	 * @param int value for up scroll
	 * @return status of scrollUp
	 */
	public boolean scrollUp(int value) {
		try {
			((JavascriptExecutor) getDriver()).executeScript("window.scrollBy(0,-" + value + ")");
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to scroll up of the page, Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name selectDropDownByIndex
	 * @Description Select a value from the drop down by index using Xpath,link,
	 *              id name etc.
	 * @param element
	 * @param index
	 * @param ElementType
	 * @return status of selectDropDownByIndex
	 */
	public boolean selectDropDownByIndex(String element, int index, ElementType elementtype) {
		try {
			switch (elementtype) {
			case Id:
				Select dropdown = new Select(getDriver().findElement(By.id(element)));
				// The index is zero-based over the option elements. An index out of range throws,
				// and the method returns false.
				dropdown.selectByIndex(index);
				break;
			case CssSelector:
				dropdown = new Select(getDriver().findElement(By.cssSelector(element)));
				dropdown.selectByIndex(index);
				break;
			case ClassName:
				dropdown = new Select(getDriver().findElement(By.className(element)));
				dropdown.selectByIndex(index);
				break;
			case Name:
				dropdown = new Select(getDriver().findElement(By.name(element)));
				dropdown.selectByIndex(index);
				break;
			case LinkText:
				dropdown = new Select(getDriver().findElement(By.linkText(element)));
				dropdown.selectByIndex(index);
				break;
			case Xpath:
				dropdown = new Select(getDriver().findElement(By.xpath(element)));
				dropdown.selectByIndex(index);

				break;
			default:
				break;

			}
		} catch (Exception e) {
			log.logging("INFO",
					"Unable to select by index: " + index + ", for element :" + element + " Exception " + e);
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * @name selectDropDownByText
	 * @Description Select a value from the drop down by Text name using Xpath,link,
	 *              id name etc.
	 * @param element
	 * @param value
	 * @param ElementType
	 * @return status of selectDropDownByText
	 */
	public boolean selectDropDownByText(String element, String value, ElementType elementtype) {
		try {
			switch (elementtype) {
			case Id:
				Select dropdown = new Select(getDriver().findElement(By.id(element)));
				// The visible text must match an option's displayed text exactly.
				dropdown.selectByVisibleText(value);
				break;
			case CssSelector:
				dropdown = new Select(getDriver().findElement(By.cssSelector(element)));
				dropdown.selectByVisibleText(value);
				break;
			case ClassName:
				dropdown = new Select(getDriver().findElement(By.className(element)));
				dropdown.selectByVisibleText(value);
				break;
			case Name:
				dropdown = new Select(getDriver().findElement(By.name(element)));
				dropdown.selectByVisibleText(value);
				break;
			case LinkText:
				dropdown = new Select(getDriver().findElement(By.linkText(element)));
				dropdown.selectByVisibleText(value);
				break;
			case Xpath:
				dropdown = new Select(getDriver().findElement(By.xpath(element)));
				dropdown.selectByVisibleText(value);

				break;
			default:
				break;

			}
		} catch (Exception e) {
			log.logging("INFO",
					"Unable to select by Text: " + value + ", for element :" + element + " Exception " + e);
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * @name selectDropDownByValue
	 * @Description Select a value from the drop down by value name using Xpath,link,
	 *              id name etc.
	 * @param element
	 * @param value
	 * @param ElementType
	 * @return status of selectDropDownByValue
	 */
	public boolean selectDropDownByValue(String element, String value, ElementType elementType) {
		try {
			switch (elementType) {
			case Id:
				Select dropdown = new Select(getDriver().findElement(By.id(element)));
				// This matches the option's value attribute, not its displayed text.
				dropdown.selectByValue(value);
				break;
			case CssSelector:
				dropdown = new Select(getDriver().findElement(By.cssSelector(element)));
				dropdown.selectByValue(value);
				break;
			case ClassName:
				dropdown = new Select(getDriver().findElement(By.className(element)));
				dropdown.selectByValue(value);
				break;
			case Name:
				dropdown = new Select(getDriver().findElement(By.name(element)));
				dropdown.selectByValue(value);
				break;
			case LinkText:
				dropdown = new Select(getDriver().findElement(By.linkText(element)));
				dropdown.selectByValue(value);
				break;
			case Xpath:
				dropdown = new Select(getDriver().findElement(By.xpath(element)));
				dropdown.selectByValue(value);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO",
					"Unable to select by Value: " + value + ", for element :" + element + " Exception " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name sendTextToAnElement
	 * @Description Input text to the given input element by Xpath,CSS,Link Name etc.
	 * @param element
	 * @param elementType
	 * @return status of text send
	 */
	public boolean sendTextToAnElement(String element, String value, ElementType elementType) {
		try {
			switch (elementType) {
			case Id:
				// Keys are appended to any text already in the field. Call clearTextField first to
				// replace the text instead.
				getDriver().findElement(By.id(element)).sendKeys(value);
				break;
			case CssSelector:
				getDriver().findElement(By.cssSelector(element)).sendKeys(value);
				break;
			case ClassName:
				getDriver().findElement(By.className(element)).sendKeys(value);
				break;
			case Name:
				getDriver().findElement(By.name(element)).sendKeys(value);
				break;
			case LinkText:
				getDriver().findElement(By.linkText(element)).sendKeys(value);
				break;
			case Xpath:
				getDriver().findElement(By.xpath(element)).sendKeys(value);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			log.logging("INFO", "Unable to send text to an element: " + element + ", with the Exception: " + e);
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * @name switchToAlertAccept
	 * @Description switchToAlertAccept
	 * @return status of switchToAlertAccept
	 */
	public boolean switchToAlertAccept() {
		try {
			// When no alert is open, the switch throws and the method returns false.
			getDriver().switchTo().alert().accept();
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to switch and accept alert, Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name switchToAlertAndSendText
	 * @Description send text value to alert
	 * @return status of switchToAlertAndSendText
	 */
	public boolean switchToAlertAndSendText(String Value) {
		try {
			// Text can only be typed into a prompt-style alert. The alert stays open until it is
			// accepted or dismissed.
			getDriver().switchTo().alert().sendKeys(Value);
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to switch and send text to alert, Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name switchToAlertDismiss
	 * @Description switchToAlertDismiss
	 * @return status of switchToAlertDismiss
	 */
	public boolean switchToAlertDismiss() {
		try {
			getDriver().switchTo().alert().dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to switch and dismiss alert, Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name switchToChildWindow
	 * @Description Switch to child window
	 * @return status of child window
	 */
	public boolean switchToChildWindow() {
		try {
			// The method leaves any frame first, so handles are read from the top-level context.
			// It then switches to the first handle that differs from the current one. With more
			// than two windows, the set's order decides which child is chosen.
			getDriver().switchTo().defaultContent();
			Thread.sleep(5000);
			String MainWindow = getDriver().getWindowHandle();
			Set<String> s1 = getDriver().getWindowHandles();
			Iterator<String> i1 = s1.iterator();
			while (i1.hasNext()) {
				String ChildWindow = i1.next();
				// Handles are compared without regard to case. If no other window exists, the
				// driver stays on the current window and the method still returns true.
				if (!MainWindow.equalsIgnoreCase(ChildWindow)) {
					getDriver().switchTo().window(ChildWindow);
					Thread.sleep(5000);
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to switch child window, Exception " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name switchToFrame
	 * @Description Switch to frame
	 * @param i
	 * @return status of switch by frame index
	 */
	public boolean switchToFrame(int i) {
		try {
			// The index counts frames in the current context, starting at 0. The 3 s pause lets
			// the frame's content load.
			getDriver().switchTo().frame(i);
			Thread.sleep(3000);
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to switch frame by index: " + i + ", Exception " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name switchToFrame
	 * @Description Switch to frame
	 * @param element
	 * @return status of switch by frame
	 */
	public boolean switchToFrame(String element, ElementType elementType) {
		try {
			switch (elementType) {
			case Id:
				WebElement webElement = getDriver().findElement(By.id(element));
				// The frame element is located in the current context, so nested frames must be
				// entered one level at a time.
				getDriver().switchTo().frame(webElement);
				break;
			case CssSelector:
				webElement = getDriver().findElement(By.cssSelector(element));
				getDriver().switchTo().frame(webElement);
				break;
			case ClassName:
				webElement = getDriver().findElement(By.className(element));
				getDriver().switchTo().frame(webElement);
				break;
			case Name:
				webElement = getDriver().findElement(By.name(element));
				getDriver().switchTo().frame(webElement);
				break;
			case LinkText:
				webElement = getDriver().findElement(By.linkText(element));
				getDriver().switchTo().frame(webElement);
				break;
			case Xpath:
				webElement = getDriver().findElement(By.xpath(element));
				getDriver().switchTo().frame(webElement);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to switch frame element " + element + ", Exception " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name tearDown
	 * @Description clean up all the opened tabs and browsers.
	 */
	public void tearDown() {
		// quit() closes every window of this thread's browser and ends the session. The thread's
		// stored driver is not cleared.
		getDriver().quit();

	}

	/**
	 * This class implements Runnable, but running it does nothing.
	 */
	public void run() {

	}
	
	/**
	 * @name waitForClickElement
	 * @Description wait till the element is clickable for maximum of 30 seconds
	 * @param element
	 * @param elementType
	 * @return status of element wait
	 */
	public boolean waitForClickElement(String element, ElementType elementType) {
		// A new 30-second wait is created on each call, so the wait always targets the current
		// thread's driver.
		wait = new WebDriverWait(getDriver(), Duration.ofSeconds(30));
		
		try {
			
			switch (elementType) {
			case Id:
				// until() returns the element once it is visible and enabled. A timeout throws,
				// and the catch below turns it into false.
				flag = (wait.until(ExpectedConditions.elementToBeClickable(By.id(element)))).isDisplayed();
				break;
			case CssSelector:
				flag = (wait.until(ExpectedConditions.elementToBeClickable(By.cssSelector(element)))).isDisplayed();
				break;
			case ClassName:
				flag = (wait.until(ExpectedConditions.elementToBeClickable(By.className(element)))).isDisplayed();
				break;
			case Name:
				flag = (wait.until(ExpectedConditions.elementToBeClickable(By.name(element)))).isDisplayed();
				break;
			case LinkText:
				flag = (wait.until(ExpectedConditions.elementToBeClickable(By.linkText(element)))).isDisplayed();
	            break;
			case Xpath:
				flag = (wait.until(ExpectedConditions.elementToBeClickable(By.xpath(element)))).isDisplayed();
	            break;
			case Text:
				flag = (wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//*[text()='" + element + "']")))).isDisplayed();
	            break;
			default:
				// a type with no case here is not checked, so it is reported as false
				flag = false;
				break;
			
		   }
			
		} catch(Exception e) {
			e.printStackTrace();
            log.logging("INFO", "Element is not found in the page " + element + " Exception " + e);
            flag = false;
        }
        return flag;
    }
	
	/**
	 * @name waitForElement
	 * @Description wait till the element is visible for maximum of 30 seconds
	 * @param element
	 * @param elementType
	 * @return status of element wait
	 */
	public boolean waitForElement(String element, ElementType elementType) {
		// The wait polls for up to 30 seconds until the element is both present and visible. A
		// timeout results in false.
		wait = new WebDriverWait(getDriver(), Duration.ofSeconds(30));
		try {
			switch (elementType) {
			case Id:
				flag = (wait.until(ExpectedConditions.visibilityOfElementLocated(By.id(element)))).isDisplayed();
				break;
			case CssSelector:
				flag = (wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector(element)))).isDisplayed();
				break;
			case ClassName:
				flag = (wait.until(ExpectedConditions.visibilityOfElementLocated(By.className(element)))).isDisplayed();
				break;
			case Name:
				flag = (wait.until(ExpectedConditions.visibilityOfElementLocated(By.name(element)))).isDisplayed();
				break;
			case LinkText:
				flag = (wait.until(ExpectedConditions.visibilityOfElementLocated(By.linkText(element)))).isDisplayed();
	            break;
			case Xpath:
				flag = (wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath(element)))).isDisplayed();
	            break;
			case Text:
				flag = (wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath("//*[text()='" + element + "']")))).isDisplayed();
	            break;
			default:
				// a type with no case here is not checked, so it is reported as false
				flag = false;
				break;
			}
		} catch (Exception e) {
			log.logging("INFO",
					"Unable to locate the element: " + element + ", with the Exception: " + e);
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}

	/**
	 * @name clickAnElementAbove
	 * @Description Click an element using Id, link, name class etc.
	 * @param element
	 * @param elementType
	 * @return status of click
	 */
	public boolean clickAnElementAbove(String element, ElementType elementType, String element1,
			ElementType elementType1, String elementname) {
		try {
			WebElement Element = null;
			// The reference element is located first, and the target is then searched for relative
			// to it. For the Text type, no reference element is located here.
			if (elementType1 == ElementType.Id) {
				Element = getDriver().findElement(By.id(element1));
			} else if (elementType1 == ElementType.Name) {
				Element = getDriver().findElement(By.name(element1));
			} else if (elementType1 == ElementType.Xpath) {
				Element = getDriver().findElement(By.xpath(element1));
			} else if (elementType1 == ElementType.CssSelector) {
				Element = getDriver().findElement(By.cssSelector(element1));
			} else if (elementType1 == ElementType.ClassName) {
				Element = getDriver().findElement(By.className(element1));
			} else if (elementType1 == ElementType.LinkText) {
				Element = getDriver().findElement(By.linkText(element1));
			}

			switch (elementType) {
			case Id:
				// "above" restricts the match to elements whose position lies above the reference
				// element. The 2.5 s pause follows the click so the resulting page change can
				// settle.
				getDriver().findElement(with(By.id(element)).above(Element)).click();
				Thread.sleep(2500);
				break;
			case CssSelector:
				getDriver().findElement(with(By.cssSelector(element)).above(Element)).click();
				Thread.sleep(2500);
				break;
			case ClassName:
				getDriver().findElement(with(By.className(element)).above(Element)).click();
				Thread.sleep(2500);
				break;
			case Name:
				getDriver().findElement(with(By.name(element)).above(Element)).click();
				Thread.sleep(2500);
				break;
			case LinkText:
				getDriver().findElement(with(By.linkText(element)).above(Element)).click();
				Thread.sleep(2500);
				break;
			case Xpath:
				getDriver().findElement(with(By.xpath(element)).above(Element)).click();
				Thread.sleep(2500);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			System.out.println(element);
			log.logging("INFO",
					"Unable to click : " + elementname + element + " in the page, with the Exception: " + e);
			return false;
		}
		return true;
	}
	
	/**
	 * @name clickAnElementBelow
	 * @Description Click an element using Id, link, name class etc.
	 * @param element
	 * @param elementType
	 * @return status of click
	 */
	public boolean clickAnElementBelow(String element, ElementType elementType, String element1,
			ElementType elementType1, String elementname) {
		try {
			WebElement Element = null;
			if (elementType1 == ElementType.Id) {
				Element = getDriver().findElement(By.id(element1));
			} else if (elementType1 == ElementType.Name) {
				Element = getDriver().findElement(By.name(element1));
			} else if (elementType1 == ElementType.Xpath) {
				Element = getDriver().findElement(By.xpath(element1));
			} else if (elementType1 == ElementType.CssSelector) {
				Element = getDriver().findElement(By.cssSelector(element1));
			} else if (elementType1 == ElementType.ClassName) {
				Element = getDriver().findElement(By.className(element1));
			} else if (elementType1 == ElementType.LinkText) {
				Element = getDriver().findElement(By.linkText(element1));
			}

			switch (elementType) {
			case Id:
				// "below" matches only elements positioned under the reference element.
				getDriver().findElement(with(By.id(element)).below(Element)).click();
				Thread.sleep(2500);
				break;
			case CssSelector:
				getDriver().findElement(with(By.cssSelector(element)).below(Element)).click();
				Thread.sleep(2500);
				break;
			case ClassName:
				getDriver().findElement(with(By.className(element)).below(Element)).click();
				Thread.sleep(2500);
				break;
			case Name:
				getDriver().findElement(with(By.name(element)).below(Element)).click();
				Thread.sleep(2500);
				break;
			case LinkText:
				getDriver().findElement(with(By.linkText(element)).below(Element)).click();
				Thread.sleep(2500);
				break;
			case Xpath:
				getDriver().findElement(with(By.xpath(element)).below(Element)).click();
				Thread.sleep(2500);
				break;

			default:
				break;
			}
		} catch (Exception e) {
			System.out.println(element);
			log.logging("INFO",
					"Unable to click : " + elementname + element + " in the page, with the Exception: " + e);
			return false;
		}
		return true;
	}
	
	/**
	 * @name clickAnElementLeftOf
	 * @Description Click an element using Id, link, name class etc.
	 * @param element
	 * @param elementType
	 * @return status of click
	 */
	public boolean clickAnElementLeftOf(String element, ElementType elementType, String element1,
			ElementType elementType1, String elementname) {
		try {
			WebElement Element = null;
			if (elementType1 == ElementType.Id) {
				Element = getDriver().findElement(By.id(element1));
			} else if (elementType1 == ElementType.Name) {
				Element = getDriver().findElement(By.name(element1));
			} else if (elementType1 == ElementType.Xpath) {
				Element = getDriver().findElement(By.xpath(element1));
			} else if (elementType1 == ElementType.CssSelector) {
				Element = getDriver().findElement(By.cssSelector(element1));
			} else if (elementType1 == ElementType.ClassName) {
				Element = getDriver().findElement(By.className(element1));
			} else if (elementType1 == ElementType.LinkText) {
				Element = getDriver().findElement(By.linkText(element1));
			}

			switch (elementType) {
			case Id:
				// "toLeftOf" matches only elements positioned left of the reference element.
				getDriver().findElement(with(By.id(element)).toLeftOf(Element)).click();
				Thread.sleep(2500);
				break;
			case CssSelector:
				getDriver().findElement(with(By.cssSelector(element)).toLeftOf(Element)).click();
				Thread.sleep(2500);
				break;
			case ClassName:
				getDriver().findElement(with(By.className(element)).toLeftOf(Element)).click();
				Thread.sleep(2500);
				break;
			case Name:
				getDriver().findElement(with(By.name(element)).toLeftOf(Element)).click();
				Thread.sleep(2500);
				break;
			case LinkText:
				getDriver().findElement(with(By.linkText(element)).toLeftOf(Element)).click();
				Thread.sleep(2500);
				break;
			case Xpath:
				getDriver().findElement(with(By.xpath(element)).toLeftOf(Element)).click();
				Thread.sleep(2500);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			System.out.println(element);
			log.logging("INFO",
					"Unable to click : " + elementname + element + " in the page, with the Exception: " + e);
			return false;
		}
		return true;
	}
	
	/**
	 * @name clickAnElementRightOf
	 * @Description Click an element using Id, link, name class etc.
	 * @param element
	 * @param elementType
	 * @return status of click
	 */
	public boolean clickAnElementRightOf(String element, ElementType elementType, String element1,
			ElementType elementType1, String elementname) {
		try {
			WebElement Element = null;
			if (elementType1 == ElementType.Id) {
				Element = getDriver().findElement(By.id(element1));
			} else if (elementType1 == ElementType.Name) {
				Element = getDriver().findElement(By.name(element1));
			} else if (elementType1 == ElementType.Xpath) {
				Element = getDriver().findElement(By.xpath(element1));
			} else if (elementType1 == ElementType.CssSelector) {
				Element = getDriver().findElement(By.cssSelector(element1));
			} else if (elementType1 == ElementType.ClassName) {
				Element = getDriver().findElement(By.className(element1));
			} else if (elementType1 == ElementType.LinkText) {
				Element = getDriver().findElement(By.linkText(element1));
			}

			switch (elementType) {
			case Id:
				// "toRightOf" matches only elements positioned right of the reference element.
				getDriver().findElement(with(By.id(element)).toRightOf(Element)).click();
				Thread.sleep(2500);
				break;
			case CssSelector:
				getDriver().findElement(with(By.cssSelector(element)).toRightOf(Element)).click();
				Thread.sleep(2500);
				break;
			case ClassName:
				getDriver().findElement(with(By.className(element)).toRightOf(Element)).click();
				Thread.sleep(2500);
				break;
			case Name:
				getDriver().findElement(with(By.name(element)).toRightOf(Element)).click();
				Thread.sleep(2500);
				break;
			case LinkText:
				getDriver().findElement(with(By.linkText(element)).toRightOf(Element)).click();
				Thread.sleep(2500);
				break;
			case Xpath:
				getDriver().findElement(with(By.xpath(element)).toRightOf(Element)).click();
				Thread.sleep(2500);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			System.out.println(element);
			log.logging("INFO",
					"Unable to click : " + elementname + element + " in the page, with the Exception: " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name clickAnElementNear
	 * @Description Click an element using Id, link, name class etc.
	 * @param element
	 * @param elementType
	 * @return status of click
	 */
	public boolean clickAnElementNear(String element, ElementType elementType, String element1,
			ElementType elementType1, String elementname) {
		try {
			WebElement Element = null;
			if (elementType1 == ElementType.Id) {
				Element = getDriver().findElement(By.id(element1));
			} else if (elementType1 == ElementType.Name) {
				Element = getDriver().findElement(By.name(element1));
			} else if (elementType1 == ElementType.Xpath) {
				Element = getDriver().findElement(By.xpath(element1));
			} else if (elementType1 == ElementType.CssSelector) {
				Element = getDriver().findElement(By.cssSelector(element1));
			} else if (elementType1 == ElementType.ClassName) {
				Element = getDriver().findElement(By.className(element1));
			} else if (elementType1 == ElementType.LinkText) {
				Element = getDriver().findElement(By.linkText(element1));
			}

			switch (elementType) {
			case Id:
				// "near" matches elements within Selenium's default proximity of the reference
				// element.
				getDriver().findElement(with(By.id(element)).near(Element)).click();
				Thread.sleep(2500);
				break;
			case CssSelector:
				getDriver().findElement(with(By.cssSelector(element)).near(Element)).click();
				Thread.sleep(2500);
				break;
			case ClassName:
				getDriver().findElement(with(By.className(element)).near(Element)).click();
				Thread.sleep(2500);
				break;
			case Name:
				getDriver().findElement(with(By.name(element)).near(Element)).click();
				Thread.sleep(2500);
				break;
			case LinkText:
				getDriver().findElement(with(By.linkText(element)).near(Element)).click();
				Thread.sleep(2500);
				break;
			case Xpath:
				getDriver().findElement(with(By.xpath(element)).near(Element)).click();
				Thread.sleep(2500);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			System.out.println(element);
			log.logging("INFO",
					"Unable to click : " + elementname + element + " in the page, with the Exception: " + e);
			return false;
		}
		return true;
	}
	
	/**
	 * @name waitForElementTillInfinityTime
	 * @Description checks repeatedly whether the element is displayed, waiting 2, 4, 6 and 8 seconds before each check
	 * @param element
	 * @param elementType
	 * @return status of element wait
	 */
	public boolean waitForElementTillInfinityTime(String element, ElementType elementType) {
		boolean elementFound = false;
		flag = false;
		try {
			// i takes 2000, 4000, 6000 and 8000 ms, so up to four checks happen after a total of
			// 2+4+6+8 = 20 seconds of sleeping. The loop stops at the first check that reports the
			// element displayed.
			for (int i = 2000; i < 10000; i += 2 * 1000) {
				Thread.sleep(i);
				try {
					switch (elementType) {
					case Id:
						elementFound = getDriver().findElement(By.id(element)).isDisplayed();
						break;
					case CssSelector:
						elementFound = getDriver().findElement(By.cssSelector(element)).isDisplayed();
						break;
					case ClassName:
						elementFound = getDriver().findElement(By.className(element)).isDisplayed();
						break;
					case Name:
						elementFound = getDriver().findElement(By.name(element)).isDisplayed();
						break;
					case LinkText:
						elementFound = getDriver().findElement(By.linkText(element)).isDisplayed();
						break;
					case Xpath:
						elementFound = getDriver().findElement(By.xpath(element)).isDisplayed();
						break;
					case Text:
						// For the Text type, visibility is read through JavaScript (the DOM's
						// checkVisibility) on the element found by its exact text.
						WebElement element1 = getDriver().findElement(By.xpath("//*[text()='" + element + "']"));
						JavascriptExecutor executor = (JavascriptExecutor) getDriver();
						elementFound = (Boolean) executor.executeScript("return arguments[0].checkVisibility();", element1);
						break;

					default:
						break;
					}

				} catch (Exception e) {
					// A failed lookup is logged, and the loop then moves on to the next, longer
					// sleep instead of stopping.
					log.logging("INFO", "Element is not displayed in infinity wait: " + element
							+ " in the page, with the Exception: " + i + "milisecond wait" + ":" + e);
				}

				if (elementFound) {
					flag = true;
					break;
				}
			}
		} catch (Exception e) {
			log.logging("INFO",
					"Unable to find the element even after 10 seconds: " + element + " in the page, with the Exception: " + e);
			flag = false;
		}
		return flag;
	}
	
	

	/**
	 * @name swithToTabByIndex
	 * @Description switch to a tab using index value
	 * @param no
	 * @return status of switch
	 */
	public boolean swithToTabByIndex(int no) {
		try {
			ArrayList<String> tabs = new ArrayList<String>(getDriver().getWindowHandles());
			// The index refers to the order of the driver's handle set, so 0 is the first handle
			// returned, not necessarily the first tab on screen. An index past the end throws, and
			// the method returns false.
			getDriver().switchTo().window(tabs.get(no));
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to switch Tab by index: " + no + ", Exception " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name swithToDefaultContent
	 * @Description swithToDefaultContent
	 * @return status of switch to default content
	 */
	public boolean swithToDefaultContent() {
		try {
			// This returns from any frame to the top-level document of the current window.
			getDriver().switchTo().defaultContent();
		} catch (Exception e) {
			e.printStackTrace();
			log.logging("INFO", "Unable to switch to Default Content with Exception : " + e);
			return false;
		}
		return true;
	}

	/**
	 * @name closeExistingTab
	 * @Description Close the present tab
	 * @return status of closing Tab
	 */
	public boolean closeExistingTab() {
		try {
			// close() shuts only the current window. The driver must then be switched to another
			// handle before it is used again.
			getDriver().close();
			log.logging("INFO", "Existing Tab closed");
		} catch (Exception e) {
			log.logging("INFO", "Unable to close the existing tab with the Exception: " + e);
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @name clickAnElementWithoutException
	 * @Description Click an element using Id, link, name class etc.
	 * @param element
	 * @param elementType
	 * @return status of click with out Exception
	 */
	public boolean clickAnElementWithoutException(String element, ElementType elementType) {
		// This behaves like clickAnElement but neither logs nor prints a failure. It only reports
		// it through the return value, which suits optional elements.
		try {
			switch (elementType) {
			case Id:
				getDriver().findElement(By.id(element)).click();
				break;
			case CssSelector:
				getDriver().findElement(By.cssSelector(element)).click();
				break;
			case ClassName:
				getDriver().findElement(By.className(element)).click();
				break;
			case Name:
				getDriver().findElement(By.name(element)).click();
				break;
			case LinkText:
				getDriver().findElement(By.linkText(element)).click();
				break;
			case Xpath:
				getDriver().findElement(By.xpath(element)).click();
				break;
			case Text:
				WebElement element1 = getDriver().findElement(By.xpath("//*[text()='" + element + "']"));
				JavascriptExecutor executor = (JavascriptExecutor) getDriver();
				executor.executeScript("arguments[0].click();", element1);
				break;

			default:
				break;
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	/**
	 * @name verifyIsElementDisplayed
	 * @Description Verifies whether the element is displayed or not using Id, link,
	 *              name class etc.
	 * @param element
	 * @param ElementType
	 * @return status of displayed
	 */
	public boolean verifyIsElementDisplayed(String element, ElementType elementType) {
		// Unlike isElementDisplayed, this check writes nothing to the log when the element is
		// absent.
		try {
			switch (elementType) {
			case Id:
				flag = getDriver().findElement(By.id(element)).isDisplayed();
				break;
			case CssSelector:
				flag = getDriver().findElement(By.cssSelector(element)).isDisplayed();
				break;
			case ClassName:
				flag = getDriver().findElement(By.className(element)).isDisplayed();
				break;
			case Name:
				flag = getDriver().findElement(By.name(element)).isDisplayed();
				break;
			case LinkText:
				flag = getDriver().findElement(By.linkText(element)).isDisplayed();
				break;
			case Xpath:
				flag = getDriver().findElement(By.xpath(element)).isDisplayed();
				break;
			case Text:
				flag = getDriver().findElement(By.xpath("//*[text()='" + element + "']")).isDisplayed();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}
	
	/**
	 * @name isElementNotDisplayed
	 * @Description Verifies whether the element is not displayed using verifyIsElementDisplayed,link,
	 *              name class etc.
	 * @param element
	 * @param ElementType
	 * @return status of non-displayed
	 */
	public boolean isElementNotDisplayed(String element, ElementType elementType) {
		// This is the inverse of verifyIsElementDisplayed. A missing element, or any lookup error,
		// counts as not displayed, so the method returns true.
		flag = verifyIsElementDisplayed(element, elementType);
		if(flag)
		    flag = false;
		else
			flag = true;
		return flag;
	}
	
	
}
