/*
 * Checks AppiumDriverBase against an AppiumStandIn server started on port 4723, the port of the
 * PcloudyUrl1 property. One session, made in startSession from the "AndroidDevice1" name, serves
 * every test method. Element state and the server's recorded keys, back presses and gestures
 * therefore carry over between tests, so tests that count clear the lists or take a snapshot
 * first. tearDown runs before the server stops, so the session ends while the server still
 * answers.
 */
package utils;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertNotNull;
import static org.testng.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import appium.AppiumStandIn;

/**
 * Runs AppiumDriverBase, as a user's test extends it, against the Appium stand-in of stubs/ on
 * the port of config.properties, with the AndroidDevice1 entry of capabilities.json (App/android.xml).
 */
public class AppiumDriverBaseTest extends AppiumDriverBase {

	/**
	 * Fully qualified resource id of the name field, used both as a ResourceId locator and inside
	 * a UiSelector expression.
	 */
	static final String NAME_ID = "com.example.app:id/name";

	AppiumStandIn standIn;

	@BeforeClass
	public void startSession() throws Exception {
		standIn = new AppiumStandIn(4723);
		standIn.start();
		Setup("AndroidDevice1");
	}

	@AfterClass(alwaysRun = true)
	public void stopSession() {
		tearDown();
		standIn.stop();
	}

	@Test
	public void launchesTheDeviceFromCapabilities() {
		assertNotNull(getDriver());
		// The app capability is expected as an absolute path built from user.dir, not as a
		// relative path.
		assertEquals(getDriver().getCapabilities().getCapability("appium:app"),
				System.getProperty("user.dir") + File.separator + "App" + File.separator + "android.xml");
		assertEquals(getDriver().getCapabilities().getCapability("appium:noReset"), true);
		// The timeout arrives as a Long, so the expected value is 300L; an int would not compare
		// equal.
		assertEquals(getDriver().getCapabilities().getCapability("appium:newCommandTimeout"), 300L);
		assertEquals(standIn.connectivity.get("wifi"), true);
		assertEquals(getDataFromProperties("PcloudyUrl1"), "http://127.0.0.1:4723");
	}

	@Test
	public void actsOnElementsOverLocatorTypes() {
		// Text typed through one locator type is read back through another, so each pair checks
		// both the write and the lookup.
		assertTrue(sendTextToAnElement("name", "ann", AppiumElementType.Id));
		assertEquals(getTextFromElement("name field", AppiumElementType.AccessibilityId), "ann");
		assertTrue(clearTextField(NAME_ID, AppiumElementType.ResourceId));
		assertTrue(sendTextToAnElement("//android.widget.EditText", "bob", AppiumElementType.Xpath));
		assertEquals(getTextFromElementWithStaleException(
				"new UiSelector().className(\"android.widget.EditText\").resourceId(\"" + NAME_ID + "\")",
				AppiumElementType.AndroidUiAutomator), "bob");
		assertEquals(getAttributeFromElement("name", AppiumElementType.Id, "text"), "bob");

		// Each click toggles the checkbox: the Text click sets it to "true" and the ClassName
		// click sets it back to "false".
		assertTrue(clickAnElement("I agree", AppiumElementType.Text));
		assertEquals(getAttributeFromElement("agree", AppiumElementType.AccessibilityId, "checked"), "true");
		assertTrue(clickAnElementWithStaleException("android.widget.CheckBox", AppiumElementType.ClassName));
		assertEquals(getAttributeFromElement("agree", AppiumElementType.Id, "checked"), "false");

		assertTrue(isElementDisplayed("Submit", AppiumElementType.Text));
		assertFalse(isElementDisplayed("hint", AppiumElementType.Id));
		assertTrue(isElementEnabled("submit", AppiumElementType.Id));
		assertFalse(isElementEnabled("send", AppiumElementType.Id));
		assertTrue(IsElementSelected("home tab", AppiumElementType.AccessibilityId));
		assertFalse(IsElementSelected("status", AppiumElementType.Id));
		assertTrue(verifiedElementDisplayed("Ready", AppiumElementType.Text));

		// a missing element, or a selector the server cannot parse, gives false or null
		assertFalse(clickAnElement("missing", AppiumElementType.Id));
		assertFalse(verifiedElementDisplayed("missing", AppiumElementType.Text));
		assertEquals(getTextFromElement("new UiSelector().bogus(\"x\")", AppiumElementType.AndroidUiAutomator), null);
	}

	@Test
	public void waitsForElements() {
		assertTrue(waitForElement("status", AppiumElementType.Id));
		assertTrue(waitForClickElement("Submit", AppiumElementType.Text));
		assertTrue(waitForElementWithoutException("//*[@text='Ready']", AppiumElementType.Xpath));
	}

	@Test
	public void pressesKeysAndGoesBack() {
		// The field is cleared first because an earlier test in the shared session may have left
		// text in it.
		assertTrue(clearTextField("name", AppiumElementType.Id));
		assertTrue(sendTextToAnElement("name", "abc", AppiumElementType.Id));
		// Emptied after the text is typed, so the list holds only the ten presses below, starting
		// with the backspace's code.
		standIn.keys.clear();
		assertTrue(pressBackSpace());
		// One backspace removes the last character, so "abc" becomes "ab".
		assertEquals(getTextFromElement("name", AppiumElementType.Id), "ab");
		assertTrue(pressDownArrowKey() && pressEndKey() && pressEnterKey() && pressEscapeKey() && pressLeftArrowKey()
				&& pressRightArrowKey() && pressSpaceKey() && pressTabKey() && pressUpArrowKey());
		assertEquals(standIn.keys, List.of(67L, 20L, 123L, 66L, 111L, 21L, 22L, 62L, 61L, 19L));
		// Counts from earlier tests remain on the server, so the check is made relative to this
		// snapshot.
		int backs = standIn.backPresses;
		assertTrue(navigateToBack());
		assertEquals(standIn.backPresses, backs + 1);
	}

	@Test
	public void performsGesturesAtComputedPoints() throws Exception {
		standIn.gestures.clear();
		assertTrue(doubleClickAnElement("agree", AppiumElementType.Id));
		// The double tap toggles the checkbox twice, so it reads "false" afterwards.
		assertEquals(getAttributeFromElement("agree", AppiumElementType.Id, "checked"), "false");
		assertTrue(dragAndDropWithElements("source", "target", AppiumElementType.Id));
		swipe("UP");
		swipe("DOWN");
		swipe("LEFT");
		swipe("RIGHT");
		// scrollLeftWithValue records the same drag as swipe("LEFT"), from 54,960 to 972,960.
		scrollLeftWithValue();
		// the window is 1080 x 1920: UP and DOWN run between 30% and 70% of the height at mid
		// width, LEFT and RIGHT between 5% and 90% of the width at mid height
		assertEquals(standIn.gestures, List.of("double tap 40,400", "drag 40,900 -> 600,900", "drag 540,576 -> 540,1344",
				"drag 540,1344 -> 540,576", "drag 54,960 -> 972,960", "drag 972,960 -> 54,960", "drag 54,960 -> 972,960"));
	}

	@Test
	public void takesScreenshots() throws Exception {
		// Reuses WebDriverBaseTest's screenshot checks. These require a base64 PNG and exactly one
		// saved file whose name starts with this class name.
		WebDriverBaseTest.assertScreenshots(getScreenShotBase64(), () -> getScreenShotPath("AppiumDriverBaseTest"),
				"AppiumDriverBaseTest");
	}
}
